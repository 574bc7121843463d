/*
 * Binds the radio list screen's views to a RadiosActivity and releases them again through
 * ButterKnife's Unbinder. Each required view is looked up by id under a root view and cast into
 * the activity's field. The back button and the playing bar also get listeners that forward to
 * onViewClicked, and both are kept here so unbind can detach them. Unbind works only once.
 */
package com.cytedex.netradio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.cytedex.netradio.R;

public class RadiosActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private RadiosActivity target;

  private View radiosBackView;

  private View otherBarClickView;

  public RadiosActivity_ViewBinding(RadiosActivity target) {
    // Searching from the decor view covers the whole window, so this works only after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public RadiosActivity_ViewBinding(final RadiosActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException with the quoted field
    // name, so layout mismatches surface when binding.
    view = Utils.findRequiredView(source, R.id.radios_back, "field 'radiosBack' and method 'onViewClicked'");
    target.radiosBack = Utils.castView(view, R.id.radios_back, "field 'radiosBack'", ImageView.class);
    radiosBackView = view;
    // Both listeners call the same onViewClicked, which switches on the view id to choose between
    // finishing and opening the player.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioTitles = Utils.findRequiredViewAsType(source, R.id.radio_titles, "field 'radioTitles'", TextView.class);
    target.radioRecyclerView = Utils.findRequiredViewAsType(source, R.id.radio_recyclerView, "field 'radioRecyclerView'", XRecyclerContentLayout.class);
    target.radiosTilteRelayout = Utils.findRequiredViewAsType(source, R.id.radios_tilte_relayout, "field 'radiosTilteRelayout'", RelativeLayout.class);
    target.playerRadioImg = Utils.findRequiredViewAsType(source, R.id.player_radio_img, "field 'playerRadioImg'", ImageView.class);
    target.playerTitleTxt = Utils.findRequiredViewAsType(source, R.id.player_title_txt, "field 'playerTitleTxt'", TextView.class);
    target.playerDetailsTxt = Utils.findRequiredViewAsType(source, R.id.player_details_txt, "field 'playerDetailsTxt'", TextView.class);
    // The like and play images get no listeners; RadiosActivity's OnClick covers only the back
    // button and the playing bar.
    target.playerLikeimg = Utils.findRequiredViewAsType(source, R.id.player_likeimg, "field 'playerLikeimg'", ImageView.class);
    target.playerPlayeimg = Utils.findRequiredViewAsType(source, R.id.player_playeimg, "field 'playerPlayeimg'", ImageView.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'playerLayout'", RelativeLayout.class);
    target.mainPlayBg = Utils.findRequiredViewAsType(source, R.id.main_play_bg, "field 'mainPlayBg'", ImageView.class);
    target.mainPlayIcon = Utils.findRequiredViewAsType(source, R.id.main_play_icon, "field 'mainPlayIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.other_bar_click, "field 'otherBarClick' and method 'onViewClicked'");
    target.otherBarClick = Utils.castView(view, R.id.other_bar_click, "field 'otherBarClick'", RelativeLayout.class);
    otherBarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RadiosActivity target = this.target;
    // Calling unbind twice throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radiosBack = null;
    target.radioTitles = null;
    target.radioRecyclerView = null;
    target.radiosTilteRelayout = null;
    target.playerRadioImg = null;
    target.playerTitleTxt = null;
    target.playerDetailsTxt = null;
    target.playerLikeimg = null;
    target.playerPlayeimg = null;
    target.playerLayout = null;
    target.mainPlayBg = null;
    target.mainPlayIcon = null;
    target.otherBarClick = null;

    // Detaching the listeners drops the reference from each view back to the activity held by the
    // anonymous listener.
    radiosBackView.setOnClickListener(null);
    radiosBackView = null;
    otherBarClickView.setOnClickListener(null);
    otherBarClickView = null;
  }
}
