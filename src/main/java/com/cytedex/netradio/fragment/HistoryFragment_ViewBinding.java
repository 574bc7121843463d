/*
 * Wires HistoryFragment's clear button, empty-state layout and swipe list to the views with those
 * ids under the given root, and routes clicks on the button to onViewClicked. The button view is
 * kept in a field so that unbind can remove its listener after the fields are nulled. Unbind nulls
 * the target first, so a second call throws.
 */
package com.cytedex.netradio.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytedex.netradio.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HistoryFragment_ViewBinding implements Unbinder {
    private HistoryFragment target;

    private View clearHistoryClickView;

    public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is a TextView.
        view = Utils.findRequiredView(source, R.id.clear_history_click, "field 'clearHistoryClick' and method 'onViewClicked'");
        target.clearHistoryClick = Utils.castView(view, R.id.clear_history_click, "field 'clearHistoryClick'", TextView.class);
        clearHistoryClickView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.hisNullLayout = Utils.findRequiredViewAsType(source, R.id.his_null_layout, "field 'hisNullLayout'", LinearLayout.class);
        target.hisRecyclerView = Utils.findRequiredViewAsType(source, R.id.his_recyclerView, "field 'hisRecyclerView'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        HistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.clearHistoryClick = null;
        target.hisNullLayout = null;
        target.hisRecyclerView = null;

        clearHistoryClickView.setOnClickListener(null);
        clearHistoryClickView = null;
    }
}
