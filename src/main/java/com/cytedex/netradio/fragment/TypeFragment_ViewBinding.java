/*
 * Finds the type_content layout for TypeFragment and stores it in typeContent. unbind clears that
 * field, and TypeFragment's reply callback checks it before updating the list. A second unbind
 * throws.
 */
package com.cytedex.netradio.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.cytedex.netradio.R;

/**
 * Binds typeContent for TypeFragment. findRequiredViewAsType throws if the layout has no
 * type_content of that type.
 */
public class TypeFragment_ViewBinding implements Unbinder {
    private TypeFragment target;

    public TypeFragment_ViewBinding(TypeFragment target, View source) {
        this.target = target;

        target.typeContent = Utils.findRequiredViewAsType(source, R.id.type_content, "field 'typeContent'", XRecyclerContentLayout.class);
    }

    @Override
    public void unbind() {
        TypeFragment target = this.target;
        // target is nulled next, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.typeContent = null;
    }
}
