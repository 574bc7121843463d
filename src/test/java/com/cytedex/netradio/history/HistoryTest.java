/*
 * Seeds two play-history rows through LitePal, opens the main screen's history tab, and then
 * replays a radio, replays a track, swipe-deletes a row and clears all. The list shows the newest
 * row first, and each replay adds a row. Row indexes and counts in later steps therefore follow
 * from earlier ones: two seeded rows become four after two replays, three after one delete, and
 * none after clearing.
 */
package com.cytedex.netradio.history;

import static com.cytedex.netradio.Screens.idle;
import static com.cytedex.netradio.Screens.row;
import static com.cytedex.netradio.Screens.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.cytedex.netradio.App;
import com.cytedex.netradio.R;
import com.cytedex.netradio.Screens;
import com.cytedex.netradio.activity.MainActivity;
import com.cytedex.netradio.activity.PlayingActivity;
import com.cytedex.netradio.model.HistorySound;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Writes one HistorySound row. In this test isRadio 0 marks a live radio found again by name,
     * and 1 marks an album track stored with its album id and row position.
     */
    private static void save(String name, int isRadio, String albumId, int position, long soundId) {
        HistorySound h = new HistorySound();
        h.setName(name);
        h.setIsRadio(isRadio);
        h.setAlbumId(albumId);
        h.setAlbumPostion(position);
        h.setSoundId(soundId);
        h.save();
    }

    private static int rows() {
        return LitePal.findAll(HistorySound.class).size();
    }

    @Test
    public void historyTabReplaysSwipeDeletesAndClears() {
        // Saved in this order, so the track row is listed first.
        save("九州新闻台", 0, null, 0, 101);
        save("雾城疑案 第3集", 1, "501", 2, 501003);
        MainActivity main = Screens.startMain();
        Screens.tab(main, R.id.main_like_layout);
        SwipeRecyclerView list = main.findViewById(R.id.his_recyclerView);
        assertEquals("雾城疑案 第3集", rowText(list, 0, R.id.radios_title_txt));
        assertEquals("九州新闻台", rowText(list, 1, R.id.radios_title_txt));

        // A radio row is found again by its name and played live; a new history row tops the list.
        row(list, 1).findViewById(R.id.click_item_layout).performClick();
        // Runs the posted lookup of the radio by name, so the player and the list are updated
        // before they are read.
        idle();
        assertEquals("九州新闻台", ((Radio) App.mPlayerManager.getCurrSound()).getRadioName());
        assertEquals(PlayingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("九州新闻台", rowText(list, 0, R.id.radios_title_txt));

        // A track row plays its album from the saved position.
        row(list, 1).findViewById(R.id.click_item_layout).performClick();
        idle();
        assertEquals(501003, ((Track) App.mPlayerManager.getCurrSound()).getDataId());
        // Two seeded rows plus one per replay.
        assertEquals(4, rows());

        // Swiping the top row shows 删除, which deletes that row only.
        list.smoothOpenRightMenu(0);
        View delete = Screens.text(row(list, 0), "删除");
        ((View) delete.getParent()).performClick();
        idle();
        // The deleted row was the track replay's newer row. That leaves radio, track, radio, with
        // the radio on top.
        assertEquals(3, rows());
        assertEquals("九州新闻台", rowText(list, 0, R.id.radios_title_txt));

        main.findViewById(R.id.clear_history_click).performClick();
        // The clear button opens a confirm dialog, and only its ok button clears the table.
        ShadowDialog.getLatestDialog().findViewById(R.id.first_dialog_ok).performClick();
        idle();
        assertEquals(0, rows());
        // With no rows, the empty layout replaces the list and the clear button is no longer
        // shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.his_null_layout).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertFalse(main.findViewById(R.id.clear_history_click).isShown());
    }
}
