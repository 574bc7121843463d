/*
 * Shows a paged list of radio stations for one category, picked by the radio_type extra, together
 * with a playing bar that spins while audio plays. initData reads the extras, sets the title,
 * builds the adapter and requests page 1. Loaded pages arrive through showRadios or
 * showRankRadios, which both feed showData to replace or append rows. The cd animator must exist
 * before showFloatWindow and the bus subscriptions run, since both only resume an existing
 * animator. The player manager's state at start, and bus events after that, decide whether the bar
 * or the idle icon is visible.
 */
package com.cytedex.netradio.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.blankj.rxbus.RxBus;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.netradio.R;
import com.cytedex.netradio.adapter.RankingRadioRecAdapter;
import com.cytedex.netradio.constant.Constants;
import com.cytedex.netradio.present.PRadiosActivity;
import com.cytedex.netradio.rxbus.PlayDetialsEvent;
import com.cytedex.netradio.rxbus.PlayStateEvent;
import com.cytedex.netradio.utils.TTUtils;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

public class RadiosActivity extends XActivity<PRadiosActivity> {

    /**
     * Set only when the TT header is inflated in initAdapter; stays null otherwise.
     */
    ImageView bg_anim;
    @BindView(R.id.radios_back)
    ImageView radiosBack;
    @BindView(R.id.radio_titles)
    TextView radioTitles;
    @BindView(R.id.radio_recyclerView)
    XRecyclerContentLayout radioRecyclerView;
    @BindView(R.id.radios_tilte_relayout)
    RelativeLayout radiosTilteRelayout;
    @BindView(R.id.player_radio_img)
    ImageView playerRadioImg;
    @BindView(R.id.player_title_txt)
    TextView playerTitleTxt;
    @BindView(R.id.player_details_txt)
    TextView playerDetailsTxt;
    @BindView(R.id.player_likeimg)
    ImageView playerLikeimg;
    @BindView(R.id.player_playeimg)
    ImageView playerPlayeimg;
    @BindView(R.id.player_layout)
    RelativeLayout playerLayout;
    @BindView(R.id.main_play_bg)
    ImageView mainPlayBg;
    @BindView(R.id.main_play_icon)
    ImageView mainPlayIcon;
    @BindView(R.id.other_bar_click)
    RelativeLayout otherBarClick;
    /**
     * Value of the radio_type extra; the three homepage values enable refresh and load-more, and
     * homepage_top selects the ranking request.
     */
    private String playType;
    RankingRadioRecAdapter rankingRecAdapter;
    private String cityCode;
    private View headerView;
    RelativeLayout relativeLayout;
    private ValueAnimator cdAnimator;//恢复cd旋转控制器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onActivityResume(this);
    }

    private void refresh() {
        // Requires the radio_type extra; any value other than the three homepage types falls
        // through to the ranking title.
        playType = this.getIntent().getStringExtra("radio_type");
        if (playType.equals("homepage_local")) {
            radioTitles.setText("本地台");
        } else if (playType.equals("homepage_country")) {
            UMPostUtils.INSTANCE.onEvent(this,"frontpage_nation_click");
            radioTitles.setText("国家台");
        } else if (playType.equals("homepage_net")) {
            radioTitles.setText("网络台");
            UMPostUtils.INSTANCE.onEvent(this,"frontpage_internet_click");
        } else {
            radioTitles.setText("排行榜");
        }
    }


    /**
     * Both entry points share showData, so normal and ranking pages are handled the same way.
     */
    public void showRadios(RadioList radioList, int page) {
        showData(radioList, page);
    }

    public void showRankRadios(RadioList radioList, int page) {
        showData(radioList, page);
    }

    private void initAdapter() {
        // Created only once; a later call reuses the existing adapter and its rows.
        if (rankingRecAdapter == null) rankingRecAdapter = new RankingRadioRecAdapter(this);
        radioRecyclerView.getRecyclerView().verticalLayoutManager(this);
        radioRecyclerView.getRecyclerView().setAdapter(rankingRecAdapter);

        // Only the homepage categories page through the presenter; the ranking list gets neither
        // refresh nor load-more, so only its initial page-1 request fills it.
        if (playType.equals("homepage_net") || playType.equals("homepage_local") || playType.equals("homepage_country")) {
            radioRecyclerView.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
                @Override
                public void onRefresh() {
                    // Refresh always restarts at page 1, so showData replaces the rows instead of
                    // appending.
                    getP().getRadios(playType, 1, cityCode);
                }

                @Override
                public void onLoadMore(int page) {
                    getP().getRadios(playType, page, cityCode);
                }
            });
            radioRecyclerView.getRecyclerView().useDefLoadMoreView();
        }

        if (Constants.isTTOpen) {
            // Inflating against the content view without attaching lets the header's layout params
            // resolve before it is added as a recycler header.
            headerView = LayoutInflater.from(this).inflate(R.layout.ttlayout, findViewById(android.R.id.content), false);
            relativeLayout = headerView.findViewById(R.id.tt_native_layout);
            bg_anim = headerView.findViewById(R.id.bg_anim);
            setTT(relativeLayout);
            radioRecyclerView.getRecyclerView().addHeaderView(headerView);
        }

    }

    private void setTT(RelativeLayout relativeLayout) {
        TTUtils.loadZYNormal(relativeLayout, this, radioRecyclerView, bg_anim ,headerView);
    }

    public void showData(RadioList radioList, int page) {
        // Page 1 or lower replaces the rows, and any later page appends; for example page 2 adds
        // its radios after the page-1 rows already shown.
        if (page > 1) {
            rankingRecAdapter.addData(radioList.getRadios());
        } else {
            rankingRecAdapter.setData(radioList.getRadios());
        }

        // Reports the current and total page counts to the recycler for its load-more paging.
        radioRecyclerView.getRecyclerView().setPage(page, radioList.getTotalPage());
        //判断是否为空
        if (rankingRecAdapter.getItemCount() < 1)
            radioRecyclerView.showEmpty();

    }

    /**
     * initData reads back the radio_type and radio_cityCode extras set here.
     */
    public static void launch(Activity activity, String radioType, String cityCode) {
        Router.newIntent(activity)
                .to(RadiosActivity.class)
                .putString("radio_type", radioType)
                .putString("radio_cityCode", cityCode)
                .launch();
    }

    public static void launch(Activity activity, String radioType, String cityCode, String xradio, int isRadio, String url) {
        Router.newIntent(activity)
                .putString("radio_type", radioType)
                .putString("radio_cityCode", cityCode)
                .putString("xradio", xradio)
                .putInt("isRadio", isRadio)
                .putString("url", url)
                .to(RadiosActivity.class)
                .launch();
    }

    @Override
    public PRadiosActivity newP() {
        return new PRadiosActivity();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both extras must be read before refresh and initAdapter, which branch on playType, and
        // before the first request, which passes cityCode.
        playType = this.getIntent().getStringExtra("radio_type");
        cityCode = this.getIntent().getStringExtra("radio_cityCode");
        // The title and its click event are set once per opening, not again on every resume.
        refresh();
        initAdapter();
        // homepage_top goes to the ranking request; every other type goes to getRadios with page
        // 1.
        if (playType.equals("homepage_top"))
            getP().getRankRadios(1);
        else
            getP().getRadios(playType, 1, cityCode);


        // The animator must be created before showFloatWindow and initEvent: resumeCDanimat does
        // nothing while cdAnimator is null, so the reverse order would leave the bar still while
        // playing.
        initCDAnimat();
        showFloatWindow();
        initEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_radios;
    }

    @Override
    public boolean useFloat() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick({R.id.radios_back, R.id.other_bar_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.radios_back:
                // Back closes only this screen.
                finish();
                break;
            case R.id.other_bar_click:
                // Opens the player screen with the title, radio flag and image url kept in
                // Constants for the playing bar.
                UMPostUtils.INSTANCE.onEvent(this, "play_circle_click");
                TTUtils.loadYSKEy(this);
                PlayingActivity.launch(this, Constants.BAR_TITLE, Constants.BAR_ISRADIO, Constants.BAR_URL);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onActivityPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animator repeats without end, so it is cancelled here to stop rotation updates once
        // the activity is gone.
        if (cdAnimator != null) {
            cdAnimator.cancel();
        }
    }

    private void initEvent() {

        // Details events always show the playing bar and spin it, without checking the play state.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<PlayDetialsEvent>() {
            @Override
            public void onEvent(PlayDetialsEvent playDetialsEvent) {
                Log.e("joker", "RadiosActivity playDetialsEvent : onEvent");
                otherBarClick.setVisibility(View.VISIBLE);
                mainPlayIcon.setVisibility(View.GONE);
                // Only the image load is skipped after destruction; the visibility changes and
                // animator resume still run.
                if (!isDestroyed())
                    ILFactory.getLoader().loadCircle(Constants.BAR_URL, mainPlayBg, new ILoader.Options(R.drawable.main_play_bg, R.drawable.main_play_bg));
                resumeCDanimat();
            }
        });

        BusProvider.getBus().subscribe(this, new RxBus.Callback<PlayStateEvent>() {
            @Override
            public void onEvent(PlayStateEvent playStateEvent) {
                Log.e("joker", "RadiosActivity playStateEvent : onEvent");
                // While playing, the spinning bar replaces the idle icon; otherwise the bar stops
                // at its current angle and the icon takes its place.
                if (playStateEvent.isPlaying()){
                    otherBarClick.setVisibility(View.VISIBLE);
                    mainPlayIcon.setVisibility(View.GONE);
                    if (!isDestroyed())
                        ILFactory.getLoader().loadCircle(Constants.BAR_URL, mainPlayBg, new ILoader.Options(R.drawable.main_play_bg, R.drawable.main_play_bg));
                     resumeCDanimat();
                }else {
                    pauseCDanimat();
                    mainPlayIcon.setVisibility(View.VISIBLE);
                    otherBarClick.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showFloatWindow() {
        // Matches the bar to the player's state when the screen opens, before any bus event
        // arrives, using the same rules as the play state event.
        if (XmPlayerManager.getInstance(this).isPlaying()){
            otherBarClick.setVisibility(View.VISIBLE);
            mainPlayIcon.setVisibility(View.GONE);
            if (!isDestroyed())
                ILFactory.getLoader().loadCircle(Constants.BAR_URL, mainPlayBg, new ILoader.Options(R.drawable.main_play_bg, R.drawable.main_play_bg));
            resumeCDanimat();
        }else {
            pauseCDanimat();
            mainPlayIcon.setVisibility(View.VISIBLE);
            otherBarClick.setVisibility(View.GONE);
        }
    }

    private void initCDAnimat() {
        // One full turn every 15000 ms, linear and repeating without end; the update listener
        // writes each value straight into mainPlayBg's rotation.
        cdAnimator = ValueAnimator.ofFloat(mainPlayBg.getRotation(), mainPlayIcon.getRotation() + 360);
        cdAnimator.setTarget(mainPlayBg);
        cdAnimator.setRepeatCount(ValueAnimator.INFINITE);
        cdAnimator.setDuration(15000);
        cdAnimator.setInterpolator(new LinearInterpolator());
        cdAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mainPlayBg.setRotation(value);
            }
        });
    }

    /**
     * 恢复旋转
     */
    private void resumeCDanimat() {
        if (cdAnimator != null && !cdAnimator.isRunning()) {
            // Starting from the current angle keeps the disc from jumping back; for example,
            // stopped at 90 degrees, the next run turns from 90 to 450.
            cdAnimator.setFloatValues(mainPlayBg.getRotation(), mainPlayBg.getRotation() + 360);
            cdAnimator.start();
        }
    }

    private void pauseCDanimat() {
        if (cdAnimator != null && cdAnimator.isRunning()) {
            // Cancelling leaves the last rotation written by the listener in place, and resume
            // then uses it as its start angle.
            cdAnimator.cancel();
        }
    }

}
