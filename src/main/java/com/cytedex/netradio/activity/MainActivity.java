/*
 * Hosts the app's four-page bottom-tab screen and a round "now playing" bar that mirrors the
 * shared player. A ViewPager holds the pages, and each page change recolours the tab row. A player
 * status listener keeps the bar's play icon and spinning cover in step with playback. On resume,
 * refreshBar either shows the playing cover or looks up the last HistorySound through the
 * presenter. The show methods then store the result in fields and in the static Constants.BAR_*
 * values, which the bar's click handler reads to open PlayingActivity or restart playback.
 */
package com.cytedex.netradio.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.dotools.privacy.PraiseDialog;
import com.dotools.privacy.WebFeedBackActivity;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.netradio.App;
import com.cytedex.netradio.R;
import com.cytedex.netradio.constant.Constants;
import com.cytedex.netradio.fragment.HistoryFragment;
import com.cytedex.netradio.fragment.HomePageFragment;
import com.cytedex.netradio.fragment.ListenFragment;
import com.cytedex.netradio.fragment.MyFragment;
import com.cytedex.netradio.model.HistorySound;
import com.cytedex.netradio.present.MainP;
import com.cytedex.netradio.utils.GlobalConfig;
import com.cytedex.netradio.utils.NetworkUtils;
import com.cytedex.netradio.utils.TTUtils;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioList;
import com.ximalaya.ting.android.opensdk.model.live.schedule.Schedule;
import com.ximalaya.ting.android.opensdk.model.track.SearchTrackListV2;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.LitePal;

public class MainActivity extends XActivity<MainP> {
    private static final int START_PLAY = 0;
    @BindView(R.id.main_homepage_fra_img)
    ImageView mainHomepageFraImg;
    @BindView(R.id.main_homepage_fra_txt)
    TextView mainHomepageFraTxt;
    @BindView(R.id.main_homepage_fra_layout)
    LinearLayout mainHomepageFraLayout;
    @BindView(R.id.main_ranking_img)
    ImageView mainRankingImg;
    @BindView(R.id.main_ranking_txt)
    TextView mainRankingTxt;
    @BindView(R.id.main_ranking_layout)
    LinearLayout mainRankingLayout;
    @BindView(R.id.main_like_img)
    ImageView mainLikeImg;
    @BindView(R.id.main_like_txt)
    TextView mainLikeTxt;
    @BindView(R.id.main_like_layout)
    LinearLayout mainLikeLayout;
    @BindView(R.id.main_my_img)
    ImageView mainMyImg;
    @BindView(R.id.main_my_txt)
    TextView mainMyTxt;
    @BindView(R.id.main_my_layout)
    LinearLayout mainMyLayout;
    @BindView(R.id.float_layout)
    RelativeLayout floatLayout;
    @BindView(R.id.main_play_bg)
    ImageView mainPlayBg;
    @BindView(R.id.main_play_icon)
    ImageView mainPlayIcon;
    @BindView(R.id.main_viewpager)
    ViewPager mainViewpager;
    @BindView(R.id.bottom_tab_layout)
    LinearLayout bottomTabLayout;

    /**
     * Page order must match the FRAGMENT_MODE constants, because a ViewPager index is passed
     * straight to onChangeFragment as a mode: 0 home, 1 ranking, 2 history ("like"), 3 my.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    XFragmentAdapter adapter;
    private static final int FRAGMENT_MODE_Home = 0;
    private static final int FRAGMENT_MODE_Ranking = 1;
    private static final int FRAGMENT_MODE_like = 2;
    private static final int FRAGMENT_MODE_My = 3;
    /**
     * A single rotating animator for the cover, built once in initCDAnimat and restarted or
     * cancelled by resumeCDanimat and pauseCDanimat.
     */
    private ValueAnimator cdAnimator;
    private IXmPlayerStatusListener playerStatusListener;


    /**
     * Every touch reaching this activity is forwarded to each registered listener, in registration
     * order, before normal dispatch.
     */
    private ArrayList<MyTouchListener> myTouchListeners = new ArrayList<>();

    /**
     * A listener added twice is stored twice and gets each event twice; remove drops only one
     * occurrence.
     */
    public void registerMyTouchListener(MyTouchListener listener){
        myTouchListeners.add(listener);
    }

    public void unRegisterMyTouchListener(MyTouchListener listener){
        myTouchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners only observe the event: their return is void, so they cannot consume it, and
        // the value returned still comes from super.dispatchTouchEvent.
        for (MyTouchListener touchListener : myTouchListeners){
            touchListener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface MyTouchListener{
        void onTouchEvent(MotionEvent event);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The SDK request client is initialised first, before the fragments that are created
        // below.
        CommonRequest.getInstanse().init(this, "YOUR_XIMALAYA_APP_SECRET");
        // Paints the home tab as selected up front, because a ViewPager does not fire
        // onPageSelected for its initial page 0.
        onChangeFragment(FRAGMENT_MODE_Home);
        TTUtils.loadYSKEy(this);
        // Clearing first keeps the list at exactly four pages if initData runs again on the same
        // instance.
        fragmentList.clear();
        fragmentList.add(new HomePageFragment());
        fragmentList.add(new ListenFragment());
        fragmentList.add(new HistoryFragment());
        fragmentList.add(new MyFragment());
        initPager();
        initCDAnimat();
        mainPlayBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMPostUtils.INSTANCE.onEvent(MainActivity.this, "play_circle_click");
                // A non-empty BAR_URL means a show method has already stored bar data, so the
                // player screen can be opened with that title, type and cover.
                if (Constants.BAR_URL != null && !Constants.BAR_URL.isEmpty()) {
                    TTUtils.loadYSKEy(MainActivity.this);
                    PlayingActivity.launch(MainActivity.this, Constants.BAR_TITLE, Constants.BAR_ISRADIO, Constants.BAR_URL);
                }
                // Playback is also restarted from the bar when the player is idle, the network is
                // up and history holds at least one row; this can happen together with the launch
                // above.
                if (!XmPlayerManager.getInstance(MainActivity.this).isPlaying() && NetworkUtils.isConnected() &&
                        LitePal.findAll(HistorySound.class).size() > 0) {
                    // BAR_ISRADIO is 0 after showSearchRadios and 1 after showSearchTracks, so it
                    // picks which stored search result to replay. The radio branch plays the first
                    // radio live; the track branch plays the list from index 0.
                    if (Constants.BAR_ISRADIO == 0) {
                        if (searchedRadios != null) {
                            App.mPlayerManager.playLiveRadioForSDK(searchedRadios.getRadios().get(0), -1, -1);
                        }
                    } else {
                        if (searchedTracks != null)
                            App.mPlayerManager.playList(searchedTracks.getTracks(), 0);
                    }
                }

            }
        });
    }

    /**
     * Latest search results for the bar, set by showSearchRadios and showSearchTracks and read by
     * the play-bar click handler; both stay null until a search arrives.
     */
    RadioList searchedRadios;
    SearchTrackListV2 searchedTracks;

    private void initPager() {
        // The adapter is built only once and then reused for the same fragment list.
        if (adapter == null) {
            adapter = new XFragmentAdapter(getSupportFragmentManager(), fragmentList);
        }
        mainViewpager.setAdapter(adapter);
        mainViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                onChangeFragment(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // A limit of 4 pages on each side keeps all four fragments alive, so switching tabs never
        // recreates them.
        mainViewpager.setOffscreenPageLimit(4);
        // The listener is kept so that onDestroy can remove it from the player, which outlives
        // this activity.
        playerStatusListener = new IXmPlayerStatusListener() {
            @Override
            public void onPlayStart() {
                // While playing, the play icon is hidden and the cover spins; a pause shows the
                // icon and stops the spin, and a stop hides the icon and stops the spin.
                mainPlayIcon.setVisibility(View.GONE);
                resumeCDanimat();
            }

            @Override
            public void onPlayPause() {
                mainPlayIcon.setVisibility(View.VISIBLE);
                pauseCDanimat();
            }

            @Override
            public void onPlayStop() {
                mainPlayIcon.setVisibility(View.GONE);
                pauseCDanimat();
            }

            @Override
            public void onSoundPlayComplete() {

            }

            @Override
            public void onSoundPrepared() {

            }

            @Override
            public void onSoundSwitch(PlayableModel playableModel, PlayableModel playableModel1) {
                // The two parameters are ignored; the cover comes from the manager's current
                // sound. Its type decides which URL getter applies, and coverUrl stays null for
                // any other type.
                PlayableModel curSound = App.mPlayerManager.getCurrSound();
                if (curSound != null) {
                    String coverUrl = null;
                    if (curSound instanceof Track) {  //普通声音
                        coverUrl = ((Track) curSound).getCoverUrlLarge();
                    } else if (curSound instanceof Schedule) {//广播节目
                        coverUrl = ((Schedule) curSound).getRelatedProgram().getBackPicUrl();
                    } else if (curSound instanceof Radio) { //直播电台
                        coverUrl = ((Radio) curSound).getCoverUrlLarge();
                    }
                    // Skips image loading once the activity is destroyed, since callbacks can
                    // still arrive before onDestroy removes this listener.
                    if (!isDestroyed()) {
                        ILFactory.getLoader()
                                .loadCircle(coverUrl, mainPlayBg, new ILoader.Options(R.drawable.main_play_bg, R.drawable.main_play_bg));
                    }
                }
            }

            @Override
            public void onBufferingStart() {

            }

            @Override
            public void onBufferingStop() {

            }

            @Override
            public void onBufferProgress(int i) {

            }

            @Override
            public void onPlayProgress(int i, int i1) {

            }

            @Override
            public boolean onError(XmPlayerException e) {
                return false;
            }
        };
        XmPlayerManager.getInstance(this).addPlayerStatusListener(playerStatusListener);

        // On the first run this only records that the flag was set. On later runs the dialog shows
        // only while praise prompting is still enabled and GlobalConfig.isOverDay reports enough
        // elapsed time.
        if (!GlobalConfig.getIsFirstPraise(this)) {
            GlobalConfig.setIsFirstPraise(this, true);
        } else {
            if (GlobalConfig.getIsPraise(this) && GlobalConfig.isOverDay(this)) {
                PraiseDialog dialog = new PraiseDialog(this, new PraiseDialog.PraiseBtnClickListener() {
                    @Override
                    public void onCloseClick() {

                    }

                    @Override
                    public void onThumbUpClick() {
                        // Thumbs-up and complain both switch prompting off for good; complain also
                        // opens the web feedback screen.
                        GlobalConfig.setIsPraise(MainActivity.this, false);
                    }

                    @Override
                    public void onComplainClick() {
                        GlobalConfig.setIsPraise(MainActivity.this, false);
                        startActivity(new Intent(MainActivity.this, WebFeedBackActivity.class));
                    }

                    @Override
                    public void onCheckedClick(boolean isChecked) {
                        // The checkbox state maps directly onto the praise flag: checked turns
                        // prompting off, unchecked turns it back on.
                        if (isChecked) {
                            GlobalConfig.setIsPraise(MainActivity.this, false);
                        } else {
                            GlobalConfig.setIsPraise(MainActivity.this, true);
                        }
                    }
                });
                dialog.show();
                // The show time is stored so the next isOverDay check measures from this prompt.
                GlobalConfig.setLongMillisPraise(this, System.currentTimeMillis());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainP newP() {
        return new MainP();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick({R.id.main_homepage_fra_layout, R.id.main_like_layout, R.id.main_my_layout, R.id.main_ranking_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_homepage_fra_layout:
                mainViewpager.setCurrentItem(FRAGMENT_MODE_Home);
                break;
            case R.id.main_like_layout:
                mainViewpager.setCurrentItem(FRAGMENT_MODE_like);
                break;
            case R.id.main_my_layout:
                mainViewpager.setCurrentItem(FRAGMENT_MODE_My);
                break;
            case R.id.main_ranking_layout:
                mainViewpager.setCurrentItem(FRAGMENT_MODE_Ranking);
                break;
            default:
                break;
        }
    }

    /**
     * Highlights exactly one tab: its icon uses the pressed drawable and its label #FF3838, while
     * the other three use normal drawables and #9A9A9A. Each case also logs an analytics event,
     * and an unknown mode changes nothing.
     */
    private void onChangeFragment(int mode) {
        switch (mode) {
            case FRAGMENT_MODE_Home:
                UMPostUtils.INSTANCE.onEvent(this, "bottom_tab_radio_click");
                mainHomepageFraImg.setBackgroundResource(R.drawable.main_press);
                mainRankingImg.setBackgroundResource(R.drawable.ranking_normal);
                mainMyImg.setBackgroundResource(R.drawable.my_normal);
                mainLikeImg.setBackgroundResource(R.drawable.main_history_normal);

                mainHomepageFraTxt.setTextColor(Color.parseColor("#FF3838"));
                mainRankingTxt.setTextColor(Color.parseColor("#9A9A9A"));
                mainMyTxt.setTextColor(Color.parseColor("#9A9A9A"));
                mainLikeTxt.setTextColor(Color.parseColor("#9A9A9A"));
                break;
            case FRAGMENT_MODE_Ranking:
                UMPostUtils.INSTANCE.onEvent(this, "bottom_tab_listen_click");
                mainHomepageFraImg.setBackgroundResource(R.drawable.main_normal);
                mainRankingImg.setBackgroundResource(R.drawable.rangking_press);
                mainMyImg.setBackgroundResource(R.drawable.my_normal);
                mainLikeImg.setBackgroundResource(R.drawable.main_history_normal);

                mainHomepageFraTxt.setTextColor(Color.parseColor("#9A9A9A"));
                mainRankingTxt.setTextColor(Color.parseColor("#FF3838"));
                mainMyTxt.setTextColor(Color.parseColor("#9A9A9A"));
                // The ranking and history cases both log "rank_click" in addition to their own tab
                // event.
                UMPostUtils.INSTANCE.onEvent(this, "rank_click");
                mainLikeTxt.setTextColor(Color.parseColor("#9A9A9A"));
                break;
            case FRAGMENT_MODE_like:
                UMPostUtils.INSTANCE.onEvent(this, "bottom_history_click");
                mainHomepageFraImg.setBackgroundResource(R.drawable.main_normal);
                mainRankingImg.setBackgroundResource(R.drawable.ranking_normal);
                mainMyImg.setBackgroundResource(R.drawable.my_normal);
                mainLikeImg.setBackgroundResource(R.drawable.main_history_press);

                mainHomepageFraTxt.setTextColor(Color.parseColor("#9A9A9A"));
                mainRankingTxt.setTextColor(Color.parseColor("#9A9A9A"));
                mainMyTxt.setTextColor(Color.parseColor("#9A9A9A"));
                UMPostUtils.INSTANCE.onEvent(this, "rank_click");
                mainLikeTxt.setTextColor(Color.parseColor("#FF3838"));
                break;
            case FRAGMENT_MODE_My:
                UMPostUtils.INSTANCE.onEvent(this, "mine_click");
                mainHomepageFraImg.setBackgroundResource(R.drawable.main_normal);
                mainRankingImg.setBackgroundResource(R.drawable.ranking_normal);
                mainMyImg.setBackgroundResource(R.drawable.my_press);
                mainLikeImg.setBackgroundResource(R.drawable.main_history_normal);

                mainHomepageFraTxt.setTextColor(Color.parseColor("#9A9A9A"));
                mainRankingTxt.setTextColor(Color.parseColor("#9A9A9A"));
                mainMyTxt.setTextColor(Color.parseColor("#FF3838"));
                mainLikeTxt.setTextColor(Color.parseColor("#9A9A9A"));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onActivityResume(this);
        // The bar is rebuilt on every resume, so playback that started or stopped on another
        // screen shows up here.
        refreshBar();
    }

    private void refreshBar() {
        // When playing, the bar simply shows the cover stored in BAR_URL. When idle, it shows the
        // play icon and asks the presenter to look up the most recent history entry; with no
        // history, nothing is requested.
        boolean isPlaying = XmPlayerManager.getInstance(this).isPlaying();
        if (isPlaying) {
            mainPlayIcon.setVisibility(View.GONE);
            if (!isDestroyed()) {
                ILFactory.getLoader()
                        .loadCircle(Constants.BAR_URL, mainPlayBg, new ILoader.Options(R.drawable.main_play_bg, R.drawable.main_play_bg));
            }
        } else {
            mainPlayIcon.setVisibility(View.VISIBLE);
            HistorySound historySound = LitePal.findLast(HistorySound.class);
            if (historySound != null) {
                // An isRadio value of 0 marks a radio, which is searched by name; anything else is
                // a track, searched by sound id after its album id and title are stored in
                // Constants.
                if (historySound.getIsRadio() == 0) {
                    getP().getSearchedRadios(historySound.getName());
                } else {
                    Constants.albunID = historySound.getAlbumId();
                    Constants.albumTitle = historySound.getAlbumTitle();
                    getP().searchTrackV2(historySound.getSoundId());
                }
            }
        }
    }


    public void showSearchRadios(RadioList searchRadios) {
        this.searchedRadios = searchRadios;
        // Expects at least one radio in the result, since get(0) throws on an empty list. The
        // first radio's name and cover become the bar's title and image.
        Constants.BAR_TITLE = searchRadios.getRadios().get(0).getRadioName();
        Constants.BAR_ISRADIO = 0;
        Constants.BAR_URL = searchRadios.getRadios().get(0).getCoverUrlLarge();
        ILFactory.getLoader()
                .loadCircle(Constants.BAR_URL, mainPlayBg, new ILoader.Options(R.drawable.main_play_bg, R.drawable.main_play_bg));
    }

    public void showSearchTracks(SearchTrackListV2 searchTracks) {
        // Same as showSearchRadios, but marks the bar as a track (BAR_ISRADIO 1) using the first
        // track's title and cover; the list must not be empty.
        Constants.BAR_TITLE = searchTracks.getTracks().get(0).getTrackTitle();
        Constants.BAR_ISRADIO = 1;
        Constants.BAR_URL = searchTracks.getTracks().get(0).getCoverUrlLarge();
        ILFactory.getLoader()
                .loadCircle(Constants.BAR_URL, mainPlayBg, new ILoader.Options(R.drawable.main_play_bg, R.drawable.main_play_bg));
        searchedTracks = searchTracks;
    }

    /**
     * True for two seconds after a first Back press, during which a second press exits.
     */
    Boolean mBackKeyPressed = false;//记录是否有首次按键

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 0 s shows the toast; a press at 1.5 s finishes the activity; but
            // if the second press comes at 2.5 s, the timer has already reset the flag, so the
            // toast shows again.
            if (!mBackKeyPressed) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mBackKeyPressed = true;
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mBackKeyPressed = false;
                    }
                }, 2000);//延时两秒，如果超出则擦错第一次按键记录
                return true;
            } else {
                // On the second press, the exit is reported to analytics and the activity
                // finishes; control then falls through to super.onKeyDown.
                UMPostUtils.INSTANCE.onKillProcess(this);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initCDAnimat() {
        // One pass turns the cover through 360 degrees in 15 seconds at a constant speed, with
        // each frame writing the animated value to mainPlayBg's rotation.
        cdAnimator = ValueAnimator.ofFloat(mainPlayBg.getRotation(), mainPlayIcon.getRotation() + 360);
        cdAnimator.setTarget(mainPlayBg);
        // The rotation repeats until pauseCDanimat or onDestroy cancels it, so every path that
        // stops playback must reach that method.
        cdAnimator.setRepeatCount(ValueAnimator.INFINITE);
        cdAnimator.setDuration(15 * 1000);
        cdAnimator.setInterpolator(new LinearInterpolator());
        cdAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float now = (float) animation.getAnimatedValue();
                mainPlayBg.setRotation(now);
            }
        });
    }

    private void resumeCDanimat() {
        if (cdAnimator != null && !cdAnimator.isRunning()) {
            // The range is re-based on the current angle so a resumed spin carries on where the
            // cancel left it. For example, a cover stopped at 90 degrees animates from 90 to 450
            // rather than jumping back to 0.
            cdAnimator.setFloatValues(mainPlayBg.getRotation(), mainPlayBg.getRotation() + 360);
            cdAnimator.start();
        }
    }

    private void pauseCDanimat() {
        // cancel leaves the last rotation applied by the update listener in place, which is the
        // angle resumeCDanimat later starts from.
        if (cdAnimator != null && cdAnimator.isRunning()) {
            cdAnimator.cancel();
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
        // Removing the listener stops the player from calling into this activity's views after
        // destruction, and cancelling the animator ends its infinite repeat.
        XmPlayerManager.getInstance(this).removePlayerStatusListener(playerStatusListener);
        if (cdAnimator != null) {
            cdAnimator.cancel();
        }
    }

    @Override
    public boolean useFloat() {
        return true;
    }
}
