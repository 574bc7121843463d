/*
 * Reaches screens the app has no route to, either by starting them or by hosting their fragments
 * from code, then checks their lists against the test data. Fragments go through host, which
 * commits them into a bare activity at once and lets the looper run so their views and data exist.
 * The category screen is checked after a tap in its top strip, and again after a pause and resume
 * followed by a pull to refresh. The liked and history lists are checked through LitePal, where
 * deleting a row must empty the Radios table.
 */
package com.cytedex.netradio.screens;

import static com.cytedex.netradio.Screens.click;
import static com.cytedex.netradio.Screens.follow;
import static com.cytedex.netradio.Screens.idle;
import static com.cytedex.netradio.Screens.pull;
import static com.cytedex.netradio.Screens.row;
import static com.cytedex.netradio.Screens.rowText;
import static com.cytedex.netradio.Screens.start;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.netradio.R;
import com.cytedex.netradio.activity.LikeRadiosAlumbActivity;
import com.cytedex.netradio.activity.TypeActivity;
import com.cytedex.netradio.fragment.HistoryRadiosFragment;
import com.cytedex.netradio.fragment.LikeFragment;
import com.cytedex.netradio.fragment.LikeTypeFragment;
import com.cytedex.netradio.model.Radios;
import com.cytedex.netradio.utils.LikeManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Screens that nothing in the app opens, opened by code. */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest {
    private static View host(Fragment fragment) {
        AppCompatActivity host = start(AppCompatActivity.class, new Intent());
        // commitNow adds the fragment synchronously, so its view exists once the looper has run
        // below rather than after a later transaction pass.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(100);
        return fragment.getView();
    }

    @Test
    public void typeActivityListsACategoryAndSwitchesOnTap() {
        TypeActivity types = start(TypeActivity.class, new Intent());
        RecyclerView strip = types.findViewById(R.id.pro_citys_rec);
        XRecyclerView radios = ((XRecyclerContentLayout) types.findViewById(R.id.pro_detail_rec)).getRecyclerView();
        // The strip holds five categories.
        assertEquals(5, strip.getAdapter().getItemCount());
        assertEquals(16 + 1, radios.getAdapter().getItemCount()); // category 5 and the footer
        assertEquals("九州文艺台", rowText(radios, 0, R.id.radios_title_txt));
        // Tapping the strip's first row, 资讯台, switches the list to that category: 18 radios plus
        // the footer.
        click(row(strip, 0), 100);
        assertEquals("资讯台", rowText(strip, 0, R.id.first_yunshibiaotxt));
        assertEquals(18 + 1, radios.getAdapter().getItemCount());
        assertEquals("九州新闻台", rowText(radios, 0, R.id.radios_title_txt));
    }

    @Test
    public void likedFragmentsListLikedRadiosAndDelete() {
        // Their launch methods open the liked screen, which hosts such a list.
        AppCompatActivity from = start(AppCompatActivity.class, new Intent());
        // Each launch method is expected to start the liked screen, whose list such fragments
        // fill.
        LikeFragment.launch(from);
        follow(from, LikeRadiosAlumbActivity.class);
        HistoryRadiosFragment.launch(from);
        follow(from, LikeRadiosAlumbActivity.class);

        // One liked radio is stored before the fragments are hosted, so their lists load it.
        LikeManager.likeRadios("京华新闻台", RuntimeEnvironment.getApplication());
        View likeType = host(new LikeTypeFragment());
        TabLayout tabs = likeType.findViewById(R.id.tab);
        ViewPager pager = likeType.findViewById(R.id.viewPager);
        assertEquals("电台", tabs.getTabAt(0).getText().toString());
        assertEquals("专辑", tabs.getTabAt(1).getText().toString());
        // The liked screen opens on its second tab, 专辑, yet the first page's view already exists,
        // because the pager also builds the page next to the current one.
        assertEquals(1, pager.getCurrentItem());
        View radiosPage = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        assertEquals("京华新闻台", rowText(radiosPage.findViewById(R.id.like_recyclerView), 0, R.id.radios_title_txt));

        // The history list reads the same stored radio, so deleting it there removes the only
        // Radios row.
        View history = host(new HistoryRadiosFragment());
        RecyclerView list = history.findViewById(R.id.like_recyclerView);
        assertEquals("京华新闻台", rowText(list, 0, R.id.radios_title_txt));
        View item = row(list, 0);
        item.findViewById(R.id.click_item_layout).performLongClick();
        click(item.findViewById(R.id.tv_delete), 100);
        assertEquals(0, LitePal.findAll(Radios.class).size());
        // Once the last row goes, the list hides and the empty layout shows in its place.
        assertEquals(View.VISIBLE, history.findViewById(R.id.like_null_layout).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void typeActivityRefreshesTheTappedCategoryAfterAPause() {
        ActivityController<TypeActivity> controller = Robolectric.buildActivity(TypeActivity.class).setup();
        idle(100);
        TypeActivity types = controller.get();
        XRecyclerView radios = ((XRecyclerContentLayout) types.findViewById(R.id.pro_detail_rec)).getRecyclerView();
        click(row((RecyclerView) types.findViewById(R.id.pro_citys_rec), 0), 100); // 资讯台
        controller.pause().resume(); // the user leaves the screen briefly
        // Pull to refresh reloads the list, and it must keep the tapped category, with 18 radios,
        // rather than fall back to the category shown on opening, which had 16.
        pull(types, radios);
        assertEquals(18 + 1, radios.getAdapter().getItemCount());
        assertEquals("九州新闻台", rowText(radios, 0, R.id.radios_title_txt));
    }
}
