/*
 * Opens the recommendation wall the way the my tab does, by taking the intent that the logo click
 * started and building that activity, then checks the wall's look and its error handling. Network
 * failures are forced by clearing the active network before the wall is created. Answers arrive
 * outside the test's thread, so the tests poll with short sleeps and run the main looper until a
 * toast appears or work is posted. The second test shows that a store link with no store installed
 * and a back press before the answer both end without a crash.
 */
package com.cytedex.netradio.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bratalia.appwall.AppWallActivity;
import com.bratalia.appwall.AppWallFragment;
import com.cytedex.netradio.R;
import com.cytedex.netradio.Screens;
import com.cytedex.netradio.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppWallTest {
    @Test
    public void appWallFromMyTabShowsItsLookAndOffersRefreshWhenOffline() throws Exception {
        MainActivity main = Screens.startMain();
        Screens.tab(main, R.id.main_my_layout);
        main.findViewById(R.id.logo).performClick();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Cleared before the wall is built, so the wall sees no network as it starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        AppWallActivity wall = Robolectric.buildActivity(AppWallActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Screens.idle();

        // The look the my tab configured: black title on a white bar.
        TextView title = wall.findViewById(com.bratalia.appwall.R.id.app_wall_title);
        assertEquals("推荐列表", title.getText().toString());
        assertEquals(Color.BLACK, title.getCurrentTextColor());
        assertEquals(Color.WHITE, ((ColorDrawable) wall.findViewById(com.bratalia.appwall.R.id.app_wall_toolbar).getBackground()).getColor());

        // Opening offline gives the network error toast and shows the refresh button.
        assertEquals("网络连接错误", ShadowToast.getTextOfLatestToast());
        View refresh = wall.findViewById(com.bratalia.appwall.R.id.app_wall_refresh);
        assertEquals(View.VISIBLE, refresh.getVisibility());

        // Refresh asks the service; the failed request (no network here) gives a toast, refresh stays.
        refresh.performClick();
        // Polls up to 600 × 50 ms, about 30 s, running the looper each time, until the busy toast
        // shows.
        for (int i = 0; i < 600 && !"服务繁忙 请稍后再试".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            Screens.idle();
        }
        assertEquals("服务繁忙 请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, refresh.getVisibility());
    }

    @Test
    public void storeLinkWithNoStoreAndLeavingBeforeTheAnswerDoNotCrash() throws Exception {
        MainActivity main = Screens.startMain();
        Screens.tab(main, R.id.main_my_layout);
        main.findViewById(R.id.logo).performClick();
        // The wall starts and asks the service; its answer waits until the looper next runs.
        ActivityController<AppWallActivity> wall = Robolectric.buildActivity(AppWallActivity.class,
                shadowOf(main).getNextStartedActivity()).create().start();
        AppWallFragment fragment = (AppWallFragment) wall.get().getSupportFragmentManager()
                .findFragmentById(com.bratalia.appwall.R.id.app_wall_frame_layout);

        // No store app is installed: a store link on the wall gives a toast.
        shadowOf(main.getApplication()).checkActivities(true);
        // True means the wall handled the link itself instead of loading it.
        assertTrue(fragment.new MyWebViewClient().shouldOverrideUrlLoading(null, "market://details?id=a.b"));
        assertEquals("未找到应用商店", ShadowToast.getTextOfLatestToast());

        // Back leaves the wall before the answer (a failure, no network here) is handled.
        wall.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(wall.get().isFinishing());
        wall.stop().destroy();
        // Waits up to 30 s while the looper stays idle, that is, until the failed answer posts its
        // work.
        for (int i = 0; i < 600 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(50);
        }
        Screens.idle();
        // The latest toast is still the store one, so handling the answer after destroy showed
        // nothing new.
        assertEquals("未找到应用商店", ShadowToast.getTextOfLatestToast());
    }
}
