/*
 * Robolectric tests of the main screen: its four tabs, the back-to-exit rule and the floating play
 * bar. Three parallel arrays pair each tab's button, its label and the fragment class the pager
 * shows for it, all by index, and assertOnTab checks all three at once. The floating bar tests
 * save one history entry, tap the bar to replay it, then follow the cover's rotation with the
 * choreographer paused. The last test destroys the screen and checks that later player changes no
 * longer reach its views.
 */
package com.cytedex.netradio.main;

import static com.cytedex.netradio.Screens.BUFFERING_MS;
import static com.cytedex.netradio.Screens.click;
import static com.cytedex.netradio.Screens.frames;
import static com.cytedex.netradio.Screens.swipe;
import static com.cytedex.netradio.Screens.tab;
import static com.cytedex.netradio.Screens.idle;
import static com.cytedex.netradio.Screens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytedex.netradio.App;
import com.cytedex.netradio.R;
import com.cytedex.netradio.activity.MainActivity;
import com.cytedex.netradio.activity.PlayingActivity;
import com.cytedex.netradio.fragment.HistoryFragment;
import com.cytedex.netradio.fragment.HomePageFragment;
import com.cytedex.netradio.fragment.ListenFragment;
import com.cytedex.netradio.fragment.MyFragment;
import com.cytedex.netradio.model.HistorySound;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Index i of TABS, LABELS and PAGES describes the same tab, in pager order 0 to 3.
     */
    private static final int[] TABS = {R.id.main_homepage_fra_layout, R.id.main_ranking_layout, R.id.main_like_layout, R.id.main_my_layout};
    private static final int[] LABELS = {R.id.main_homepage_fra_txt, R.id.main_ranking_txt, R.id.main_like_txt, R.id.main_my_txt};
    private static final Class<?>[] PAGES = {HomePageFragment.class, ListenFragment.class, HistoryFragment.class, MyFragment.class};

    private static void assertOnTab(MainActivity main, int tab) {
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        assertEquals(tab, pager.getCurrentItem());
        // The adapter's fragment at that position must be of the class listed for the tab.
        assertEquals(PAGES[tab], ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getClass());
        for (int i = 0; i < 4; i++) {
            int color = ((TextView) main.findViewById(LABELS[i])).getCurrentTextColor();
            // Only the selected label carries the first colour; every other label carries the
            // second.
            assertEquals(i == tab ? 0xFFFF3838 : 0xFF9A9A9A, color);
        }
    }

    private static boolean back(MainActivity main) {
        // Only a key down is sent; the result is whether that press began finishing the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return main.isFinishing();
    }

    @Test
    public void opensOnHomeTabsSwitchByTapAndSwipeBackTwiceExits() throws Exception {
        MainActivity main = startMain();
        assertOnTab(main, 0);
        // Visits every tab once, out of order, and ends on home, so the swipes start from tab 0.
        for (int tab : new int[]{2, 3, 1, 0}) {
            tab(main, TABS[tab]);
            assertOnTab(main, tab);
        }
        View pager = main.findViewById(R.id.main_viewpager);
        // Dragging left by 80% of the pager's width moves one page forward: 0 to 1, then 1 to 2.
        swipe(main, pager, -pager.getWidth() * 0.8f);
        assertOnTab(main, 1);
        swipe(main, pager, -pager.getWidth() * 0.8f);
        assertOnTab(main, 2);

        // The first back press only warns with a toast and keeps the screen open.
        assertFalse(back(main));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2500); // the first press is forgotten after 2 s
        // Thread.sleep passes real time, not looper time. After it this press counts as a first
        // press again and returns false, and only the press right after it finishes the screen.
        assertFalse(back(main));
        assertTrue(back(main));
    }

    @Test
    public void floatingBarReplaysLastHistoryAndSpinsWhilePlaying() {
        HistorySound last = new HistorySound();
        last.setName("京华新闻台");
        // An isRadio of 0 marks the entry as a radio, as the history that PlayingTest saves for a
        // tapped radio also shows.
        last.setIsRadio(0);
        last.save();
        MainActivity main = startMain();
        View cover = main.findViewById(R.id.main_play_bg), playIcon = main.findViewById(R.id.main_play_icon);
        // With nothing playing, the play icon shows over the cover.
        assertEquals(View.VISIBLE, playIcon.getVisibility());

        ShadowChoreographer.setPaused(true); // animations advance with the looper clock only
        // The time argument covers the player's buffering plus a 100 ms margin, so playback has
        // started before the checks below.
        click(cover, BUFFERING_MS + 100);
        Intent playing = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayingActivity.class.getName(), playing.getComponent().getClassName());
        // The playing screen receives the history entry's name and the cover address of the radio
        // the player loaded.
        assertEquals("京华新闻台", playing.getStringExtra("xradio"));
        assertEquals("http://covers.invalid/r2001.png", playing.getStringExtra("url"));
        assertTrue(App.mPlayerManager.isPlaying());
        assertEquals("京华新闻台", ((Radio) App.mPlayerManager.getCurrSound()).getRadioName());
        assertEquals(View.GONE, playIcon.getVisibility());
        float angle = cover.getRotation();
        frames(2000);
        // Over 2000 ms of frames the cover must turn by more than 1 degree while playing.
        assertNotEquals(angle, cover.getRotation(), 1f);

        App.mPlayerManager.pause();
        idle(100);
        // Pausing brings the play icon back, and the cover then holds its angle within 0.1 degree.
        assertEquals(View.VISIBLE, playIcon.getVisibility());
        angle = cover.getRotation();
        frames(2000);
        assertEquals(angle, cover.getRotation(), 0.1f);
    }

    @Test
    public void closedMainScreenNoLongerFollowsThePlayer() {
        HistorySound last = new HistorySound();
        last.setName("京华新闻台");
        last.setIsRadio(0);
        last.save();
        ShadowChoreographer.setPaused(true);
        // The controller is kept so the screen can later be paused, stopped and destroyed in
        // lifecycle order.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        idle(100);
        View cover = main.get().findViewById(R.id.main_play_bg), playIcon = main.get().findViewById(R.id.main_play_icon);
        click(cover, BUFFERING_MS + 100);
        frames(1000);
        // The screen is closed while the cover is still turning.
        main.pause().stop().destroy();
        float angle = cover.getRotation();
        frames(1000);
        // After destroy the cover no longer turns, even though the player is still playing.
        assertEquals(angle, cover.getRotation(), 0.1f);
        App.mPlayerManager.pause();
        idle(100);
        // The play icon stays hidden after the pause, so the destroyed screen no longer reacts to
        // the player.
        assertEquals(View.GONE, playIcon.getVisibility());
    }
}
