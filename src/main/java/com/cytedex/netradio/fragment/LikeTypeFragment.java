/*
 * Hosts a two-page ViewPager under a ColorClipTabLayout: the first page is a LikeFragment titled
 * as radios, the second a HistoryAlmubsFragment titled as albums. initData builds the pages and
 * the adapter after onCreateView has bound the views. The title list and the fragment list are
 * indexed in parallel, so the adapter's count comes from the titles and each position returns the
 * fragment at the same index. Resume and pause are reported to analytics under a fixed page name.
 */
package com.cytedex.netradio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.netradio.R;
import com.cytedex.netradio.widget.ColorClipTabLayout;

import java.util.ArrayList;
import java.util.List;

public class LikeTypeFragment extends XFragment {

    Unbinder unbinder;
    @BindView(R.id.tab)
    ColorClipTabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    RelativeLayout tabLayout;
    /**
     * Set in onAttach and used only as the analytics context.
     */
    private Activity activity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_like_type;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTab();
    }

    @Override
    public boolean useFloat() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 导航tab
     */
    protected void initTab() {
        // Titles and fragments must keep the same length and order, because getItem indexes
        // fragments with positions bounded by tagsList.size(); a title without a fragment would
        // throw IndexOutOfBoundsException.
        final List<String> tagsList = new ArrayList<>();
        final List<Fragment> fragments = new ArrayList<>();
        tagsList.add(0, "电台");
        tagsList.add(1, "专辑");
        fragments.add(0, new LikeFragment());
        fragments.add(1, new HistoryAlmubsFragment());

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return tagsList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tagsList.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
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

        // The tabs take their labels from getPageTitle, so this must run after setAdapter.
        tab.setupWithViewPager(viewPager);
        tab.setLastSelectedTabPosition(0);
        viewPager.setCurrentItem(2);
        // A limit equal to the page count, 2, keeps both pages' views alive, so neither is
        // destroyed when the other tab is selected.
        viewPager.setOffscreenPageLimit(tagsList.size());

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        activity = (Activity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onFragmentResume(activity, "LikeTypeFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onFragmentPause(activity, "LikeTypeFragment");
    }
}
