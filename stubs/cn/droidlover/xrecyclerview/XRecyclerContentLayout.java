// Stand-in for the XRecyclerView library (not served by any registry): an XRecyclerView inside a
// pull-to-refresh layout, with an empty view shown in its place by showEmpty.
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class XRecyclerContentLayout extends FrameLayout {
    private final SwipeRefreshLayout refreshLayout;
    private final XRecyclerView recyclerView;
    private final TextView emptyView;

    public XRecyclerContentLayout(Context context) {
        this(context, null);
    }

    public XRecyclerContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new XRecyclerView(context);
        recyclerView.contentLayout = this;
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerView.refresh();
            }
        });
        refreshLayout.setEnabled(false);
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public XRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void showEmpty() {
        refreshLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        emptyView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }

    // a page arrived: stop the refresh spinner and show the list again
    void pageLoaded() {
        refreshLayout.setRefreshing(false);
        showContent();
    }
}
