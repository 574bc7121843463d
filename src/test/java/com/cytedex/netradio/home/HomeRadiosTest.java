/*
 * Checks the home page's local radio list against the location flow. startMain leaves the main
 * screen's location permission request pending; the test answers it directly on the
 * HomePageFragment, then hands the fragment a location fix as its listener would receive one. A
 * granted permission with an error-free fix puts the province in the title and lists that
 * province's radios page by page. A denied permission, or a fix with a nonzero error code, keeps
 * the plain title and lists 北京's radios. The last test closes the screen before those replies land
 * and passes only if nothing throws.
 */
package com.cytedex.netradio.home;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static com.cytedex.netradio.Screens.idle;
import static com.cytedex.netradio.Screens.rowText;
import static com.cytedex.netradio.Screens.startMain;
import static com.cytedex.netradio.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.amap.api.location.AMapLocation;
import com.cytedex.netradio.R;
import com.cytedex.netradio.activity.MainActivity;
import com.cytedex.netradio.fragment.HomePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeRadiosTest {
    /**
     * assertArrayEquals compares position by position, so this order must match the order of the
     * fragment's request.
     */
    private static final String[] PERMS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** Starts the app and answers its location permission request. */
    private static HomePageFragment home(MainActivity main, int answer) {
        // The request must already be pending, which startMain leaves it.
        assertArrayEquals(PERMS, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment) {
                // Both permissions get the same answer. The fragment is found by type because the
                // manager can hold other fragments.
                f.onRequestPermissionsResult(11, PERMS, new int[]{answer, answer});
                // Lets the reply the fragment posts reach the list before the caller reads it.
                idle(100);
                return (HomePageFragment) f;
            }
        }
        throw new AssertionError("no home page");
    }

    private static void located(HomePageFragment home, String province, int error) {
        // Only province and error code are set before the fix goes straight to the fragment's
        // listener method.
        AMapLocation location = new AMapLocation("");
        location.setProvince(province);
        location.setErrorCode(error);
        home.onLocationChanged(location);
        idle(100);
    }

    private static XRecyclerView local(MainActivity main) {
        return ((XRecyclerContentLayout) main.findViewById(R.id.home_localmore_clerView)).getRecyclerView();
    }

    @Test
    public void locatedProvinceRadiosListedPageByPage() {
        MainActivity main = startMain();
        located(home(main, PERMISSION_GRANTED), "北京市", 0);
        assertEquals("本地台  (北京市)", text(main, R.id.province_title));
        XRecyclerView list = local(main);
        assertEquals("京华新闻台", rowText(list, 0, R.id.radios_title_txt));
        // The first page has 20 radios plus the load-more footer.
        assertEquals(20 + 1, list.getAdapter().getItemCount()); // rows and the load-more footer
        // A scroll far past the end triggers load-more; page two adds 2 radios.
        list.scrollBy(0, 100000);
        idle(100);
        assertEquals(22 + 1, list.getAdapter().getItemCount());
        assertEquals("京城夜话台", rowText(list, 21, R.id.radios_title_txt));
    }

    @Test
    public void deniedOrFailedLocationListsBeijing() {
        // Two fresh screens run the same assertions. Pass 0 grants the permission and then sends a
        // fix with error 12 and no province; pass 1 denies it and sends no fix.
        for (int denied = 0; denied < 2; denied++) {
            MainActivity main = startMain();
            HomePageFragment home = home(main, denied == 1 ? PERMISSION_DENIED : PERMISSION_GRANTED);
            if (denied == 0) {
                located(home, null, 12);
            }
            assertEquals("本地台", text(main, R.id.province_title));
            assertEquals("京华新闻台", rowText(local(main), 0, R.id.radios_title_txt));
        }
    }

    @Test
    public void replyAndFixAfterTheAppClosedAreDropped() {
        // Built with its own controller rather than startMain, so the test can close the screen
        // itself.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // The home page is taken as the first fragment the manager holds.
        HomePageFragment home = (HomePageFragment) app.get().getSupportFragmentManager().getFragments().get(0);
        home.onRequestPermissionsResult(11, PERMS, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        app.pause().stop().destroy();
        // Runs whatever the denial posted after the screen was destroyed. A fix then goes to the
        // detached fragment, and the test fails only if either throws.
        idle(100); // Beijing's reply, then a fix: neither may reach the closed page
        located(home, "北京市", 0);
    }
}
