/*
 * Shows the tag pages of one category: it reads the category id, title and starting tab from the
 * intent, asks the presenter for the category's tags, and builds one TypeFragment page per tag
 * when showTag receives them. A bottom play bar reflects player state. It is set from
 * XmPlayerManager at start and then from PlayDetialsEvent and PlayStateEvent bus events. While
 * playing, the round cover image spins through one shared ValueAnimator. initCDAnimat must run
 * before showFloatWindow and the event handlers, because resume and pause skip the animator while
 * it is null.
 */
package com.cytedex.netradio.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.blankj.rxbus.RxBus;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.netradio.R;
import com.cytedex.netradio.constant.Constants;
import com.cytedex.netradio.fragment.TypeFragment;
import com.cytedex.netradio.present.PListenType;
import com.cytedex.netradio.rxbus.PlayDetialsEvent;
import com.cytedex.netradio.rxbus.PlayStateEvent;
import com.cytedex.netradio.utils.TTUtils;
import com.cytedex.netradio.widget.ColorClipTabLayout;
import com.ximalaya.ting.android.opensdk.model.tag.TagList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.ArrayList;
import java.util.List;

public class ListenTypeActivity extends XActivity<PListenType> {


    @BindView(R.id.tab)
    ColorClipTabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.listen_type_title)
    TextView listenTypeTitle;
    @BindView(R.id.main_play_bg)
    ImageView mainPlayBg;
    @BindView(R.id.main_play_icon)
    ImageView mainPlayIcon;
    @BindView(R.id.other_bar_click)
    RelativeLayout otherBarClick;

    /**
     * Taken from the intent in initData; categoryId is also handed to every TypeFragment page.
     */
    String categoryId;
    String title;
    /**
     * Index of the tab to select once the tabs are built; it defaults to 0 when the extra is
     * absent.
     */
    int tabPosition;
    List<TypeFragment> fragments;

    @Override
    public boolean useFloat() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_listen_type;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        categoryId = getIntent().getStringExtra("type_categoryId");
        title = getIntent().getStringExtra("type_title");
        listenTypeTitle.setText(title);
        tabPosition = getIntent().getIntExtra("type_categoryId_postion", 0);
        // Without a category id no tags are requested, so no tabs or pages are built.
        if (categoryId != null) {
            getP().getTags(categoryId, 0);
        }
        // The order matters: the animator must exist before showFloatWindow may start it for a
        // player that is already playing.
        initCDAnimat();
        showFloatWindow();
        initEvent();
    }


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

    /**
     * Receives the loaded tag list and rebuilds the pager from it.
     */
    public void showTag(TagList tagList) {
        initTab(tagList);
    }

    protected void initTab(TagList tagList) {

        List<String> tagsList = new ArrayList<>();
        fragments = new ArrayList<>();
        // One title and one fragment per tag, at matching indexes; an empty tag list gives a pager
        // with zero pages.
        for (int i = 0; i < tagList.getTagList().size(); i++) {
            tagsList.add(tagList.getTagList().get(i).getTagName());
            TypeFragment typeFragment = new TypeFragment();
            typeFragment.setCategory_id(categoryId);
            typeFragment.setTag_name(tagList.getTagList().get(i).getTagName());
            fragments.add(i, typeFragment);
        }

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
        tab.setupWithViewPager(viewPager);
        // The tab highlight and the pager are both moved to the position passed in launch so they
        // start in step.
        tab.setLastSelectedTabPosition(tabPosition);
        viewPager.setCurrentItem(tabPosition);
        // All pages stay alive, so with 8 tags all 8 TypeFragments are kept in memory.
        viewPager.setOffscreenPageLimit(tagsList.size());
    }

    @Override
    public PListenType newP() {
        return new PListenType();
    }

    /**
     * Opens the screen for one category; tabPosition is the tab to select first and must match the
     * key read in initData.
     */
    public static void launch(Activity activity, String categoryId, int tabPosition, String title) {
        // The three extra keys here must match the keys read back in initData.
        Router.newIntent(activity).to(ListenTypeActivity.class).putString("type_categoryId", categoryId).putInt("type_categoryId_postion", tabPosition).putString("type_title", title).launch();
    }


    @OnClick({R.id.back, R.id.other_bar_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.other_bar_click:
                UMPostUtils.INSTANCE.onEvent(this,"play_circle_click");
                // The bar opens the playing screen only while the player reports playing;
                // otherwise the click only logs the event.
                if (XmPlayerManager.getInstance(this).isPlaying()) {
                    TTUtils.loadYSKEy(this);
                    PlayingActivity.launch(this, Constants.BAR_TITLE, Constants.BAR_ISRADIO, Constants.BAR_URL);
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animator repeats forever, so it is cancelled here to stop it updating the view after
        // the screen closes.
        if (cdAnimator != null) {
            cdAnimator.cancel();
        }
    }


    private void initEvent() {
        // A details event always shows the bar, while a state event shows or hides it depending on
        // isPlaying.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<PlayDetialsEvent>() {
            @Override
            public void onEvent(PlayDetialsEvent playDetialsEvent) {
                Log.e("joker", "RadiosActivity playDetialsEvent : onEvent");
                otherBarClick.setVisibility(View.VISIBLE);
                mainPlayIcon.setVisibility(View.GONE);
                // Only the image load is skipped once the activity is destroyed; the visibility
                // changes and the spin still run.
                if (!isDestroyed())
                    ILFactory.getLoader().loadCircle(Constants.BAR_URL, mainPlayBg, new ILoader.Options(R.drawable.main_play_bg, R.drawable.main_play_bg));
                resumeCDanimat();
            }
        });
        BusProvider.getBus().subscribe(this, new RxBus.Callback<PlayStateEvent>() {
            @Override
            public void onEvent(PlayStateEvent playStateEvent) {
                Log.e("joker", "RadiosActivity playStateEvent : onEvent");
                if (playStateEvent.isPlaying()) {
                    otherBarClick.setVisibility(View.VISIBLE);
                    mainPlayIcon.setVisibility(View.GONE);
                    if (!isDestroyed())
                        ILFactory.getLoader().loadCircle(Constants.BAR_URL, mainPlayBg, new ILoader.Options(R.drawable.main_play_bg, R.drawable.main_play_bg));
                    resumeCDanimat();
                } else {
                    pauseCDanimat();
                    mainPlayIcon.setVisibility(View.VISIBLE);
                    otherBarClick.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 这个界面控制底部栏的显示和隐藏
     */
    private void showFloatWindow() {
        // Sets the bar from the player's current state, so it is correct before any bus event
        // arrives.
        if (XmPlayerManager.getInstance(this).isPlaying()) {
            otherBarClick.setVisibility(View.VISIBLE);
            mainPlayIcon.setVisibility(View.GONE);
            if (!isDestroyed())
                ILFactory.getLoader().loadCircle(Constants.BAR_URL, mainPlayBg, new ILoader.Options(R.drawable.main_play_bg, R.drawable.main_play_bg));
            resumeCDanimat();
        } else {
            pauseCDanimat();
            mainPlayIcon.setVisibility(View.VISIBLE);
            otherBarClick.setVisibility(View.GONE);
        }
    }


    /**
     * Shared by initCDAnimat, resumeCDanimat, pauseCDanimat and onDestroy; it stays null until
     * initCDAnimat runs.
     */
    private ValueAnimator cdAnimator;

    private void initCDAnimat() {
        cdAnimator = ValueAnimator.ofFloat(mainPlayBg.getRotation(), mainPlayIcon.getRotation() + 360);
        cdAnimator.setTarget(mainPlayBg);
        // Linear, 15000 ms per 360 degrees and repeating forever, so the cover turns at a steady
        // 24 degrees per second.
        cdAnimator.setRepeatCount(ValueAnimator.INFINITE);
        cdAnimator.setDuration(15 * 1000);
        cdAnimator.setInterpolator(new LinearInterpolator());
        cdAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                mainPlayBg.setRotation(value);
            }
        });
    }

    private void resumeCDanimat() {
        if (cdAnimator != null && !cdAnimator.isRunning()) {
            // The range is reset from the current angle, so a cover stopped at 90 degrees resumes
            // 90 to 450 instead of jumping back to the start.
            cdAnimator.setFloatValues(mainPlayBg.getRotation(), mainPlayBg.getRotation() + 360);
            cdAnimator.start();
        }
    }

    private void pauseCDanimat() {
        if (cdAnimator != null && cdAnimator.isRunning()) {
            // cancel leaves the view at its current angle, and the next resume continues from that
            // angle.
            cdAnimator.cancel();
        }
    }
}
