/*
 * Lists the radio rows saved in LitePal, with a delete action on each row and an empty-state
 * layout when there are none. initData loads the table, builds the adapter and list, reports the
 * count once to UMPostUtils and subscribes to LikePostEvent. A delete calls
 * LikeManager.disLikeRadios and posts that event, whose callbacks here and in
 * HistoryAlmubsFragment reload their tables. Views are bound in onCreateView and released in
 * onDestroyView. launch is a static helper that opens LikeRadiosAlumbActivity from any activity.
 */
package com.cytedex.netradio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.blankj.rxbus.RxBus;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.netradio.R;
import com.cytedex.netradio.activity.LikeRadiosAlumbActivity;
import com.cytedex.netradio.adapter.LikeRadioRecAdapter;
import com.cytedex.netradio.model.Radios;
import com.cytedex.netradio.rxbus.LikePostEvent;
import com.cytedex.netradio.utils.LikeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 历史电台Fragment
 */
public class HistoryRadiosFragment extends XFragment {
    @BindView(R.id.like_recyclerView)
    XRecyclerView likeRecyclerView;
    @BindView(R.id.like_null_layout)
    LinearLayout likeNullLayout;
    /**
     * Replaced by each table load; the empty list set here is only a starting value.
     */
    List<Radios> likeList = new ArrayList<>();
    LikeRadioRecAdapter likeRadioRecAdapter;
    Unbinder unbinder;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_like;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        likeList = LitePal.findAll(Radios.class);
        likeRadioRecAdapter = new LikeRadioRecAdapter(getActivity());
        // position is ignored; the row is found by id, and the list changes only when the posted
        // event reloads the table.
        likeRadioRecAdapter.setOnDeleteClickListener(new LikeRadioRecAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(String id , int position) {
                LikeManager.disLikeRadios(id, context);
                BusProvider.getBus().post(new LikePostEvent());
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        likeRecyclerView.setLayoutManager(manager);
        // setHasFixedSize tells the list that its own size does not depend on the adapter
        // contents.
        likeRecyclerView.setHasFixedSize(true);
        likeRecyclerView.setAdapter(likeRadioRecAdapter);

        if (likeList.size() > 0) {
            // Sent only on this first load: with 3 saved radios the licks event carries licks="3";
            // later reloads send nothing.
            Map<String, String> map = new HashMap<>();
            map.put("licks", likeList.size() + "");
            UMPostUtils.INSTANCE.onEventMap(getActivity(), "licks", map);

            likeRadioRecAdapter.setData(likeList);
            likeNullLayout.setVisibility(View.GONE);
            likeRecyclerView.setVisibility(View.VISIBLE);
        } else {
            likeNullLayout.setVisibility(View.VISIBLE);
            likeRecyclerView.setVisibility(View.GONE);
        }

        BusProvider.getBus().subscribe(this, new RxBus.Callback<LikePostEvent>() {
            @Override
            public void onEvent(LikePostEvent likePostEvent) {
                likeList = LitePal.findAll(Radios.class);
                if (likeList.size() > 0) {
                    likeRadioRecAdapter.setData(likeList);
                    likeRadioRecAdapter.notifyDataSetChanged();
                    likeNullLayout.setVisibility(View.GONE);
                    likeRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    // With no rows left, the adapter keeps its old data behind the hidden list.
                    likeNullLayout.setVisibility(View.VISIBLE);
                    likeRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Static and tied to no instance; it only starts LikeRadiosAlumbActivity through Router.
     */
    public static void launch(Activity from) {
        Router.newIntent(from)
                .to(LikeRadiosAlumbActivity.class)
                .launch();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can release the bound views; unbinding the same
        // binding twice throws.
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

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean useFloat() {
        return false;
    }
}
