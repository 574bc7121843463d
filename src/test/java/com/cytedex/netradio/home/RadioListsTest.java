/*
 * Follows the home page's shortcuts to each radio list screen, then checks titles, row counts and
 * each list's second radio. It also covers the category screen's tabs, the province screen's
 * strip, city grid and empty province, and that the play bar's spinning disc stops once a list
 * screen closes. In the counts, a paged list adds one footer row: 20 + 1 is 20 radios and a
 * load-more row. Each screen change goes through follow, which asserts the class of the next
 * started activity, so each click must have requested exactly that screen.
 */
package com.cytedex.netradio.home;

import static com.cytedex.netradio.Screens.click;
import static com.cytedex.netradio.Screens.discStopsOnClose;
import static com.cytedex.netradio.Screens.follow;
import static com.cytedex.netradio.Screens.frames;
import static com.cytedex.netradio.Screens.pull;
import static com.cytedex.netradio.Screens.row;
import static com.cytedex.netradio.Screens.rowText;
import static com.cytedex.netradio.Screens.startMain;
import static com.cytedex.netradio.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.netradio.R;
import com.cytedex.netradio.activity.MainActivity;
import com.cytedex.netradio.activity.PlayingActivity;
import com.cytedex.netradio.activity.ProvinceActivity;
import com.cytedex.netradio.activity.RadiosActivity;
import com.cytedex.netradio.activity.SearchRadiosActivity;
import com.cytedex.netradio.activity.TypeNewActivity;
import com.cytedex.netradio.adapter.ProvinceAdapter;
import com.cytedex.netradio.playing.PlayingTest;
import com.google.android.material.tabs.TabLayout;
import com.ximalaya.ting.android.opensdk.model.live.provinces.Province;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RadioListsTest {
    /**
     * The rows sit in the XRecyclerView inside an XRecyclerContentLayout.
     */
    private static XRecyclerView list(View content) {
        return ((XRecyclerContentLayout) content).getRecyclerView();
    }

    /**
     * Reads row 1, so the list needs at least two radios. rows counts any footer too.
     */
    private static void assertRadios(XRecyclerView list, int rows, String second) {
        assertEquals(rows, list.getAdapter().getItemCount());
        assertEquals(second, rowText(list, 1, R.id.radios_title_txt));
    }

    @Test
    public void nationalNetworkAndTopListsAndSearch() {
        MainActivity main = startMain();
        int[] shortcuts = {R.id.country_layout, R.id.net_layout, R.id.top_layout};
        // Index i of shortcuts, titles, seconds and rows all describe the same shortcut.
        String[] titles = {"国家台", "网络台", "排行榜"}, seconds = {"九州经济台", "云端故事台", "京华交通台"};
        int[] rows = {8 + 1, 6 + 1, 57}; // one page with its footer; the ranking is all radios, unpaged
        for (int i = 0; i < 3; i++) {
            // The 100 ms run lets the shortcut's start request be recorded before follow reads it.
            click(main.findViewById(shortcuts[i]), 100);
            Activity radios = follow(main, RadiosActivity.class);
            assertEquals(titles[i], text(radios, R.id.radio_titles));
            assertRadios(list(radios.findViewById(R.id.radio_recyclerView)), rows[i], seconds[i]);
        }
        click(main.findViewById(R.id.homefragment_search_layout), 100);
        // The search shortcut is only checked to open the search screen.
        follow(main, SearchRadiosActivity.class);
    }

    @Test
    public void categoryScreenHasATabPerCategoryListingItsRadios() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.fen_layout), 100);
        TypeNewActivity types = follow(main, TypeNewActivity.class);
        TabLayout tabs = types.findViewById(R.id.type_tab);
        ViewPager pager = types.findViewById(R.id.type_viewPager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // The first tab's page must already have loaded its 18 radios.
        assertEquals(5, tabs.getTabCount());
        assertEquals("资讯台", tabs.getTabAt(0).getText().toString());
        assertRadios(list(pages.getItem(0).getView().findViewById(R.id.contentLayout)), 18 + 1, "九州国际台");

        // A TabLayout's first child is the strip holding the tab views, so its child 4 is the
        // fifth tab.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(4), 100);
        assertEquals(4, pager.getCurrentItem());
        assertEquals("文艺台", tabs.getTabAt(4).getText().toString());
        // Tapping the tab also moves the pager, and that page has its own list of 16 radios plus a
        // footer.
        assertRadios(list(pages.getItem(4).getView().findViewById(R.id.contentLayout)), 16 + 1, "九州老年台");
    }

    @Test
    public void provinceScreenListsTheChosenProvinceOrCity() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.province_layout), 100);
        ProvinceActivity province = follow(main, ProvinceActivity.class);
        RecyclerView strip = province.findViewById(R.id.pro_citys_rec);
        XRecyclerView radios = list(province.findViewById(R.id.pro_detail_rec));
        GridView cities = province.findViewById(R.id.citys_gridview);
        // The strip lists 31 provinces, and the marker line shows on the first one when the screen
        // opens.
        assertEquals(31, strip.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(strip, 0).findViewById(R.id.line).getVisibility());
        assertRadios(radios, 20 + 1, "京华交通台");

        // Choosing a province moves the marker line to row 9 and reloads the radio list with 3
        // radios plus a footer.
        click(row(strip, 9), 100); // 江苏
        assertEquals("江苏", rowText(strip, 9, R.id.first_yunshibiaotxt));
        assertEquals(View.VISIBLE, row(strip, 9).findViewById(R.id.line).getVisibility());
        assertRadios(radios, 3 + 1, "姑苏音乐台");

        // city_click_down toggles the grid. This first tap opens it, and the tap below closes it
        // again.
        click(province.findViewById(R.id.city_click_down), 100);
        assertEquals(View.VISIBLE, cities.getVisibility());
        assertEquals(3, cities.getChildCount());
        // Grid children follow the city order, and 苏州 is the third.
        TextView suzhou = (TextView) cities.getChildAt(2);
        assertEquals("苏州", suzhou.getText().toString());
        click(suzhou, 100);
        // Choosing a city narrows the list to its one radio plus the footer.
        assertEquals(1 + 1, radios.getAdapter().getItemCount());
        assertEquals("姑苏音乐台", rowText(radios, 0, R.id.radios_title_txt));

        click(province.findViewById(R.id.city_click_down), 100);
        assertEquals(View.GONE, cities.getVisibility());
    }

    @Test
    public void provinceRowBoundBeforeItsListenerOpensItsProvince() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.province_layout), 100);
        ProvinceActivity province = follow(main, ProvinceActivity.class);
        RecyclerView strip = province.findViewById(R.id.pro_citys_rec);
        // A strip whose rows are bound before its item listener is set.
        ProvinceAdapter rows = new ProvinceAdapter(province, Arrays.asList(new Province(110000, "北京"), new Province(320000, "江苏")));
        strip.setAdapter(rows);
        // Binds row 1 while no listener is set. The click after the listener arrives checks that
        // the already bound row still reaches it.
        row(strip, 1);
        rows.setOnItemClickListener(province);
        click(row(strip, 1), 100);
        assertRadios(list(province.findViewById(R.id.pro_detail_rec)), 3 + 1, "姑苏音乐台");
    }

    @Test
    public void listScreensStopTheirDiscWhenClosed() {
        // Playback must be running first, since discStopsOnClose expects the disc to turn.
        PlayingTest.playNationalRadio();
        MainActivity main = startMain();
        click(main.findViewById(R.id.country_layout), 100);
        discStopsOnClose(main, RadiosActivity.class);
        // discStopsOnClose uses up the pending start request, so a new click is needed before the
        // second screen.
        click(main.findViewById(R.id.fen_layout), 100);
        discStopsOnClose(main, TypeNewActivity.class);
    }

    /** Opens 江苏 (strip row 9), its city grid and 苏州 in it. */
    private static void chooseSuzhou(ProvinceActivity province) {
        // Relies on the grid being closed beforehand, because city_click_down toggles it open
        // here.
        click(row((RecyclerView) province.findViewById(R.id.pro_citys_rec), 9), 100);
        click(province.findViewById(R.id.city_click_down), 100);
        click(((GridView) province.findViewById(R.id.citys_gridview)).getChildAt(2), 100);
    }

    @Test
    public void provinceScreenShowsAnEmptyProvinceAndReopensTheProvincesCities() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.province_layout), 100);
        ProvinceActivity province = follow(main, ProvinceActivity.class);
        XRecyclerView radios = list(province.findViewById(R.id.pro_detail_rec));
        click(row((RecyclerView) province.findViewById(R.id.pro_citys_rec), 2), 100); // 河北 has no radios
        // An empty province shows no footer either, so the count is 0.
        assertEquals(0, radios.getAdapter().getItemCount());

        chooseSuzhou(province);
        // Closing and reopening the grid after a city was chosen must still show all three of 江苏's
        // cities.
        click(province.findViewById(R.id.city_click_down), 100);
        click(province.findViewById(R.id.city_click_down), 100);
        assertEquals(3, ((GridView) province.findViewById(R.id.citys_gridview)).getAdapter().getCount());
    }

    @Test
    public void leavingTheProvinceScreenStopsItsDiscAndForgetsTheCity() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.province_layout), 100);
        // A controller is kept so the test can close this screen itself.
        ActivityController<ProvinceActivity> first = Robolectric.buildActivity(ProvinceActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        chooseSuzhou(first.get());
        ShadowChoreographer.setPaused(true); // animations advance with the looper clock only
        // Tapping 苏州's radio starts playback and requests the playing screen, which follow checks.
        click(row(list(first.get().findViewById(R.id.pro_detail_rec)), 0), 100);
        follow(first.get(), PlayingActivity.class);
        frames(1000); // playing: the bar's disc spins
        View disc = first.get().findViewById(R.id.main_play_bg);
        // The back tap alone does not close the screen here; the controller's lifecycle calls do,
        // and the angle is read only after destroy.
        click(first.get().findViewById(R.id.province_back));
        first.pause().stop().destroy(); // back: the screen closes
        float angle = disc.getRotation();
        frames(2000);
        // After two seconds of frames the disc may have moved at most 0.1 degree.
        assertEquals(angle, disc.getRotation(), 0.1f);

        click(main.findViewById(R.id.province_layout), 100);
        // The new screen does not keep 苏州. After a pull-to-refresh it lists the default first page
        // again, 20 radios plus a footer, as a fresh screen does.
        ProvinceActivity again = follow(main, ProvinceActivity.class);
        XRecyclerView radios = list(again.findViewById(R.id.pro_detail_rec));
        pull(again, radios);
        assertRadios(radios, 20 + 1, "京华交通台");
    }
}
