/*
 * Lists live radio stations by province or by city and keeps a small player bar in step with
 * playback. Provinces load once into a horizontal list; tapping one fetches that province's
 * stations. The drop-down button opens a city grid for the current province, and tapping a city
 * switches the list to that city's stations. The static code together with isFreshCity and
 * cityCode records the last choice, which the list's refresh and load-more read to page the same
 * source. Play-state events and the player's current state set the bar's visibility and a rotating
 * cover animation.
 */
package com.cytedex.netradio.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.cytedex.netradio.App;
import com.cytedex.netradio.R;
import com.cytedex.netradio.adapter.CitysGridViewAdapter;
import com.cytedex.netradio.adapter.ProvinceAdapter;
import com.cytedex.netradio.adapter.RankingRadioRecAdapter;
import com.cytedex.netradio.constant.Constants;
import com.cytedex.netradio.present.PProvinceActivity;
import com.cytedex.netradio.rxbus.PlayDetialsEvent;
import com.cytedex.netradio.rxbus.PlayStateEvent;
import com.cytedex.netradio.utils.TTUtils;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.live.provinces.ProvinceList;
import com.ximalaya.ting.android.opensdk.model.live.radio.CityList;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for both the province list and the city grid, registering itself
 * once their data arrives.
 */
public class ProvinceActivity extends XActivity<PProvinceActivity> implements ProvinceAdapter.OnRecyclerViewItemClickListener, CitysGridViewAdapter.OnGridItemClickListener {
    /**
     * Each field is set from the view whose id is in its annotation.
     */
    @BindView(R.id.province_back)
    ImageView provinceBack;
    @BindView(R.id.province_titles)
    TextView provinceTitles;
    @BindView(R.id.pro_citys_rec)
    RecyclerView proCitysRec;
    @BindView(R.id.city_click_down)
    ImageView cityClickDown;
    @BindView(R.id.province_citys_layout)
    LinearLayout provinceCitysLayout;
    @BindView(R.id.pro_detail_rec)
    XRecyclerContentLayout proDetailRec;
    @BindView(R.id.citys_gridview)
    GridView citysGridview;
    @BindView(R.id.province_title_layout)
    RelativeLayout provinceTitleLayout;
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
    @BindView(R.id.main_play_bg)
    ImageView mainPlayBg;
    @BindView(R.id.main_play_icon)
    ImageView mainPlayIcon;
    @BindView(R.id.player_layout)
    RelativeLayout playerLayout;
    @BindView(R.id.other_bar_click)
    RelativeLayout otherBarClick;
    /**
     * Static, so the selected province code outlives this instance; initData and onDestroy both set
     * it back to the default province code.
     */
    private static String code = "110000";
    /**
     * Whether the city grid is open; each instance starts with it closed, as the layout shows it.
     */
    private boolean isShow;
    /**
     * The radio and province adapters are each created once; the city adapter is replaced on every
     * city fetch.
     */
    ProvinceAdapter provinceAdapter;
    CitysGridViewAdapter citysGridViewAdapter;
    RankingRadioRecAdapter rankingRadioRecAdapter;

    /**
     * headerView, relativeLayout and bg_anim are set only when Constants.isTTOpen is true during
     * initAdapter and stay null otherwise.
     */
    private View headerView;
    RelativeLayout relativeLayout;
    ImageView bg_anim;

    /**
     * Picks the endpoint for refresh and load-more: true pages by cityCode, false pages by
     * province code. Each instance starts with false, as it first lists a province.
     */
    private boolean isFreshCity;
    /** The city last picked in the grid; code keeps its province, whose cities the grid lists. */
    private String cityCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_province;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean useFloat() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initAdapter runs first so rankingRadioRecAdapter exists before any radio result reaches
        // showData.
        initAdapter();
        initProData();
        // Starts from the default province, whatever an earlier instance left in code.
        code = "110000";
        initCitysRadiosData(code, "1");
        showFloatWindow();
        initCDAnimat();
        showFloatWindow();
        // Subscribes to play events last, after initCDAnimat has built the animator, so an event
        // can start the spin.
        initEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onActivityPause(this);
    }

    /**
     * 获取省份下的电台
     */
    private void initCitysRadiosData(String provinceCode, String page) {
        // Every fetch in this class initialises the request client before it sends its request.
        CommonRequest.getInstanse().init(this, "YOUR_APP_SECRET");
        Map<String, String> map = new HashMap<>();
        // The fixed radio_type goes with province_code on every call. page stays a string here and
        // is parsed back in the callback.
        map.put("radio_type", "2");
        map.put("province_code", provinceCode);
        map.put("page", page);
        CommonRequest.getRadios(map, new IDataCallBack<RadioList>() {
            @Override
            public void onSuccess(RadioList radioList) {
                // Page 1 is always shown, so an empty province shows the empty state. A later page
                // past getTotalPage() is dropped, so a load-more beyond the end changes nothing.
                if ("1".equals(page) || Integer.parseInt(page) <= radioList.getTotalPage()) {
                    // Every caller passes either "1" or String.valueOf of an int, so parseInt
                    // cannot throw here.
                    showData(Integer.parseInt(page), radioList.getRadios(), radioList.getTotalPage());
                }
            }

            @Override
            public void onError(int i, String s) {
                // Failures are only logged, so the list keeps whatever it showed before.
                Log.e("joker", "getRadios ERR :" + s);
            }
        });
    }

    private void initAdapter() {
        if (rankingRadioRecAdapter == null) {
            rankingRadioRecAdapter = new RankingRadioRecAdapter(this);
        }
        // The XRecyclerView calls the listener below with its own page numbers, and showData keeps
        // it informed through setPage.
        proDetailRec.getRecyclerView().verticalLayoutManager(this);
        proDetailRec.getRecyclerView().setAdapter(rankingRadioRecAdapter);
        proDetailRec.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more reuse the last selected city or province, as isFreshCity
                // tells.
                if (isFreshCity) {
                    initRadiosByCity(cityCode, "1");
                } else {
                    initCitysRadiosData(code, "1");
                }
            }

            @Override
            public void onLoadMore(int page) {
                if (isFreshCity) {
                    initRadiosByCity(cityCode, String.valueOf(page));
                } else {
                    initCitysRadiosData(code, String.valueOf(page));
                }
            }
        });
        proDetailRec.getRecyclerView().useDefLoadMoreView();
        // The header is inflated with the content view as parent, which supplies its layout params
        // without attaching it. It is then added as a list header.
        if (Constants.isTTOpen) {
            headerView = LayoutInflater.from(this).inflate(R.layout.ttlayout, findViewById(android.R.id.content), false);
            relativeLayout = headerView.findViewById(R.id.tt_native_layout);
            bg_anim = headerView.findViewById(R.id.bg_anim);
            setTT(relativeLayout);
            proDetailRec.getRecyclerView().addHeaderView(headerView);
            ILFactory.getLoader().loadResource(bg_anim, R.drawable.tt_bg_anim, new ILoader.Options(R.drawable.tt_bg_anim, R.drawable.tt_bg_anim));
        }
    }

    /**
     * Passes the header pieces and the list to TTUtils.loadZYNormal, so it must run after
     * headerView and bg_anim are set.
     */
    private void setTT(RelativeLayout homeTopAd) {
        TTUtils.loadZYNormal(homeTopAd, this, proDetailRec,bg_anim,headerView);
    }

    /**
     * Page 1 replaces the list and any later page appends to it. For example, page 2 with totalPage
     * 5 appends and tells the list that three more pages remain.
     */
    public void showData(int page, List<Radio> radios, int totalPage) {
        if (page > 1) {
            rankingRadioRecAdapter.addData(radios);
        } else {
            rankingRadioRecAdapter.setData(radios);
        }
        proDetailRec.getRecyclerView().setPage(page, totalPage);
        // Only an empty adapter shows the empty state, so a later page with no items keeps the
        // earlier ones on screen.
        if (rankingRadioRecAdapter.getItemCount() < 1) {
            proDetailRec.showEmpty();
        }
    }

    /**
     * 获取省份列表
     */
    private void initProData() {
        CommonRequest.getInstanse().init(this, "YOUR_APP_SECRET");
        CommonRequest.getProvinces(new HashMap<String, String>(), new IDataCallBack<ProvinceList>() {
            @Override
            public void onSuccess(ProvinceList provinceList) {
                // If the adapter already exists, the newly fetched list is ignored and the
                // existing adapter is attached again.
                if (provinceAdapter == null) {
                    provinceAdapter = new ProvinceAdapter(ProvinceActivity.this, provinceList.getProvinceList());
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ProvinceActivity.this);
                // Horizontal, so provinces scroll sideways in a single row.
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                proCitysRec.setLayoutManager(linearLayoutManager);
                proCitysRec.setAdapter(provinceAdapter);
                provinceAdapter.setOnItemClickListener(ProvinceActivity.this);
            }

            @Override
            public void onError(int i, String s) {
                Log.e("joker", "onError:: " + s);
            }
        });
    }

    @Override
    public PProvinceActivity newP() {
        return new PProvinceActivity();
    }


    @OnClick({R.id.city_click_down, R.id.other_bar_click, R.id.player_playeimg, R.id.province_back, R.id.main_play_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.city_click_down:
                // Cities are fetched again each time the grid opens, so the grid follows the
                // province chosen since. Closing only hides the grid and keeps its adapter.
                if (!isShow) {
                    isShow = true;
                    initCityDatas(code);
                    cityClickDown.setImageResource(R.drawable.province_shang);
                    citysGridview.setVisibility(View.VISIBLE);
                } else {
                    isShow = false;
                    cityClickDown.setImageResource(R.drawable.province_xia);
                    citysGridview.setVisibility(View.GONE);
                }
                break;
            case R.id.other_bar_click:
                UMPostUtils.INSTANCE.onEvent(this, "play_circle_click");
                // The tap is counted either way, but the player screen opens only while something
                // is playing.
                if (XmPlayerManager.getInstance(this).isPlaying()) {
                    TTUtils.loadYSKEy(this);
                    PlayingActivity.launch(this, Constants.BAR_TITLE, Constants.BAR_ISRADIO, Constants.BAR_URL);
                }
                break;
            case R.id.player_playeimg:
                // Icon and playback switch together, and the icon shows what the next tap will do:
                // play after pausing, stop after starting.
                if (App.mPlayerManager.isPlaying()) {
                    playerPlayeimg.setImageResource(R.drawable.play);
                    App.mPlayerManager.pause();
                } else {
                    playerPlayeimg.setImageResource(R.drawable.stop);
                    App.mPlayerManager.play();
                }
                break;
            case R.id.province_back:
                finish();
                break;
        }
    }

    private void initCityDatas(String code) {
        CommonRequest.getInstanse().init(this, "YOUR_APP_SECRET");
        Map<String, String> map = new HashMap<>();
        map.put("province_code", code);
        CommonRequest.getCitys(map, new IDataCallBack<CityList>() {
            @Override
            public void onSuccess(CityList cityList) {
                // A fresh adapter each time, so the grid always shows the latest fetch; taps reach
                // onGridItemClick on this activity.
                citysGridViewAdapter = new CitysGridViewAdapter(ProvinceActivity.this, cityList);
                citysGridViewAdapter.setmOnItemClickListener(ProvinceActivity.this);
                citysGridview.setAdapter(citysGridViewAdapter);
            }

            @Override
            public void onError(int i, String s) {
                Log.e("joker", "CityList onError :" + s);
            }
        });
    }


    /**
     * Starts the activity with no extras.
     */
    public static void launch(Activity activity) {
        Router.newIntent(activity)
                .to(ProvinceActivity.class)
                .launch();
    }

    public static void launch(Activity activity, String xradio, int isRadio, String url) {
        Router.newIntent(activity)
                .putString("xradio", xradio)
                .putInt("isRadio", isRadio)
                .putString("url", url)
                .to(ProvinceActivity.class)
                .launch();
    }

    @Override
    public void onItemClick(View view, String code) {
        // Loads page 1 of the new province, and refetches the grid only while it is open, so a
        // closed grid refetches on its next open.
        initCitysRadiosData(code, "1");
        if (isShow) {
            initCityDatas(code);
        }
        // The parameter hides the static field, so the class name is needed to store the province.
        ProvinceActivity.code = code;
        isFreshCity = false;
    }

    @Override
    public void onGridItemClick(String code) {
        // The city's code is kept apart from the province code, so closing and reopening the grid
        // still lists the province's cities.
        initRadiosByCity(code, "1");
        // Setting isFreshCity makes later refresh and load-more use cityCode.
        isFreshCity = true;
        cityCode = code;

    }

    /**
     * 根据城市code获取电台
     *
     * @param cityCode
     */
    private void initRadiosByCity(String cityCode, String page) {
        CommonRequest.getInstanse().init(this, "YOUR_APP_SECRET");
        Map<String, String> map = new HashMap<>();
        map.put("city_code", cityCode);
        map.put("page", page);
        CommonRequest.getRadiosByCity(map, new IDataCallBack<RadioList>() {
            @Override
            public void onSuccess(RadioList radioList) {
                // Unlike the province fetch, every page is shown here, including one past
                // getTotalPage().
                showData(Integer.parseInt(page), radioList.getRadios(), radioList.getTotalPage());
            }

            @Override
            public void onError(int i, String s) {
                Log.e("joker", "initRadiosByCity onError" + s);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onActivityResume(this);
    }

    private void initEvent() {
        // Both subscriptions use this activity as subscriber. A details event always shows the bar
        // and spins the cover, while a state event shows or hides the bar according to isPlaying.
        // The image load is skipped once the activity is destroyed, but the visibility changes and
        // animator calls still run.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<PlayDetialsEvent>() {
            @Override
            public void onEvent(PlayDetialsEvent playDetialsEvent) {
                Log.e("joker", "RadiosActivity playDetialsEvent : onEvent");
                otherBarClick.setVisibility(View.VISIBLE);
                mainPlayIcon.setVisibility(View.GONE);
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

    private boolean isLikeing = false;

    /**
     * Sets the bar from the player's current state rather than from an event, so the screen
     * matches playback that was already running when it opened.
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

    private ValueAnimator cdAnimator;

    private void initCDAnimat() {
        // The values are degrees of rotation. resumeCDanimat resets them from mainPlayBg's current
        // angle, so a paused spin continues from where it stopped.
        cdAnimator = ValueAnimator.ofFloat(mainPlayBg.getRotation(), mainPlayIcon.getRotation() + 360f);
        cdAnimator.setTarget(mainPlayBg);
        cdAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // 15000 ms per turn at a linear rate, which is 24 degrees a second.
        cdAnimator.setDuration(15 * 1000);
        cdAnimator.setInterpolator(new LinearInterpolator());
        // ValueAnimator animates no property itself; this listener turns each value into the
        // view's rotation.
        cdAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cVal = (float) animation.getAnimatedValue();
                mainPlayBg.setRotation(cVal);

            }
        });
    }

    private void resumeCDanimat() {
        // Skips an animator that is already running, so repeated play events don't restart the
        // turn. Does nothing until initCDAnimat has run. For example, a spin stopped at 90 degrees
        // restarts running from 90 to 450.
        if (cdAnimator != null && !cdAnimator.isRunning()) {
            cdAnimator.setFloatValues(mainPlayBg.getRotation(), mainPlayBg.getRotation() + 360f);
            cdAnimator.start();
        }
    }

    private void pauseCDanimat() {
        if (cdAnimator != null && cdAnimator.isRunning()) {
            // cancel leaves mainPlayBg at its last angle, which the next resume starts from.
            cdAnimator.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        code = "110000";
        // The spin repeats without end, so it stops with the screen.
        if (cdAnimator != null) {
            cdAnimator.cancel();
        }
    }
}
