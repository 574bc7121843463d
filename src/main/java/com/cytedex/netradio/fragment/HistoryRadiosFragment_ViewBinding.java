/*
 * Finds the required like_recyclerView list and like_null_layout container under the given root
 * and stores them in the fragment's fields, throwing if either is missing or has the wrong type.
 * Unbind nulls the target before the fields, so a second call throws instead of clearing again.
 */
package com.cytedex.netradio.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.netradio.R;

public class HistoryRadiosFragment_ViewBinding implements Unbinder {
    private HistoryRadiosFragment target;

    public HistoryRadiosFragment_ViewBinding(HistoryRadiosFragment target, View source) {
        this.target = target;

        target.likeRecyclerView = Utils.findRequiredViewAsType(source, R.id.like_recyclerView, "field 'likeRecyclerView'", XRecyclerView.class);
        target.likeNullLayout = Utils.findRequiredViewAsType(source, R.id.like_null_layout, "field 'likeNullLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HistoryRadiosFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.likeRecyclerView = null;
        target.likeNullLayout = null;
    }
}
