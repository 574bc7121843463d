/*
 * Checks the radio schedule screen under Robolectric: its three day tabs, the weekday each tab's
 * programmes belong to, and how the list adapter marks and enables programmes by the time of day.
 * The helpers work as a chain. day switches the pager and finds the matching day fragment's list,
 * and weekdayPlayed taps that list's first row and reads the weekday digit from the id of the
 * sound that starts. The screen counts days in GMT+8, so expected weekdays come from today() in
 * that zone and not from the default zone, which the last test changes and restoreZone puts back.
 */
package com.cytedex.netradio.playing;

import static com.cytedex.netradio.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cytedex.netradio.App;
import com.cytedex.netradio.R;
import com.cytedex.netradio.activity.PlayTableActivity;
import com.cytedex.netradio.activity.PlayingActivity;
import com.cytedex.netradio.adapter.PlaytableAdapter;
import com.cytedex.netradio.fragment.DayFragment;
import com.google.android.material.tabs.TabLayout;
import com.ximalaya.ting.android.opensdk.model.live.program.Program;
import com.ximalaya.ting.android.opensdk.model.live.schedule.Schedule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    /**
     * Read once when the class loads, before any test here sets a zone, so it holds the zone the
     * run began with.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    /** Today's weekday, 0 Sunday .. 6 Saturday, in GMT+8 where the schedule screen counts its days. */
    private static int today() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0..6; on a
        // Wednesday, 4 becomes 3.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** Shows a day's tab (0 yesterday, 1 today, 2 tomorrow) and gives its programme list. */
    private static RecyclerView day(PlayTableActivity table, int tab) {
        ((ViewPager) table.findViewById(R.id.viewPager)).setCurrentItem(tab);
        // The pager builds the fragment for the new page only when the looper runs, so without
        // this the search below may not find it.
        idle();
        for (Fragment f : table.getSupportFragmentManager().getFragments()) {
            // Matches on the fragment's own day rather than its place in the manager's list, since
            // that place depends on the order in which fragments were created.
            if (f instanceof DayFragment && ((DayFragment) f).getDay() == tab) {
                return f.getView().findViewById(R.id.table_rec);
            }
        }
        // Null when no day fragment for that tab is attached.
        return null;
    }

    /** Taps a day's first programme and gives the weekday of the schedule that plays (ids are radio*1000+weekday*100+n). */
    private static long weekdayPlayed(RecyclerView day) {
        click(row(day, 0).findViewById(R.id.play_table_click));
        // Worked example: radio 101, weekday 3 and programme 5 give id 101305; dividing by 100
        // gives 1013, and % 10 gives 3.
        return ((Schedule) App.mPlayerManager.getCurrSound()).getDataId() / 100 % 10;
    }

    @Test
    public void radioPlaylistShowsThreeDaysAndATappedProgrammePlays() {
        PlayingActivity playing = PlayingTest.playNationalRadio();
        // The join button on the playing screen opens the schedule for the radio being played.
        click(playing.findViewById(R.id.play_table_join));
        PlayTableActivity table = follow(playing, PlayTableActivity.class);
        assertEquals("九州新闻台", text(table, R.id.paly_titles));
        TabLayout tabs = table.findViewById(R.id.tab);
        assertEquals("昨天", tabs.getTabAt(0).getText().toString());
        assertEquals("明天", tabs.getTabAt(2).getText().toString());
        // Today's tab is the one selected when the screen opens.
        assertEquals(1, tabs.getSelectedTabPosition());
        RecyclerView today = day(table, 1);
        assertEquals("午夜新闻回顾", rowText(today, 0, R.id.play_table_title));
        assertEquals(today(), weekdayPlayed(today));
        // The id's digits from the thousands up give the radio, 101 here, so the schedule that
        // played belongs to the station the screen was opened for.
        assertEquals(101L, ((Schedule) App.mPlayerManager.getCurrSound()).getDataId() / 1000);
        // Playing a programme closes the schedule screen.
        assertTrue(table.isFinishing());
    }

    @Test
    public void dayTabsAskForYesterdayTodayAndTomorrowsWeekday() {
        // Opens the schedule directly with the two extras the screen reads: the radio id and its
        // title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayTableActivity.class)
                .putExtra("radio_id", 101).putExtra("title_table", "九州新闻台");
        PlayTableActivity table = Robolectric.buildActivity(PlayTableActivity.class, intent).setup().get();
        idle();
        // Against today's date (the JVM clock can't be set): a Sunday's yesterday is 6, a Saturday's tomorrow 0.
        assertEquals((today() + 6) % 7, weekdayPlayed(day(table, 0)));
        assertEquals(today(), weekdayPlayed(day(table, 1)));
        // Tomorrow's programmes don't play; its second one tells the weekend list (0, 6) from the weekday one.
        int tomorrow = (today() + 1) % 7;
        assertEquals(tomorrow == 0 || tomorrow == 6 ? "周末早新闻" : "清晨资讯", rowText(day(table, 2), 1, R.id.play_table_title));
    }

    /**
     * Builds an entry that carries only a start and an end time as HH:mm text, which the marks
     * below are checked against.
     */
    private static Schedule programme(String start, String end) {
        return new Schedule(0, start, end, new Program(start, null));
    }

    @Test
    public void todayMarksPastLiveAndFutureTomorrowOnlyFuture() {
        // A zone where it is now 12:xx, so that the marks don't hang on the hour the test runs at.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset is 12 minus the UTC hour: at 09:xx UTC this gives GMT+03:00 and at 20:xx it
        // gives GMT-08:00, both 12:xx locally; %+03d keeps the sign and two digits, and the range
        // +12..-11 is always a valid zone id.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utcHour)));
        Activity host = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        PlaytableAdapter adapter = new PlaytableAdapter(host);
        // Day 1 is today, where the marks follow the clock.
        adapter.setDay(1);
        adapter.setData(Arrays.asList(programme("08:00", "11:59"), programme("12:00", "12:59"), programme("13:00", "15:00")));
        list.setAdapter(adapter);
        // At 12:xx, 08:00-11:59 has ended, 12:00-12:59 holds the current time and 13:00 has not
        // begun.
        assertEquals("回听", rowText(list, 0, R.id.play_table_type));
        assertEquals("直播", rowText(list, 1, R.id.play_table_type));
        assertEquals("未开始", rowText(list, 2, R.id.play_table_type));
        assertTrue(row(list, 0).findViewById(R.id.play_table_click).isEnabled());
        assertTrue(row(list, 1).findViewById(R.id.play_table_click).isEnabled());
        // A programme that has not begun cannot be tapped.
        assertFalse(row(list, 2).findViewById(R.id.play_table_click).isEnabled());

        // Tomorrow every programme is to come and none plays.
        PlaytableAdapter tomorrow = new PlaytableAdapter(host);
        // Day 2 marks every entry as not begun, even one whose time has already passed today.
        tomorrow.setDay(2);
        tomorrow.setData(Arrays.asList(programme("08:00", "11:59")));
        list.setAdapter(tomorrow);
        assertEquals("未开始", rowText(list, 0, R.id.play_table_type));
        // performClick gives false, so no listener handled the tap; getCurrSound stays null
        // because nothing played earlier in this test.
        assertFalse(row(list, 0).findViewById(R.id.play_table_click).performClick());
        assertNull(App.mPlayerManager.getCurrSound());
    }
}
