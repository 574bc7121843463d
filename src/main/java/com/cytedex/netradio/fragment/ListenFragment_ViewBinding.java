/*
 * Binds ListenFragment's four view fields by id and routes clicks on the search entry and the join
 * link to its onViewClicked. Each clickable view is looked up once, cast to the field's type and
 * kept in a field of its own so that unbind can remove the listener set on it. The two recycler
 * views are only looked up and cast. unbind nulls the target's fields, detaches both listeners and
 * throws IllegalStateException if it runs a second time.
 */
package com.cytedex.netradio.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.netradio.R;

public class ListenFragment_ViewBinding implements Unbinder {
  private ListenFragment target;

  /**
   * Kept only so unbind can detach the click listener; the target's own field is cleared
   * separately.
   */
  private View searchClickView;

  private View joinView;

  public ListenFragment_ViewBinding(ListenFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.search_click, "field 'searchClick' and method 'onViewClicked'");
    target.searchClick = Utils.castView(view, R.id.search_click, "field 'searchClick'", RelativeLayout.class);
    searchClickView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread's next loop
    // pass, so a fast double tap opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tagRecycler = Utils.findRequiredViewAsType(source, R.id.tag_recycler, "field 'tagRecycler'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.join, "field 'join' and method 'onViewClicked'");
    target.join = Utils.castView(view, R.id.join, "field 'join'", TextView.class);
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.caiRecycler = Utils.findRequiredViewAsType(source, R.id.cai_recycler, "field 'caiRecycler'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ListenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target reference before anything else is what makes a second call fail instead
    // of repeating.
    this.target = null;

    target.searchClick = null;
    target.tagRecycler = null;
    target.join = null;
    target.caiRecycler = null;

    // Removing the listeners drops the anonymous listener classes' references to the target
    // fragment.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    joinView.setOnClickListener(null);
    joinView = null;
  }
}
