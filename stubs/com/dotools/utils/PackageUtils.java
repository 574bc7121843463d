// Stand-in for the maker's utility library (com.dotools.utils, not served by any registry): package queries.
package com.dotools.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class PackageUtils {
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static boolean isActivityInstalled(Context context, String activityName, String packageName) {
        Intent intent = new Intent();
        intent.setClassName(packageName, activityName);
        return context.getPackageManager().resolveActivity(intent, 0) != null;
    }
}
