package com.cytedex.netradio.constant;

/**
 * App-wide shared state: what the floating play bar shows, the album last opened and the ad switch.
 */
public class Constants {
    // Title, cover and kind (0 radio, 1 track) of what the play bar shows.
    public static String BAR_URL;
    /**
     * BAR_URL and BAR_TITLE are null until first set.
     */
    public static String BAR_TITLE;
    /**
     * Defaults to 0, read as radio.
     */
    public static int BAR_ISRADIO;

    // Album of the track being played; empty until an album is opened.
    public static String albunID = "";
    /**
     * TypeItemAdapter overwrites both on every album tap.
     */
    public static String albumTitle = "";

    // True when the album screen was opened from the playing screen's playlist button.
    public static boolean isTable = false;

    // Ads are off.
    public static boolean isTTOpen = false;
}
