/*
 * Robolectric tests of the listen tab: its rows of categories and tags, the tag screen with one
 * tab per tag, the guessed albums and the more albums screen. The tests click through the main
 * screen and then read the activity each click started, using the Screens helpers to run the
 * looper and read rows. albumsOf finds a tag's album list by walking the tag screen's fragments
 * and matching each TypeFragment's tag name.
 */
package com.cytedex.netradio.listen;

import static com.cytedex.netradio.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;


import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.cytedex.netradio.R;
import com.cytedex.netradio.activity.ListenTypeActivity;
import com.cytedex.netradio.activity.MainActivity;
import com.cytedex.netradio.activity.MoreAlbumActivity;
import com.cytedex.netradio.fragment.TypeFragment;
import com.cytedex.netradio.playing.PlayingTest;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListenTest {
    /** The album titles a tag's tab lists. */
    private static RecyclerView albumsOf(ListenTypeActivity type, String tag) {
        // Returns null when no TypeFragment carries the tag, and rowText would then fail on the
        // null list; only pages the fragment manager holds can be found.
        for (Fragment f : type.getSupportFragmentManager().getFragments()) {
            if (f instanceof TypeFragment && tag.equals(((TypeFragment) f).getTag_name())) {
                return ((XRecyclerContentLayout) f.getView().findViewById(R.id.type_content)).getRecyclerView();
            }
        }
        return null;
    }

    @Test
    public void tagRowsOpenTagTabsGuessedAlbumsAndMore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main.findViewById(R.id.main_ranking_layout));
        // The extra 100 ms lets the tab's lists load before they are read.
        idle(100);

        // Four categories, each with its first two tags.
        RecyclerView rows = main.findViewById(R.id.tag_recycler);
        // Each entry is one row: the category title, then its first and second tag, in the order
        // of the three text checks below.
        String[][] expected = {{"听小说", "悬疑", "武侠"}, {"相声评书", "相声", "评书"}, {"情感生活", "情感", "心理"}, {"畅销书", "商业", "励志"}};
        assertEquals(4, rows.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            // The row is bound and the looper run before the row is looked up again, so its nested
            // tag list is filled when read.
            row(rows, i);
            idle();
            RecyclerView tags = row(rows, i).findViewById(R.id.tag_item_recycler);
            assertEquals(expected[i][0], rowText(rows, i, R.id.tag_txt));
            assertEquals(2, tags.getAdapter().getItemCount());
            assertEquals(expected[i][1], rowText(tags, 0, R.id.item_text_join));
            assertEquals(expected[i][2], rowText(tags, 1, R.id.item_text_join));
        }
        click(row(rows, 3).findViewById(R.id.tag_txt));
        // The category title opens the category itself, and the intent carries its id as a string
        // under type_categoryId.
        assertEquals("46", shadowOf(main).getNextStartedActivity().getStringExtra("type_categoryId"));

        // 武侠 opens 听小说 on its second tab; every tag of the category has a tab listing its albums.
        RecyclerView tags = row(rows, 0).findViewById(R.id.tag_item_recycler);
        click(row(tags, 1).findViewById(R.id.item_text_join));
        // The second tag of the first row opens that category's screen, whose tabs are checked
        // next.
        ListenTypeActivity type = follow(main, ListenTypeActivity.class);
        assertEquals("听小说", text(type, R.id.listen_type_title));
        TabLayout tabs = type.findViewById(R.id.tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("都市", tabs.getTabAt(2).getText().toString());
        // Tab 1 is selected because 武侠 is the second tag in its row; tab 2 is a tag the row never
        // lists, since each row shows only two tags.
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals("青锋问剑", rowText(albumsOf(type, "武侠"), 0, R.id.type_item_title));
        assertEquals("江湖夜雨", rowText(albumsOf(type, "武侠"), 2, R.id.type_item_title));
        ((ViewPager) type.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Moving the pager to the third tab and running the looper lets that tab's list be read.
        idle();
        assertEquals("城南旧梦", rowText(albumsOf(type, "都市"), 0, R.id.type_item_title));

        // Six guessed albums, the most played first; "more" lists twenty.
        RecyclerView guessed = main.findViewById(R.id.cai_recycler);
        // The guessed list holds exactly six albums, so row 5 is the last.
        assertEquals(6, guessed.getAdapter().getItemCount());
        assertEquals("雾城疑案", rowText(guessed, 0, R.id.guess_title));
        assertEquals("每天进步一点点", rowText(guessed, 5, R.id.guess_title));
        click(main.findViewById(R.id.join));
        RecyclerView more = follow(main, MoreAlbumActivity.class).findViewById(R.id.more_album_rec);
        assertEquals(20, more.getAdapter().getItemCount());
        // Row 19 is the last of the twenty.
        assertEquals("跑向远方", rowText(more, 19, R.id.type_item_title));
    }

    @Test
    public void listenScreensStopTheirDiscWhenClosed() {
        // A radio is played first so both screens open while the player is playing.
        PlayingTest.playNationalRadio();
        MainActivity main = startMain();
        tab(main, R.id.main_ranking_layout);
        RecyclerView rows = main.findViewById(R.id.tag_recycler);
        click(row(rows, 0).findViewById(R.id.tag_txt));
        // Each screen is opened by a click and then checked by discStopsOnClose: the type screen
        // comes from the first category title, the more screen from join.
        discStopsOnClose(main, ListenTypeActivity.class);
        click(main.findViewById(R.id.join));
        discStopsOnClose(main, MoreAlbumActivity.class);
    }
}
