/*
 * Binds MoreAlbumActivity's seven view fields under a source view and forwards taps on the back
 * image and the play bar to its onViewClicked, which tells them apart by view id. unbind nulls the
 * fields and removes both listeners. It throws if called a second time.
 */
package com.cytedex.netradio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.netradio.R;

public class MoreAlbumActivity_ViewBinding implements Unbinder {
  private MoreAlbumActivity target;

  /**
   * The back image, kept only so unbind can detach its listener after the target's field is
   * nulled.
   */
  private View view2131230838;

  private View view2131231067;

  @UiThread
  public MoreAlbumActivity_ViewBinding(MoreAlbumActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreAlbumActivity_ViewBinding(final MoreAlbumActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field and method, if the id is absent under source.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.moreAlbumRec = Utils.findRequiredViewAsType(source, R.id.more_album_rec, "field 'moreAlbumRec'", XRecyclerView.class);
    target.moreContent = Utils.findRequiredViewAsType(source, R.id.more_content, "field 'moreContent'", RelativeLayout.class);
    target.mainPlayBg = Utils.findRequiredViewAsType(source, R.id.main_play_bg, "field 'mainPlayBg'", ImageView.class);
    target.mainPlayIcon = Utils.findRequiredViewAsType(source, R.id.main_play_icon, "field 'mainPlayIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.other_bar_click, "field 'otherBarClick' and method 'onViewClicked'");
    target.otherBarClick = Utils.castView(view, R.id.other_bar_click, "field 'otherBarClick'", RelativeLayout.class);
    view2131231067 = view;
    // The tapped view is passed on so onViewClicked can switch on its id; the debouncing drops
    // rapid repeat taps.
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
    MoreAlbumActivity target = this.target;
    // target is nulled just below, so a repeat call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.top = null;
    target.moreAlbumRec = null;
    target.moreContent = null;
    target.mainPlayBg = null;
    target.mainPlayIcon = null;
    target.otherBarClick = null;

    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
  }
}
