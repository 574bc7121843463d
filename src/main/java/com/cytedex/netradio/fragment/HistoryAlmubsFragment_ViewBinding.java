/*
 * Finds the required xrec list and like_null_layout container under the given root and stores them
 * in the fragment's fields; either lookup throws if its view is missing or has the wrong type.
 * Unbind nulls the target first, so a second call throws, and then clears both fields.
 */
package com.cytedex.netradio.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.netradio.R;

public class HistoryAlmubsFragment_ViewBinding implements Unbinder {
    private HistoryAlmubsFragment target;

    public HistoryAlmubsFragment_ViewBinding(HistoryAlmubsFragment target, View source) {
        this.target = target;

        target.xrec = Utils.findRequiredViewAsType(source, R.id.xrec, "field 'xrec'", XRecyclerView.class);
        target.likeNullLayout = Utils.findRequiredViewAsType(source, R.id.like_null_layout, "field 'likeNullLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HistoryAlmubsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.xrec = null;
        target.likeNullLayout = null;
    }
}
