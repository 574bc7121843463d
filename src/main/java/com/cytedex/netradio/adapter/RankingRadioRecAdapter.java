/*
 * Shows live radio stations as rows with a cover image, name, current program and a play count in
 * units of ten thousand, reading them from the data list held by SimpleRecAdapter. Tapping a row
 * saves the station as a history entry and starts live playback through the app-wide player. It
 * then opens the playing screen and posts an event so that history views can reload.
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

import com.cytedex.netradio.App;
import com.cytedex.netradio.R;
import com.cytedex.netradio.activity.PlayingActivity;
import com.cytedex.netradio.model.HistorySound;
import com.cytedex.netradio.rxbus.HistoryDataChangeEvent;
import com.cytedex.netradio.utils.TTUtils;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;

public class RankingRadioRecAdapter extends SimpleRecAdapter<Radio, RankingRadioRecAdapter.ViewHolder> {

    private Context context;

    /**
     * The context is kept because the click handler casts it to Activity to launch the playing
     * screen, so this adapter must be built with an Activity.
     */
    public RankingRadioRecAdapter(Context _context) {
        super(_context);
        context = _context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.radio_item;
    }

    @Override
    public RankingRadioRecAdapter.ViewHolder newViewHolder(View view) {
        return new RankingRadioRecAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RankingRadioRecAdapter.ViewHolder holder, final int position) {

        holder.radiosTitleTxt.setText(data.get(position).getRadioName());
        // A station with an empty program name shows a placeholder text instead of the
        // live-program prefix.
        if(data.get(position).getProgramName().isEmpty()){
            holder.radiosDetailsTxt.setText("暂无信息");
        }else {
            holder.radiosDetailsTxt.setText("正在直播： "+data.get(position).getProgramName());
        }
        // The play count is divided by 10000 and shown with a w suffix, so a count of 250000 reads
        // 25w.
        holder.radiosPresonsTxt.setText(Math.round((data.get(position).getRadioPlayCount()/10000))+"w");

        holder.clickItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyDataSetChanged();

                HistorySound historySound =  new HistorySound();
                historySound.setName(data.get(position).getRadioName());
                historySound.setIsRadio(0);
                historySound.setPngUrl(data.get(position).getCoverUrlLarge());
                historySound.setSoundId(data.get(position).getDataId());
                // The entry is saved before the event at the end is posted, so subscribers that
                // reload history already find this station; isRadio is set to 0 for every entry
                // saved here.
                Log.e("joker","save  :"+historySound.save());

                App.mPlayerManager.playLiveRadioForSDK(data.get(position),-1,-1);

                TTUtils.loadYSKEy(context);

                PlayingActivity.launch((Activity) context,data.get(position).getRadioName(),0,"");
                BusProvider.getBus().post(new HistoryDataChangeEvent());
            }
        });

        // The cover comes from the large cover URL, with the launcher icon passed for both of the
        // loader's fallback images.
        ILFactory.getLoader().loadNet(holder.radiosImg, data.get(position).getCoverUrlLarge(), new ILoader.Options(R.mipmap.ic_launcher, R.mipmap.ic_launcher));

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.radios_img)
        ImageView radiosImg;
        @BindView(R.id.radios_title_txt)
        TextView radiosTitleTxt;
        @BindView(R.id.radios_details_txt)
        TextView radiosDetailsTxt;
        @BindView(R.id.radios_presons_txt)
        TextView radiosPresonsTxt;
        @BindView(R.id.radios_play)
        ImageView radiosPlay;
        @BindView(R.id.click_item_layout)
        RelativeLayout clickItemLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

}
