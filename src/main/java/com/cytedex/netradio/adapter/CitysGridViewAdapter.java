/*
 * Fills a grid with the city names of a CityList and highlights at most one cell as the selected
 * city. A list of booleans, one per city, records the selection, and getView colours each cell
 * from it. A tap clears every flag and sets the tapped one. It then redraws the grid and passes
 * that city's code, as a string, to the optional listener. Cell views are recycled through a
 * Holder stored as the view's tag.
 */
package com.cytedex.netradio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytedex.netradio.R;
import com.ximalaya.ting.android.opensdk.model.live.radio.CityList;

import java.util.ArrayList;
import java.util.List;

public class CitysGridViewAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private CityList list;
    /**
     * Selection flags indexed like list.getCities(), sized once in the constructor to the city
     * count at that time.
     */
    private List<Boolean> isClicks;
    private OnGridItemClickListener mOnItemClickListener = null;

    public void setmOnItemClickListener(OnGridItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public CitysGridViewAdapter(Context context, CityList list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
        isClicks = new ArrayList<>();
        // Every city starts unselected, so no cell is highlighted until the first tap.
        for (int i = 0; i < list.getCities().size(); i++) {
            isClicks.add(false);
        }
    }


    @Override
    public int getCount() {
        return list.getCities().size();
    }

    @Override
    public Object getItem(int i) {
        return list.getCities().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        Holder holder;
        // A null convertView means there is nothing to reuse: a cell is inflated and its TextView
        // cached in a Holder tag. Otherwise the cached Holder is reused without another
        // findViewById.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.citys_grid_item, viewGroup, false);
            holder = new Holder();
            holder.textView = convertView.findViewById(R.id.grid_txt);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.textView.setText(list.getCities().get(position).getCityName());


        // Both branches set both colours, because a recycled cell may still carry the colours of
        // the city it showed before.
        if (isClicks.get(position)) {
            holder.textView.setBackgroundColor(Color.parseColor("#FF3838"));
            holder.textView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.textView.setBackgroundColor(Color.parseColor("#EDF2F6"));
            holder.textView.setTextColor(Color.parseColor("#555555"));
        }


        // A new listener is attached on every bind so that it captures the current position, not
        // that of the cell's earlier use.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < isClicks.size(); i++) {
                    isClicks.set(i, false);
                }
                isClicks.set(position, true);
                // Redrawing every cell removes the highlight from the previously selected city.
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onGridItemClick(String.valueOf(list.getCities().get(position).getCityCode()));
                }
            }
        });

        return convertView;
    }

    class Holder {
        TextView textView;
    }

    public interface OnGridItemClickListener {
        public void onGridItemClick(String cityCode);
    }

}
