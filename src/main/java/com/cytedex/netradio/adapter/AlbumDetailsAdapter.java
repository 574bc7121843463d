/*
 * Shows an album's tracks in a RecyclerView list and starts playback when a row is tapped. Each
 * row shows a track number, the title, a play count scaled to 亿 or W units and the creation date.
 * The number depends on the static AlbumDetailsActivity.isAscending flag and, when descending, on
 * the value given to setTotal. A tap passes the whole list and the row index to App.mPlayerManager
 * and may open PlayingActivity. It then calls the optional listener, saves a HistorySound and
 * posts HistoryDataChangeEvent on the bus.
 */
package com.cytedex.netradio.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.cytedex.netradio.App;
import com.cytedex.netradio.R;
import com.cytedex.netradio.activity.AlbumDetailsActivity;
import com.cytedex.netradio.activity.PlayingActivity;
import com.cytedex.netradio.constant.Constants;
import com.cytedex.netradio.model.HistorySound;
import com.cytedex.netradio.rxbus.HistoryDataChangeEvent;
import com.cytedex.netradio.utils.TTUtils;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AlbumDetailsAdapter extends SimpleRecAdapter<Track, AlbumDetailsAdapter.ViewHolder> {
    /**
     * Optional callback run after a tapped row has started playback; when it is null the call is
     * skipped.
     */
    ClicklayoutListener clicklayoutListener;
    int total;
    /**
     * Starts at -1; in the shown code it is only stored and returned.
     */
    int istable = -1;

    public int getIstable() {
        return istable;
    }

    public void setIstable(int istable) {
        this.istable = istable;
    }

    public AlbumDetailsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setClicklayoutListener(ClicklayoutListener clicklayoutListener) {
        this.clicklayoutListener = clicklayoutListener;
    }

    /**
     * Used only for descending numbering, so it must be set before binding when
     * AlbumDetailsActivity.isAscending is false.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public AlbumDetailsAdapter.ViewHolder newViewHolder(View view) {
        return new AlbumDetailsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlbumDetailsAdapter.ViewHolder holder, int position1) {
        final int position = position1;
        Track track = data.get(position);
        // Ascending numbers are 1-based, so order 0 shows "1". Descending numbers count down from
        // total: with total 50, order 0 shows "50" and order 49 shows "1".
        if (AlbumDetailsActivity.isAscending) {
            holder.itemAlbumNum.setText(data.get(position1).getOrderNum() + 1 + "");
        } else {
            holder.itemAlbumNum.setText((total - data.get(position1).getOrderNum())+"");

        }
        holder.itemAlbumTitle.setText(track.getTrackTitle());
        // Above one hundred million plays, the count is shown in 亿 units, e.g. 250000000 becomes
        // "3亿". Above ten thousand, it is shown in W units, e.g. 19999 becomes "2W".
        if (data.get(position).getPlayCount() > 100000000) {
            holder.itemAlbumDet.setText(Math.round(data.get(position).getPlayCount() / 100000000.0) + "亿      " + timeStamp2Date(data.get(position).getCreatedAt(), ""));
        } else if (data.get(position).getPlayCount() > 10000) {
            holder.itemAlbumDet.setText(Math.round(data.get(position).getPlayCount() / 10000.0) + "W      " + timeStamp2Date(data.get(position).getCreatedAt(), ""));
        } else {
            // Counts of 10000 or less are shown unscaled. The date after the spaces uses
            // timeStamp2Date's default yyyy-MM-dd pattern.
            holder.itemAlbumDet.setText(Math.round(data.get(position).getPlayCount()) + "      " + timeStamp2Date(data.get(position).getCreatedAt(), ""));
        }


        holder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When Constants.isTable is false, the player screen is opened with 1 as its third
                // argument, the same value HisRecAdapter passes for album tracks. Otherwise only
                // playback starts.
                if (!Constants.isTable) {
                    TTUtils.loadYSKEy(context);
                    PlayingActivity.launch((Activity) context, data.get(position).getTrackTitle(), 1, data.get(position).getCoverUrlMiddle());
                }
                // The player receives the whole album list and the tapped index, not a single
                // track.
                App.mPlayerManager.playList(data, position);
                if (clicklayoutListener!=null){
                    clicklayoutListener.onClicklayoutListener();
                }
                //保存历史记录
                HistorySound historySound = new HistorySound();
                historySound.setName(data.get(position).getTrackTitle());
                historySound.setIsRadio(1);
                historySound.setAlbumPostion(position);
                historySound.setPngUrl(data.get(position).getCoverUrlLarge());
                historySound.setSoundId(data.get(position).getDataId());
                historySound.setAlbumId(Constants.albunID);
                historySound.setAlbumTitle(Constants.albumTitle);
                Log.e("joker", "save  :"+historySound.save());
                // Posted after save returns, so subscribers that reload history can find the new
                // record.
                BusProvider.getBus().post(new HistoryDataChangeEvent());

            }
        });
    }

    /**
     * Formats epoch milliseconds with a SimpleDateFormat pattern in the default locale and time
     * zone. A null or empty format falls back to yyyy-MM-dd, so 0 in UTC gives "1970-01-01".
     */
    public static String timeStamp2Date(long millis, String format) {
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd";
        }
        return new SimpleDateFormat(format).format(new Date(millis));
    }

    @Override
    public int getLayoutId() {
        return R.layout.album_details_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_album_num)
        TextView itemAlbumNum;
        @BindView(R.id.item_album_title)
        TextView itemAlbumTitle;
        @BindView(R.id.item_album_det)
        TextView itemAlbumDet;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.click)
        RelativeLayout click;
        @BindView(R.id.tt_relative)
        RelativeLayout ttRelative;



        public ViewHolder(View itemView) {
            super(itemView);
            // KnifeKit.bind fills the @BindView fields below from this item view.
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * Called with no arguments after a row tap has handed the list to the player.
     */
    public interface ClicklayoutListener{
        void onClicklayoutListener();
    }

}
