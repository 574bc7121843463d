// Stand-in for the maker's utility library (com.dotools.utils, not served by any registry): screen metrics.
package com.dotools.utils;

import android.content.Context;

public class DeviceUtil {
    public static int getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
