/*
 * Drives the album detail screen opened from the guessed-albums list. The test checks the track
 * rows and paging, flips the sort order, toggles the like stored through LitePal, and plays a
 * tapped track. Every step reads the same list after the previous click, so the steps depend on
 * their order. The sort flip reloads page one from the last track, and that is why row 2 in the
 * play step is track 43.
 */
package com.cytedex.netradio.album;

import static com.cytedex.netradio.Screens.*;
import static org.junit.Assert.*;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.cytedex.netradio.App;
import com.cytedex.netradio.R;
import com.cytedex.netradio.activity.AlbumDetailsActivity;
import com.cytedex.netradio.activity.MoreAlbumActivity;
import com.cytedex.netradio.activity.PlayingActivity;
import com.cytedex.netradio.model.Albums;
import com.cytedex.netradio.model.HistorySound;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    /** Opens the most played album (雾城疑案, 45 tracks) from the guessed albums' "more" screen. */
    public static AlbumDetailsActivity openTopAlbum() {
        // setupActivity takes the screen through create, start and resume; idle then lets the
        // first page of albums arrive.
        MoreAlbumActivity more = Robolectric.setupActivity(MoreAlbumActivity.class);
        idle();
        // The tap goes to the row's inner click layout, where the listener sits, not to the row
        // view itself.
        click(row(more.findViewById(R.id.more_album_rec), 0).findViewById(R.id.type_click_item_layout));
        return follow(more, AlbumDetailsActivity.class);
    }

    @Test
    public void tracksPageSortLikeAndPlayFromTheTappedOne() {
        AlbumDetailsActivity album = openTopAlbum();
        assertEquals("雾城疑案", text(album, R.id.album_title));
        // The rows live in the inner RecyclerView that XRecyclerContentLayout wraps.
        RecyclerView tracks = ((XRecyclerContentLayout) album.findViewById(R.id.album_rec)).getRecyclerView();
        assertEquals("1", rowText(tracks, 0, R.id.item_album_num));
        assertEquals("雾城疑案 第1集", rowText(tracks, 0, R.id.item_album_title));
        // Each call scrolls to the current last row and runs the looper once. The calls are
        // repeated until every page is loaded, so the count below can reach all 45 tracks.
        scrollToEnd(tracks);
        scrollToEnd(tracks);
        scrollToEnd(tracks);
        assertEquals(46, tracks.getAdapter().getItemCount()); // 45 tracks and the footer
        assertEquals("雾城疑案 第45集", rowText(tracks, 44, R.id.item_album_title));

        // Descending order restarts at page 1 from the last track.
        TextView sort = album.findViewById(R.id.album_sort);
        click(sort);
        assertEquals("倒序", sort.getText().toString());
        assertEquals("45", rowText(tracks, 0, R.id.item_album_num));
        assertEquals("雾城疑案 第45集", rowText(tracks, 0, R.id.item_album_title));

        click(album.findViewById(R.id.album_like));
        // The first like writes one Albums row found by its name. The second click deletes it,
        // leaving the table empty.
        assertEquals(1, LitePal.where("albumsName = ?", "雾城疑案").count(Albums.class));
        click(album.findViewById(R.id.album_like));
        assertEquals(0, LitePal.findAll(Albums.class).size());

        // In descending order the rows run 45, 44, 43, so row 2 is track 43. The history row
        // stores that row index, 2, as its position.
        click(row(tracks, 2).findViewById(R.id.click));
        assertEquals(501043L, ((Track) App.mPlayerManager.getCurrSound()).getDataId());
        assertTrue(App.mPlayerManager.isPlaying());
        assertTrue(App.mPlayerManager.hasPreSound()); // the page is the queue, from the tapped track on
        // Reads the first history row that the play tap saved through LitePal.
        HistorySound saved = LitePal.findAll(HistorySound.class).get(0);
        assertEquals("雾城疑案 第43集", saved.getName());
        assertEquals(1, saved.getIsRadio());
        assertEquals("501", saved.getAlbumId());
        assertEquals(2, saved.getAlbumPostion());
        // The play tap also asked for the playing screen; follow checks its class and starts it.
        PlayingActivity playing = follow(album, PlayingActivity.class);
        assertEquals("雾城疑案 第43集", text(playing, R.id.play_act_title));
    }
}
