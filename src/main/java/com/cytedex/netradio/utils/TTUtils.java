/*
 * Loads and shows feed ads through Express_API_TT under three keys: ys for the playing screen, zy
 * for the home header and zy_normal for other list headers. Loading and showing are separate
 * calls. showExpress reports whether an ad was shown, and that result sets the visibility of the
 * related views. Only a loaded zy ad is announced, posted on the bus as TTLoadEvent(true).
 */
package com.cytedex.netradio.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.event.BusProvider;

import com.cytedex.netradio.rxbus.TTLoadEvent;

import api.ttfeed.Express_API_TT;

/**
 * Feed ads: "YS" on the playing screen, "ZY" as list headers. With no ad, the containers stay
 * hidden.
 */
public class TTUtils {
    private static final String YS_KEY = "ys";
    private static final String ZY_KEY = "zy";
    private static final String ZY_NORMAL = "zy_normal";

    // Preloads the playing screen's ad.
    public static void loadYSKEy(Context context) {
        // The load result is ignored; showYSKey later learns from showExpress whether an ad was
        // shown.
        Express_API_TT.getInstance().loadExpress(context, YS_KEY, new Express_API_TT.ExpressListener() {
            @Override
            public void onExpressLoad(View adView) {
            }

            @Override
            public void onExpressError(String msg) {
            }
        });
    }

    public static void showYSKey(ViewGroup container, Context context, View adLayout) {
        boolean shown = Express_API_TT.getInstance().showExpress(container);
        // Only adLayout is toggled; container keeps its own visibility.
        adLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    // Preloads the home header ad; a loaded ad is announced with TTLoadEvent(true).
    public static void loadZYKEy(Context context) {
        Express_API_TT.getInstance().loadExpress(context, ZY_KEY, new Express_API_TT.ExpressListener() {
            @Override
            public void onExpressLoad(View adView) {
                BusProvider.getBus().post(new TTLoadEvent(true));
            }

            @Override
            public void onExpressError(String msg) {
            }
        });
    }

    public static void showZYKey(ViewGroup container, Context context, View list, ImageView bgAnim, View headerView) {
        // Shows or hides container, bgAnim and headerView together, from showExpress's result.
        showHeader(Express_API_TT.getInstance().showExpress(container), container, bgAnim, headerView);
    }

    // Loads a header ad for a list screen and shows it once loaded.
    public static void loadZYNormal(final ViewGroup container, Context context, View list, final ImageView bgAnim, final View headerView) {
        // Hidden first, so the header stays hidden while loading and after an error. It appears
        // only if the load succeeds and showExpress then reports success.
        showHeader(false, container, bgAnim, headerView);
        Express_API_TT.getInstance().loadExpress(context, ZY_NORMAL, new Express_API_TT.ExpressListener() {
            @Override
            public void onExpressLoad(View adView) {
                showHeader(Express_API_TT.getInstance().showExpress(container), container, bgAnim, headerView);
            }

            @Override
            public void onExpressError(String msg) {
                showHeader(false, container, bgAnim, headerView);
            }
        });
    }

    /**
     * One visibility value is applied to all three views, so they never differ.
     */
    private static void showHeader(boolean shown, View container, View bgAnim, View headerView) {
        int visibility = shown ? View.VISIBLE : View.GONE;
        container.setVisibility(visibility);
        bgAnim.setVisibility(visibility);
        headerView.setVisibility(visibility);
    }
}
