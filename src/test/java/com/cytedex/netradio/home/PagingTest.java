/*
 * Opens the radio list screen for a local type and city code and scrolls its list to the end
 * twice. Each time it reads the footer text at once, then the row count after the looper runs. The
 * first scroll shows the loading footer and appends page two's 2 rows. The second shows the
 * no-more footer and adds nothing.
 */
package com.cytedex.netradio.home;

import static com.cytedex.netradio.Screens.idle;
import static com.cytedex.netradio.Screens.rowText;
import static com.cytedex.netradio.Screens.start;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.netradio.R;
import com.cytedex.netradio.activity.RadiosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagingTest {
    /** Scrolls to the end of list and returns what its footer says at once. */
    private static String scrollToEnd(XRecyclerView list) {
        list.scrollBy(0, 100000);
        // The footer is the adapter's last position. It is read before any idle, so it shows what
        // the scroll set, not what the page load set later.
        return ((TextView) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView).getText().toString();
    }

    @Test
    public void loadMoreAppendsPagesAndStopsAtTheLast() {
        Intent local = new Intent(RuntimeEnvironment.getApplication(), RadiosActivity.class)
                .putExtra("radio_type", "homepage_local").putExtra("radio_cityCode", "110000");
        RadiosActivity radios = start(RadiosActivity.class, local);
        XRecyclerView list = ((XRecyclerContentLayout) radios.findViewById(R.id.radio_recyclerView)).getRecyclerView();
        assertEquals(20 + 1, list.getAdapter().getItemCount());
        assertEquals("正在加载...", scrollToEnd(list));
        idle(100);
        // Page one's 20 rows plus page two's 2 rows, plus the footer.
        assertEquals(22 + 1, list.getAdapter().getItemCount());
        assertEquals("京城夜话台", rowText(list, 21, R.id.radios_title_txt));
        assertEquals("没有更多了", scrollToEnd(list)); // page 2 of 2: no page 3 is asked for
        idle(100);
        assertEquals(22 + 1, list.getAdapter().getItemCount());
    }
}
