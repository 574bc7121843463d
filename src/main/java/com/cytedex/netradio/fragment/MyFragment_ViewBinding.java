/*
 * Wires MyFragment's views by id, storing the version text, the logo image and six clickable rows
 * in the fragment's fields. Each row gets a debouncing listener that calls onViewClicked with the
 * tapped view. The binding keeps its own reference to each clickable view, so unbind can still
 * detach the listeners after the fragment's fields are cleared. unbind may run once; a second call
 * throws.
 */
package com.cytedex.netradio.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytedex.netradio.R;

/**
 * Binds the fields of MyFragment; each row of the page routes its click to onViewClicked.
 */
public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes it the already-unbound flag.
     */
    private MyFragment target;

    /**
     * Kept apart from the fragment's fields, because unbind nulls those before it removes the
     * listeners.
     */
    private View myLikeView;
    private View logoFeedbackView;
    private View logoQxView;
    private View logoXyView;
    private View hyClickView;
    private View myLikeAdviceView;

    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // Holds each clickable view between lookup and cast, so the same found view is stored,
        // cast and given the listener.
        View view;
        // Throws if the id is missing or the view is not a TextView; the quoted text names the
        // field in that error.
        target.myBanben = Utils.findRequiredViewAsType(source, R.id.my_banben, "field 'myBanben'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_like, "field 'myLike' and method 'onViewClicked'");
        target.myLike = Utils.castView(view, R.id.my_like, "field 'myLike'", LinearLayout.class);
        myLikeView = view;
        // Debouncing keeps a rapid double tap from reaching onViewClicked twice. All six rows
        // route to that one method and pass the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logo_feedback, "field 'logoFeedback' and method 'onViewClicked'");
        target.logoFeedback = Utils.castView(view, R.id.logo_feedback, "field 'logoFeedback'", TextView.class);
        logoFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logo_qx, "field 'logoQx' and method 'onViewClicked'");
        target.logoQx = Utils.castView(view, R.id.logo_qx, "field 'logoQx'", LinearLayout.class);
        logoQxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logo_xy, "field 'logoXy' and method 'onViewClicked'");
        target.logoXy = Utils.castView(view, R.id.logo_xy, "field 'logoXy'", LinearLayout.class);
        logoXyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hy_click, "field 'hyClick' and method 'onViewClicked'");
        target.hyClick = Utils.castView(view, R.id.hy_click, "field 'hyClick'", LinearLayout.class);
        hyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_like_advice, "field 'myLikeAdvice' and method 'onViewClicked'");
        target.myLikeAdvice = Utils.castView(view, R.id.my_like_advice, "field 'myLikeAdvice'", LinearLayout.class);
        myLikeAdviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The logo has no click handler, so no view is saved for it.
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyFragment target = this.target;
        // target is cleared just below, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulled so the fragment holds no views after its layout is gone.
        target.myBanben = null;
        target.myLike = null;
        target.logoFeedback = null;
        target.logoQx = null;
        target.logoXy = null;
        target.hyClick = null;
        target.myLikeAdvice = null;
        target.logo = null;

        // Listeners are removed through the saved views because the fragment fields above are
        // already null. Each listener captures the fragment.
        myLikeView.setOnClickListener(null);
        myLikeView = null;
        logoFeedbackView.setOnClickListener(null);
        logoFeedbackView = null;
        logoQxView.setOnClickListener(null);
        logoQxView = null;
        logoXyView.setOnClickListener(null);
        logoXyView = null;
        hyClickView.setOnClickListener(null);
        hyClickView = null;
        myLikeAdviceView.setOnClickListener(null);
        myLikeAdviceView = null;
    }
}
