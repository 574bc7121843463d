/*
 * Shows the sound that the shared player App.mPlayerManager is playing and keeps the screen in
 * step with it. The name, type flag and cover URL come in as intent extras written by launch, and
 * the flag picks one of two paths: look the radio up through the presenter, or show the passed
 * values at once. A player status listener, replaced on each resume, drives the play icon, seek
 * bar, progress text and prev/next buttons, and on each sound switch posts a PlayDetialsEvent on
 * the bus. Two ValueAnimators share state: the needle (ivPoint) swings between 0 and -40 degrees,
 * and its start and end callbacks stop or restart the endless disc spin. Button clicks and
 * QuitTimer callbacks feed the same needle, disc and icon logic.
 */
package com.cytedex.netradio.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import api.ttfeed.Express_API_TT;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.blankj.rxbus.RxBus;
import com.bumptech.glide.Glide;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.netradio.App;
import com.cytedex.netradio.R;
import com.cytedex.netradio.constant.Constants;
import com.cytedex.netradio.present.PPlayAct;
import com.cytedex.netradio.rxbus.LikePostEvent;
import com.cytedex.netradio.rxbus.NetEvent;
import com.cytedex.netradio.rxbus.PlayDetialsEvent;
import com.cytedex.netradio.rxbus.PlayStateEvent;
import com.cytedex.netradio.utils.CommonUtil;
import com.cytedex.netradio.utils.LikeManager;
import com.cytedex.netradio.utils.QuitTimer;
import com.cytedex.netradio.utils.SystemUtils;
import com.cytedex.netradio.utils.TTUtils;
import com.cytedex.netradio.utils.ToolUtil;
import com.cytedex.netradio.widget.OptionBottomDialog;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioList;
import com.ximalaya.ting.android.opensdk.model.live.schedule.Schedule;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

public class PlayingActivity extends XActivity<PPlayAct> implements QuitTimer.OnTimerListener {
    @BindView(R.id.left_radios)
    ImageView leftRadios;
    @BindView(R.id.right_radios)
    ImageView rightRadios;
    @BindView(R.id.play_act_title)
    TextView playActTitle;
    @BindView(R.id.play_act_timetxt)
    TextView playActTimetxt;
    @BindView(R.id.play_act_time)
    ImageView playActTime;
    @BindView(R.id.iv_point)
    ImageView ivPoint;
    @BindView(R.id.play_act_start)
    ImageView playActStart;
    @BindView(R.id.play_act_timeclick)
    LinearLayout playActTimeclick;
    @BindView(R.id.play_act_centerimg)
    ImageView playActCenterimg;
    @BindView(R.id.play_act_like)
    ImageView playActLike;
    @BindView(R.id.play_table_join)
    LinearLayout playTableJoin;
    @BindView(R.id.play_act_dec)
    TextView playActDec;
    @BindView(R.id.rl_cd)
    RelativeLayout rlCd;
    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.progress_txt)
    TextView progressTxt;
    /**
     * Interpolator for both animators; it is only set in showRadio, so the animators get whatever
     * value it holds when initData builds them.
     */
    private LinearInterpolator lin;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    /**
     * Cleared while the user drags the seek bar, so that player progress callbacks do not move the
     * thumb under the finger; set again once the seek is sent.
     */
    private boolean mUpdateProgress = true;
    @BindView(R.id.v_center)
    View vCenter;
    @BindView(R.id.like_back)
    ImageView likeBack;
    @BindView(R.id.like_titles)
    TextView likeTitles;
    /**
     * Cover URL from the "url" extra; it is also the fallback cover when a sound switch gives no
     * cover of its own.
     */
    String cUrl;
    String radioName;
    /**
     * Read from the "isRadio" extra; 0 takes the radio-lookup path with the like button, and any
     * other value takes the path that uses the passed title and cover directly.
     */
    int isRadio;
    PlayDetialsEvent playDetialsEvent;
    RelativeLayout playerLayout;
    ImageView playerRadioImg;
    TextView playerTitleTxt;
    TextView playerDetailsTxt;
    /**
     * Data id of the first radio given to showRadio, cast to int; the playlist button passes it on
     * when isRadio is 0.
     */
    int radio_id;
    static boolean isInitFloat;
    @BindView(R.id.tt_layout)
    CardView ttLayout;
    @BindView(R.id.tt_lin)
    RelativeLayout ttLin;

    /**
     * Static, so the disc angle outlives this instance; every frame of the disc animator writes
     * it, and it starts at -40 before the first frame.
     */
    private static float cdRotation = -40;
    /**
     * Reads the extras written by launch, fills the header for the chosen path, sets the play icon
     * from the player state, then builds both animators before resumeCDanimat starts the disc
     * spin.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initEvent();
        cUrl = getIntent().getStringExtra("url");
        isRadio = getIntent().getIntExtra("isRadio", 0);
        radioName = getIntent().getStringExtra("xradio");
        // On this path only the name is known, so the presenter is asked to look it up, and the
        // cover and description are filled in later through showRadio.
        if (isRadio == 0) {
            getP().postRadio(radioName);
            playActLike.setVisibility(View.VISIBLE);
        } else {
            playActLike.setVisibility(View.GONE);
            playActTitle.setText(radioName);
            ILFactory.getLoader().loadNet(playActCenterimg, cUrl, new ILoader.Options(R.mipmap.ic_launcher, R.mipmap.ic_launcher));
            // Title and cover are already known here, so they are posted at once for other
            // subscribers to show.
            PlayDetialsEvent playDetialsEvent = new PlayDetialsEvent();
            playDetialsEvent.setTitle(radioName);
            playDetialsEvent.setUrl(cUrl);
            playDetialsEvent.setIsRadio(isRadio);
            BusProvider.getBus().post(playDetialsEvent);
            Log.e("joker", "curl: " + cUrl);
        }
        // play_stop is the icon shown while the player is idle and play_start the one shown while
        // it plays; every other branch in this class keeps the same pairing.
        if (!App.mPlayerManager.isPlaying()) {
            playActStart.setImageResource(R.drawable.play_stop);
        } else {
            playActStart.setImageResource(R.drawable.play_start);
        }
        // Created once and reused by every play/pause click, which only flips its playing flag
        // before posting it.
        playStateEvent = new PlayStateEvent();
        initPointAnimat();
        initCDAnimat();
        resumeCDanimat();
        // This activity becomes the QuitTimer listener, so onTimer and onFinish update the
        // countdown label.
        QuitTimer.get().setOnTimerListener(this);
        //底部广告
        if (!Constants.isTTOpen) {
            ttLayout.setVisibility(View.GONE);
        } else {
            ttLayout.setVisibility(View.VISIBLE);
            TTUtils.showYSKey(ttLin, this, ttLayout);
        }
        UMPostUtils.INSTANCE.onEvent(this,"play_page_show");
        updateButtonStatus();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only the first radio of the list is used; an empty list leaves the header and radio_id
     * unchanged.
     */
    public void showRadio(RadioList radioList) {
        if (radioList.getRadios().size() > 0) {
            if (radioList.getRadios().isEmpty()) {
                return;
            }
            Radio radio = radioList.getRadios().get(0);
            radio_id = (int) radio.getDataId();
            likeTitles.setText("" + radio.getRadioName());
            // The cover load is skipped once the activity is destroyed, since the result may
            // arrive after the page has closed.
            if (!isDestroyed()) {
                ILFactory.getLoader().loadNet(playActCenterimg, radio.getCoverUrlLarge(), new ILoader.Options(R.mipmap.ic_launcher, R.mipmap.ic_launcher));
            }
            playActDec.setText("" + radio.getRadioDesc());
            lin = new LinearInterpolator();
        }
    }

    /**
     * Lifts the needle (used only if the player is idle, as startPointAnimat checks), refreshes
     * the like icon for radioName, re-registers the player listener and attaches the seek handler.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startPointAnimat(0f, -40f);
        if (LikeManager.isLike(radioName)) {
            playActLike.setImageResource(R.drawable.play_like_press);
        } else {
            playActLike.setImageResource(R.drawable.play_like_normal);
        }
        // Each resume swaps the last resume's listener for a new one, so the player holds one for
        // this page, and it still hears the player while the page is paused; onDestroy removes it.
        App.mPlayerManager.removePlayerStatusListener(playerStatusListener);
        playerStatusListener = new IXmPlayerStatusListener() {
            @Override
            public void onPlayStart() {
                startPointAnimat(-40f, 0f);
                playActStart.setImageResource(R.drawable.play_start);
            }

            @Override
            public void onPlayPause() {
                startPointAnimat(0f, -40f);
                playActStart.setImageResource(R.drawable.play_stop);
            }

            @Override
            public void onPlayStop() {
                startPointAnimat(0f, -40f);
                playActStart.setImageResource(R.drawable.play_stop);
            }

            @Override
            public void onSoundPlayComplete() {

            }

            @Override
            public void onSoundPrepared() {
                seekBar.setEnabled(true);
            }

            // Reads the player's current sound instead of curModel, and takes the title and cover
            // by its type; a Radio uses radioName as its title, and any other type leaves both
            // null.
            @Override
            public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {

                PlayableModel curSound = App.mPlayerManager.getCurrSound();
                if (curSound != null) {
                    String trackTitle = null;
                    String coverUrl = null;
                    if (curSound instanceof Track) {
                        trackTitle = ((Track) curSound).getTrackTitle();
                        coverUrl = ((Track) curSound).getCoverUrlLarge();
                    } else if (curSound instanceof Schedule) {
                        trackTitle = ((Schedule) curSound).getRelatedProgram().getProgramName();
                        coverUrl = ((Schedule) curSound).getRelatedProgram().getBackPicUrl();
                    } else if (curSound instanceof Radio) {
                        trackTitle = radioName;
                        coverUrl = ((Radio) curSound).getCoverUrlLarge();
                    }
                    //更新详情的ui
                    PlayDetialsEvent event = new PlayDetialsEvent();
                    // When isRadio is 0 the posted title stays radioName; otherwise it is the new
                    // sound's title. A missing cover falls back to cUrl.
                    if (isRadio == 0) {
                        event.setTitle(radioName);
                    } else {
                        event.setTitle(trackTitle);
                    }
                    if (coverUrl == null) {
                        event.setUrl(cUrl);
                    } else {
                        event.setUrl(coverUrl);
                    }
                    event.setIsRadio(isRadio);
                    BusProvider.getBus().post(event);

                    playActTitle.setText("" + trackTitle);
                    if (!isDestroyed() && coverUrl != null) {
                        ILFactory.getLoader().loadNet(playActCenterimg, coverUrl, new ILoader.Options(R.mipmap.ic_launcher, R.mipmap.ic_launcher));
                    }
                }
                // Prev/next availability depends on where the new sound sits in the queue, so it
                // is checked after each switch.
                updateButtonStatus();
            }

            @Override
            public void onBufferingStart() {
                seekBar.setEnabled(false);
            }

            @Override
            public void onBufferingStop() {
                seekBar.setEnabled(true);

            }

            @Override
            public void onBufferProgress(int percent) {
                seekBar.setSecondaryProgress(percent);

            }


            // Progress is pushed only while the user is not dragging and the duration is known.
            @Override
            public void onPlayProgress(int currPos, int duration) {
                if (mUpdateProgress && duration != 0) {
                    // Percent of the duration, e.g. currPos 30000 and duration 120000 give 3000000
                    // / 120000 = 25.
                    int pos = (int) ((float) (currPos * 100) / duration);
                    seekBar.setProgress(pos);
                }
                if (duration != 0) {
                    progressTxt.setText(ToolUtil.formatTime(currPos) + "/" + ToolUtil.formatTime(duration));
                } else {
                    progressTxt.setText("正在直播");
                    rightRadios.setEnabled(false);
                    rightRadios.setImageResource(R.drawable.not_play_right);
                }
            }

            @Override
            public boolean onError(XmPlayerException exception) {
                // Returning false leaves the error to the player's own handling.
                return false;
            }
        };
        App.mPlayerManager.addPlayerStatusListener(playerStatusListener);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mUpdateProgress = false;

            }

            // Turns the thumb position into a fraction of the bar, e.g. progress 25 on a max of
            // 100 seeks to 0.25, then lets player progress move the bar again.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                App.mPlayerManager.seekToByPercent((float) seekBar.getProgress() / seekBar.getMax());
                mUpdateProgress = true;
            }
        });
        UMPostUtils.INSTANCE.onActivityResume(this);
    }

    /**
     * Re-reads the player state and sets the needle and play icon to match; the guards in
     * startPointAnimat drop a swing that does not fit that state.
     */
    private void refresh() {
        if (App.mPlayerManager.isPlaying()) {
            startPointAnimat(-40f, 0f);
            playActStart.setImageResource(R.drawable.play_start);
        } else {
            startPointAnimat(0f, -40f);
            playActStart.setImageResource(R.drawable.play_stop);
        }
    }

    @Override
    public PPlayAct newP() {
        return new PPlayAct();
    }

    /**
     * The extra keys here ("xradio", "isRadio", "url") must match the ones initData reads.
     */
    public static void launch(Activity context, String name, int isRadio, String url) {
        Router.newIntent(context).to(PlayingActivity.class).putString("xradio", name).putInt("isRadio", isRadio).putString("url", url).launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_playing;
    }

    @Override
    public boolean useFloat() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for the header and transport buttons; the ad close button has its own handler
     * below.
     */
    @OnClick({R.id.left_radios, R.id.play_act_start, R.id.play_act_timeclick,R.id.like_back,R.id.play_act_like,
            R.id.right_radios, R.id.play_table_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_radios:
                App.mPlayerManager.playPre();
                break;
            case R.id.like_back:
                finish();
                break;
            // Toggles the like state kept by LikeManager under radioName and posts a LikePostEvent
            // so other subscribers can refresh their like lists.
            case R.id.play_act_like:
                UMPostUtils.INSTANCE.onEvent(this,"play_page_like_click");
                if (!LikeManager.isLike(radioName)) {
                    playActLike.setImageResource(R.drawable.play_like_press);
                    LikeManager.likeRadios(radioName, context);
                } else {
                    playActLike.setImageResource(R.drawable.play_like_normal);
                    LikeManager.disLikeRadios(radioName, context);
                }
                LikePostEvent likePostEvent = new LikePostEvent();
                BusProvider.getBus().post(likePostEvent);
                break;
            // Flips the shared playStateEvent, icon, player and disc together, posts the event,
            // then refresh reads the player again to pick the needle direction.
            case R.id.play_act_start:
                UMPostUtils.INSTANCE.onEvent(this,"play_page_play_click");
                if (App.mPlayerManager.isPlaying() && playStateEvent != null) {
                    playStateEvent.setPlaying(false);
                    playActStart.setImageResource(R.drawable.play_stop);
                    App.mPlayerManager.pause();
                    pauseCDanimat();
                } else {
                    playStateEvent.setPlaying(true);
                    playActStart.setImageResource(R.drawable.play_start);
                    App.mPlayerManager.play();
                    resumeCDanimat();
                }
                BusProvider.getBus().post(playStateEvent);
                refresh();
                break;
            case R.id.play_act_timeclick:
                UMPostUtils.INSTANCE.onEvent(this, "play_page_off_click");
                optionBottomDialog =new OptionBottomDialog(context);
                break;
            case R.id.right_radios:
                App.mPlayerManager.playNext();
                break;
            // When isRadio is 0 the radio's playlist opens by radio_id; otherwise the album id and
            // title in Constants are used, and the screen only opens when both are non-empty.
            case R.id.play_table_join:
                UMPostUtils.INSTANCE.onEvent(this,"play_page_playlist_click");
                if (isRadio == 0) {
                    PlayTableActivity.launch(this, radio_id, radioName);
                } else {
                    if (!Constants.albunID.isEmpty() && !Constants.albumTitle.isEmpty()) {
                        Constants.isTable = true;
                        AlbumDetailsActivity.launch(this, Constants.albunID, Constants.albumTitle, 0);
                    } else {
                        Log.e("joker", "playing table click isEmpty");
                    }
                }
                break;
        }
    }

    OptionBottomDialog optionBottomDialog;
    /**
     * Gives other classes the disc angle last written by the disc animator.
     */
    public static float getCdRotation() {
        return cdRotation;
    }

    public static void setCdRotation(float cdRotation) {
        PlayingActivity.cdRotation = cdRotation;
    }

    @Override
    public void onTimer(long remaining) {
        // A remaining time of 0 shows the default label in grey; other values show as a red
        // mm:ss countdown.
        playActTimetxt.setText(remaining == 0 ? "定时关闭" : SystemUtils.formatTime("mm:ss", remaining));
        playActTimetxt.setTextColor(Color.parseColor(remaining == 0 ? "#666666" : "#FF3838"));

    }

    /**
     * Runs when the sleep timer ends: resets the label, shows the idle icon, stops the disc and
     * lifts the needle if the player is no longer playing.
     */
    @Override
    public void onFinish() {
        playActTimetxt.setText("定时关闭");
        playActTimetxt.setTextColor(Color.parseColor("#666666"));
        playActStart.setImageResource(R.drawable.play_stop);
        pauseCDanimat();
        startPointAnimat(0f, -40f);
    }

    private ValueAnimator cdAnimator;
    private ValueAnimator pointAnimator;
    PlayStateEvent playStateEvent;
    private IXmPlayerStatusListener playerStatusListener;

    /**
     * One 300 ms swing around a pivot at 17dp by 15dp on the needle; startPointAnimat sets its
     * start and end angles. Its start callback stops the disc when the player is idle, and its end
     * callback restarts it when playing, so the disc halts as the needle lifts and spins only
     * after it lands.
     */
    private void initPointAnimat() {
        ivPoint.setPivotX(CommonUtil.dip2px(this, 17f));
        ivPoint.setPivotY(CommonUtil.dip2px(this, 15f));
        pointAnimator = ValueAnimator.ofFloat(0f, 0f);
        pointAnimator.setTarget(ivPoint);
        pointAnimator.setRepeatCount(0);
        pointAnimator.setDuration(300);
        pointAnimator.setInterpolator(lin);
        pointAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ivPoint.setRotation(value);
            }
        });
        pointAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (!App.mPlayerManager.isPlaying()) {
                    pauseCDanimat();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (App.mPlayerManager.isPlaying()) {
                    resumeCDanimat();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * start < end means lowering the needle onto the disc (-40 to 0), allowed only while playing;
     * otherwise it is lifting (0 to -40), allowed only while idle. A call that does not fit the
     * player state does nothing, so repeated calls cannot swing the needle the wrong way.
     */
    private void startPointAnimat(float start, float end) {
        if (pointAnimator != null) {
            if (start < end) {
                //向前播放要正在放歌
                if (!App.mPlayerManager.isPlaying()) {
                    return;
                }
            } else {
                //向后播放要没有正在放歌
                if (App.mPlayerManager.isPlaying()) {
                    return;
                }
            }
            pointAnimator.setFloatValues(start, end);
            pointAnimator.start();
        }
    }

    /**
     * One turn every 15 s, repeated without end; each frame writes the angle both to the view and
     * to the static cdRotation.
     */
    private void initCDAnimat() {
        cdAnimator = ValueAnimator.ofFloat(rlCd.getRotation(), rlCd.getRotation() + 360);
        cdAnimator.setTarget(rlCd);
        cdAnimator.setRepeatCount(ValueAnimator.INFINITE);
        cdAnimator.setDuration(15000);
        cdAnimator.setInterpolator(lin);
        cdAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                setCdRotation(value);
                rlCd.setRotation(value);
            }
        });
    }

    /**
     * Starts a new full turn from the current angle, e.g. 123 animates 123 to 483, so the disc
     * goes on from where cancel left it without jumping back.
     */
    private void resumeCDanimat() {
        if (null != cdAnimator && !cdAnimator.isRunning()) {
            cdAnimator.setFloatValues(rlCd.getRotation(), rlCd.getRotation() + 360);
            cdAnimator.start();
        }
    }

    /**
     * cancel leaves the disc at its last angle, which resumeCDanimat then starts from.
     */
    private void pauseCDanimat() {
        if (null != cdAnimator && cdAnimator.isRunning()) {
            cdAnimator.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("joker","onPause");
        UMPostUtils.INSTANCE.onActivityPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !isDestroyed()) {
            Glide.with(this).pauseRequests();
        }
        // Tears down the express ad instance if one exists.
        if (Express_API_TT.getInstance() != null) {
            Express_API_TT.getInstance().expressDestroy();
        }
        // Unhooks this page's listener so the player no longer calls into a closed activity.
        App.mPlayerManager.removePlayerStatusListener(playerStatusListener);
        // The needle first, since its end restarts the disc while the player plays.
        if (null != pointAnimator) {
            pointAnimator.cancel();
        }
        if (null != cdAnimator) {
            cdAnimator.cancel();
        }
    }

    /**
     * Enables each arrow and picks its active or greyed icon from whether the player's queue has a
     * sound before or after the current one.
     */
    private void updateButtonStatus() {
        if (App.mPlayerManager.hasPreSound()) {
            leftRadios.setEnabled(true);
            leftRadios.setImageResource(R.drawable.left_);
        } else {
            leftRadios.setEnabled(false);
            leftRadios.setImageResource(R.drawable.not_play_left);
        }
        if (App.mPlayerManager.hasNextSound()) {
            rightRadios.setEnabled(true);
            rightRadios.setImageResource(R.drawable.right);
        } else {
            rightRadios.setEnabled(false);
            rightRadios.setImageResource(R.drawable.not_play_right);
        }
    }

    /**
     * Listens for NetEvent on the bus: when it reports open, the ad area is shown and setTT is
     * called, and otherwise the ad area is hidden.
     */
    private void initEvent() {
        BusProvider.getBus().subscribe(this, new RxBus.Callback<NetEvent>() {

            @Override
            public void onEvent(NetEvent netEvent) {
                if (netEvent.isOpen()) {
                    ttLin.setVisibility(View.VISIBLE);
                    setTT();
                } else {
                    ttLin.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * The ad close button hides the whole ad card.
     */
    @OnClick(R.id.cancel)
    public void onViewClicked() {
        ttLayout.setVisibility(View.GONE);
    }

    private void setTT() {

    }
}
