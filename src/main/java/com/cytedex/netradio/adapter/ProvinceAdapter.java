/*
 * Lists provinces by name and highlights one selected row, which shows its line image and darker
 * text while the others hide the line and use lighter text. Selection lives in isClicks, one flag
 * per index, with index 0 selected at the start. A row click clears all flags, sets the clicked
 * one, redraws the list and reports the province code as a string to the registered
 * OnRecyclerViewItemClickListener. The per-row click handler is attached only when a listener
 * exists at bind time, so the listener has to be set before rows bind.
 */
package com.cytedex.netradio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.netradio.R;
import com.ximalaya.ting.android.opensdk.model.live.provinces.Province;

import java.util.ArrayList;
import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ViewHolder> implements
        View.OnClickListener {

    private LayoutInflater mInflater;
    private List<Province> mDatas;
    /**
     * Selection flags read by index in onBindViewHolder, then cleared and set again by a row
     * click.
     */
    private List<Boolean> isClicks;
    Context mContext;
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTxt;
        ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    public ProvinceAdapter(Context context, List<Province> datats) {
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
        isClicks=new ArrayList<>();
        for(int i=0;i<mDatas.size();i++){
            if(i==0){
                isClicks.add(true);
            }
            isClicks.add(false);
        }
        mContext=context;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View v) {

        //注意这里使用getTag方法获取数据
        if (mOnItemClickListener != null) {
            // The item tag is the row's Province (set in onBindViewHolder); its code is passed as a
            // string, as the per-row listener does.
            mOnItemClickListener.onItemClick(v, String.valueOf(((Province) v.getTag()).getProvinceCode()));
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.citysitem, viewGroup,
                false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The adapter itself is the default click listener; onBindViewHolder replaces it with a
        // per-row listener when an item listener is set.
        view.setOnClickListener(this);
        viewHolder.mTxt = view.findViewById(R.id.first_yunshibiaotxt);
        viewHolder.imageView=view.findViewById(R.id.line);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // Guards against binding a position beyond the province list; a holder at such a position
        // is left unchanged.
        if (position < mDatas.size()) {
            viewHolder.mTxt.setText(mDatas.get(position).getProvinceName());
            viewHolder.itemView.setTag(mDatas.get(position));
            if(isClicks.get(position)){
                viewHolder.imageView.setVisibility(View.VISIBLE);
                viewHolder.mTxt.setTextColor(Color.parseColor("#555555"));
            }else{
                viewHolder.imageView.setVisibility(View.GONE);
                viewHolder.mTxt.setTextColor(Color.parseColor("#9A9A9A"));
            }
            if (mOnItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resetting every flag leaves only the clicked row highlighted;
                        // notifyDataSetChanged then rebinds all rows so the old highlight
                        // disappears.
                        for(int i=0;i<isClicks.size();i++){
                            isClicks.set(i,false);
                        }
                        isClicks.set(position,true);
                        notifyDataSetChanged();
                        mOnItemClickListener.onItemClick(viewHolder.itemView,  String.valueOf(mDatas.get(position).getProvinceCode()));
                    }
                });
            }
        }
    }
    public interface OnClickPositionListener{
        void onYunClickListener(int positionTag);
    }
    private OnClickPositionListener mListener;

    public void setOnItemClickListener(ProvinceAdapter.OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnClickPositionListener(ProvinceAdapter.OnClickPositionListener listener) {
        mListener = listener;
    }

}
