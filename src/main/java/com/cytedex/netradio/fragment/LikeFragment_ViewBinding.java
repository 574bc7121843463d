/*
 * Connects LikeFragment's two view fields to the views found by id in its layout and clears them
 * on unbind. The constructor throws if either id is missing or has another type, and unbind runs
 * only once: it drops its target reference first, so a second call throws IllegalStateException.
 */
package com.cytedex.netradio.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.netradio.R;

public class LikeFragment_ViewBinding implements Unbinder {
  private LikeFragment target;

  public LikeFragment_ViewBinding(LikeFragment target, View source) {
    this.target = target;

    target.likeRecyclerView = Utils.findRequiredViewAsType(source, R.id.like_recyclerView, "field 'likeRecyclerView'", XRecyclerView.class);
    target.likeNullLayout = Utils.findRequiredViewAsType(source, R.id.like_null_layout, "field 'likeNullLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LikeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeRecyclerView = null;
    target.likeNullLayout = null;
  }
}
