/*
 * Connects a PlayingActivity's view fields to the views in its layout and sends their clicks to
 * its onViewClicked handlers, then undoes all of it in unbind. The constructor looks up each view
 * by id under the source view, casts it to the field's type and stores it on the target. Clickable
 * views are also kept in this binding's own fields, so unbind can detach their listeners. unbind
 * may run once: it clears the target reference first, so a second call throws.
 */
package com.cytedex.netradio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytedex.netradio.R;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class PlayingActivity_ViewBinding implements Unbinder {
    private PlayingActivity target;

    /**
     * Each of these fields keeps one clickable view so unbind can remove the listener set on it;
     * all are null after unbind.
     */
    private View view7f080119;
    private View view7f0801ab;
    private View view7f080173;
    private View view7f080177;
    private View view7f08008a;
    private View view7f08011a;
    private View view7f080171;
    private View view7f080170;

    /**
     * Uses the window's decor view as the root, so every id is searched in the whole window. The
     * content view must already be set, or the required lookups throw.
     */
    public PlayingActivity_ViewBinding(PlayingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws if an id is absent under source, and castView throws if the view is
     * not of the named class; the quoted text only feeds those error messages. Binding stops at
     * the first failure, leaving later fields unset.
     */
    public PlayingActivity_ViewBinding(final PlayingActivity target, View source) {
        this.target = target;

        View view;
        target.vCenter = Utils.findRequiredView(source, R.id.v_center, "field 'vCenter'");
        view = Utils.findRequiredView(source, R.id.left_radios, "field 'leftRadios' and method 'onViewClicked'");
        target.leftRadios = Utils.castView(view, R.id.left_radios, "field 'leftRadios'", ImageView.class);
        view7f080119 = view;
        // Butter Knife's DebouncingOnClickListener ignores a click that follows another before its
        // re-enable has run, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_radios, "field 'rightRadios' and method 'onViewClicked'");
        target.rightRadios = Utils.castView(view, R.id.right_radios, "field 'rightRadios'", ImageView.class);
        view7f0801ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.play_act_timeclick, "field 'playActTimeclick' and method 'onViewClicked'");
        target.playActTimeclick = Utils.castView(view, R.id.play_act_timeclick, "field 'playActTimeclick'", LinearLayout.class);
        view7f080173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.play_table_join, "field 'playTableJoin' and method 'onViewClicked'");
        target.playTableJoin = Utils.castView(view, R.id.play_table_join, "field 'playTableJoin'", LinearLayout.class);
        view7f080177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one step.
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
        target.progressTxt = Utils.findRequiredViewAsType(source, R.id.progress_txt, "field 'progressTxt'", TextView.class);
        target.ttLin = Utils.findRequiredViewAsType(source, R.id.tt_lin, "field 'ttLin'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
        view7f08008a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other listeners, this one calls the no-argument onViewClicked, so the
                // clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.ttLayout = Utils.findRequiredViewAsType(source, R.id.tt_layout, "field 'ttLayout'", CardView.class);
        target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
        target.rlCd = Utils.findRequiredViewAsType(source, R.id.rl_cd, "field 'rlCd'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.like_back, "field 'likeBack' and method 'onViewClicked'");
        target.likeBack = Utils.castView(view, R.id.like_back, "field 'likeBack'", ImageView.class);
        view7f08011a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.likeTitles = Utils.findRequiredViewAsType(source, R.id.like_titles, "field 'likeTitles'", TextView.class);
        target.playActTitle = Utils.findRequiredViewAsType(source, R.id.play_act_title, "field 'playActTitle'", TextView.class);
        target.playActDec = Utils.findRequiredViewAsType(source, R.id.play_act_dec, "field 'playActDec'", TextView.class);
        view = Utils.findRequiredView(source, R.id.play_act_start, "field 'playActStart' and method 'onViewClicked'");
        target.playActStart = Utils.castView(view, R.id.play_act_start, "field 'playActStart'", ImageView.class);
        view7f080171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.playActTime = Utils.findRequiredViewAsType(source, R.id.play_act_time, "field 'playActTime'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.play_act_like, "field 'playActLike' and method 'onViewClicked'");
        target.playActLike = Utils.castView(view, R.id.play_act_like, "field 'playActLike'", ImageView.class);
        view7f080170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.playActCenterimg = Utils.findRequiredViewAsType(source, R.id.play_act_centerimg, "field 'playActCenterimg'", ImageView.class);
        target.playActTimetxt = Utils.findRequiredViewAsType(source, R.id.play_act_timetxt, "field 'playActTimetxt'", TextView.class);
    }

    @Override
    public void unbind() {
        // Taking target into a local and nulling the field before anything else makes a repeated
        // call fail at once instead of clearing twice.
        PlayingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views, so they can be
        // collected once the layout is gone.
        target.vCenter = null;
        target.leftRadios = null;
        target.rightRadios = null;
        target.playActTimeclick = null;
        target.playTableJoin = null;
        target.seekBar = null;
        target.progressTxt = null;
        target.ttLin = null;
        target.cancel = null;
        target.ttLayout = null;
        target.ivPoint = null;
        target.rlCd = null;
        target.likeBack = null;
        target.likeTitles = null;
        target.playActTitle = null;
        target.playActDec = null;
        target.playActStart = null;
        target.playActTime = null;
        target.playActLike = null;
        target.playActCenterimg = null;
        target.playActTimetxt = null;

        // Listener removal goes through the stored views, because the activity fields are already
        // null here. Each listener holds the activity, so leaving one attached would keep the
        // activity reachable from its view.
        view7f080119.setOnClickListener(null);
        view7f080119 = null;
        view7f0801ab.setOnClickListener(null);
        view7f0801ab = null;
        view7f080173.setOnClickListener(null);
        view7f080173 = null;
        view7f080177.setOnClickListener(null);
        view7f080177 = null;
        view7f08008a.setOnClickListener(null);
        view7f08008a = null;
        view7f08011a.setOnClickListener(null);
        view7f08011a = null;
        view7f080171.setOnClickListener(null);
        view7f080171 = null;
        view7f080170.setOnClickListener(null);
        view7f080170 = null;
    }
}
