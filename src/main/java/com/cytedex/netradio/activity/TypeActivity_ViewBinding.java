/*
 * Connects TypeActivity's annotated fields and its onViewClicked handler to views in the
 * activity's layout, looking each id up once and failing if it is missing or of the wrong type.
 * Seven clickable views get a debouncing listener that forwards the view to onViewClicked, and
 * each is also kept in a private field. unbind reverses this: it clears target, nulls every bound
 * field on the activity and removes the listeners from the kept views, and it can run only once.
 */
package com.cytedex.netradio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.cytedex.netradio.R;

public class TypeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how a second unbind is detected.
   */
  private TypeActivity target;

  /**
   * References to the clickable views are kept apart from the activity's fields, so unbind can
   * still reach them to remove listeners after those fields are nulled.
   */
  private View typeactBackView;
  private View playerRadioImgView;
  private View playerTitleTxtView;
  private View playerDetailsTxtView;
  private View playerLikeimgView;
  private View playerPlayeimgView;
  private View playerLayoutView;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's layout must
   * already be set.
   */
  @UiThread
  public TypeActivity_ViewBinding(TypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeActivity_ViewBinding(final TypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error quoting this description when the id is not found under
    // source; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.typeact_back, "field 'typeactBack' and method 'onViewClicked'");
    target.typeactBack = Utils.castView(view, R.id.typeact_back, "field 'typeactBack'", ImageView.class);
    typeactBackView = view;
    // The debouncing listener ignores clicks that follow each other too closely, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the one onViewClicked, which tells them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one call, and they are not
    // kept in this class.
    target.typeactTitles = Utils.findRequiredViewAsType(source, R.id.typeact_titles, "field 'typeactTitles'", TextView.class);
    target.typeactTitleLayout = Utils.findRequiredViewAsType(source, R.id.typeact_title_layout, "field 'typeactTitleLayout'", RelativeLayout.class);
    target.proCitysRec = Utils.findRequiredViewAsType(source, R.id.pro_citys_rec, "field 'proCitysRec'", RecyclerView.class);
    target.proDetailRec = Utils.findRequiredViewAsType(source, R.id.pro_detail_rec, "field 'proDetailRec'", XRecyclerContentLayout.class);
    view = Utils.findRequiredView(source, R.id.player_radio_img, "field 'playerRadioImg' and method 'onViewClicked'");
    target.playerRadioImg = Utils.castView(view, R.id.player_radio_img, "field 'playerRadioImg'", ImageView.class);
    playerRadioImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_title_txt, "field 'playerTitleTxt' and method 'onViewClicked'");
    target.playerTitleTxt = Utils.castView(view, R.id.player_title_txt, "field 'playerTitleTxt'", TextView.class);
    playerTitleTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_details_txt, "field 'playerDetailsTxt' and method 'onViewClicked'");
    target.playerDetailsTxt = Utils.castView(view, R.id.player_details_txt, "field 'playerDetailsTxt'", TextView.class);
    playerDetailsTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.player_layout, "field 'playerLayout' and method 'onViewClicked'");
    target.playerLayout = Utils.castView(view, R.id.player_layout, "field 'playerLayout'", RelativeLayout.class);
    playerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.typeactBack = null;
    target.typeactTitles = null;
    target.typeactTitleLayout = null;
    target.proCitysRec = null;
    target.proDetailRec = null;
    target.playerRadioImg = null;
    target.playerTitleTxt = null;
    target.playerDetailsTxt = null;
    target.playerLikeimg = null;
    target.playerPlayeimg = null;
    target.playerLayout = null;

    // Removing the listeners breaks the link from each view back to the activity, which the
    // listener objects hold through the captured target.
    typeactBackView.setOnClickListener(null);
    typeactBackView = null;
    playerRadioImgView.setOnClickListener(null);
    playerRadioImgView = null;
    playerTitleTxtView.setOnClickListener(null);
    playerTitleTxtView = null;
    playerDetailsTxtView.setOnClickListener(null);
    playerDetailsTxtView = null;
    playerLikeimgView.setOnClickListener(null);
    playerLikeimgView = null;
    playerPlayeimgView.setOnClickListener(null);
    playerPlayeimgView = null;
    playerLayoutView.setOnClickListener(null);
    playerLayoutView = null;
  }
}
