/*
 * Lists radio stations for search, binding rows from mFilterList, and narrows that list by station
 * name through the Filter returned by getFilter. The filter builds a new list off the main thread,
 * and publishResults swaps it into mFilterList and redraws. Binding and counting therefore always
 * read mFilterList, while mSourceList stays the full set. A row tap plays the station, opens the
 * playing screen, stores a history entry and posts a history change event. The row whose name
 * equals HomePageFragment.radiosName is shown in red.
 */
package com.cytedex.netradio.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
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
import com.cytedex.netradio.fragment.HomePageFragment;
import com.cytedex.netradio.model.HistorySound;
import com.cytedex.netradio.rxbus.HistoryDataChangeEvent;
import com.cytedex.netradio.utils.TTUtils;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioList;

import java.util.ArrayList;
import java.util.List;

public class SearchRecAdapter extends SimpleRecAdapter<Radio,SearchRecAdapter.ViewHolder> implements Filterable{

    /**
     * Both lists start as the same reference as the superclass data list at construction.
     * Filtering never changes either list in place; it only replaces mFilterList.
     */
    private List<Radio> mSourceList = data;
    private List<Radio> mFilterList = data;
    private RadioList radioList;
    private Context context;

    /**
     * The context must be an Activity, because the row click casts it to launch the playing
     * screen.
     */
    public SearchRecAdapter(Context _context) {
        super(_context);
            context = _context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.radio_item;
    }

    @Override
    public SearchRecAdapter.ViewHolder newViewHolder(View view) {
        return new SearchRecAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchRecAdapter.ViewHolder holder, final int position) {

            holder.radiosTitleTxt.setText(mFilterList.get(position).getRadioName());
            holder.radiosDetailsTxt.setText(mFilterList.get(position).getProgramName());
            // Unlike the ranking list, the raw play count and the program name are shown without
            // scaling or a placeholder.
            holder.radiosPresonsTxt.setText(""+mFilterList.get(position).getRadioPlayCount());

        // Highlights the station whose name matches the one stored in HomePageFragment; other rows
        // get the layout's color (#333333) back, as a recycled row may have been highlighted.
        holder.radiosTitleTxt.setTextColor(Color.parseColor("#333333"));
        if(HomePageFragment.radiosName != null){
            if(HomePageFragment.radiosName.equals(mFilterList.get(position).getRadioName())){
                holder.radiosTitleTxt.setTextColor(Color.parseColor("#FF3838"));
            }
        }


        holder.clickItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Here the playing screen is launched before playback starts. The history
                    // entry is still saved before the event is posted, so listeners reload a list
                    // that already contains it.
                    notifyDataSetChanged();
                        TTUtils.loadYSKEy(context);
                    PlayingActivity.launch((Activity) context,mFilterList.get(position).getRadioName(),0,"");
                    App.mPlayerManager.playLiveRadioForSDK(mFilterList.get(position),-1,-1);
                    HistorySound historySound =  new HistorySound();
                    historySound.setName(mFilterList.get(position).getRadioName());
                    historySound.setIsRadio(0);
                    historySound.setPngUrl(mFilterList.get(position).getCoverUrlLarge());
                    historySound.setSoundId(mFilterList.get(position).getDataId());
                    Log.e("joker","save  :"+historySound.save());
                    BusProvider.getBus().post(new HistoryDataChangeEvent());
                }
            });


        ILFactory.getLoader().loadNet(holder.radiosImg, mFilterList.get(position).getCoverUrlLarge(), new ILoader.Options(R.mipmap.ic_launcher, R.mipmap.ic_launcher));

    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so a query with no matches shows no rows while mSourceList
        // stays untouched.
        return mFilterList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // A null constraint would throw at toString, so callers must pass a string, using
                // an empty one to clear the filter.
                String text = constraint.toString();
                // Runs on the filter's worker thread, so the result is built apart from mFilterList,
                // which only publishResults replaces. An empty query restores the full source list.
                List<Radio> filterList;
                if (text.isEmpty()){
                    filterList =mSourceList;
                }else {
                    List<Radio> tempFilteredList = new ArrayList<>();
                    for (Radio radio : mSourceList) {
                        // Matching is a case-sensitive substring test on the station name, so the
                        // query FM keeps Music FM 95 but drops music fm.
                        if (radio.getRadioName().contains(text)) {
                            tempFilteredList.add(radio);
                        }
                    }
                    filterList = tempFilteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread. Replacing the reference rather than copying means an
                // empty query makes mFilterList the very same list as mSourceList again.
                mFilterList = (List<Radio>) results.values;
                notifyDataSetChanged();
            }
        };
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
        @BindView(R.id.click_item_layout)
        RelativeLayout clickItemLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

}
