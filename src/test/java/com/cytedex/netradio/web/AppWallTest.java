package com.cytedex.netradio.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.bratalia.appwall.AppWallActivity;
import com.cytedex.netradio.R;
import com.cytedex.netradio.Screens;
import com.cytedex.netradio.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppWallTest {
    @Test
    public void appWallFromMyTabShowsItsLookAndOffersRefreshWhenOffline() throws Exception {
        MainActivity main = Screens.startMain();
        Screens.tab(main, R.id.main_my_layout);
        main.findViewById(R.id.logo).performClick();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        AppWallActivity wall = Robolectric.buildActivity(AppWallActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Screens.idle();

        // The look the my tab configured: black title on a white bar.
        TextView title = wall.findViewById(com.bratalia.appwall.R.id.app_wall_title);
        assertEquals("推荐列表", title.getText().toString());
        assertEquals(Color.BLACK, title.getCurrentTextColor());
        assertEquals(Color.WHITE, ((ColorDrawable) wall.findViewById(com.bratalia.appwall.R.id.app_wall_toolbar).getBackground()).getColor());

        assertEquals("网络连接错误", ShadowToast.getTextOfLatestToast());
        View refresh = wall.findViewById(com.bratalia.appwall.R.id.app_wall_refresh);
        assertEquals(View.VISIBLE, refresh.getVisibility());

        // Refresh asks the service; the failed request (no network here) gives a toast, refresh stays.
        refresh.performClick();
        for (int i = 0; i < 600 && !"服务繁忙 请稍后再试".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            Screens.idle();
        }
        assertEquals("服务繁忙 请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, refresh.getVisibility());
    }
}
