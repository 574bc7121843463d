/*
 * Lists a day's broadcast schedule entries, each with its program name and start--end time, and
 * styles each row by the day value set through setDay. For day 1 it compares the entry's times
 * with the current clock to mark the row as on air, not yet started or already past; for day 2 it
 * disables and greys every row; day 0 leaves colors, label and enabled state untouched. Clicking
 * an enabled row hands the whole list and the row's position to the app's player manager, then
 * notifies an optional onPlayClickListener. The styling is computed at bind time, so setDay has to
 * be called before the rows bind.
 */
package com.cytedex.netradio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.cytedex.netradio.App;
import com.cytedex.netradio.R;
import com.ximalaya.ting.android.opensdk.model.live.schedule.Schedule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PlaytableAdapter extends SimpleRecAdapter<Schedule, PlaytableAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.play_table_title)
        TextView playTableTitle;
        @BindView(R.id.play_table_time)
        TextView playTableTime;
        @BindView(R.id.play_table_type)
        TextView playTableType;
        @BindView(R.id.item_join)
        ImageView itemJoin;
        @BindView(R.id.play_table_click)
        RelativeLayout playTableClick;
        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    public PlaytableAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.play_table_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }
    /**
     * Read through getDay on every bind; only 0, 1 and 2 have a case, and any other value styles
     * nothing but still gets the click listener.
     */
    int day;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.playTableTitle.setText(data.get(position).getRelatedProgram().getProgramName());
        holder.playTableTime.setText(data.get(position).getStartTime()+"--"+data.get(position).getEndTime());
        switch (getDay()){
            case 0:
                break;
            case 1:
                // Times are parsed as hours and minutes only, so only the hour and minute fields
                // of each Date are used below; a time that does not begin with hours and minutes
                // throws ParseException and the row keeps its earlier styling.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                String startTime=data.get(position).getStartTime();
                String endTime=data.get(position).getEndTime();
                Date startDate;
                Date endDate;
                try {
                    startDate = sdf.parse(startTime);
                    endDate = sdf.parse(endTime);
                    // Current time of day as minutes since midnight in the device's time zone; for
                    // example 14:05 gives 845.
                    Calendar calendar = Calendar.getInstance();
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    int nowtime=hour*60+minute;
                    // Start and end become minutes since midnight the same way, for example 13:30
                    // gives 810.
                    int starttime=startDate.getHours()*60+startDate.getMinutes();
                    int endtime=endDate.getHours()*60+endDate.getMinutes();
                    // Both ends are inclusive, so at exactly the end minute the item still shows
                    // as live. A program crossing midnight, e.g. 23:00--01:00, has end below start
                    // and counts as live from its start on.
                    if(nowtime>=starttime&&(nowtime<=endtime||endtime<starttime)){
                        // For example now 845 within 13:30--14:30, which is 810--870, lands here.
                        holder.playTableClick.setEnabled(true);
                        holder.playTableTitle.setTextColor(Color.parseColor("#333333"));
                        holder.playTableTime.setTextColor(Color.parseColor("#333333"));
                        holder.playTableType.setText("直播");
                        holder.playTableType.setTextColor(Color.parseColor("#FF342C"));
                    }else if(nowtime<starttime){
                        // Future programs are disabled and greyed; the other branches restore normal
                        // colors, which recycled views need.
                        holder.playTableClick.setEnabled(false);
                        holder.playTableTitle.setTextColor(Color.parseColor("#9F9F9F"));
                        holder.playTableTime.setTextColor(Color.parseColor("#9F9F9F"));
                        holder.playTableType.setText("未开始");
                        holder.playTableType.setTextColor(Color.parseColor("#9F9F9F"));
                    }else {
                        // Reached when now is past the end of a same-day program, for example now
                        // 845 with 13:00--14:00, which is 780--840.
                        holder.playTableClick.setEnabled(true);
                        holder.playTableTitle.setTextColor(Color.parseColor("#333333"));
                        holder.playTableTime.setTextColor(Color.parseColor("#333333"));
                        holder.playTableType.setText("回听");
                        holder.playTableType.setTextColor(Color.parseColor("#333333"));
                    }
                }catch (ParseException e){
                    e.printStackTrace();
                }

                break;
            case 2:
                // Every row for day 2 is disabled and greyed regardless of its times.
                holder.playTableClick.setEnabled(false);
                holder.playTableTitle.setTextColor(Color.parseColor("#9F9F9F"));
                holder.playTableTime.setTextColor(Color.parseColor("#9F9F9F"));
                holder.playTableType.setText("未开始");
                holder.playTableType.setTextColor(Color.parseColor("#9F9F9F"));
                break;
        }
        // Day 2 attaches no listener; its rows are disabled above, so a listener that a recycled
        // holder kept from an earlier bind with day 0 or 1 is not reached.
        if(getDay()!=2){
            holder.playTableClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The player receives the adapter's whole schedule list as it is at click
                    // time, together with the index captured at bind.
                    App.mPlayerManager.playSchedule(data,position);
                    if(onPlayClickListener!=null){
                        onPlayClickListener.onPlayClick();
                    }
                }
            });
        }

    }
    /**
     * Optional; it is called after playSchedule returns, and skipped while it is null.
     */
    onPlayClickListener  onPlayClickListener;

    public void setOnPlayClickListener(PlaytableAdapter.onPlayClickListener onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }

    public  interface onPlayClickListener{
        void onPlayClick();
    }
}
