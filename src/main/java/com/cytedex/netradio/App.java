package com.cytedex.netradio;

import android.app.Application;
import android.content.Context;

import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.litepal.LitePal;

/**
 * The application: sets up the LitePal database and the player that the screens share.
 */
public class App extends Application {
    /**
     * One player instance shared by the screens; it stays null until onCreate has run.
     */
    public static XmPlayerManager mPlayerManager;
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored statically so getContext() works without a Context at hand; it returns null
        // before this line runs.
        context = this;
        LitePal.initialize(this);
        mPlayerManager = XmPlayerManager.getInstance(this);
    }
}
