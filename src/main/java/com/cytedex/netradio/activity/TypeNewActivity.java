/*
 * Shows radio categories as swipeable pages under a tab strip, one TypeNewFragment per category,
 * with a round now-playing button whose disc image spins while audio plays. The NewTypeP presenter
 * is asked for the categories in initData, and showRadioCategoryList builds the tabs and pages
 * from the answer. Playback state reaches the screen in two ways: once from XmPlayerManager when
 * the screen opens, and afterwards through PlayDetialsEvent and PlayStateEvent on the bus. Each of
 * these shows or hides the button and starts or stops the spin. Tapping the button opens
 * PlayingActivity for the item stored in Constants.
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
import com.cytedex.netradio.fragment.TypeNewFragment;
import com.cytedex.netradio.present.NewTypeP;
import com.cytedex.netradio.rxbus.PlayDetialsEvent;
import com.cytedex.netradio.rxbus.PlayStateEvent;
import com.cytedex.netradio.utils.TTUtils;
import com.cytedex.netradio.widget.ColorClipTabLayout;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioCategoryList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.ArrayList;
import java.util.List;

public class TypeNewActivity extends XActivity<NewTypeP> {
    @BindView(R.id.type_back)
    ImageView typeBack;
    @BindView(R.id.type_title)
    TextView typeTitle;
    @BindView(R.id.type_top)
    RelativeLayout typeTop;
    @BindView(R.id.type_tab)
    ColorClipTabLayout typeTab;
    @BindView(R.id.type_viewPager)
    ViewPager typeViewPager;
    @BindView(R.id.main_play_bg)
    ImageView mainPlayBg;
    @BindView(R.id.main_play_icon)
    ImageView mainPlayIcon;
    @BindView(R.id.other_bar_click)
    RelativeLayout otherBarClick;
    /**
     * Rebuilt on each initTab; index i holds the fragment for the category whose name is at index
     * i of the tab titles.
     */
    List<TypeNewFragment> fragments;
    /**
     * Created in initData and cancelled in onDestroy; the start and pause helpers check it for
     * null.
     */
    private ValueAnimator cdAnimator;

    /**
     * initCDAnimat has to run before showFloatWindow: if audio is already playing, showFloatWindow
     * calls resumeCDanimat, which skips a null animator and would leave the disc still.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        getP().initRadioCategory();
        initCDAnimat();
        showFloatWindow();
        initEvent();
    }

    public static void launch(Activity activity) {
        Router.newIntent(activity).to(TypeNewActivity.class).launch();
    }

    /**
     * Puts the title under "xradio", the flag under "isRadio" and the url under "url" in the
     * launching intent.
     */
    public static void launch(Activity activity, String title, int isRadio, String url) {
        Router.newIntent(activity).putString("xradio", title).putInt("isRadio", isRadio).putString("url", url).to(TypeNewActivity.class).launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_type_new;
    }

    @Override
    public NewTypeP newP() {
        return new NewTypeP();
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
     * Cancelling stops the endless animation, whose listener would otherwise keep rotating
     * mainPlayBg after the screen closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cdAnimator != null) {
            cdAnimator.cancel();
        }
    }

    /**
     * Entry point for the category answer; it only forwards to initTab.
     */
    public void showRadioCategoryList(RadioCategoryList radioCategoryList) {
        initTab(radioCategoryList);
    }

    /**
     * Walks the categories once, building titles and fragments in step, so both lists have the
     * same size and order; each fragment gets its category id as a string, e.g. id 5 becomes "5".
     */
    protected void initTab(RadioCategoryList radioCategoryList) {
        final List<String> tagsList = new ArrayList<>();
        fragments = new ArrayList<>();
        for (int i = 0; i < radioCategoryList.getRadioCategories().size(); i++) {
            tagsList.add(radioCategoryList.getRadioCategories().get(i).getRadioCategoryName());
            TypeNewFragment typeNewFragment = new TypeNewFragment();
            typeNewFragment.setCategory_code(String.valueOf(radioCategoryList.getRadioCategories().get(i).getId()));
            fragments.add(i, typeNewFragment);
        }
        // getItem hands out the prebuilt fragments rather than creating new ones, and getCount
        // uses the titles list, which matches fragments in size.
        typeViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        });
        // The tab strip takes its tabs from the pager adapter, so the adapter must be set first;
        // the tab and the pager are then both put on position 0.
        typeTab.setupWithViewPager(typeViewPager);
        typeTab.setLastSelectedTabPosition(0);
        typeViewPager.setCurrentItem(0);
        // Keeping as many offscreen pages as there are categories leaves every fragment alive once
        // created, so switching tabs does not rebuild them.
        typeViewPager.setOffscreenPageLimit(tagsList.size());
    }

    /**
     * Both subscriptions are tied to this activity through BusProvider. A details event always
     * shows the button and spins the disc; a state event does the same when playing, and otherwise
     * stops the spin and shows the plain icon.
     */
    private void initEvent() {
        BusProvider.getBus().subscribe(this, new RxBus.Callback<PlayDetialsEvent>() {
            @Override
            public void onEvent(PlayDetialsEvent playDetialsEvent) {
                Log.e("joker", "RadiosActivity playDetialsEvent : onEvent");
                otherBarClick.setVisibility(View.VISIBLE);
                mainPlayIcon.setVisibility(View.GONE);
                // The image is loaded into this activity's view only while the activity is alive.
                if (!isDestroyed()) {
                    ILFactory.getLoader().loadCircle(Constants.BAR_URL, mainPlayBg, new ILoader.Options(R.drawable.main_play_bg, R.drawable.main_play_bg));
                }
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
                    if (!isDestroyed()) {
                        ILFactory.getLoader().loadCircle(Constants.BAR_URL, mainPlayBg, new ILoader.Options(R.drawable.main_play_bg, R.drawable.main_play_bg));
                    }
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
     * Sets the starting state from the player itself, since bus events only report later changes.
     */
    private void showFloatWindow() {
        if (XmPlayerManager.getInstance(this).isPlaying()) {
            otherBarClick.setVisibility(View.VISIBLE);
            mainPlayIcon.setVisibility(View.GONE);
            if (!isDestroyed()) {
                ILFactory.getLoader().loadCircle(Constants.BAR_URL, mainPlayBg, new ILoader.Options(R.drawable.main_play_bg, R.drawable.main_play_bg));
            }
            resumeCDanimat();
        } else {
            pauseCDanimat();
            mainPlayIcon.setVisibility(View.VISIBLE);
            otherBarClick.setVisibility(View.GONE);
        }
    }

    /**
     * One turn lasts 15000 ms and repeats without end at a constant speed of 24 degrees per
     * second; the start values given here are replaced in resumeCDanimat before every start.
     */
    private void initCDAnimat() {
        cdAnimator = ValueAnimator.ofFloat(mainPlayBg.getRotation(), mainPlayIcon.getRotation() + 360);
        cdAnimator.setTarget(mainPlayBg);
        cdAnimator.setRepeatCount(ValueAnimator.INFINITE);
        cdAnimator.setDuration(15000);
        cdAnimator.setInterpolator(new LinearInterpolator());
        cdAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame writes the animated angle straight to the disc's rotation.
                float value = (float) valueAnimator.getAnimatedValue();
                mainPlayBg.setRotation(value);
            }
        });

    }

    /**
     * Starts from wherever the disc stopped, so it does not jump: paused at 90 degrees, it turns
     * from 90 to 450. The isRunning test keeps a repeated play event from restarting the turn.
     */
    private void resumeCDanimat() {
        if (cdAnimator != null) {
            if (!cdAnimator.isRunning()) {
                cdAnimator.setFloatValues(mainPlayBg.getRotation(), mainPlayBg.getRotation() + 360);
                cdAnimator.start();
            }
        }
    }

    /**
     * cancel stops the animator at its current value, so the disc keeps the angle it had and
     * resumeCDanimat continues from there.
     */
    private void pauseCDanimat() {
        if (cdAnimator != null) {
            if (cdAnimator.isRunning()) {
                cdAnimator.cancel();
            }
        }
    }

    /**
     * A tap on the circle records the play_circle_click event and calls TTUtils.loadYSKEy before
     * opening PlayingActivity with the title, radio flag and url held in Constants.
     */
    @OnClick({R.id.type_back, R.id.other_bar_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type_back:
                finish();
                break;
            case R.id.other_bar_click:
                UMPostUtils.INSTANCE.onEvent(this, "play_circle_click");
                TTUtils.loadYSKEy(TypeNewActivity.this);
                PlayingActivity.launch(TypeNewActivity.this, Constants.BAR_TITLE, Constants.BAR_ISRADIO, Constants.BAR_URL);
                break;
        }
    }
}
