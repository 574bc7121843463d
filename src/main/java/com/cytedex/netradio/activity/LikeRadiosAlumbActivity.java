/*
 * Shows a two-page screen: a ViewPager with a station page (LikeFragment) and an album page
 * (HistoryAlmubsFragment), with a ColorClipTabLayout tied to the pager. onCreate binds the views
 * and creates the dialog, and initData builds the tabs. Tab titles and fragments live in two
 * parallel lists whose indexes must line up. The back button closes the screen, and the delete
 * button opens the FirstDialog built in onCreate.
 */
package com.cytedex.netradio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.cytedex.netradio.R;
import com.cytedex.netradio.fragment.HistoryAlmubsFragment;
import com.cytedex.netradio.fragment.LikeFragment;
import com.cytedex.netradio.widget.ColorClipTabLayout;
import com.cytedex.netradio.widget.FirstDialog;

import java.util.ArrayList;
import java.util.List;

public class LikeRadiosAlumbActivity extends XActivity {

    @BindView(R.id.tab)
    ColorClipTabLayout tab;
    @BindView(R.id.tab_layout)
    RelativeLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.history_back)
    ImageView historyBack;
    @BindView(R.id.history_title)
    TextView historyTitle;
    @BindView(R.id.history_delete)
    TextView historyDelete;
    @BindView(R.id.history_top)
    RelativeLayout historyTop;
    private FirstDialog firstDialog;

    /**
     * Starts the screen with no extras, since nothing in it reads the intent.
     */
    public static void launch(Activity context) {
        Router.newIntent(context).to(LikeRadiosAlumbActivity.class).launch();
    }

    @Override
    public Object newP() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTab();
    }


    protected void initTab() {

        List<String> tagsList = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Index 0 is the "radio station" title and index 1 the "album" title; each must sit at the
        // same index as its fragment below.
        tagsList.add(0, "电台");
        tagsList.add(1, "专辑");
        fragments.add(0, new LikeFragment());
        fragments.add(1, new HistoryAlmubsFragment());

        // getCount comes from tagsList while getItem reads fragments, so a title added without a
        // matching fragment would make getItem throw IndexOutOfBoundsException.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return tagsList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tagsList.get(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tab labels are taken from the adapter's getPageTitle, so the adapter must be set before
        // this call.
        tab.setupWithViewPager(viewPager);
        // Both the tab highlight and the pager are set to the station page so they start in step.
        tab.setLastSelectedTabPosition(0);
        viewPager.setCurrentItem(0);
        // The limit equals the page count (2), so both fragments are kept alive instead of being
        // destroyed when swiped off screen.
        viewPager.setOffscreenPageLimit(tagsList.size());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The dialog is built once per activity and reused on every delete click.
        firstDialog = new FirstDialog(this);
    }

    /**
     * Both ids route here, and the switch tells them apart by the clicked view's id.
     */
    @OnClick({R.id.history_back, R.id.history_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.history_back:
                finish();
                break;
            case R.id.history_delete:
                firstDialog.show(false);
                break;
        }
    }


}
