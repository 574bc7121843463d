/*
 * Robolectric tests of the liked screen, which the user reaches from the my tab. Each test first
 * stores likes through LikeManager, then opens the screen with openLiked and works the rows of its
 * radio and album pages by tap, long press, delete and clear. Results are read from three places:
 * the player's current sound, the next activity the liked screen started, and the LitePal tables
 * of liked radios and albums. firstRow waits for a page's list to fill before a row is read, and
 * nullState gives the visibility of a page's empty layout.
 */
package com.cytedex.netradio.liked;

import static com.cytedex.netradio.Screens.idle;
import static com.cytedex.netradio.Screens.row;
import static com.cytedex.netradio.Screens.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.netradio.App;
import com.cytedex.netradio.R;
import com.cytedex.netradio.Screens;
import com.cytedex.netradio.activity.AlbumDetailsActivity;
import com.cytedex.netradio.activity.LikeRadiosAlumbActivity;
import com.cytedex.netradio.activity.MainActivity;
import com.cytedex.netradio.activity.PlayingActivity;
import com.cytedex.netradio.fragment.HistoryAlmubsFragment;
import com.cytedex.netradio.fragment.LikeFragment;
import com.cytedex.netradio.model.Albums;
import com.cytedex.netradio.model.Radios;
import com.cytedex.netradio.utils.LikeManager;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LikedTest {
    /** The first row of a page's list, once its search has filled it. */
    private static View firstRow(Fragment page, int listId) {
        // The list is read from the page's view, so the page must already be created and laid out.
        RecyclerView list = page.getView().findViewById(listId);
        // The first lookup binds the row, and idle then lets the page's search deliver its
        // results; only the second lookup returns a filled row.
        row(list, 0);
        idle();
        return row(list, 0);
    }

    /** The liked screen, opened from the my tab as the user opens it. */
    private static LikeRadiosAlumbActivity openLiked() {
        MainActivity main = Screens.startMain();
        // The like entry lives on the my tab, so that tab is selected before the click.
        Screens.tab(main, R.id.main_my_layout);
        main.findViewById(R.id.my_like).performClick();
        return Screens.follow(main, LikeRadiosAlumbActivity.class);
    }

    private static int nullState(Fragment page) {
        // VISIBLE means the page shows its empty state; GONE means at least one row is still
        // listed.
        return page.getView().findViewById(R.id.like_null_layout).getVisibility();
    }

    @Test
    public void likedRadiosAndAlbumsPlayOpenDeleteAndClear() {
        LikeManager.likeRadios("九州新闻台", null);
        LikeManager.likeAlbums("雾城疑案", null);
        LikeRadiosAlumbActivity liked = openLiked();
        idle();
        Fragment radios = null, albums = null;
        // The two pages are told apart by class: LikeFragment holds the radios and
        // HistoryAlmubsFragment the albums. Either stays null if the manager holds no such page,
        // and firstRow would then throw.
        for (Fragment page : liked.getSupportFragmentManager().getFragments()) {
            if (page instanceof LikeFragment) {
                radios = page;
            } else if (page instanceof HistoryAlmubsFragment) {
                albums = page;
            }
        }

        // Liked radio: a tap plays it and opens the playing screen; long press, delete empties the tab.
        View radio = firstRow(radios, R.id.like_recyclerView);
        assertEquals("九州新闻台", ((TextView) radio.findViewById(R.id.radios_title_txt)).getText().toString());
        radio.findViewById(R.id.click_item_layout).performClick();
        idle();
        assertEquals("九州新闻台", ((Radio) App.mPlayerManager.getCurrSound()).getRadioName());
        // getNextStartedActivity also removes the intent it returns, so the album check below
        // reads only the intent of its own tap.
        assertEquals(PlayingActivity.class.getName(), shadowOf(liked).getNextStartedActivity().getComponent().getClassName());
        radio.findViewById(R.id.click_item_layout).performLongClick();
        radio.findViewById(R.id.tv_delete).performClick();
        idle();
        // Deleting from the list also removes the row from the LitePal table of liked radios,
        // which held only this one radio.
        assertEquals(0, LitePal.findAll(Radios.class).size());
        assertEquals(View.VISIBLE, nullState(radios));

        // Liked album: a tap opens its details; long press shows delete; the top delete asks, then clears.
        View album = firstRow(albums, R.id.xrec);
        album.findViewById(R.id.click_item_layout).performClick();
        Intent details = shadowOf(liked).getNextStartedActivity();
        assertEquals(AlbumDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the album's id as a string extra under album_id.
        assertEquals("501", details.getStringExtra("album_id"));
        album.findViewById(R.id.click_item_layout).performLongClick();
        assertEquals(View.VISIBLE, album.findViewById(R.id.tv_delete).getVisibility());
        // The long press only reveals delete, so the row is still listed and the empty layout
        // stays hidden.
        assertEquals(View.GONE, nullState(albums));
        liked.findViewById(R.id.history_delete).performClick();
        // The top delete removes nothing until OK is pressed in the dialog it opens, the latest
        // one Robolectric has seen.
        ShadowDialog.getLatestDialog().findViewById(R.id.first_dialog_ok).performClick();
        idle();
        // Clearing empties the whole LitePal album table, not only the row that was shown.
        assertEquals(0, LitePal.findAll(Albums.class).size());
        assertEquals(View.VISIBLE, nullState(albums));
    }

    @Test
    public void likedRadioTheSearchNoLongerFindsTakesNoOtherRadiosRow() {
        LikeManager.likeRadios("九州新闻台", null);
        // Two radios are liked; the test name says the radio search no longer finds the second
        // one.
        LikeManager.likeRadios("已停播的老电台", null);
        LikeRadiosAlumbActivity liked = openLiked();
        RecyclerView list = liked.findViewById(R.id.like_recyclerView);
        // Before any delete, the first row is the radio the search still finds.
        assertEquals("九州新闻台", rowText(list, 0, R.id.radios_title_txt));

        // Deleting the first radio rebinds its row to the one the search no longer finds.
        row(list, 0).findViewById(R.id.click_item_layout).performLongClick();
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        idle();
        // After the delete, the same row position is rebound to the remaining liked radio.
        assertEquals("已停播的老电台", rowText(list, 0, R.id.radios_title_txt));
        row(list, 0).findViewById(R.id.click_item_layout).performClick();
        // Tapping that rebound row starts no activity: the queue of started intents stays empty.
        assertNull(shadowOf(liked).getNextStartedActivity());
    }
}
