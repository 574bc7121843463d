/*
 * Finds each view TypeNewActivity uses under a root view and stores it in the matching activity
 * field: the title, the top bar, the tab strip, the pager and the play-bar parts. Only the back
 * view and the play bar get debounced click listeners, and their references are kept so that
 * unbind can remove them. unbind clears every field and listener, and it may run only once.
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

/**
 * ButterKnife binder for TypeNewActivity: back and the play badge route clicks to onViewClicked.
 */
public class TypeNewActivity_ViewBinding implements Unbinder {
  private TypeNewActivity target;

  private View typeBackView;
  private View otherBarClickView;

  /**
   * Marked for the UI thread, like the other constructor, because it touches views.
   */
  @UiThread
  public TypeNewActivity_ViewBinding(TypeNewActivity target) {
    // Uses the window's decor view as the root, so it has to run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeNewActivity_ViewBinding(final TypeNewActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the id is not found in the layout.
    view = Utils.findRequiredView(source, R.id.type_back, "field 'typeBack' and method 'onViewClicked'");
    target.typeBack = Utils.castView(view, R.id.type_back, "field 'typeBack'", ImageView.class);
    typeBackView = view;
    // The debounce drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned, with no click handling; the tab strip and pager are typed as
    // ColorClipTabLayout and ViewPager.
    target.typeTitle = Utils.findRequiredViewAsType(source, R.id.type_title, "field 'typeTitle'", TextView.class);
    target.typeTop = Utils.findRequiredViewAsType(source, R.id.type_top, "field 'typeTop'", RelativeLayout.class);
    target.typeTab = Utils.findRequiredViewAsType(source, R.id.type_tab, "field 'typeTab'", ColorClipTabLayout.class);
    target.typeViewPager = Utils.findRequiredViewAsType(source, R.id.type_viewPager, "field 'typeViewPager'", ViewPager.class);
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
  @CallSuper
  public void unbind() {
    TypeNewActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeBack = null;
    target.typeTitle = null;
    target.typeTop = null;
    target.typeTab = null;
    target.typeViewPager = null;
    target.mainPlayBg = null;
    target.mainPlayIcon = null;
    target.otherBarClick = null;

    // Removing the listeners drops their reference to the activity.
    typeBackView.setOnClickListener(null);
    typeBackView = null;
    otherBarClickView.setOnClickListener(null);
    otherBarClickView = null;
  }
}
