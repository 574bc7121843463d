/*
 * Shows radio categories as a single-select list in which the selected row shows its line image
 * and darker text. Selection is kept as one Boolean per position in isClicks, which every bind
 * reads to style its row. A tap clears all flags, sets its own, redraws every row and reports the
 * category id as a string to the registered OnRecyclerViewItemClickListener.
 */
package com.cytedex.netradio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytedex.netradio.R;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioCategory;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> implements View.OnClickListener {
    private List<RadioCategory> mDatas;
    private LayoutInflater mInflater;
    Context mContext;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * The entry at index i tells whether row i is selected; after any tap only one entry is true.
     */
    private List<Boolean> isClicks;

    private OnClickPositionListener mListener;
    public interface OnClickPositionListener {
        void onYunClickListener(int position);
    }

    /**
     * The category list is kept by reference, and isClicks is built from its size at this point.
     */
    public TypeAdapter(Context context, List<RadioCategory> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        // the first item starts out selected
        isClicks = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (i==0) {
                isClicks.add(true);
            }
            isClicks.add(false);
        }
        mContext = context;
    }

    //获取数据的size
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//在这个方法里面创建ViewHolder
        View itemView = mInflater.inflate(R.layout.citysitem, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // This adapter-wide listener reports the row's tag. onBindViewHolder replaces it with a
        // per-row listener whenever an item click listener is set.
        itemView.setOnClickListener(this);
        holder.mTxt = itemView.findViewById(R.id.first_yunshibiaotxt);
        holder.imageView = itemView.findViewById(R.id.line);
        return holder;
    }

    //设置值(绑定数据)
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        Log.e("joker" , ""+mDatas.get(i).getRadioCategoryName());
        if (i < mDatas.size()) {
            viewHolder.mTxt.setText(mDatas.get(i).getRadioCategoryName());
            viewHolder.itemView.setTag(mDatas.get(i));
            // The else branch resets both the image and the color, because a recycled view may
            // still be styled as selected.
            if (isClicks.get(i)){
                viewHolder.imageView.setVisibility(View.VISIBLE);
                viewHolder.mTxt.setTextColor(Color.parseColor("#555555"));
            }else {
                viewHolder.imageView.setVisibility(View.GONE);
                viewHolder.mTxt.setTextColor(Color.parseColor("#9A9A9A"));
            }
            if (mOnItemClickListener != null){
                //接口回调实现数据传递
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing every flag before setting the tapped one keeps a single row
                        // selected. For example, tapping row 2 while row 0 is selected leaves only
                        // index 2 true, and the full redraw restyles both rows.
                        for (int i1 = 0; i1 < isClicks.size(); i1++) {
                            isClicks.set(i1,false);
                        }
                        isClicks.set(i, true);
                        TypeAdapter.this.notifyDataSetChanged();
                        // The id is sent as its decimal string, so a category with id 5 arrives as
                        // "5".
                        mOnItemClickListener.onItemClick(viewHolder.itemView, String.valueOf(mDatas.get(i).getId()));
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (String) v.getTag());
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTxt;
        ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data);//data 是传下来的数据
    }

    /**
     * Set this before rows are bound, because the per-row listener that updates the selection is
     * attached only when this field is non-null at bind time.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnClickPositionListener(OnClickPositionListener listener) {
        this.mListener = listener;
    }
}
