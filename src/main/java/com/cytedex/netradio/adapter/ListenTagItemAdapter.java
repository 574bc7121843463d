/*
 * Lists at most two tags of one category as clickable text inside a ListenTagAdapter row. The
 * category id and title are fixed at construction, while the tag data arrives later through
 * setData from the parent's tag request. Clicking a tag opens ListenTypeActivity with that tag's
 * position and logs an event chosen by the category id.
 */
package com.cytedex.netradio.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.netradio.R;
import com.cytedex.netradio.activity.ListenTypeActivity;
import com.ximalaya.ting.android.opensdk.model.tag.Tag;

public class ListenTagItemAdapter extends SimpleRecAdapter<Tag, ListenTagItemAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_text_join)
        TextView itemTextJoin;
        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
    public ListenTagItemAdapter(Context context,String categoryId,String title) {
        super(context);
        this.context=context;
        this.categoryId=categoryId;
        this.title=title;
    }

    @Override
    public int getItemCount() {
        // Two tags at most: five fetched tags show two, one fetched tag shows one.
        if(data.size()>2){
            return 2;
        }
        return data.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.listen_tag_item_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    String categoryId,title;
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemTextJoin.setText(data.get(position).getTagName());
        holder.itemTextJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag's row position goes to ListenTypeActivity as the index argument, where
                // the parent's heading passes 0; the event names match those the parent logs for
                // the same ids, and any other id logs nothing.
                ListenTypeActivity.launch((Activity) context,categoryId,position,title);
                if(categoryId.equals("3")){
                    UMPostUtils.INSTANCE.onEvent(context, "txs_click");
                }else if(categoryId.equals("12")){
                    UMPostUtils.INSTANCE.onEvent(context, "xspl_click");
                }else if(categoryId.equals("10")){
                    UMPostUtils.INSTANCE.onEvent(context, "qgsh_click");
                }else if(categoryId.equals("46")){
                    UMPostUtils.INSTANCE.onEvent(context, "cxs_click");
                }
            }
        });

    }
}
