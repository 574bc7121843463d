/*
 * Unit-level checks, run under Robolectric for a context and a database, on the app's small rule
 * holders: LikeManager's liked radios and albums, GlobalConfig's one-day prompt window,
 * ProvinceCodeUtils' lookup from name to code, and QuitTimer's countdown against the player. The
 * timer test runs on the main looper's Robolectric clock, so five seconds of ticks take no real
 * time.
 */
package com.cytedex.netradio.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cytedex.netradio.App;
import com.cytedex.netradio.model.Radios;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void likeManagerKeepsRadiosAndAlbumsApartAndOnceEach() {
        LikeManager.likeRadios("九州新闻台", app);
        LikeManager.likeRadios("九州新闻台", app);
        LikeManager.likeRadios(null, app);
        // Liking the same name twice keeps one row, and a null name stores nothing.
        assertEquals(1, LitePal.findAll(Radios.class).size());
        assertTrue(LikeManager.isLike("九州新闻台"));
        // A liked radio is not counted as a liked album, even though both are kept by name.
        assertFalse(LikeManager.isLikeAlbums("九州新闻台"));
        assertFalse(LikeManager.isLike(null));

        LikeManager.likeAlbums("雾城疑案", app);
        LikeManager.disLikeRadios("九州新闻台", app);
        assertFalse(LikeManager.isLike("九州新闻台"));
        assertTrue(LikeManager.isLikeAlbums("雾城疑案"));
        LikeManager.disLikeAlbums("雾城疑案", app);
        assertFalse(LikeManager.isLikeAlbums("雾城疑案"));
    }

    @Test
    public void isOverDayCountsAFullDayFromTheFirstLaunchOrLastPrompt() {
        // With the first-launch flag set, isOverDay is false at once.
        GlobalConfig.setIsFirstPraise(app, true);
        assertFalse(GlobalConfig.isOverDay(app));
        // One day is 86,400,000 ms.
        long day = 24L * 3600 * 1000;
        // 23 h 59 min ago is one minute short of a day, so the window is not yet over.
        GlobalConfig.setLongMillisPraise(app, System.currentTimeMillis() - day + 60000);
        assertFalse(GlobalConfig.isOverDay(app));
        // Exactly a day ago, plus the few milliseconds that pass before the check, counts as over.
        GlobalConfig.setLongMillisPraise(app, System.currentTimeMillis() - day);
        assertTrue(GlobalConfig.isOverDay(app));
    }

    @Test
    public void provinceCodesFromLocationNames() {
        assertEquals("110000", ProvinceCodeUtils.getProvinceCode("北京市"));
        assertEquals("450000", ProvinceCodeUtils.getProvinceCode("广西壮族自治区"));
        assertEquals("150000", ProvinceCodeUtils.getProvinceCode("内蒙古自治区"));
        assertEquals("230000", ProvinceCodeUtils.getProvinceCode("黑龙江省"));
        assertEquals("810000", ProvinceCodeUtils.getProvinceCode("香港特别行政区"));
        // An unknown name and null both fall back to 110000, the same code as 北京市.
        assertEquals("110000", ProvinceCodeUtils.getProvinceCode("火星"));
        assertEquals("110000", ProvinceCodeUtils.getProvinceCode(null));
    }

    @Test
    public void quitTimerTicksPausesThePlayerAtTheEndAndCancels() {
        List<Long> ticks = new ArrayList<>();
        QuitTimer.get().setOnTimerListener(new QuitTimer.OnTimerListener() {
            @Override
            public void onTimer(long remaining) {
                ticks.add(remaining);
            }

            @Override
            public void onFinish() {
                ticks.add(-1L);
            }
        });
        // Something must be playing for the timer's finish to pause it.
        App.mPlayerManager.playLiveRadioForSDK(new Radio(101, "九州新闻台", "", "", 0, ""), -1, -1);
        QuitTimer.get().start(3000);
        // Advancing the clock 5 s gives ticks at 3000, 2000 and 1000 remaining, then onFinish,
        // which is recorded as -1.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("[3000, 2000, 1000, -1]", ticks.toString());
        assertFalse(App.mPlayerManager.isPlaying());

        ticks.clear();
        App.mPlayerManager.play();
        QuitTimer.get().start(3000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Stopping after the 2000 tick reports 0 remaining, never calls onFinish and leaves the
        // player playing.
        QuitTimer.get().stop();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("[3000, 2000, 0]", ticks.toString());
        assertTrue(App.mPlayerManager.isPlaying());
    }
}
