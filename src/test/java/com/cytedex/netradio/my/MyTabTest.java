/*
 * Robolectric test of the my tab: the version label, copying the feedback address with a toast,
 * the pages three entries open, and the toast shown when no store app can take the market link.
 * opens clicks an entry and returns the class name of the activity it started.
 */
package com.cytedex.netradio.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;

import com.cytedex.netradio.R;
import com.cytedex.netradio.Screens;
import com.cytedex.netradio.activity.MainActivity;
import com.dotools.privacy.AgreementActivity;
import com.dotools.privacy.PrivacyPolicyActivity;
import com.dotools.privacy.WebFeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    private static String opens(MainActivity main, int viewId) {
        Screens.idle(); // ButterKnife takes one click per frame
        main.findViewById(viewId).performClick();
        // getNextStartedActivity removes the intent it returns, so each call reads only the click
        // just made.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void myTabShowsVersionCopiesFeedbackAndOpensPages() {
        MainActivity main = Screens.startMain();
        Screens.tab(main, R.id.main_my_layout);
        assertEquals("1.0.0", Screens.text(main, R.id.my_banben));

        main.findViewById(R.id.logo_feedback).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The feedback entry puts the address as the first item of the primary clip.
        assertEquals("feedback@support.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());

        assertEquals(PrivacyPolicyActivity.class.getName(), opens(main, R.id.logo_qx));
        assertEquals(AgreementActivity.class.getName(), opens(main, R.id.logo_xy));
        assertEquals(WebFeedBackActivity.class.getName(), opens(main, R.id.my_like_advice));

        // No store app is installed: starting the market link fails and a toast says so.
        shadowOf(main.getApplication()).checkActivities(true);
        // The looper runs first so the click is not lost to the one-click-per-frame limit.
        Screens.idle();
        main.findViewById(R.id.hy_click).performClick();
        Screens.idle();
        assertEquals("未找到应用商店", ShadowToast.getTextOfLatestToast());
    }
}
