/*
 * Robolectric tests of the playing screen, for a live radio and for album tracks. The public
 * static helpers open the national radio list as the home page shortcut would, tap its first radio
 * and wait out buffering; other test classes reuse them to get something playing. The tests check
 * what a tap stores in LitePal, what the shared player in App plays and what the screen shows.
 * They also cover the sleep timer's countdown, track skipping and seeking, and that a destroyed
 * screen stops following the player.
 */
package com.cytedex.netradio.playing;

import static com.cytedex.netradio.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.cytedex.netradio.App;
import com.cytedex.netradio.R;
import com.cytedex.netradio.activity.AlbumDetailsActivity;
import com.cytedex.netradio.activity.PlayingActivity;
import com.cytedex.netradio.activity.RadiosActivity;
import com.cytedex.netradio.album.AlbumTest;
import com.cytedex.netradio.model.HistorySound;
import com.cytedex.netradio.model.Radios;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayingTest {
    /** Opens the national radios as the home page's shortcut does. */
    public static RadiosActivity nationalRadios() {
        // The two extras select the national list and its city code; the list loads from them
        // during setup and idle.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RadiosActivity.class)
                .putExtra("radio_type", "homepage_country").putExtra("radio_cityCode", "110000");
        RadiosActivity list = Robolectric.buildActivity(RadiosActivity.class, intent).setup().get();
        idle();
        return list;
    }

    /** Taps the list's first radio, opens the playing screen and lets the radio load. */
    public static PlayingActivity playFirstRadio(RadiosActivity list) {
        RecyclerView rows = ((XRecyclerContentLayout) list.findViewById(R.id.radio_recyclerView)).getRecyclerView();
        click(row(rows, 0).findViewById(R.id.click_item_layout));
        PlayingActivity playing = follow(list, PlayingActivity.class);
        // Waits out the player's buffering so the radio is playing when the screen is returned.
        idle(BUFFERING_MS);
        return playing;
    }

    public static PlayingActivity playNationalRadio() {
        return playFirstRadio(nationalRadios());
    }

    @Test
    public void tappedRadioIsSavedPlayedLiveAndShown() throws Exception {
        RadiosActivity list = nationalRadios();
        assertEquals(View.GONE, list.findViewById(R.id.other_bar_click).getVisibility());
        PlayingActivity playing = playFirstRadio(list);
        HistorySound saved = LitePal.findAll(HistorySound.class).get(0);
        // Exactly one history entry is stored per tap, holding the radio's name, a 0 marking a
        // radio, and the radio's id.
        assertEquals(1, LitePal.findAll(HistorySound.class).size());
        assertEquals("九州新闻台", saved.getName());
        assertEquals(0, saved.getIsRadio());
        assertEquals(101L, saved.getSoundId());
        // The saved id and the player's current radio id agree, so the history entry points at
        // what is playing.
        assertEquals(101L, ((Radio) App.mPlayerManager.getCurrSound()).getDataId());
        assertTrue(App.mPlayerManager.isPlaying());
        assertEquals("九州新闻台", text(playing, R.id.like_titles));
        assertEquals("全国新闻综合频率，整点新闻全天滚动。", text(playing, R.id.play_act_dec));
        assertEquals("http://covers.invalid/r101.png", cover(playing.findViewById(R.id.play_act_centerimg)));
        // the playing screen tells the list it came from, whose floating bar now shows
        assertEquals(View.VISIBLE, list.findViewById(R.id.other_bar_click).getVisibility());
    }

    @Test
    public void playPauseLikeAndSleepTimer() {
        PlayingActivity playing = playNationalRadio();
        View play = playing.findViewById(R.id.play_act_start);
        // The play button toggles: one click pauses, the next resumes.
        click(play);
        assertFalse(App.mPlayerManager.isPlaying());
        click(play);
        assertTrue(App.mPlayerManager.isPlaying());

        View like = playing.findViewById(R.id.play_act_like);
        click(like);
        // Like stores one Radios row under the radio's name; a second click removes it and leaves
        // the table empty.
        assertEquals(1, LitePal.where("radioName = ?", "九州新闻台").count(Radios.class));
        click(like);
        assertEquals(0, LitePal.findAll(Radios.class).size());

        // Sleep in 10 minutes: the choice closes the sheet, the label counts down, the end pauses.
        click(playing.findViewById(R.id.play_act_timeclick));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView choices = sheet.findViewById(R.id.option_bottom_rec);
        // Row 1 of the sheet's list is the ten-minute choice.
        assertEquals("10分钟", rowText(choices, 1, R.id.item_text_join));
        click(row(choices, 1).findViewById(R.id.item_text_join));
        assertFalse(sheet.isShowing());
        // The label starts at the full 10:00 and drops one second per second of looper time.
        assertEquals("10:00", text(playing, R.id.play_act_timetxt));
        idle(1000);
        assertEquals("09:59", text(playing, R.id.play_act_timetxt));
        // A further 598,000 ms makes 599 s in all, leaving one second: 00:01, and the player is
        // still playing.
        idle(598_000);
        assertEquals("00:01", text(playing, R.id.play_act_timetxt));
        assertTrue(App.mPlayerManager.isPlaying());
        idle(1000);
        // At 600 s the timer pauses the player and the label returns to its idle text.
        assertFalse(App.mPlayerManager.isPlaying());
        assertEquals("定时关闭", text(playing, R.id.play_act_timetxt));
    }

    @Test
    public void trackSkipsSeeksAndItsPlaylistIsTheAlbum() {
        AlbumDetailsActivity album = AlbumTest.openTopAlbum();
        RecyclerView tracks = ((XRecyclerContentLayout) album.findViewById(R.id.album_rec)).getRecyclerView();
        click(row(tracks, 0).findViewById(R.id.click));
        PlayingActivity playing = follow(album, PlayingActivity.class);
        assertEquals("雾城疑案 第1集", text(playing, R.id.play_act_title));
        View previous = playing.findViewById(R.id.left_radios);
        View next = playing.findViewById(R.id.right_radios);
        // The first track has none before it, so previous is disabled.
        assertFalse(previous.isEnabled());

        click(next, BUFFERING_MS);
        // Next moves to the album's second track, whose id the player now holds.
        assertEquals(501002L, ((Track) App.mPlayerManager.getCurrSound()).getDataId());
        assertEquals("雾城疑案 第2集", text(playing, R.id.play_act_title));
        assertTrue(previous.isEnabled());
        click(previous, BUFFERING_MS);
        assertEquals("雾城疑案 第1集", text(playing, R.id.play_act_title));

        // Dropping the thumb at the middle seeks to half of the 217 s first track.
        SeekBar bar = playing.findViewById(R.id.seek_bar);
        bar.setProgress(50);
        // Only the stop callback seeks, so it is called by hand after the progress is set.
        // Progress 50 is the middle: half of 217 s is 108.5 s, shown as 01:48 against the full
        // 03:37.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idle();
        assertEquals("01:48/03:37", text(playing, R.id.progress_txt));

        // The playlist button opens the details of the album the track belongs to.
        click(playing.findViewById(R.id.play_table_join));
        AlbumDetailsActivity again = follow(playing, AlbumDetailsActivity.class);
        assertEquals("雾城疑案", text(again, R.id.album_title));
    }

    @Test
    public void closedPlayingScreenNoLongerFollowsThePlayer() {
        AlbumDetailsActivity album = AlbumTest.openTopAlbum();
        RecyclerView tracks = ((XRecyclerContentLayout) album.findViewById(R.id.album_rec)).getRecyclerView();
        click(row(tracks, 0).findViewById(R.id.click));
        ShadowChoreographer.setPaused(true);
        // The screen is built from the intent the album started, so it plays the first track.
        ActivityController<PlayingActivity> screen = Robolectric.buildActivity(PlayingActivity.class, shadowOf(album).getNextStartedActivity()).setup();
        frames(400); // the track starts at 300 ms, and the needle then swings onto the disc for 300 ms
        screen.pause().resume(); // back from another screen
        View disc = screen.get().findViewById(R.id.rl_cd);
        screen.pause().stop().destroy();
        float angle = disc.getRotation();
        frames(1000);
        // The disc stops with the screen: after destroy its angle holds over 1000 ms of frames.
        assertEquals(angle, disc.getRotation(), 0.1f);
        App.mPlayerManager.playNext();
        idle(BUFFERING_MS);
        // The skip after destroy changes the player's track, yet the closed screen's title stays
        // on the first episode.
        assertEquals("雾城疑案 第1集", text(screen.get(), R.id.play_act_title));
    }
}
