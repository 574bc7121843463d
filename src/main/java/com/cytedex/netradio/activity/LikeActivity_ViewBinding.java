/*
 * Fills LikeActivity's back button, title text and SlideRecyclerView fields from a view tree, and
 * sends debounced clicks on the back button to the activity's onViewClicked. The constructor fills
 * the fields and unbind() empties them. The binding stores the back view itself so unbind can
 * still detach the click listener after the activity's fields are nulled.
 */
package com.cytedex.netradio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytedex.netradio.R;
import com.cytedex.netradio.widget.SlideRecyclerView;

public class LikeActivity_ViewBinding implements Unbinder {
  private LikeActivity target;

  private View likeBackView;

  /**
   * Searches from the window's decor view, so the ids are looked up across the whole activity
   * layout.
   */
  public LikeActivity_ViewBinding(LikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LikeActivity_ViewBinding(final LikeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if like_back is absent, and its message names both the field and the
    // click method that need the view.
    view = Utils.findRequiredView(source, R.id.like_back, "field 'likeBack' and method 'onViewClicked'");
    target.likeBack = Utils.castView(view, R.id.like_back, "field 'likeBack'", ImageView.class);
    likeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.likeTitles = Utils.findRequiredViewAsType(source, R.id.like_titles, "field 'likeTitles'", TextView.class);
    target.likeRecyclerView = Utils.findRequiredViewAsType(source, R.id.like_recyclerView, "field 'likeRecyclerView'", SlideRecyclerView.class);
  }

  @Override
  public void unbind() {
    LikeActivity target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeBack = null;
    target.likeTitles = null;
    target.likeRecyclerView = null;

    // The saved view is used here because target.likeBack was already set to null above.
    likeBackView.setOnClickListener(null);
    likeBackView = null;
  }
}
