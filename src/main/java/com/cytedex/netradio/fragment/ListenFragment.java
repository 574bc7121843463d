/*
 * Shows two lists fed by the PListen presenter: a non-scrolling vertical list of tag strings and a
 * three-column grid of guessed albums, plus a search entry and a link to more albums. initData
 * only asks the presenter for both data sets. showTags and showGuessLikeAlbum are the public
 * methods that take the results and attach them to the recycler views. Clicks arrive through the
 * generated ListenFragment_ViewBinding, and resume and pause are reported to analytics under the
 * class name.
 */
package com.cytedex.netradio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XLazyFragment;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.netradio.R;
import com.cytedex.netradio.activity.MoreAlbumActivity;
import com.cytedex.netradio.activity.SearchRadiosActivity;
import com.cytedex.netradio.adapter.GuessLikeAdapter;
import com.cytedex.netradio.adapter.ListenTagAdapter;
import com.cytedex.netradio.present.PListen;
import com.ximalaya.ting.android.opensdk.model.album.GussLikeAlbumList;

import java.util.List;

public class ListenFragment extends XLazyFragment<PListen> {

    @BindView(R.id.search_click)
    RelativeLayout searchClick;
    @BindView(R.id.tag_recycler)
    XRecyclerView tagRecycler;
    @BindView(R.id.join)
    TextView join;
    @BindView(R.id.cai_recycler)
    XRecyclerView caiRecycler;

    private ListenTagAdapter listenTagAdapter;
    private GuessLikeAdapter guessLikeAdapter;
    GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private Activity activity;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_listen;
    }

    @Override
    public PListen newP() {
        // A new presenter instance for this fragment; initData reaches it through getP().
        return new PListen();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The two requests are independent; each result goes to its own show method and list.
        getP().getTagsString();
        getP().getGuessLikeAlbum();
        Log.e("joker", "initData");
    }


    @Override
    public boolean useFloat() {
        return false;
    }

    public void showTags(List<String> strings) {
        // The adapter is created on the first call and reused on later calls, while the layout
        // manager is rebuilt on every call.
        if (listenTagAdapter == null) {
            listenTagAdapter = new ListenTagAdapter(getActivity());
        }
        // Vertical scrolling is switched off, so the tag list never scrolls by itself.
        linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Data is set before the adapter is attached, so the list shows the new strings as soon as
        // it is attached.
        listenTagAdapter.setData(strings);
        tagRecycler.setLayoutManager(linearLayoutManager);
        tagRecycler.setAdapter(listenTagAdapter);
    }


    public void showGuessLikeAlbum(GussLikeAlbumList gussLikeAlbumList) {

        if (guessLikeAdapter == null) {
            guessLikeAdapter = new GuessLikeAdapter(getActivity());
        }
        // Three columns: with 7 albums the grid fills rows of 3, 3 and 1.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Only the album list is taken from the response; a null gussLikeAlbumList throws
        // NullPointerException here.
        guessLikeAdapter.setData(gussLikeAlbumList.getAlbumList());
        caiRecycler.setLayoutManager(gridLayoutManager);
        caiRecycler.setAdapter(guessLikeAdapter);
    }


    @OnClick({R.id.search_click, R.id.join})
    public void onViewClicked(View view) {
        // Only the search entry sends an analytics event; the join link only opens the more-albums
        // screen.
        switch (view.getId()) {
            case R.id.search_click:
                SearchRadiosActivity.launch(getActivity());
                UMPostUtils.INSTANCE.onEvent(getActivity(), "search_click");
                break;
            case R.id.join:
                MoreAlbumActivity.launch(getActivity());
                break;
        }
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
        UMPostUtils.INSTANCE.onFragmentResume(activity, getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onFragmentPause(activity, getClass().getName());
    }
}
