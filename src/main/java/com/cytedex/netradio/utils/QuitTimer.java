package com.cytedex.netradio.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.cytedex.netradio.App;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

/**
 * Sleep timer: ticks each second on the main looper and pauses the player when it runs out.
 */
public class QuitTimer {
    private static final long TICK = 1000;
    private static QuitTimer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimerListener listener;
    private long remaining;
    // Uptime of the next tick: ticks keep to the start time, so a late one doesn't stretch the countdown.
    private long nextTick;

    public interface OnTimerListener {
        void onTimer(long remaining);

        void onFinish();
    }

    public static QuitTimer get() {
        if (instance == null) {
            instance = new QuitTimer();
        }
        return instance;
    }

    public void setOnTimerListener(OnTimerListener listener) {
        // One listener at a time; a new one replaces the old, and null is allowed.
        this.listener = listener;
    }

    // Starts (or restarts) the countdown from ms.
    public void start(long ms) {
        // Drops any pending tick, so a restart never runs two countdowns.
        handler.removeCallbacks(tick);
        remaining = ms;
        if (listener != null) {
            // The listener gets the full time at once, before the first tick.
            listener.onTimer(remaining);
        }
        nextTick = SystemClock.uptimeMillis() + TICK;
        handler.postAtTime(tick, nextTick);
    }

    // Cancels the countdown; the listener gets 0.
    public void stop() {
        handler.removeCallbacks(tick);
        // Stopping neither pauses the player nor calls onFinish.
        remaining = 0;
        if (listener != null) {
            listener.onTimer(0);
        }
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // start(3000) reports 3000, then 2000 and 1000 a second apart; the third tick pauses
            // and finishes.
            remaining -= TICK;
            if (remaining > 0) {
                if (listener != null) {
                    listener.onTimer(remaining);
                }
                nextTick += TICK;
                handler.postAtTime(this, nextTick);
            } else {
                // Clamps a time that isn't a whole number of seconds: start(1500) finishes on the
                // second tick at -500.
                remaining = 0;
                XmPlayerManager.getInstance(App.getContext()).pause();
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }
    };
}
