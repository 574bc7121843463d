package com.cytedex.netradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytedex.netradio.activity.MainActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;

/** Shared steps of the UI tests: start screens as the app does, run the looper, touch, find and read views. */
public class Screens {
    /** How long the stand-in player loads a new sound before its listeners hear of it. */
    public static final long BUFFERING_MS = 300;

    /** Runs what is due on the main looper now; its clock stands still. */
    public static void idle() {
        // Tasks posted with a delay stay queued until a later idle(ms) moves the clock.
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper for ms of its clock (frames, delayed posts). */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static MainActivity startMain() {
        // Robolectric keeps library statics between tests: a ButterKnife click whose re-enable
        // was still queued when the last test ended would leave every click off.
        try {
            // The field is static, so it is set with a null receiver. A rename in ButterKnife
            // fails here as an AssertionError.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The loop below drains every screen queued while main started, so a later follow() sees
        // only what the test's own taps started.
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        // the home tab's location permission request is left unanswered here
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        return main;
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Every screen gets 100 ms of looper clock, so posts delayed up to that long have run
        // before it is returned.
        idle(100);
        return activity;
    }

    /** The screen that from just asked for, asserted to be cls, started in turn. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with a NullPointerException when from started nothing, and with a clear mismatch
        // when it started another screen.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** Opens a bottom tab of the main screen and lets its page load. */
    public static void tab(MainActivity main, int tabId) {
        click(main.findViewById(tabId), 100);
    }

    /** Taps v and runs what it posted (ButterKnife's clicks also take one click per looper turn). */
    public static void click(View v) {
        v.performClick();
        idle();
    }

    /** Taps v and runs the looper for ms of its clock. */
    public static void click(View v, long ms) {
        v.performClick();
        idle(ms);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first view under root whose text is text, or null. */
    public static View text(View root, String text) {
        // contentEquals compares the CharSequence as shown, spanned or not. The search is
        // depth-first, so the first match in child order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = text(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Row pos of list, scrolled into view. */
    public static View row(RecyclerView list, int pos) {
        // Rows not laid out have no view holder, so without the scroll and idle the lookup returns
        // null and the next dereference throws.
        list.scrollToPosition(pos);
        idle(100);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    public static String rowText(RecyclerView list, int pos, int id) {
        return ((TextView) row(list, pos).findViewById(id)).getText().toString();
    }

    /** Scrolls a list to its last row, as the user does to get the next page, and waits for that page. */
    public static void scrollToEnd(RecyclerView list) {
        // On an empty adapter this asks for row -1 and throws.
        row(list, list.getAdapter().getItemCount() - 1);
        idle();
    }

    /** The address Glide was last asked to load into view. */
    public static Object cover(ImageView view) throws Exception {
        // The tag is null when Glide never loaded into view. The private "model" field is reached
        // by reflection, so a Glide change breaks this.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    /** A finger swipe by dx across the middle of v. */
    public static void swipe(Activity a, View v, float dx) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The start is moved back by dx/2 so the stroke is centred: e.g. width 300, dx 200 runs
        // from x+50 to x+250.
        drag(a, at[0] + v.getWidth() / 2f - dx / 2, at[1] + v.getHeight() / 2f, dx, 0);
        idle(1000);
    }

    /** A finger put down at x, y and moved by dx, dy in ten steps over 110 ms. */
    private static void drag(Activity a, float x, float y, float dx, float dy) {
        // All events share down time t. Moves land every 10 ms, from 10 to 100, and the up lands
        // at 110, so speed is dx/10 per 10 ms.
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            a.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /**
     * Runs the looper for ms in steps of 100 ms. With the choreographer paused, one long idle
     * gives a single frame, and an animator's first frame only takes its start time.
     */
    public static void frames(long ms) {
        // Rounds up to whole 100 ms steps: 250 runs three steps, 300 ms in all.
        for (long t = 0; t < ms; t += 100) idle(100);
    }

    /** Opens the screen that from asked for while the player plays: its bar's disc turns, and stops once the screen is closed. */
    public static void discStopsOnClose(Activity from, Class<? extends Activity> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ShadowChoreographer.setPaused(true); // animations advance with the looper clock only
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).setup();
        View disc = screen.get().findViewById(R.id.main_play_bg);
        frames(1000);
        // The disc must have turned more than 1 degree from 0.
        assertNotEquals(0f, disc.getRotation(), 1f);
        // After the screen is destroyed, its animator must no longer move the disc by more than
        // 0.1 degree.
        screen.pause().stop().destroy();
        float angle = disc.getRotation();
        frames(1000);
        assertEquals(angle, disc.getRotation(), 0.1f);
    }

    /** A finger pulling list down from its top, as the user does to refresh it, and the wait for page 1. */
    public static void pull(Activity a, View list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // Put down 10 px below the list's top and pulled 600 px straight down.
        drag(a, at[0] + list.getWidth() / 2f, at[1] + 10, 0, 600);
        // The spinner settles by a view animation, which runs only as the window draws (not here);
        // the refresh starts at its end.
        try {
            // Private field of SwipeRefreshLayout. list's parent must be that layout, or the cast
            // or the get fails.
            Field settled = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
            settled.setAccessible(true);
            ((Animation.AnimationListener) settled.get(list.getParent())).onAnimationEnd(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // 1000 ms lets the page 1 reply arrive and bind.
        idle(1000);
    }
}
