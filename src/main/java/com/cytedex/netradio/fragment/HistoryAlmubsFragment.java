/*
 * Lists the album rows saved in LitePal, or shows an empty-state layout when there are none.
 * initData builds the adapter, fills it from the table and subscribes to LikePostEvent, so every
 * later post reloads the table and switches between the list and the empty layout. There is no
 * presenter. Views are bound in onCreateView and released in onDestroyView, and resume and pause
 * are reported with the attached activity.
 */
package com.cytedex.netradio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.blankj.rxbus.RxBus;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.netradio.R;
import com.cytedex.netradio.adapter.LikeAlbumsItemAdapter;
import com.cytedex.netradio.model.Albums;
import com.cytedex.netradio.rxbus.LikePostEvent;

import org.litepal.LitePal;

public class HistoryAlmubsFragment extends XFragment {
    @BindView(R.id.xrec)
    XRecyclerView xrec;
    @BindView(R.id.like_null_layout)
    LinearLayout likeNullLayout;
    Unbinder unbinder;
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_almubs_like;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initAdapter();
    }

    LikeAlbumsItemAdapter likeAlbumsItemAdapter;

    private void initAdapter() {
        // The adapter is reused if it exists, but the data, layout manager and bus subscription
        // below are set again on each call.
        if (likeAlbumsItemAdapter == null) {
            likeAlbumsItemAdapter = new LikeAlbumsItemAdapter(getActivity());
        }

        likeAlbumsItemAdapter.setData(LitePal.findAll(Albums.class));
        xrec.verticalLayoutManager(getActivity());
        xrec.setAdapter(likeAlbumsItemAdapter);

        // A second findAll query decides visibility; the table is read again rather than reusing
        // the list just handed to the adapter.
        if (LitePal.findAll(Albums.class).size() > 0) {
            likeNullLayout.setVisibility(View.GONE);
            xrec.setVisibility(View.VISIBLE);
        } else {
            likeNullLayout.setVisibility(View.VISIBLE);
            xrec.setVisibility(View.GONE);
        }

        // Subscribed with this fragment as the key; the callback reads xrec and likeNullLayout
        // directly on each event.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<LikePostEvent>() {
            @Override
            public void onEvent(LikePostEvent likePostEvent) {
                if (LitePal.findAll(Albums.class).size() > 0) {
                    likeAlbumsItemAdapter.setData(LitePal.findAll(Albums.class));
                    likeAlbumsItemAdapter.notifyDataSetChanged();
                    likeNullLayout.setVisibility(View.GONE);
                    xrec.setVisibility(View.VISIBLE);
                } else {
                    // When the table is empty only visibility changes; the adapter keeps its
                    // previous rows behind the hidden list.
                    likeNullLayout.setVisibility(View.VISIBLE);
                    xrec.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean useFloat() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    private android.app.Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (android.app.Activity) context;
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
