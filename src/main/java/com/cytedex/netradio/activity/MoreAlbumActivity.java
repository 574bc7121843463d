/*
 * Shows a vertical list of albums from the presenter, plus a floating play button whose disc image
 * spins while audio plays. initData builds the adapter, asks PMoreAlbum for guess-like albums
 * (handed back through showGuessLikeAlbum), builds the rotation animator, sets the button from the
 * player's current state and subscribes to play events on the bus. The initial check and the bus
 * events both switch between two states. When playing, the bar shows, the disc image loads and
 * spinning resumes. When stopped, spinning is cancelled and the play icon shows. Tapping the bar
 * opens PlayingActivity with fixed constants, and back finishes.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.blankj.rxbus.RxBus;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.netradio.R;
import com.cytedex.netradio.adapter.TypeItemAdapter;
import com.cytedex.netradio.constant.Constants;
import com.cytedex.netradio.present.PMoreAlbum;
import com.cytedex.netradio.rxbus.PlayDetialsEvent;
import com.cytedex.netradio.rxbus.PlayStateEvent;
import com.cytedex.netradio.utils.TTUtils;
import com.ximalaya.ting.android.opensdk.model.album.GussLikeAlbumList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

public class MoreAlbumActivity extends XActivity<PMoreAlbum> {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.main_play_bg)
    ImageView mainPlayBg;
    @BindView(R.id.main_play_icon)
    ImageView mainPlayIcon;
    @BindView(R.id.other_bar_click)
    RelativeLayout otherBarClick;
    @BindView(R.id.more_album_rec)
    XRecyclerView moreAlbumRec;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.more_content)
    RelativeLayout moreContent;
    /**
     * Created in initAdapter only if still null. showGuessLikeAlbum appends to it, so it must
     * exist before that callback runs.
     */
    TypeItemAdapter typeItemAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Rotates mainPlayBg. It stays null until initCDAnimat, and the resume and pause helpers check
     * for that.
     */
    private ValueAnimator cdAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_album;
    }

    @Override
    public PMoreAlbum newP() {
        return new PMoreAlbum();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initAdapter();
        // Requested after initAdapter, so the adapter already exists whenever showGuessLikeAlbum
        // is called with results.
        getP().getGuessLikeAlbums();
        // Built before showFloatWindow, which may call resumeCDanimat. If the animator were still
        // null there, that call would return without starting the spin.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the endlessly repeating animation, so its update listener stops rotating
        // mainPlayBg once the activity is destroyed.
        if (cdAnimator != null) {
            cdAnimator.cancel();
        }
    }

    private void initAdapter() {
        if (typeItemAdapter == null) {
            typeItemAdapter = new TypeItemAdapter(this);
        }
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        moreAlbumRec.setLayoutManager(linearLayoutManager);
        moreAlbumRec.setAdapter(typeItemAdapter);
    }

    public void showGuessLikeAlbum(GussLikeAlbumList albumList) {
        // Appends rather than replaces, so each call adds the list's albums after those already
        // shown.
        typeItemAdapter.addData(albumList.getAlbumList());
    }

    public static void launch(Activity activity) {
        Router.newIntent(activity).to(MoreAlbumActivity.class).launch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    private void initEvent() {
        // Any detail event is treated as playback running and runs the same steps as the playing
        // branch of the state callback below.
        RxBus.Callback<PlayDetialsEvent> playDetialsCallback = new RxBus.Callback<PlayDetialsEvent>() {
            @Override
            public void onEvent(PlayDetialsEvent event) {
                Log.e("joker", "RadiosActivity playDetialsEvent : onEvent");
                otherBarClick.setVisibility(View.VISIBLE);
                mainPlayIcon.setVisibility(View.GONE);
                // Skips the image load for a destroyed activity; the visibility and animation
                // steps still run.
                if (!isDestroyed()) {
                    ILFactory.getLoader().loadCircle(Constants.BAR_URL, mainPlayBg, new ILoader.Options(R.drawable.main_play_bg, R.drawable.main_play_bg));
                }
                resumeCDanimat();
            }
        };
        // Both callbacks are subscribed with this activity as the subscriber key.
        BusProvider.getBus().subscribe(this, playDetialsCallback);
        RxBus.Callback<PlayStateEvent> playStateCallback = new RxBus.Callback<PlayStateEvent>() {
            @Override
            public void onEvent(PlayStateEvent event) {
                Log.e("joker", "RadiosActivity playStateEvent : onEvent");
                // When playing, the bar shows and the disc spins. Otherwise the spin is cancelled,
                // leaving the disc at its current angle, and the play icon takes the bar's place.
                if (event.isPlaying()) {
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
        };
        BusProvider.getBus().subscribe(this, playStateCallback);
    }

    private void showFloatWindow() {
        // Reads the player's state once at start, so the button matches playback that began before
        // any event arrives.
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

    private void initCDAnimat() {
        // Every start in this class goes through resumeCDanimat, which resets the range first, so
        // the values given here are replaced before the animator runs.
        cdAnimator = ValueAnimator.ofFloat(mainPlayBg.getRotation(), mainPlayIcon.getRotation() + 360f);
        cdAnimator.setTarget(mainPlayBg);
        cdAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // One full turn every 15000 ms. The linear interpolator keeps the speed even, and the turn
        // repeats until cancelled.
        cdAnimator.setDuration(15000);
        cdAnimator.setInterpolator(new LinearInterpolator());
        cdAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // A ValueAnimator only produces values; this listener is what actually rotates the
                // view.
                mainPlayBg.setRotation(value);
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private void resumeCDanimat() {
        if (cdAnimator == null) {
            return;
        }
        // Starts only when idle, so repeated playing events don't restart the turn. The range
        // begins at the current angle: if paused at 120°, it runs from 120 to 480, and the disc
        // continues where it stopped instead of jumping back to 0.
        if (!cdAnimator.isRunning()) {
            cdAnimator.setFloatValues(mainPlayBg.getRotation(), mainPlayBg.getRotation() + 360);
            cdAnimator.start();
        }
    }

    private void pauseCDanimat() {
        if (cdAnimator == null) {
            return;
        }
        // cancel leaves mainPlayBg at its last angle, which resumeCDanimat then picks up as its
        // new start.
        if (cdAnimator.isRunning()) {
            cdAnimator.cancel();
        }
    }


    @OnClick({R.id.back, R.id.other_bar_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.other_bar_click:
                // Records the tap under "play_circle_click" before opening the player screen.
                UMPostUtils.INSTANCE.onEvent(this, "play_circle_click");
                TTUtils.loadYSKEy(this);
                // Opens the player with the fixed bar title, radio flag and URL from Constants,
                // the same URL whose image is shown on the button.
                PlayingActivity.launch(this, Constants.BAR_TITLE, Constants.BAR_ISRADIO, Constants.BAR_URL);
                break;
        }
    }

    @Override
    public boolean useFloat() {
        return true;
    }


}
