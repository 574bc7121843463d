/*
 * Shows a radio's schedule as three swipeable day pages under a tab strip, opening on the middle
 * page. launch puts the radio id and title into the intent. initData reads them back, shows the
 * title and builds one DayFragment per tab, each given the radio id and its tab index as the day.
 * Back finishes the activity.
 */
package com.cytedex.netradio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.netradio.R;
import com.cytedex.netradio.fragment.DayFragment;
import com.cytedex.netradio.widget.ColorClipTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PlayTableActivity extends XActivity {

    @BindView(R.id.tab)
    ColorClipTabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.back_layout)
    RelativeLayout backLayout;
    @BindView(R.id.paly_titles)
    TextView palyTitles;

    @Override
    protected void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onActivityPause(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_table;
    }

    @Override
    public Object newP() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra yields 0, which is passed unchanged to every DayFragment.
        int radioId = getIntent().getIntExtra("radio_id", 0);
        String palyTitle = getIntent().getStringExtra("title_table");
        palyTitles.setText(palyTitle);
        initTab(radioId);
    }

    protected void initTab(int radioId) {
        final List<String> TAGS = new ArrayList<>();
        final List<Fragment> fragments = new ArrayList<>();
        // Labels go in at indices 0, 1 and 2. The loop index then serves as both the page position
        // and the day value, so each label, page and day stay aligned.
        TAGS.add(0, "昨天");
        TAGS.add(1, "今天");
        TAGS.add(2, "明天");
        for (int i = 0; i < TAGS.size(); i++) {
            DayFragment dayFragment = new DayFragment();
            dayFragment.setRadioId(radioId);
            dayFragment.setDay(i);
            // Fragments are created up front; getItem below simply returns the one at the
            // requested position.
            fragments.add(i, dayFragment);
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return TAGS.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAGS.get(position);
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
        // Links the tab strip to the pager, so the tabs take their labels from getPageTitle.
        tab.setupWithViewPager(viewPager);
        // The tab strip and the pager are both set to index 1, so the schedule opens on the second
        // of the three days.
        tab.setLastSelectedTabPosition(1);
        viewPager.setCurrentItem(1);
        // A limit equal to the tab count keeps all three day pages loaded while swiping between
        // them.
        viewPager.setOffscreenPageLimit(TAGS.size());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public static void launch(Activity activity, int radioId, String title) {
        // These extra keys must match those read in initData.
        Router.newIntent(activity).to(PlayTableActivity.class).putInt("radio_id", radioId).putString("title_table", title).launch();
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean useFloat() {
        return false;
    }

}
