/*
 * Shows up to four listening categories as rows, each with a colored heading and icon, and fills
 * each row's horizontal child list with tags fetched through the open SDK's CommonRequest.getTags.
 * The row data supplies only the heading text; the category a row opens, its color, icon and
 * analytics event all come from its position, 0 to 3. Each bind starts a tag request, and the
 * reply is stored into the prebuilt ListenTagItemAdapter for that position, which becomes the
 * child list's adapter only while the holder still shows that position. Clicking the heading or
 * the join icon launches ListenTypeActivity for the category and logs an event.
 */
package com.cytedex.netradio.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.netradio.R;
import com.cytedex.netradio.activity.ListenTypeActivity;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.tag.TagList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListenTagAdapter extends SimpleRecAdapter<String, ListenTagAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag_img)
        ImageView tagImg;
        @BindView(R.id.tag_txt)
        TextView tagTxt;
        @BindView(R.id.tag_item_recycler)
        XRecyclerView tagItemRecycler;
        @BindView(R.id.item_join)
        ImageView itemJoin;
        @BindView(R.id.rings_item_layout)
        RelativeLayout ringsItemLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * One child adapter per row, indexed by row position; getItemCount caps rows at four, matching
     * the four entries added in the constructor.
     */
    List<ListenTagItemAdapter> listenTagItemAdapterList;
    /**
     * Replaced by a new manager on every bind, so this field only holds the one made for the most
     * recently bound row.
     */
    private LinearLayoutManager linearLayoutManager;
    public ListenTagAdapter(Context context) {
        super(context);
        this.context=context;
        listenTagItemAdapterList = new ArrayList<ListenTagItemAdapter>();
        // The id and title given to each child adapter match those used by the same position's
        // case in onBindViewHolder, so a tag click and a heading click in one row open the same
        // category.
        listenTagItemAdapterList.add(0,new ListenTagItemAdapter(context,"3","听小说"));
        listenTagItemAdapterList.add(1,new ListenTagItemAdapter(context,"12","相声评书"));
        listenTagItemAdapterList.add(2,new ListenTagItemAdapter(context,"10","情感生活"));
        listenTagItemAdapterList.add(3,new ListenTagItemAdapter(context,"46","畅销书"));
    }

    @Override
    public int getItemCount() {
        // Caps the list at four rows; for example six headings show four rows, while three
        // headings show three.
        if(data.size()>4){
            return 4;
        }
        return data.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.listen_tag_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }
    /**
     * Set by the switch in onBindViewHolder and read right after it to build the tag request;
     * being shared across rows, it holds the id of the last bound position.
     */
    private String categoryId;
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tagTxt.setText(""+data.get(position));
        // Stored as a boxed Integer, which the reply handler compares with equals against the
        // position captured by this bind.
        holder.itemView.setTag(position);
        // Horizontal scrolling is switched off, so the child list shows its tags, at most two per
        // ListenTagItemAdapter, in a fixed row.
        linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.tagItemRecycler.setLayoutManager(linearLayoutManager);
        // Position alone picks the category id, heading color, icon and event name; the row's text
        // from data is not consulted. The heading and the join icon get the same launch call, each
        // passing index 0 to ListenTypeActivity.
        switch (position){
            case 0:
                holder.tagTxt.setTextColor(Color.parseColor("#62B23F"));
                holder.tagImg.setImageResource(R.drawable.tag_1);
                categoryId="3";
                holder.tagTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UMPostUtils.INSTANCE.onEvent(context, "txs_click");
                        ListenTypeActivity.launch((Activity) context,"3",0,"听小说");
                    }
                });
                holder.itemJoin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ListenTypeActivity.launch((Activity) context,"3",0,"听小说");
                        UMPostUtils.INSTANCE.onEvent(context, "txs_click");
                    }
                });
                break;
            case 1:
                holder.tagTxt.setTextColor(Color.parseColor("#FFBD60"));
                holder.tagImg.setImageResource(R.drawable.tag_2);
                categoryId="12";
                holder.tagTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ListenTypeActivity.launch((Activity) context,"12",0,"相声评书");
                        UMPostUtils.INSTANCE.onEvent(context, "xspl_click");
                    }
                });
                holder.itemJoin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ListenTypeActivity.launch((Activity) context,"12",0,"相声评书");
                        UMPostUtils.INSTANCE.onEvent(context, "xspl_click");
                    }
                });
                break;
            case 2:
                holder.tagTxt.setTextColor(Color.parseColor("#F40000"));
                holder.tagImg.setImageResource(R.drawable.tag_3);
                categoryId="10";
                holder.tagTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ListenTypeActivity.launch((Activity) context,"10",0,"情感生活");
                        UMPostUtils.INSTANCE.onEvent(context, "qgsh_click");
                    }
                });
                holder.itemJoin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ListenTypeActivity.launch((Activity) context,"10",0,"情感生活");
                        UMPostUtils.INSTANCE.onEvent(context, "qgsh_click");
                    }
                });
                break;
            case 3:
                holder.tagTxt.setTextColor(Color.parseColor("#1BA0EA"));
                holder.tagImg.setImageResource(R.drawable.tag_4);
                categoryId="46";
                holder.tagTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ListenTypeActivity.launch((Activity) context,"46",0,"畅销书");
                        UMPostUtils.INSTANCE.onEvent(context, "cxs_click");
                    }
                });
                holder.itemJoin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ListenTypeActivity.launch((Activity) context,"46",0,"畅销书");
                        UMPostUtils.INSTANCE.onEvent(context, "cxs_click");
                    }
                });
                break;
        }
        // Request parameters: the category id chosen in the switch above and a type of 0.
        Map<String, String> map = new HashMap<String, String>();
        map.put("category_id", categoryId);
        map.put("type", String.valueOf(0));
        // The request runs asynchronously; on success the child adapter for the captured position
        // always receives the new tag list, whether or not this holder still shows that row.
        CommonRequest.getTags(map, new IDataCallBack<TagList>() {
            @Override
            public void onSuccess(TagList object) {
                // The callback may arrive after the holder was rebound to another position; the
                // row takes the tags only while it still shows the captured position.
                listenTagItemAdapterList.get(position).setData(object.getTagList());
                // getTag returns the position stored at the top of the latest bind of this holder,
                // so a holder since rebound to another row fails this check.
                if (holder.itemView.getTag().equals(position)) {
                    holder.tagItemRecycler.setAdapter(listenTagItemAdapterList.get(position));
                }
            }

            // Errors are ignored, so the child list keeps whatever adapter it had before, or none.
            @Override
            public void onError(int code, String message) {

            }
        });


    }
}
