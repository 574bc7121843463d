/*
 * Shows the play history saved in LitePal, newest id first, with a right-side swipe menu for
 * deleting a row and a button that opens a FirstDialog. Deleting a row posts
 * HistoryDataChangeEvent. The subscription from initEvent receives it and initAdapter reloads the
 * table, either swapping in a new adapter or showing the empty layout. The activity stored in
 * onAttach is used for the layout manager, the dialog and the menu items.
 */
package com.cytedex.netradio.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XLazyFragment;

import com.blankj.rxbus.RxBus;
import com.cytedex.netradio.R;
import com.cytedex.netradio.adapter.HisRecAdapter;
import com.cytedex.netradio.model.HistorySound;
import com.cytedex.netradio.rxbus.HistoryDataChangeEvent;
import com.cytedex.netradio.widget.FirstDialog;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.litepal.LitePal;

/**
 * 历史播放
 */
public class HistoryFragment extends XLazyFragment {
    @BindView(R.id.his_null_layout)
    LinearLayout hisNullLayout;
    @BindView(R.id.clear_history_click)
    TextView clearHistoryClick;
    @BindView(R.id.his_recyclerView)
    SwipeRecyclerView hisRecyclerView;
    Activity activity;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The swipe menu must be on the list before its first adapter.
        hisRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        hisRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        initAdapter();
        initEvent();
        // Created here, so onViewClicked depends on initData having run.
        firstDialog = new FirstDialog(activity);
    }

    private void initEvent() {
        BusProvider.getBus().subscribe(this, new RxBus.Callback<HistoryDataChangeEvent>() {
            @Override
            public void onEvent(HistoryDataChangeEvent event) {
                Log.e("joker" ,"Event HistoryDataChangeEvent");
                // Rebuilds from the table rather than adjusting the old adapter, so it also
                // switches to the empty layout when the last row is gone.
                initAdapter();
                if (hisRecAdapter != null) {
                    hisRecAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private FirstDialog firstDialog;

    /**
     * Runs the id-descending query twice, once for the size check and once for the data; when rows
     * exist, a fresh adapter and layout manager replace the old ones.
     */
    private void initAdapter() {
        if (LitePal.order("id desc").find(HistorySound.class).size() > 0) {
            hisRecyclerView.setVisibility(View.VISIBLE);
            hisRecAdapter = new HisRecAdapter(activity);
            hisRecAdapter.setData(LitePal.order("id desc").find(HistorySound.class));
            hisRecyclerView.setLayoutManager(createLayoutManager());
            hisRecyclerView.setAdapter(hisRecAdapter);
            hisNullLayout.setVisibility(View.GONE);
            clearHistoryClick.setVisibility(View.VISIBLE);
        } else {
            // With no rows the old adapter stays attached, but the list and the clear button are
            // hidden.
            hisNullLayout.setVisibility(View.VISIBLE);
            hisRecyclerView.setVisibility(View.GONE);
            clearHistoryClick.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean useFloat() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick(R.id.clear_history_click)
    public void onViewClicked() {
        firstDialog.show(true);
    }

    private HisRecAdapter hisRecAdapter;
    /**
     * Gives every row one right-side item labelled 删除, sized from the dp_60 and dp_36 dimension
     * resources; the left menu stays empty.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_60);
            int height = getResources().getDimensionPixelSize(R.dimen.dp_36);

            SwipeMenuItem deleteItem = new SwipeMenuItem(activity)
                    .setBackground(R.drawable.selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // Closes the row's menu before the list is rebuilt.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            // Only the right menu has items, so this is the delete path. position indexes the same
            // id-descending query the adapter was filled from, so position 0 is the row with the
            // largest id; the post then makes initEvent's callback reload the list.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                HistorySound historySound = LitePal.order("id desc").find(HistorySound.class).get(position);
                LitePal.delete(HistorySound.class, historySound.getId());
                BusProvider.getBus().post(new HistoryDataChangeEvent());
            }
        }
    };
}
