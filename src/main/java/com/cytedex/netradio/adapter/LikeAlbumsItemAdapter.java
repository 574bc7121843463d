/*
 * Lists liked albums, each stored only by name, as RecyclerView rows. For every row
 * onBindViewHolder resets the reused holder, tags it with the bound Albums, then runs an album
 * search by that name. The asynchronous reply fills the title, intro, play count, cover and click
 * handlers from the first hit. A long press reveals delete and cancel buttons; delete calls
 * LikeManager.disLikeAlbums with the stored name, posts a LikePostEvent on the bus and redraws the
 * list.
 */
package com.cytedex.netradio.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.netradio.R;
import com.cytedex.netradio.activity.AlbumDetailsActivity;
import com.cytedex.netradio.constant.Constants;
import com.cytedex.netradio.model.Albums;
import com.cytedex.netradio.rxbus.LikePostEvent;
import com.cytedex.netradio.utils.LikeManager;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;

import java.util.HashMap;
import java.util.Map;

public class LikeAlbumsItemAdapter extends SimpleRecAdapter<Albums, LikeAlbumsItemAdapter.ViewHolder> {

    public LikeAlbumsItemAdapter(Context context) {
        super(context);
        // context is the base adapter's field; it is later cast to Activity to launch the detail
        // screen, so an Activity must be passed.
        this.context = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.album_item;
    }

    @Override
    public int getItemCount() {
        // data is the base adapter's list; an item count of zero means no binds and no searches.
        return data.size();
    }


    @Override
    public void onBindViewHolder(LikeAlbumsItemAdapter.ViewHolder holder, int position) {

        // The "q" key carries the stored name as the search query. Every bind of a row, including
        // on recycle, issues a fresh request. Until its reply fills the row (or when the search
        // finds nothing) the row shows the stored name only and has no click handlers.
        final Albums albums = data.get(position);
        // The tag is compared by identity in the reply, so it is set before the request goes out;
        // a recycled holder rebound to another album carries the newer tag.
        holder.itemView.setTag(albums);
        holder.radiosTitleTxt.setText(albums.getAlbumsName());
        holder.radiosDetailsTxt.setText("");
        holder.radiosPresonsTxt.setText("");
        // Reset to the placeholder so a recycled row never keeps the previous album's cover while
        // its new search is pending.
        ILFactory.getLoader().loadResource(holder.radiosImg, R.mipmap.ic_launcher, new ILoader.Options(R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        holder.clickItemLayout.setOnClickListener(null);
        holder.clickItemLayout.setOnLongClickListener(null);
        // Hidden views take no taps, so delete and cancel listeners left from an earlier bind
        // cannot fire until this bind's long-press handler shows the buttons again.
        holder.tvDelete.setVisibility(View.GONE);
        holder.tvCancel.setVisibility(View.GONE);
        Map<String, String> map = new HashMap<>();
        map.put("q", albums.getAlbumsName());
        CommonRequest.getSearchedAlbums(map, new IDataCallBack<SearchAlbumList>() {
            @Override
            public void onSuccess(SearchAlbumList searchAlbumList) {
                // A reply for an album the holder is no longer bound to is dropped.
                if (holder.itemView.getTag() == albums && searchAlbumList.getAlbums().size() > 0) {
                    // Only the first search hit is used, even when the stored name matches several
                    // albums.
                    Album album = searchAlbumList.getAlbums().get(0);
                    holder.radiosTitleTxt.setText(album.getAlbumTitle());
                    holder.radiosDetailsTxt.setText(album.getAlbumIntro());
                    // getPlayCount() is rounded to the nearest unit, e.g. 250000000 shows as "3亿"
                    // and 15000 shows as "2w".
                    if (album.getPlayCount() > 100000000) {
                        holder.radiosPresonsTxt.setText(Math.round(album.getPlayCount() / 100000000.0) + "亿      共：" + album.getIncludeTrackCount() + "期");
                    } else if (album.getPlayCount() > 10000) {
                        holder.radiosPresonsTxt.setText(Math.round(album.getPlayCount() / 10000.0) + "w      共：" + album.getIncludeTrackCount() + "期");
                    } else {
                        holder.radiosPresonsTxt.setText(Math.round(album.getPlayCount()) + "       共：" + album.getIncludeTrackCount() + "期");
                    }

                    holder.clickItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // These shared static fields are written with the album's id and title
                            // before the detail screen is launched with the same values.
                            Constants.albunID = String.valueOf(album.getId());
                            Constants.albumTitle = album.getAlbumTitle();
                            Constants.isTable = false;
                            AlbumDetailsActivity.launch((Activity) context, String.valueOf(album.getId()), album.getAlbumTitle(), 1);
                        }
                    });

                    holder.clickItemLayout.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            holder.tvDelete.setVisibility(View.VISIBLE);
                            holder.tvCancel.setVisibility(View.VISIBLE);
                            // Returning true consumes the long press so the row's click handler
                            // does not also open the album.
                            return true;
                        }
                    });

                    holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The stored name of the album this row was bound to, not the
                            // searched album's title.
                            LikeManager.disLikeAlbums(albums.getAlbumsName(), context);
                            UMPostUtils.INSTANCE.onEvent(context, "lick_delete");
                            BusProvider.getBus().post(new LikePostEvent());
                            // notifyDataSetChanged rebinds every row from data, which this adapter
                            // does not edit, so a new search runs for each visible row.
                            notifyDataSetChanged();

                            // The buttons are hidden on this holder directly, after the rebind has
                            // been requested.
                            holder.tvDelete.setVisibility(View.GONE);
                            holder.tvCancel.setVisibility(View.GONE);
                        }
                    });


                    holder.tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.tvDelete.setVisibility(View.GONE);
                            holder.tvCancel.setVisibility(View.GONE);
                        }
                    });

                    // The cover replaces the placeholder; the same launcher icon serves as the
                    // error image if the URL fails to load.
                    ILFactory.getLoader().loadNet(holder.radiosImg, album.getCoverUrlLarge(), new ILoader.Options(R.mipmap.ic_launcher, R.mipmap.ic_launcher));
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Fields are package-visible so the binding class can assign and clear them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.radios_img)
        ImageView radiosImg;
        @BindView(R.id.radios_title_txt)
        TextView radiosTitleTxt;
        @BindView(R.id.radios_details_txt)
        TextView radiosDetailsTxt;
        @BindView(R.id.radios_presons_txt)
        TextView radiosPresonsTxt;
        @BindView(R.id.layout)
        LinearLayout layout;

        @BindView(R.id.click_item_layout)
        RelativeLayout clickItemLayout;

        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView when the holder is created, so they are set
            // before any bind.
            KnifeKit.bind(this, itemView);
        }
    }
}
