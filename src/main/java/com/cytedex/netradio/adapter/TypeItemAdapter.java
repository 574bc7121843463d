/*
 * Shows album rows for a RecyclerView list backed by SimpleRecAdapter's data list. Each row shows
 * the title, the intro, a scaled play count and a rounded cover. A tap stores the album in
 * Constants' shared fields and then opens the details screen. KnifeKit fills the ViewHolder's
 * fields from the type_album_item layout that getLayoutId names.
 */
package com.cytedex.netradio.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.cytedex.netradio.R;
import com.cytedex.netradio.activity.AlbumDetailsActivity;
import com.cytedex.netradio.constant.Constants;
import com.ximalaya.ting.android.opensdk.model.album.Album;

/**
 * Album rows (cover, title, intro, play count). A tap opens the album details screen.
 */
public class TypeItemAdapter extends SimpleRecAdapter<Album, TypeItemAdapter.ViewHolder> {

    /**
     * The context reaches the tap handler, which casts it to Activity. A context that is not an
     * Activity would throw ClassCastException there.
     */
    public TypeItemAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // album is final so the click listener can capture it. The listener is set again on every
        // bind, so a recycled row opens the album it shows now.
        final Album album = data.get(position);
        holder.typeItemTitle.setText(album.getAlbumTitle());
        holder.typeItemIntro.setText(album.getAlbumIntro());
        // Same scale as the guessed albums: 亿 above one hundred million, "w" above ten thousand.
        if (album.getPlayCount() > 100000000) {
            // Integer division drops the remainder: 123456789 shows "1亿" and 25000 shows "2w".
            // Counts of 10000 or less print unchanged.
            holder.typeItemCount.setText(album.getPlayCount() / 100000000 + "亿");
        } else if (album.getPlayCount() > 10000) {
            holder.typeItemCount.setText(album.getPlayCount() / 10000 + "w");
        } else {
            holder.typeItemCount.setText(album.getPlayCount() + "");
        }
        // Loads the middle-size cover with corners rounded at 20, with the launcher icon set in
        // both Options slots.
        ILFactory.getLoader().loadCorner(album.getCoverUrlMiddle(), holder.typeItemImg, 20, new ILoader
                .Options(R.mipmap.ic_launcher, R.mipmap.ic_launcher));

        holder.typeClickItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Track adapters read these when they save history, so they are set first.
                Constants.albunID = String.valueOf(album.getId());
                Constants.albumTitle = album.getAlbumTitle();
                // Cleared because this list is not the playing screen's playlist button.
                Constants.isTable = false;
                AlbumDetailsActivity.launch((Activity) context, String.valueOf(album.getId()), album.getAlbumTitle(), 1);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.type_album_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.type_item_img)
        ImageView typeItemImg;
        @BindView(R.id.type_item_title)
        TextView typeItemTitle;
        @BindView(R.id.type_item_intro)
        TextView typeItemIntro;
        @BindView(R.id.type_item_count)
        TextView typeItemCount;
        @BindView(R.id.type_click_item_layout)
        RelativeLayout typeClickItemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so the row layout must hold every bound
            // id.
            KnifeKit.bind(this, itemView);
        }
    }

}
