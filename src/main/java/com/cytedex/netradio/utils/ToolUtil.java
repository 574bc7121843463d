/*
 * Formats milliseconds as minutes and seconds. Minutes are not capped at 59, so 3725000 shows
 * "62:05".
 */
package com.cytedex.netradio.utils;

import java.util.Locale;

public class ToolUtil {

    // ms as mm:ss, e.g. 125000 gives "02:05".
    public static String formatTime(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
