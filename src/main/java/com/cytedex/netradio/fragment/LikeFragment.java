/*
 * Shows the radios stored locally through LitePal as a vertical list, or an empty-state layout
 * when none are stored. initData loads all Radios rows, fills the adapter and subscribes to
 * LikePostEvent on the shared bus. A delete click in the adapter removes the radio through
 * LikeManager and posts that event, so the subscription reloads every row and switches the two
 * views again. Views are bound by ButterKnife in onCreateView and released in onDestroyView, and
 * resume and pause are reported to the analytics helper under the class name.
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

public class LikeFragment extends XFragment {

    Unbinder unbinder;
    @BindView(R.id.like_recyclerView)
    XRecyclerView likeRecyclerView;
    @BindView(R.id.like_null_layout)
    LinearLayout likeNullLayout;
    /**
     * Starts as an empty list so it is never null before initData, then is replaced wholesale by a
     * fresh LitePal.findAll result on each load.
     */
    List<Radios> likeList = new ArrayList<>();

    LikeRadioRecAdapter likeRadioRecAdapter;
    /**
     * Set in onAttach and used only as the context for the analytics calls in onResume and
     * onPause.
     */
    private Activity activity;


    /**
     * Starts LikeRadiosAlumbActivity from the given activity through the Router intent builder; it
     * opens that activity rather than showing this fragment.
     */
    public static void launch(Activity activity) {
        Router.newIntent(activity)
                .to(LikeRadiosAlumbActivity.class)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_like;

    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads every stored Radios row; the size of this list decides which of the two views is
        // shown below.
        likeList = LitePal.findAll(Radios.class);
        likeRadioRecAdapter = new LikeRadioRecAdapter(getActivity());
        likeRadioRecAdapter.setOnDeleteClickListener(new LikeRadioRecAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(String id, int position) {
                // Removes the radio by id; the posted event then triggers the reload subscribed
                // below, so the adapter is refreshed from the database rather than by position.
                LikeManager.disLikeRadios(id, context);
                BusProvider.getBus().post(new LikePostEvent());
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        likeRecyclerView.setLayoutManager(linearLayoutManager);
        likeRecyclerView.setHasFixedSize(true);
        likeRecyclerView.setAdapter(likeRadioRecAdapter);

        // With 3 stored radios this sends the event with the count "3" as a string, hands the list
        // to the adapter and hides the empty layout; with 0 it shows the empty layout, hides the
        // list and sends no event.
        if (likeList.size() > 0) {
            Map<String, String> map = new HashMap<>();
            map.put("licks", "" + likeList.size());
            UMPostUtils.INSTANCE.onEventMap(getActivity(), "licks", map);
            likeRadioRecAdapter.setData(likeList);
            likeNullLayout.setVisibility(View.GONE);
            likeRecyclerView.setVisibility(View.VISIBLE);
        } else {
            likeNullLayout.setVisibility(View.VISIBLE);
            likeRecyclerView.setVisibility(View.GONE);
        }


        // Runs on every LikePostEvent, including those posted by this fragment's own delete
        // listener; it re-queries all rows, hands them to the adapter, notifies it and applies the
        // same empty or non-empty switch as initData.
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
                    likeNullLayout.setVisibility(View.VISIBLE);
                    likeRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife resolves the generated LikeFragment_ViewBinding, which fills
        // likeRecyclerView and likeNullLayout from the view returned by super; the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; calling unbind a second time throws IllegalStateException.
        unbinder.unbind();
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
