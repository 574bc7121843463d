/*
 * Lists saved listening history and replays an entry when it is tapped. Each row shows the saved
 * name and image. The tap handler branches on getIsRadio. For 0 it searches live radios by name
 * and plays the first result. Otherwise it puts the album id and title back into Constants,
 * fetches the album's tracks in ascending order and plays them from the saved index. Both branches
 * then save a new HistorySound and post HistoryDataChangeEvent. The network requests finish
 * asynchronously, while the record is written straight away.
 */
package com.cytedex.netradio.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.cytedex.netradio.App;
import com.cytedex.netradio.R;
import com.cytedex.netradio.activity.PlayingActivity;
import com.cytedex.netradio.constant.Constants;
import com.cytedex.netradio.model.HistorySound;
import com.cytedex.netradio.rxbus.HistoryDataChangeEvent;
import com.cytedex.netradio.utils.TTUtils;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioList;
import com.ximalaya.ting.android.opensdk.model.track.SearchTrackListV2;

import java.util.HashMap;

public class HisRecAdapter extends SimpleRecAdapter<HistorySound, HisRecAdapter.ViewHolder> {
    /**
     * Used for the click event, TTUtils and PlayingActivity.launch. The launch casts it to
     * Activity, so the adapter has to be built with an Activity context.
     */
    private Context context;

    public HisRecAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public HisRecAdapter.ViewHolder newViewHolder(View view) {
        return new HisRecAdapter.ViewHolder(view);
    }

    public void onBindViewHolder(HisRecAdapter.ViewHolder holder, int position) {
        holder.radiosTitleTxt.setText(this.data.get(position).getName());
        // The launcher icon fills both Options slots while the saved image loads.
        ILFactory.getLoader().loadNet(holder.hisImg, this.data.get(position).getPngUrl(), new ILoader.Options(R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        holder.clickItemLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                UMPostUtils.INSTANCE.onEvent(HisRecAdapter.this.context, "history_audio_click");
                // Entries with isRadio 0 are live radio stations. AlbumDetailsAdapter saves album
                // tracks with 1, which sends them to the else branch.
                if (HisRecAdapter.this.data.get(position).getIsRadio() == 0) {
                    HashMap<String, String> map = new HashMap();
                    map.put("q", HisRecAdapter.this.data.get(position).getName());
                    // The saved name is used as the "q" search term. Only the first result is
                    // played, an empty result does nothing, and onError ignores the failure.
                    CommonRequest.getSearchedRadios(map, new IDataCallBack<RadioList>() {
                        public void onSuccess(RadioList radios) {
                            if (radios.getRadios().size() > 0) {
                                TTUtils.loadYSKEy(HisRecAdapter.this.context);
                                App.mPlayerManager.playLiveRadioForSDK(radios.getRadios().get(0), -1, -1);
                                PlayingActivity.launch((Activity) HisRecAdapter.this.context, HisRecAdapter.this.data.get(position).getName(), 0, HisRecAdapter.this.data.get(position).getPngUrl());
                            }

                        }

                        public void onError(int i, String s) {
                        }
                    });
                    // The record is saved as soon as the search is sent, without waiting for its
                    // result, and carries no album id, title or index.
                    HistorySound historySound = new HistorySound();
                    historySound.setName(HisRecAdapter.this.data.get(position).getName());
                    historySound.setIsRadio(0);
                    historySound.setPngUrl(HisRecAdapter.this.data.get(position).getPngUrl());
                    historySound.setSoundId(HisRecAdapter.this.data.get(position).getSoundId());
                    Log.e("joker", "save  :" + historySound.save());
                    BusProvider.getBus().post(new HistoryDataChangeEvent());
                } else {
                    // Restored before the request so that the record saved below, and later track
                    // taps, refer to this album.
                    Constants.albunID = HisRecAdapter.this.data.get(position).getAlbumId();
                    Constants.albumTitle = HisRecAdapter.this.data.get(position).getAlbumTitle();
                    HashMap<String, String> map = new HashMap();
                    map.put("album_id", String.valueOf(HisRecAdapter.this.data.get(position).getAlbumId()));
                    // Tracks are requested in ascending order. The saved getAlbumPostion value is
                    // then used as the start index into the returned track list.
                    map.put("sort", "asc");
                    CommonRequest.searchTrackV2(map, new IDataCallBack<SearchTrackListV2>() {
                        public void onSuccess(SearchTrackListV2 searchTrackListV2) {
                            if (searchTrackListV2.getTracks().size() > 0) {
                                Log.e("joker", "searchTrackV2 onSuccess: " + searchTrackListV2.getTracks().size());
                                // Does nothing when the album returns no tracks. Otherwise it
                                // opens the player with 1, the album-track value, and then starts
                                // the list.
                                PlayingActivity.launch((Activity) HisRecAdapter.this.context, HisRecAdapter.this.data.get(position).getName(), 1, HisRecAdapter.this.data.get(position).getPngUrl());

                                App.mPlayerManager.playList(searchTrackListV2.getTracks(), HisRecAdapter.this.data.get(position).getAlbumPostion());
                            }

                        }

                        public void onError(int i, String s) {
                            // A failed fetch is only logged, so nothing plays, but the record
                            // below is still saved.
                            Log.e("joker", "searchTrackV2 OnEER: " + s);
                        }
                    });
                    // Re-saves the entry with the same index and the album values just restored to
                    // Constants.
                    HistorySound historySound = new HistorySound();
                    historySound.setName(HisRecAdapter.this.data.get(position).getName());
                    historySound.setIsRadio(1);
                    historySound.setAlbumPostion(HisRecAdapter.this.data.get(position).getAlbumPostion());
                    historySound.setPngUrl(HisRecAdapter.this.data.get(position).getPngUrl());
                    historySound.setSoundId(HisRecAdapter.this.data.get(position).getSoundId());
                    historySound.setAlbumId(Constants.albunID);
                    historySound.setAlbumTitle(Constants.albumTitle);
                    Log.e("joker", "save  :" + historySound.save());
                    BusProvider.getBus().post(new HistoryDataChangeEvent());
                }

            }
        });
    }

    /**
     * One row per saved HistorySound in data.
     */
    public int getItemCount() {
        return this.data.size();
    }

    public int getLayoutId() {
        return R.layout.his_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.his_img)
        ImageView hisImg;
        @BindView(R.id.radios_title_txt)
        TextView radiosTitleTxt;
        @BindView(R.id.click_item_layout)
        RelativeLayout clickItemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from his_item; a missing view makes the bind throw.
            KnifeKit.bind(this, itemView);
        }
    }
}
