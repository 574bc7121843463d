/*
 * Connects HomePageFragment's annotated fields to views in an inflated layout, and routes the
 * seven clickable views to its onViewClicked. The constructor looks up each id in source, casts
 * the view to the field's type and stores it on the target. unbind reverses this by nulling those
 * fields and detaching the listeners. A binding can be cleared once; a second unbind throws.
 */
package com.cytedex.netradio.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.cytedex.netradio.R;

public class HomePageFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here is how a repeated unbind is detected.
     */
    private HomePageFragment target;

    /**
     * This field and the six like it keep the clickable views, so unbind can still remove their
     * listeners after the target's fields are nulled.
     */
    private View view7f0800ed;

    private View view7f0800cc;

    private View view7f0800a8;

    private View view7f080192;

    private View view7f080212;

    private View view7f080150;

    private View view7f0800eb;

    /**
     * findRequiredView throws if an id is missing from source, and the text argument names the
     * field and method in that error. Each clickable view gets a DebouncingOnClickListener, which
     * drops a click that follows another too closely before forwarding it to the fragment.
     */
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        View view;
        target.searchClick = Utils.findRequiredViewAsType(source, R.id.search_click, "field 'searchClick'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.homefragment_search_layout, "field 'homefragmentSearchLayout' and method 'onViewClicked'");
        target.homefragmentSearchLayout = Utils.castView(view, R.id.homefragment_search_layout, "field 'homefragmentSearchLayout'", RelativeLayout.class);
        view7f0800ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fen_layout, "field 'fenLayout' and method 'onViewClicked'");
        target.fenLayout = Utils.castView(view, R.id.fen_layout, "field 'fenLayout'", LinearLayout.class);
        view7f0800cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.country_layout, "field 'countryLayout' and method 'onViewClicked'");
        target.countryLayout = Utils.castView(view, R.id.country_layout, "field 'countryLayout'", LinearLayout.class);
        view7f0800a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.province_layout, "field 'provinceLayout' and method 'onViewClicked'");
        target.provinceLayout = Utils.castView(view, R.id.province_layout, "field 'provinceLayout'", LinearLayout.class);
        view7f080192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_layout, "field 'topLayout' and method 'onViewClicked'");
        target.topLayout = Utils.castView(view, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
        view7f080212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.net_layout, "field 'netLayout' and method 'onViewClicked'");
        target.netLayout = Utils.castView(view, R.id.net_layout, "field 'netLayout'", LinearLayout.class);
        view7f080150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step, since no listener has
        // to be attached to them.
        target.homefragmentTypeLayout = Utils.findRequiredViewAsType(source, R.id.homefragment_type_layout, "field 'homefragmentTypeLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.home_localmore_txt, "field 'homeLocalmoreTxt' and method 'onViewClicked'");
        target.homeLocalmoreTxt = Utils.castView(view, R.id.home_localmore_txt, "field 'homeLocalmoreTxt'", TextView.class);
        view7f0800eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.homeLocalmoreClerView = Utils.findRequiredViewAsType(source, R.id.home_localmore_clerView, "field 'homeLocalmoreClerView'", XRecyclerContentLayout.class);
        target.homefragmentLocalLayout = Utils.findRequiredViewAsType(source, R.id.homefragment_local_layout, "field 'homefragmentLocalLayout'", LinearLayout.class);
        target.provinceTitle = Utils.findRequiredViewAsType(source, R.id.province_title, "field 'provinceTitle'", TextView.class);
    }

    /**
     * Nulls the target's fields first; this is what leaves provinceTitle null for a location fix
     * that arrives late. It then detaches each listener, so the views stop referring to the
     * fragment.
     */
    @Override
    public void unbind() {
        HomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchClick = null;
        target.homefragmentSearchLayout = null;
        target.fenLayout = null;
        target.countryLayout = null;
        target.provinceLayout = null;
        target.topLayout = null;
        target.netLayout = null;
        target.homefragmentTypeLayout = null;
        target.homeLocalmoreTxt = null;
        target.homeLocalmoreClerView = null;
        target.homefragmentLocalLayout = null;
        target.provinceTitle = null;

        view7f0800ed.setOnClickListener(null);
        view7f0800ed = null;
        view7f0800cc.setOnClickListener(null);
        view7f0800cc = null;
        view7f0800a8.setOnClickListener(null);
        view7f0800a8 = null;
        view7f080192.setOnClickListener(null);
        view7f080192 = null;
        view7f080212.setOnClickListener(null);
        view7f080212 = null;
        view7f080150.setOnClickListener(null);
        view7f080150 = null;
        view7f0800eb.setOnClickListener(null);
        view7f0800eb = null;
    }
}
