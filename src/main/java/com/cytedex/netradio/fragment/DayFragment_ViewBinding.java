/*
 * Binds the required table_rec list to DayFragment.tableRec under the given root and nulls it on
 * unbind; the target is cleared first, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.cytedex.netradio.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.netradio.R;

public class DayFragment_ViewBinding implements Unbinder {
    private DayFragment target;

    public DayFragment_ViewBinding(DayFragment target, View source) {
        this.target = target;

        target.tableRec = Utils.findRequiredViewAsType(source, R.id.table_rec, "field 'tableRec'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        DayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tableRec = null;
    }
}
