/*
 * Fills ListenTypeActivity's tab layout, pager, header views and play-bar views from a view tree.
 * It gives the back button and the play-bar area debounced click listeners that both call the
 * activity's onViewClicked(View). That method tells the two apart by view id. The two clickable
 * views are kept here so unbind can remove their listeners after it nulls the activity's fields.
 */
package com.cytedex.netradio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytedex.netradio.R;
import com.cytedex.netradio.widget.ColorClipTabLayout;

public class ListenTypeActivity_ViewBinding implements Unbinder {
  private ListenTypeActivity target;

  private View backView;

  private View otherBarClickView;

  /**
   * Uses the window's decor view as the search root for every id below.
   */
  public ListenTypeActivity_ViewBinding(ListenTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListenTypeActivity_ViewBinding(final ListenTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view has the wrong class, so the
    // layout must contain all eight views.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", ColorClipTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    // back and other_bar_click share one handler, which receives the clicked view as p0.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listenTypeTitle = Utils.findRequiredViewAsType(source, R.id.listen_type_title, "field 'listenTypeTitle'", TextView.class);
    target.mainPlayBg = Utils.findRequiredViewAsType(source, R.id.main_play_bg, "field 'mainPlayBg'", ImageView.class);
    target.mainPlayIcon = Utils.findRequiredViewAsType(source, R.id.main_play_icon, "field 'mainPlayIcon'", ImageView.class);
    // The debounced listener drops repeated clicks that arrive close together.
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
    ListenTypeActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
    target.top = null;
    target.back = null;
    target.listenTypeTitle = null;
    target.mainPlayBg = null;
    target.mainPlayIcon = null;
    target.otherBarClick = null;

    // The listeners are removed through the saved views, because the activity's fields were
    // already set to null.
    backView.setOnClickListener(null);
    backView = null;
    otherBarClickView.setOnClickListener(null);
    otherBarClickView = null;
  }
}
