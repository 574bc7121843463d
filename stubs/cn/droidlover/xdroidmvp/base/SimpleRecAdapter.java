// Stand-in for the XDroidMvp library (not served by any registry): a list adapter whose holders
// come from getLayoutId and newViewHolder.
package cn.droidlover.xdroidmvp.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleRecAdapter<T, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<F> {
    protected Context context;
    // one list for the adapter's life: setData and addData change it in place
    protected List<T> data = new ArrayList<>();

    public SimpleRecAdapter(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract F newViewHolder(View view);

    @Override
    public F onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return newViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }
}
