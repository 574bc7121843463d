/*
 * Shows one album's tracks, fetched a page at a time through the AlbumDetails presenter and
 * delivered to showBatch. launch stores the album id, the title and the istable flag as intent
 * extras, which initData and initAdapter read back. Each fetch pairs the album id with a page
 * number and the string from getSort. Refresh, the sort toggle and the first load all ask for page
 * 1, which replaces the rows; load-more asks for later pages, which are appended. The like toggle
 * goes through LikeManager and announces itself with a LikePostEvent. Two bus events drive the
 * play bar and its spinning cover.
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
import com.cytedex.netradio.R;
import com.cytedex.netradio.adapter.AlbumDetailsAdapter;
import com.cytedex.netradio.constant.Constants;
import com.cytedex.netradio.present.AlbumDetails;
import com.cytedex.netradio.rxbus.LikePostEvent;
import com.cytedex.netradio.rxbus.PlayDetialsEvent;
import com.cytedex.netradio.rxbus.PlayStateEvent;
import com.cytedex.netradio.utils.LikeManager;
import com.cytedex.netradio.utils.TTUtils;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

/**
 * The tracks of one album page by page, with a sort-order toggle, a like toggle for the album and
 * the floating play bar.
 */
public class AlbumDetailsActivity extends XActivity<AlbumDetails> implements AlbumDetailsAdapter.ClicklayoutListener {

    /**
     * True for ascending order; AlbumDetailsAdapter numbers its rows from it.
     */
    public static boolean isAscending = true;

    @BindView(R.id.album_back)
    ImageView albumBack;
    @BindView(R.id.album_title)
    TextView albumTitleTxt;
    @BindView(R.id.album_sort)
    TextView albumSort;
    @BindView(R.id.album_like)
    ImageView albumLike;
    @BindView(R.id.album_rec)
    XRecyclerContentLayout albumRec;
    @BindView(R.id.main_play_bg)
    ImageView mainPlayBg;
    @BindView(R.id.main_play_icon)
    ImageView mainPlayIcon;
    @BindView(R.id.other_bar_click)
    RelativeLayout otherBarClick;

    AlbumDetailsAdapter albumDetailsAdapter;
    String albumId;
    String albumTitle;
    private ValueAnimator cdAnimator;

    /**
     * Writes the three extras that initData and initAdapter read back; istable is passed on to the
     * adapter unchanged.
     */
    public static void launch(Activity activity, String albumId, String albumTitle, int istable) {
        Router.newIntent(activity)
                .to(AlbumDetailsActivity.class)
                .putString("album_id", albumId)
                .putString("album_title", albumTitle)
                .putInt("album_istable", istable)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album_details;
    }

    @Override
    public AlbumDetails newP() {
        return new AlbumDetails();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        albumId = getIntent().getStringExtra("album_id");
        albumTitle = getIntent().getStringExtra("album_title");
        albumTitleTxt.setText(albumTitle);
        // Every opening starts in ascending order.
        isAscending = true;
        albumSort.setText("正序");
        // The icon shows the stored like state at opening, and the click handler keeps it in step
        // after that.
        albumLike.setImageResource(LikeManager.isLikeAlbums(albumTitle) ? R.drawable.play_like_press : R.drawable.play_like_normal);
        // The adapter has to exist before the first fetch, because showBatch writes straight into
        // albumDetailsAdapter.
        initAdapter();
        // Loads page 1 in ascending order, since isAscending was just reset.
        getP().getBatch(albumId, 1, getSort());
        // The animator has to exist before showFloatWindow, which may start it at once.
        initCDAnimat();
        // Reads the player's current state directly, because the bus events subscribed next only
        // report changes that happen later.
        showFloatWindow(XmPlayerManager.getInstance(this).isPlaying());
        initEvent();
    }

    /**
     * Turns the flag into the sort value sent with every fetch: true gives "asc" and false gives
     * "desc".
     */
    private String getSort() {
        return isAscending ? "asc" : "desc";
    }

    private void initAdapter() {
        // Reuses an adapter that already exists if this runs a second time.
        if (albumDetailsAdapter == null) albumDetailsAdapter = new AlbumDetailsAdapter(this);
        // Uses 1 when the extra is missing.
        albumDetailsAdapter.setIstable(getIntent().getIntExtra("album_istable", 1));
        // Lets the adapter call onClicklayoutListener after a row is tapped.
        albumDetailsAdapter.setClicklayoutListener(this);
        albumRec.getRecyclerView().verticalLayoutManager(this);
        albumRec.getRecyclerView().setAdapter(albumDetailsAdapter);
        // Both callbacks read getSort at call time, so a later sort toggle also applies to
        // refreshes and to further pages.
        albumRec.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().getBatch(albumId, 1, getSort());
            }

            @Override
            public void onLoadMore(int page) {
                getP().getBatch(albumId, page, getSort());
            }
        });
        albumRec.getRecyclerView().useDefLoadMoreView();
    }

    /**
     * Presenter callback: page 1 replaces the rows and later pages append.
     */
    public void showBatch(TrackList trackList, int page) {
        // The total numbers the rows in descending order.
        albumDetailsAdapter.setTotal(trackList.getTotalCount());
        // Any page above 1 appends and anything else replaces. After pages 1 and 2, the adapter
        // holds the tracks of both.
        if (page > 1) {
            albumDetailsAdapter.addData(trackList.getTracks());
        } else {
            albumDetailsAdapter.setData(trackList.getTracks());
        }
        // Passes the current page and the total page count to the recycler view, which uses them
        // for its paging state.
        albumRec.getRecyclerView().setPage(page, trackList.getTotalPage());
        // The empty view appears only when no rows are left after the update, for example when
        // page 1 comes back with no tracks.
        if (albumDetailsAdapter.getItemCount() < 1)
            albumRec.showEmpty();
    }

    /**
     * Opened from the playing screen, a tapped track plays and this screen closes back to it.
     */
    @Override
    public void onClicklayoutListener() {
        // Uses the shared Constants.isTable flag; when it is false, this screen stays open after a
        // tap.
        if (Constants.isTable) {
            finish();
        }
    }

    @OnClick({R.id.album_back, R.id.album_sort, R.id.album_like, R.id.other_bar_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.album_back:
                finish();
                break;
            case R.id.album_sort:
                // Flipping the order refetches from page 1, so the list is rebuilt in one order
                // and never mixes rows of both orders.
                isAscending = !isAscending;
                albumSort.setText(isAscending ? "正序" : "倒序");
                getP().getBatch(albumId, 1, getSort());
                break;
            case R.id.album_like:
                // Albums are liked by title, which the liked-albums list searches for.
                if (!LikeManager.isLikeAlbums(albumTitle)) {
                    // The icon changes before the stored like state, and in both branches the
                    // change is then persisted through LikeManager with the activity context.
                    albumLike.setImageResource(R.drawable.play_like_press);
                    LikeManager.likeAlbums(albumTitle, context);
                } else {
                    albumLike.setImageResource(R.drawable.play_like_normal);
                    LikeManager.disLikeAlbums(albumTitle, context);
                }
                // Posted in both branches so that subscribers hear of any like or unlike.
                BusProvider.getBus().post(new LikePostEvent());
                break;
            case R.id.other_bar_click:
                // Logs an analytics event, calls TTUtils.loadYSKEy, and then opens the playing
                // screen with the bar's title, radio flag and cover URL taken from Constants.
                UMPostUtils.INSTANCE.onEvent(this, "play_circle_click");
                TTUtils.loadYSKEy(this);
                PlayingActivity.launch(this, Constants.BAR_TITLE, Constants.BAR_ISRADIO, Constants.BAR_URL);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onActivityPause below so that the analytics library sees each resume and
        // pause.
        UMPostUtils.INSTANCE.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onActivityPause(this);
    }

    @Override
    public boolean useFloat() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private void initEvent() {
        // A PlayDetialsEvent always shows the bar as playing, while a PlayStateEvent shows or
        // hides it according to its isPlaying value.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<PlayDetialsEvent>() {
            @Override
            public void onEvent(PlayDetialsEvent playDetialsEvent) {
                Log.e("joker", "AlbumDetailsActivity playDetialsEvent : onEvent");
                showFloatWindow(true);
            }
        });
        BusProvider.getBus().subscribe(this, new RxBus.Callback<PlayStateEvent>() {
            @Override
            public void onEvent(PlayStateEvent playStateEvent) {
                Log.e("joker", "AlbumDetailsActivity playStateEvent : onEvent");
                showFloatWindow(playStateEvent.isPlaying());
            }
        });
    }

    /**
     * While something plays, the bar shows its spinning cover; otherwise the bar is hidden.
     */
    private void showFloatWindow(boolean playing) {
        // While playing, the bar replaces the idle icon; when stopped, the reverse happens.
        if (playing) {
            otherBarClick.setVisibility(View.VISIBLE);
            mainPlayIcon.setVisibility(View.GONE);
            // The cover load is skipped once the activity is destroyed, but visibility and the
            // spin are still updated.
            if (!isDestroyed())
                ILFactory.getLoader().loadCircle(Constants.BAR_URL, mainPlayBg, new ILoader.Options(R.drawable.main_play_bg, R.drawable.main_play_bg));
            resumeCDanimat();
        } else {
            // Cancelling leaves mainPlayBg at its current angle, which is where resumeCDanimat
            // later starts from.
            pauseCDanimat();
            mainPlayIcon.setVisibility(View.VISIBLE);
            otherBarClick.setVisibility(View.GONE);
        }
    }

    private void initCDAnimat() {
        // resumeCDanimat replaces this range before every start.
        cdAnimator = ValueAnimator.ofFloat(mainPlayBg.getRotation(), mainPlayIcon.getRotation() + 360);
        cdAnimator.setTarget(mainPlayBg);
        // Each repeat runs from the same start angle to 360 degrees past it, and the two ends look
        // identical, so the turns join without a jump.
        cdAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // One full turn every 15 seconds at a constant speed.
        cdAnimator.setDuration(15000);
        cdAnimator.setInterpolator(new LinearInterpolator());
        cdAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is a rotation in degrees.
                float value = (float) animation.getAnimatedValue();
                mainPlayBg.setRotation(value);
            }
        });
    }

    private void resumeCDanimat() {
        // A spin that is already running is not restarted, so repeated playing events leave it
        // alone.
        if (cdAnimator != null && !cdAnimator.isRunning()) {
            // Restarts from the current angle so the disc continues where it stopped.
            cdAnimator.setFloatValues(mainPlayBg.getRotation(), mainPlayBg.getRotation() + 360);
            // For a disc stopped at 130 degrees, the run goes from 130 to 490 degrees.
            cdAnimator.start();
        }
    }

    private void pauseCDanimat() {
        // cancel stops at the current value, whereas end would jump to the end angle.
        if (cdAnimator != null && cdAnimator.isRunning()) {
            cdAnimator.cancel();
        }
    }
}
