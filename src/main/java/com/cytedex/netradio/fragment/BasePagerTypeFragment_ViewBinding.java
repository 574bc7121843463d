/*
 * Looks up the required contentLayout view under the given root and stores it in the fragment's
 * field, then clears that field on unbind. Unbind nulls its own target first, so a second call
 * throws instead of clearing twice.
 */
package com.cytedex.netradio.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.cytedex.netradio.R;

public class BasePagerTypeFragment_ViewBinding implements Unbinder {
    private BasePagerTypeFragment target;

    public BasePagerTypeFragment_ViewBinding(BasePagerTypeFragment target, View source) {
        this.target = target;

        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerContentLayout.class);
    }

    @Override
    public void unbind() {
        BasePagerTypeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.contentLayout = null;
    }
}
