/*
 * Drives the search screen from end to end. A keyword typed into the edit box is sent by the
 * button or by the keyboard's search key, and the results fill separate radio and album lists that
 * load in pages. The first test covers a blank keyword, paging 20 at a time as the end of the list
 * is reached, and the album list's empty state. The second narrows the radios on screen through
 * the adapter's filter, read by reflection from a private field, and then plays a result.
 */
package com.cytedex.netradio.search;

import static com.cytedex.netradio.Screens.*;
import static org.junit.Assert.*;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.cytedex.netradio.App;
import com.cytedex.netradio.R;
import com.cytedex.netradio.activity.SearchRadiosActivity;
import com.cytedex.netradio.adapter.SearchRecAdapter;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Test
    public void keywordFindsRadiosAndAlbumsPageByPage() {
        SearchRadiosActivity search = Robolectric.setupActivity(SearchRadiosActivity.class);
        EditText edit = search.findViewById(R.id.search_edit);
        RecyclerView radios = ((XRecyclerContentLayout) search.findViewById(R.id.search_radio_rec)).getRecyclerView();
        RecyclerView albums = ((XRecyclerContentLayout) search.findViewById(R.id.search_album_rec)).getRecyclerView();

        // A blank keyword searches nothing.
        edit.setText("  ");
        click(search.findViewById(R.id.search_btn));
        assertEquals(0, radios.getAdapter().getItemCount());
        assertEquals(0, albums.getAdapter().getItemCount());

        // The keyboard's search key finds both radios and albums.
        edit.setText("城");
        // onEditorAction with IME_ACTION_SEARCH imitates the keyboard's search key; idle then lets
        // the results reach the lists.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("京城故事台", rowText(radios, 0, R.id.radios_title_txt));
        assertEquals("雾城疑案", rowText(albums, 0, R.id.type_item_title));
        assertEquals("古城评书录", rowText(albums, 2, R.id.type_item_title));
        assertTrue(albums.isShown());

        // 55 radios match: pages of 20, 20 and 15, each fetched on reaching the list's end.
        edit.setText("台");
        click(search.findViewById(R.id.search_btn));
        assertEquals(21, radios.getAdapter().getItemCount()); // rows and the footer
        assertEquals("九州新闻台", rowText(radios, 0, R.id.radios_title_txt));
        scrollToEnd(radios);
        // 20 + 20 rows plus the footer; row 39 is the last row of the second page.
        assertEquals(41, radios.getAdapter().getItemCount());
        assertEquals("金陵新闻台", rowText(radios, 39, R.id.radios_title_txt));
        // This scroll loads the last 15 rows, so 55 rows plus the footer make 56; the next scroll
        // finds no page left and adds nothing.
        scrollToEnd(radios);
        scrollToEnd(radios);
        assertEquals(56, radios.getAdapter().getItemCount());
        assertEquals("巴蜀文艺台", rowText(radios, 54, R.id.radios_title_txt));
        // Once all pages are in, the footer becomes the no-more row.
        assertEquals("没有更多了", ((TextView) row(radios, 55)).getText().toString());
        // No album title has 台: the album list shows its empty state.
        assertFalse(albums.isShown());
    }

    @Test
    public void narrowedRadiosShowAndPlayTheNarrowedStations() throws Exception {
        SearchRadiosActivity search = Robolectric.setupActivity(SearchRadiosActivity.class);
        ((EditText) search.findViewById(R.id.search_edit)).setText("城");
        click(search.findViewById(R.id.search_btn));
        RecyclerView radios = ((XRecyclerContentLayout) search.findViewById(R.id.search_radio_rec)).getRecyclerView();
        // The adapter is held in a private field, so reflection is needed to reach it.
        Field field = SearchRadiosActivity.class.getDeclaredField("searchRecAdapter");
        field.setAccessible(true);
        boolean[] done = {false};
        ((SearchRecAdapter) field.get(search)).getFilter().filter("体育", count -> done[0] = true);
        // Filter.filter works on a worker thread and hands its result back through the main
        // looper, so this polls up to 500 × 10 ms, about 5 s, running the looper each time until
        // the listener marks the filter done.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals("京城体育台", rowText(radios, 0, R.id.radios_title_txt));
        // Tapping a narrowed row must play the station that row shows.
        click(row(radios, 0).findViewById(R.id.click_item_layout));
        assertEquals("京城体育台", ((Radio) App.mPlayerManager.getCurrSound()).getRadioName());
    }
}
