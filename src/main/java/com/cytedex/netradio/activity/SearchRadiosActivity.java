/*
 * Searches radios and albums for one keyword through the PSearchRadiosActivity presenter, showing
 * the results in two separate lists. search trims the typed text, stores it as keyword and asks
 * for page 1 of both kinds. Results return to showSearhRadios and showSearchedAlbums; each
 * replaces its list on page 1 and appends on later pages. Both lists page and refresh with the
 * same stored keyword. The play bar follows the two playback bus events, as on the other screens.
 */
package com.cytedex.netradio.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.cytedex.netradio.adapter.SearchRecAdapter;
import com.cytedex.netradio.adapter.TypeItemAdapter;
import com.cytedex.netradio.constant.Constants;
import com.cytedex.netradio.present.PSearchRadiosActivity;
import com.cytedex.netradio.rxbus.PlayDetialsEvent;
import com.cytedex.netradio.rxbus.PlayStateEvent;
import com.cytedex.netradio.utils.TTUtils;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

/**
 * Searches radios and albums by a keyword; each result list loads further pages.
 */
public class SearchRadiosActivity extends XActivity<PSearchRadiosActivity> {

    @BindView(R.id.search_back)
    ImageView searchBack;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.search_radio_rec)
    XRecyclerContentLayout searchRadioRec;
    @BindView(R.id.search_album_rec)
    XRecyclerContentLayout searchAlbumRec;
    @BindView(R.id.main_play_bg)
    ImageView mainPlayBg;
    @BindView(R.id.main_play_icon)
    ImageView mainPlayIcon;
    @BindView(R.id.other_bar_click)
    RelativeLayout otherBarClick;

    SearchRecAdapter searchRecAdapter;
    TypeItemAdapter typeItemAdapter;
    /**
     * The keyword of the last search; load-more pages ask for it again.
     */
    String keyword;
    private ValueAnimator cdAnimator;

    /**
     * No extras are needed; the screen opens with empty lists.
     */
    public static void launch(Activity activity) {
        Router.newIntent(activity).to(SearchRadiosActivity.class).launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_radios;
    }

    @Override
    public PSearchRadiosActivity newP() {
        return new PSearchRadiosActivity();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initAdapter();
        // The keyboard's search key searches like the search button.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returns true to consume the search action; returning false leaves other editor
                // actions to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // Creates the animator before showFloatWindow, which may start it straight away.
        initCDAnimat();
        // Reads the current player state, since the bus events only report later changes.
        showFloatWindow(XmPlayerManager.getInstance(this).isPlaying());
        initEvent();
    }

    private void initAdapter() {
        // Creates each adapter only if it does not exist yet.
        if (searchRecAdapter == null) searchRecAdapter = new SearchRecAdapter(this);
        if (typeItemAdapter == null) typeItemAdapter = new TypeItemAdapter(this);
        searchRadioRec.getRecyclerView().verticalLayoutManager(this);
        searchRadioRec.getRecyclerView().setAdapter(searchRecAdapter);
        // A refresh before any search does nothing, because keyword is still null.
        searchRadioRec.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                if (keyword != null) getP().getSearchedRadios(keyword, 1);
            }

            @Override
            public void onLoadMore(int page) {
                // Load-more asks for the next page of the stored keyword, not of whatever is in
                // the field now.
                getP().getSearchedRadios(keyword, page);
            }
        });
        searchRadioRec.getRecyclerView().useDefLoadMoreView();
        // The album list has its own paging, independent of the radio list.
        searchAlbumRec.getRecyclerView().verticalLayoutManager(this);
        searchAlbumRec.getRecyclerView().setAdapter(typeItemAdapter);
        searchAlbumRec.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                if (keyword != null) getP().getSearchedAlbums(keyword, 1);
            }

            @Override
            public void onLoadMore(int page) {
                getP().getSearchedAlbums(keyword, page);
            }
        });
        searchAlbumRec.getRecyclerView().useDefLoadMoreView();
    }

    /**
     * Starts both searches at page 1; an empty keyword searches nothing.
     */
    private void search() {
        // Trimming turns "  jazz " into "jazz", and input of only spaces into an empty string.
        String key = searchEdit.getText().toString().trim();
        if (key.isEmpty()) {
            return;
        }
        // keyword changes only for non-empty input, so an empty search leaves the earlier results
        // and their paging as they were.
        keyword = key;
        // Asks for page 1 of both kinds, so both lists are replaced with the new keyword's
        // results.
        getP().getSearchedRadios(keyword, 1);
        getP().getSearchedAlbums(keyword, 1);
    }

    public void showSearhRadios(RadioList radioList, int page) {
        // Page 1 (or lower) replaces the radios and later pages append them.
        if (page > 1) {
            searchRecAdapter.addData(radioList.getRadios());
        } else {
            searchRecAdapter.setData(radioList.getRadios());
        }
        // Passes the current page and the total page count to the radio list's recycler view for
        // its paging state.
        searchRadioRec.getRecyclerView().setPage(page, radioList.getTotalPage());
        // Shows the empty view only when no radio rows remain after the update.
        if (searchRecAdapter.getItemCount() < 1)
            searchRadioRec.showEmpty();
    }

    public void showSearchedAlbums(SearchAlbumList searchAlbumList, int page) {
        // Uses the same replace-or-append rule as the radio list.
        if (page > 1) {
            typeItemAdapter.addData(searchAlbumList.getAlbums());
        } else {
            typeItemAdapter.setData(searchAlbumList.getAlbums());
        }
        searchAlbumRec.getRecyclerView().setPage(page, searchAlbumList.getTotalPage());
        // Shows the empty view only when no album rows remain after the update.
        if (typeItemAdapter.getItemCount() < 1)
            searchAlbumRec.showEmpty();
    }

    @OnClick({R.id.search_back, R.id.search_btn, R.id.other_bar_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_btn:
                // The button and the keyboard's search key both go through search.
                search();
                break;
            case R.id.other_bar_click:
                // Logs an analytics event, calls TTUtils.loadYSKEy, and opens the playing screen
                // with the bar's title, radio flag and URL from Constants.
                UMPostUtils.INSTANCE.onEvent(this, "play_circle_click");
                TTUtils.loadYSKEy(this);
                PlayingActivity.launch(this, Constants.BAR_TITLE, Constants.BAR_ISRADIO, Constants.BAR_URL);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onActivityPause so that the analytics library sees each resume and pause.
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
        // A PlayDetialsEvent always shows the bar, while a PlayStateEvent follows its isPlaying
        // value.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<PlayDetialsEvent>() {
            @Override
            public void onEvent(PlayDetialsEvent playDetialsEvent) {
                Log.e("joker", "SearchRadiosActivity playDetialsEvent : onEvent");
                showFloatWindow(true);
            }
        });
        BusProvider.getBus().subscribe(this, new RxBus.Callback<PlayStateEvent>() {
            @Override
            public void onEvent(PlayStateEvent playStateEvent) {
                Log.e("joker", "SearchRadiosActivity playStateEvent : onEvent");
                showFloatWindow(playStateEvent.isPlaying());
            }
        });
    }

    /**
     * While something plays, the bar shows its spinning cover; otherwise the bar is hidden.
     */
    private void showFloatWindow(boolean playing) {
        if (playing) {
            otherBarClick.setVisibility(View.VISIBLE);
            mainPlayIcon.setVisibility(View.GONE);
            // The cover load is skipped once the activity is destroyed, but the spin and
            // visibility still update.
            if (!isDestroyed())
                ILFactory.getLoader().loadCircle(Constants.BAR_URL, mainPlayBg, new ILoader.Options(R.drawable.main_play_bg, R.drawable.main_play_bg));
            resumeCDanimat();
        } else {
            // Cancelling keeps the current angle for the next resume.
            pauseCDanimat();
            mainPlayIcon.setVisibility(View.VISIBLE);
            otherBarClick.setVisibility(View.GONE);
        }
    }

    private void initCDAnimat() {
        // resumeCDanimat replaces this range before every start.
        cdAnimator = ValueAnimator.ofFloat(mainPlayBg.getRotation(), mainPlayIcon.getRotation() + 360);
        cdAnimator.setTarget(mainPlayBg);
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
        // A spin that is already running is not restarted.
        if (cdAnimator != null && !cdAnimator.isRunning()) {
            // Restarts from the current angle so the disc continues where it stopped.
            cdAnimator.setFloatValues(mainPlayBg.getRotation(), mainPlayBg.getRotation() + 360);
            // For a disc stopped at 200 degrees, the run goes from 200 to 560 degrees.
            cdAnimator.start();
        }
    }

    private void pauseCDanimat() {
        // cancel stops at the current angle instead of jumping to the end.
        if (cdAnimator != null && cdAnimator.isRunning()) {
            cdAnimator.cancel();
        }
    }
}
