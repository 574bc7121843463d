/*
 * Shows a list of strings as tappable text rows and reports the tapped row's index to one
 * registered SelectedListener, leaving what a selection means to the caller.
 */
package com.cytedex.netradio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.cytedex.netradio.R;

public class SelectItemAdapter extends SimpleRecAdapter<String, SelectItemAdapter.ViewHolder> {

    /**
     * May stay null; taps are then ignored rather than failing.
     */
    private SelectedListener selectedListener;

    /**
     * Only one listener is held, and a new call replaces it. The field is read at tap time, so
     * setting it after rows are bound still takes effect.
     */
    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public SelectItemAdapter(Context _context) {
        super(_context);
        context = _context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.listen_tag_item_item;
    }

    @Override
    public SelectItemAdapter.ViewHolder newViewHolder(View view) {
        return new SelectItemAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(final SelectItemAdapter.ViewHolder holder,final int position) {
        holder.itemTextJoin.setText(data.get(position));

        holder.itemTextJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedListener != null){
                    // Passes the position captured when the row was bound, as an index into data.
                    selectedListener.OnSelected(position);
                }
            }
        });
    }

    public interface SelectedListener{
        /**
         * Receives the zero-based index of the tapped string in the adapter's data.
         */
        void OnSelected(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_text_join)
        TextView itemTextJoin;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this,itemView);
        }
    }
}
