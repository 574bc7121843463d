/*
 * Binds PlayTableActivity's five view fields under a source view and sends taps on the back image
 * to its no-argument onViewClicked. unbind clears the fields and the listener once; calling it
 * again throws.
 */
package com.cytedex.netradio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytedex.netradio.R;
import com.cytedex.netradio.widget.ColorClipTabLayout;

public class PlayTableActivity_ViewBinding implements Unbinder {
  private PlayTableActivity target;

  /**
   * The back image, kept only so unbind can remove its listener.
   */
  private View view2131230838;

  @UiThread
  public PlayTableActivity_ViewBinding(PlayTableActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayTableActivity_ViewBinding(final PlayTableActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", ColorClipTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view isn't passed on, because the target's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", RelativeLayout.class);
    target.palyTitles = Utils.findRequiredViewAsType(source, R.id.paly_titles, "field 'palyTitles'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayTableActivity target = this.target;
    // target is nulled just below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
    target.back = null;
    target.backLayout = null;
    target.palyTitles = null;

    view2131230838.setOnClickListener(null);
    view2131230838 = null;
  }
}
