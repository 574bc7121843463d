// Stand-in for the XRecyclerView library (not served by any registry): a RecyclerView with header
// views, a load-more footer and paging (onLoadMore once the end is reached while pages remain).
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MAX_VALUE;

    private final List<View> headers = new ArrayList<>();
    private TextView footer;
    private OnRefreshAndLoadMoreListener listener;
    private int currentPage = 1;
    private int totalPage = 1;
    private boolean loading;
    XRecyclerContentLayout contentLayout;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public XRecyclerView verticalLayoutManager(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        return this;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
    }

    public void addHeaderView(View view) {
        if (headers.contains(view)) return;
        headers.add(view);
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    public void setOnRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        this.listener = listener;
        if (contentLayout != null) contentLayout.setRefreshEnabled(listener != null);
    }

    // the default footer: a line of text telling whether more pages are coming
    public void useDefLoadMoreView() {
        if (footer != null) return;
        footer = new TextView(getContext());
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        updateFooter();
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    public void setPage(int currentPage, int totalPage) {
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        loading = false;
        updateFooter();
        if (contentLayout != null) contentLayout.pageLoaded();
    }

    void refresh() {
        if (listener != null) listener.onRefresh();
    }

    private void updateFooter() {
        if (footer != null) footer.setText(loading ? "正在加载..." : currentPage < totalPage ? "上拉加载更多" : "没有更多了");
    }

    private void checkLoadMore() {
        if (listener == null || loading || currentPage >= totalPage || getAdapter() == null) return;
        if (!(getLayoutManager() instanceof LinearLayoutManager)) return;
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last < getAdapter().getItemCount() - 1) return;
        loading = true;
        updateFooter();
        final int next = currentPage + 1;
        // posted: the caller may change the adapter, which is not allowed during layout or scroll
        post(() -> listener.onLoadMore(next));
    }

    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore(int page);
    }

    // puts the headers before and the footer after the caller's items
    @SuppressWarnings({"rawtypes", "unchecked"})
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
        }

        private boolean hasFooter() {
            return footer != null && inner.getItemCount() > 0;
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount() + (hasFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) return TYPE_HEADER + position;
            position -= headers.size();
            if (position < inner.getItemCount()) return inner.getItemViewType(position);
            return TYPE_FOOTER;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) return new ViewHolder(footer) {
            };
            if (viewType < TYPE_HEADER + headers.size()) return new ViewHolder(headers.get(viewType - TYPE_HEADER)) {
            };
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            position -= headers.size();
            if (position >= 0 && position < inner.getItemCount()) inner.onBindViewHolder(holder, position);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.registerAdapterDataObserver(observer);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.unregisterAdapterDataObserver(observer);
        }
    }
}
