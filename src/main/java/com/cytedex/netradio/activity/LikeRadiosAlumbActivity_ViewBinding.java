/*
 * Fills LikeRadiosAlumbActivity's tab layout, pager, header views and buttons from a view tree. It
 * gives the back and delete views debounced click listeners that both call the activity's single
 * onViewClicked(View). That method tells the two apart by id. The two clickable views are also
 * kept in this binding so unbind can remove their listeners after clearing the activity's fields.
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

public class LikeRadiosAlumbActivity_ViewBinding implements Unbinder {
  private LikeRadiosAlumbActivity target;

  private View historyBackView;

  private View historyDeleteView;

  /**
   * Searches from the window's decor view, so every id must exist somewhere in the activity
   * layout.
   */
  public LikeRadiosAlumbActivity_ViewBinding(LikeRadiosAlumbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LikeRadiosAlumbActivity_ViewBinding(final LikeRadiosAlumbActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", ColorClipTabLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The clicked view is passed through as p0, which lets the shared handler switch on its id.
    view = Utils.findRequiredView(source, R.id.history_back, "field 'historyBack' and method 'onViewClicked'");
    target.historyBack = Utils.castView(view, R.id.history_back, "field 'historyBack'", ImageView.class);
    historyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.historyTitle = Utils.findRequiredViewAsType(source, R.id.history_title, "field 'historyTitle'", TextView.class);
    // history_delete uses the same handler, so adding a third clickable id needs a new case in the
    // activity's switch.
    view = Utils.findRequiredView(source, R.id.history_delete, "field 'historyDelete' and method 'onViewClicked'");
    target.historyDelete = Utils.castView(view, R.id.history_delete, "field 'historyDelete'", TextView.class);
    historyDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.historyTop = Utils.findRequiredViewAsType(source, R.id.history_top, "field 'historyTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LikeRadiosAlumbActivity target = this.target;
    // Guards against a second unbind, which would otherwise set null fields on a detached
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.historyBack = null;
    target.historyTitle = null;
    target.historyDelete = null;
    target.historyTop = null;

    // These listeners are removed through the saved views, since the activity's fields were nulled
    // just above.
    historyBackView.setOnClickListener(null);
    historyBackView = null;
    historyDeleteView.setOnClickListener(null);
    historyDeleteView = null;
  }
}
