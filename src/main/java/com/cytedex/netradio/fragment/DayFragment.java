/*
 * Shows one day's programme schedule for a radio in a list, choosing yesterday, today or tomorrow
 * from the day field. initData builds the adapter and asks the presenter for schedules by weekday
 * index, and showSchedules fills and attaches the list, so setDay and setRadioId have to be set
 * before the fragment loads its data. Tapping play in the list finishes the host activity. Resume
 * and pause are reported to UMPostUtils with the attached activity and the class name.
 */
package com.cytedex.netradio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XLazyFragment;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.netradio.R;
import com.cytedex.netradio.adapter.PlaytableAdapter;
import com.cytedex.netradio.present.PDayFragment;
import com.ximalaya.ting.android.opensdk.model.live.schedule.ScheduleList;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 天
 */
public class DayFragment extends XLazyFragment<PDayFragment> implements PlaytableAdapter.onPlayClickListener {
    @BindView(R.id.table_rec)
    XRecyclerView tableRec;
    /**
     * Created once in initAdapter; showSchedules uses it without a null check, so it depends on
     * initData having run first.
     */
    PlaytableAdapter playtableAdapter;
    String progame;
    int day;
    int radioId;

    public String getProgame() {
        return progame;
    }

    public void setProgame(String programe) {
        this.progame = programe;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getRadioId() {
        return radioId;
    }

    public void setRadioId(int radioId) {
        this.radioId = radioId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_day;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initAdapter();

        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting one gives Sunday=0 to
        // Saturday=6 in the GMT+8 zone; the first-day-of-week setting does not change it. This
        // local shadows the field, which is read here only through getDay().
        int day = mCalendar.get(mCalendar.DAY_OF_WEEK) - 1;

        // Day 0 asks for the previous weekday: on Sunday 0 - 1 = -1, which falls to the else
        // branch and becomes 6, Saturday.
        if (getDay() == 0) {
            day = day - 1;
            if (day >= 0) {
                getP().getSchedules(getRadioId(), day);
            } else {
                getP().getSchedules(getRadioId(), 6);
            }
        } else if (getDay() == 1) {
            // Day 1 asks for today's index unchanged; any other value asks for tomorrow, so
            // Saturday gives (6 + 1) % 7 = 0.
            getP().getSchedules(getRadioId(), day);
        } else {
            // wrap Saturday to Sunday (0)
            getP().getSchedules(getRadioId(), (day + 1) % 7);
        }
    }

    private void initAdapter() {
        if (playtableAdapter == null) {
            Log.e("joker", "12345");
            playtableAdapter = new PlaytableAdapter(getActivity());
        }
    }

    public void showSchedules(ScheduleList scheduleList) {
        playtableAdapter.setOnPlayClickListener(this);
        playtableAdapter.setDay(getDay());
        playtableAdapter.setData(scheduleList.getmScheduleList());
        tableRec.verticalLayoutManager(getActivity());
        tableRec.setAdapter(playtableAdapter);
    }

    @Override
    public PDayFragment newP() {
        return new PDayFragment();
    }

    @Override
    public boolean useFloat() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPlayClick() {
        getActivity().finish();
    }

    private android.app.Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (android.app.Activity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onFragmentResume(activity, getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onFragmentPause(activity, getClass().getName());
    }
}
