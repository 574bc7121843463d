/*
 * Lists liked live radios, each stored by name, as RecyclerView rows. onBindViewHolder resets the
 * reused holder, tags it with the bound Radios and searches radios by that name. The first hit of
 * the asynchronous reply supplies the title, current program, play count, cover and click
 * handlers. Tapping a filled row saves a history entry, starts live playback and opens the playing
 * screen. A long press reveals delete and cancel, and delete hands the removal to the registered
 * OnDeleteClickLister before posting a LikePostEvent and redrawing.
 */
package com.cytedex.netradio.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cytedex.netradio.App;
import com.cytedex.netradio.R;
import com.cytedex.netradio.activity.PlayingActivity;
import com.cytedex.netradio.model.HistorySound;
import com.cytedex.netradio.model.Radios;
import com.cytedex.netradio.rxbus.HistoryDataChangeEvent;
import com.cytedex.netradio.rxbus.LikePostEvent;
import com.cytedex.netradio.utils.TTUtils;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioList;

import java.util.HashMap;

public class LikeRadioRecAdapter extends SimpleRecAdapter<Radios, LikeRadioRecAdapter.ViewHolder> {
    /**
     * This class's own context, cast to Activity when the playing screen is launched, so an
     * Activity must be passed.
     */
    private Context context;
    private boolean isPlay = false;
    /**
     * Only read and written through setRadio and getRadio; the bind callbacks use a local radio
     * from the search reply, which hides this field.
     */
    Radio radio;
    private LayoutInflater mInflater;
    /**
     * When no listener is set, tapping delete does nothing, not even hiding the buttons.
     */
    private OnDeleteClickLister mDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickLister mDeleteClickListener) {
        this.mDeleteClickListener = mDeleteClickListener;
    }


    public LikeRadioRecAdapter(Context context) {
        super(context);
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setRadio(Radio radio) {
        this.radio = radio;
    }

    public Radio getRadio() {
        return radio;
    }

    @Override
    public int getLayoutId() {
        return R.layout.like_radio_item;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same layout as getLayoutId with attachToRoot false, since RecyclerView
        // attaches the row itself.
        return new ViewHolder(mInflater.inflate(R.layout.like_radio_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    @Override
    public void onBindViewHolder(LikeRadioRecAdapter.ViewHolder holder, int position) {
        // Until the search's reply fills the row (or when no radio matches) the row shows the
        // stored name only and has no click handlers.
        final Radios radios = data.get(position);
        // Tag set before the request so the reply can tell, by identity, whether this holder still
        // shows the same item.
        holder.itemView.setTag(radios);
        holder.radiosTitleTxt.setText(radios.getRadioName());
        holder.radiosDetailsTxt.setText("");
        holder.radiosPresonsTxt.setText("");
        // Placeholder cover while the search is pending, so a recycled row shows no stale image.
        ILFactory.getLoader().loadResource(holder.radiosImg, R.mipmap.ic_launcher, new ILoader.Options(R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        holder.clickItemLayout.setOnClickListener(null);
        holder.clickItemLayout.setOnLongClickListener(null);
        holder.tvDelete.setVisibility(View.GONE);
        holder.tvCancel.setVisibility(View.GONE);
        HashMap<String, String> map = new HashMap<>();
        map.put("q", radios.getRadioName());
        // The reply arrives later through the callback, which captures holder, radios and position
        // from this bind.
        CommonRequest.getSearchedRadios(map, new IDataCallBack<RadioList>() {
            @Override
            public void onSuccess(RadioList radioList) {
                // The size check and the isEmpty check test the same condition. A reply for a
                // radio the holder is no longer bound to is dropped.
                if (holder.itemView.getTag() == radios && radioList.getRadios().size() > 0 && !radioList.getRadios().isEmpty()) {
                    // The first match is taken as the liked radio.
                    Radio radio = radioList.getRadios().get(0);
                    holder.radiosTitleTxt.setText(radio.getRadioName());
                    // An empty program name gets a fixed notice; otherwise the program name
                    // follows a prefix.
                    if (radio.getProgramName().isEmpty()) {
                        holder.radiosDetailsTxt.setText("暂无信息");
                    } else {
                        holder.radiosDetailsTxt.setText("正在直播： " + radio.getProgramName());
                    }
                    // Rounded to the nearest ten thousand, so 25000 plays show as "3w" and anything
                    // under 5000 shows as "0w".
                    holder.radiosPresonsTxt.setText(Math.round(radio.getRadioPlayCount() / 10000.0) + "w");
                    holder.clickItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //添加历史
                            HistorySound historySound = new HistorySound();
                            // The history entry stores the searched radio's name, large cover URL
                            // and data id.
                            historySound.setName(radio.getRadioName());
                            historySound.setIsRadio(0);
                            historySound.setPngUrl(radio.getCoverUrlLarge());
                            historySound.setSoundId(radio.getDataId());
                            // save() is called inside the log statement, so the entry is saved and
                            // its result is only logged.
                            Log.e("joker", "save  :" + historySound.save());
                            App.mPlayerManager.playLiveRadioForSDK(radio, -1, -1);
                            TTUtils.loadYSKEy(context);
                            PlayingActivity.launch((Activity) context, radio.getRadioName(), 0, "");

                            holder.tvDelete.setVisibility(View.GONE);
                            holder.tvCancel.setVisibility(View.GONE);

                            // Posted after the save call, so subscribers hear of the change once
                            // the entry has been written.
                            BusProvider.getBus().post(new HistoryDataChangeEvent());
                        }
                    });

                    holder.clickItemLayout.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            holder.tvDelete.setVisibility(View.VISIBLE);
                            holder.tvCancel.setVisibility(View.VISIBLE);
                            // Returning true consumes the long press, so the click that would
                            // start playback does not also fire.
                            return true;
                        }
                    });

                    holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mDeleteClickListener != null) {
                                // Receives the searched radio's name, not the stored one, and the
                                // position this row had when bound, which can differ after the
                                // list changes.
                                mDeleteClickListener.onDeleteClick(radio.getRadioName(),position);
                                UMPostUtils.INSTANCE.onEvent(context, "lick_delete");
                                BusProvider.getBus().post(new LikePostEvent());
                                // Rebinds every row from data, which this adapter does not change
                                // itself; any removal is up to the listener.
                                notifyDataSetChanged();

                                holder.tvDelete.setVisibility(View.GONE);
                                holder.tvCancel.setVisibility(View.GONE);
                            }

                        }


                    });


                    holder.tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancel only hides both buttons; the row and its like stay.
                            holder.tvDelete.setVisibility(View.GONE);
                            holder.tvCancel.setVisibility(View.GONE);
                        }
                    });


                    // Loads the cover from the network, with the launcher icon as placeholder and
                    // as error image.
                    ILFactory.getLoader().loadNet(holder.radiosImg, radio.getCoverUrlLarge(), new ILoader.Options(R.mipmap.ic_launcher, R.mipmap.ic_launcher));
                }
            }

            @Override
            public void onError(int i, String s) {
                // On error the row keeps the state reset at the start of the bind; only the
                // message is logged.
                Log.e("joker", "startSearchDate OnEER: " + s);
            }
        });
    }

    private void startSearchDate(String s) {

    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Holds the row views; KnifeKit.bind in the constructor fills the annotated fields before the
     * first bind.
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
        @BindView(R.id.click_like_layout)
        RelativeLayout clickLikeLayout;

        @BindView(R.id.click_item_layout)
        LinearLayout clickItemLayout;

        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * Implemented by the owner to remove a liked radio; called with the radio name and bound
     * position.
     */
    public interface OnDeleteClickLister {
        void onDeleteClick(String name,int position);
    }
}
