/*
 * Wires a province screen's views into a ProvinceActivity and releases them again through
 * ButterKnife's Unbinder. The constructor looks up each required view by id under a root view,
 * casts it to the declared widget type and stores it in the activity's field. Five of these views
 * also get a click listener that forwards to the activity's single onViewClicked handler, and they
 * are kept in this object's own fields. That lets unbind detach their listeners after it has
 * nulled every activity field. Construction must come after the layout is set, and unbind may run
 * only once.
 */
package com.cytedex.netradio.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.cytedex.netradio.R;

public class ProvinceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a second unbind call is detected.
   */
  private ProvinceActivity target;

  /**
   * Views with click listeners are held here, apart from the activity's fields, so unbind can
   * still reach them to clear their listeners.
   */
  private View otherBarClickView;

  private View provinceBackView;

  private View cityClickDownView;

  private View playerLikeimgView;

  private View playerPlayeimgView;

  public ProvinceActivity_ViewBinding(ProvinceActivity target) {
    // The window's decor view is the root, so ids anywhere in the window are found; the content
    // view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ProvinceActivity_ViewBinding(final ProvinceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent or the view has another type, so a mismatched layout fails here instead of leaving a
    // null field.
    target.mainPlayBg = Utils.findRequiredViewAsType(source, R.id.main_play_bg, "field 'mainPlayBg'", ImageView.class);
    target.mainPlayIcon = Utils.findRequiredViewAsType(source, R.id.main_play_icon, "field 'mainPlayIcon'", ImageView.class);
    // Clickable views are first fetched as plain View so one reference can be cast into the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.other_bar_click, "field 'otherBarClick' and method 'onViewClicked'");
    target.otherBarClick = Utils.castView(view, R.id.other_bar_click, "field 'otherBarClick'", RelativeLayout.class);
    otherBarClickView = view;
    // The debouncing listener drops rapid repeated taps; every clickable view forwards to the same
    // onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.province_back, "field 'provinceBack' and method 'onViewClicked'");
    target.provinceBack = Utils.castView(view, R.id.province_back, "field 'provinceBack'", ImageView.class);
    provinceBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.provinceTitles = Utils.findRequiredViewAsType(source, R.id.province_titles, "field 'provinceTitles'", TextView.class);
    target.proCitysRec = Utils.findRequiredViewAsType(source, R.id.pro_citys_rec, "field 'proCitysRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.city_click_down, "field 'cityClickDown' and method 'onViewClicked'");
    target.cityClickDown = Utils.castView(view, R.id.city_click_down, "field 'cityClickDown'", ImageView.class);
    cityClickDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.proDetailRec = Utils.findRequiredViewAsType(source, R.id.pro_detail_rec, "field 'proDetailRec'", XRecyclerContentLayout.class);
    target.citysGridview = Utils.findRequiredViewAsType(source, R.id.citys_gridview, "field 'citysGridview'", GridView.class);
    target.provinceTitleLayout = Utils.findRequiredViewAsType(source, R.id.province_title_layout, "field 'provinceTitleLayout'", RelativeLayout.class);
    target.provinceCitysLayout = Utils.findRequiredViewAsType(source, R.id.province_citys_layout, "field 'provinceCitysLayout'", LinearLayout.class);
    target.playerRadioImg = Utils.findRequiredViewAsType(source, R.id.player_radio_img, "field 'playerRadioImg'", ImageView.class);
    target.playerTitleTxt = Utils.findRequiredViewAsType(source, R.id.player_title_txt, "field 'playerTitleTxt'", TextView.class);
    target.playerDetailsTxt = Utils.findRequiredViewAsType(source, R.id.player_details_txt, "field 'playerDetailsTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.player_likeimg, "field 'playerLikeimg' and method 'onViewClicked'");
    target.playerLikeimg = Utils.castView(view, R.id.player_likeimg, "field 'playerLikeimg'", ImageView.class);
    playerLikeimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_playeimg, "field 'playerPlayeimg' and method 'onViewClicked'");
    target.playerPlayeimg = Utils.castView(view, R.id.player_playeimg, "field 'playerPlayeimg'", ImageView.class);
    playerPlayeimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'playerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProvinceActivity target = this.target;
    // A second call finds target null and throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity outlives the binding;
    // they must not be used after this.
    target.mainPlayBg = null;
    target.mainPlayIcon = null;
    target.otherBarClick = null;
    target.provinceBack = null;
    target.provinceTitles = null;
    target.proCitysRec = null;
    target.cityClickDown = null;
    target.proDetailRec = null;
    target.citysGridview = null;
    target.provinceTitleLayout = null;
    target.provinceCitysLayout = null;
    target.playerRadioImg = null;
    target.playerTitleTxt = null;
    target.playerDetailsTxt = null;
    target.playerLikeimg = null;
    target.playerPlayeimg = null;
    target.playerLayout = null;

    // Removing each listener drops the view's reference back to the activity held by the anonymous
    // listener.
    otherBarClickView.setOnClickListener(null);
    otherBarClickView = null;
    provinceBackView.setOnClickListener(null);
    provinceBackView = null;
    cityClickDownView.setOnClickListener(null);
    cityClickDownView = null;
    playerLikeimgView.setOnClickListener(null);
    playerLikeimgView = null;
    playerPlayeimgView.setOnClickListener(null);
    playerPlayeimgView = null;
  }
}
