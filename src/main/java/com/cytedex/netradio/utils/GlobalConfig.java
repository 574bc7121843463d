package com.cytedex.netradio.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Praise prompt settings kept in SharedPreferences.
 */
public class GlobalConfig {
    private static final String NAME = "global_config";
    private static final String KEY_FIRST_PRAISE = "is_first_praise";
    private static final String KEY_PRAISE = "is_praise";
    private static final String KEY_PRAISE_TIME = "long_millis_praise";
    /**
     * 24L keeps the product a long; it comes to 86,400,000 ms.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getIsFirstPraise(Context context) {
        // False until setIsFirstPraise is first called.
        return sp(context).getBoolean(KEY_FIRST_PRAISE, false);
    }

    public static void setIsFirstPraise(Context context, boolean value) {
        SharedPreferences.Editor editor = sp(context).edit().putBoolean(KEY_FIRST_PRAISE, value);
        // The first launch starts the one-day wait before the first prompt.
        if (!sp(context).contains(KEY_PRAISE_TIME)) {
            // Later calls keep the stored time, so calling again never pushes the prompt back.
            editor.putLong(KEY_PRAISE_TIME, System.currentTimeMillis());
        }
        editor.apply();
    }

    // Prompts stay on until the user answers or opts out.
    public static boolean getIsPraise(Context context) {
        // Defaults to true when nothing is stored.
        return sp(context).getBoolean(KEY_PRAISE, true);
    }

    public static void setIsPraise(Context context, boolean value) {
        sp(context).edit().putBoolean(KEY_PRAISE, value).apply();
    }

    public static long getLongMillisPraise(Context context) {
        // 0 when nothing is stored, so isOverDay is true until a time is saved.
        return sp(context).getLong(KEY_PRAISE_TIME, 0);
    }

    public static void setLongMillisPraise(Context context, long millis) {
        sp(context).edit().putLong(KEY_PRAISE_TIME, millis).apply();
    }

    // True once a day has passed since the last praise prompt.
    public static boolean isOverDay(Context context) {
        // Exactly 24 hours counts as over. A clock set back before the stored time gives a
        // negative gap and false.
        return System.currentTimeMillis() - getLongMillisPraise(context) >= DAY;
    }
}
