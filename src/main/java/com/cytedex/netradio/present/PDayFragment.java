/*
 * PDayFragment is the presenter for DayFragment. getSchedules requests a station's schedule for
 * one weekday and hands the ScheduleList to the fragment while it is still attached. getProgram
 * sends a program request for a station id through the same CommonRequest pattern.
 */
package com.cytedex.netradio.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.cytedex.netradio.fragment.DayFragment;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.live.program.ProgramList;
import com.ximalaya.ting.android.opensdk.model.live.schedule.ScheduleList;

import java.util.HashMap;
import java.util.Map;

public class PDayFragment extends XPresent<DayFragment> {

    public void getSchedules(int id, int day) {
        Map<String, String> params = new HashMap<>();
        // The station id and weekday are both sent as decimal strings; day is passed through
        // unchanged, with no range check here.
        params.put("radio_id", String.valueOf(id));
        params.put("weekday", String.valueOf(day));
        CommonRequest.getSchedules(params, new IDataCallBack<ScheduleList>() {
            @Override
            public void onSuccess(ScheduleList scheduleList) {
                // The response arrives asynchronously, so the fragment may already be detached;
                // the null test avoids calling into a missing view.
                if (getV() != null) {
                    getV().showSchedules(scheduleList);
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    public void getProgram(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("radio_id", String.valueOf(id));
        CommonRequest.getProgram(params, new IDataCallBack<ProgramList>() {
                    @Override
                    public void onSuccess(ProgramList programList) {
                    }
                    @Override
                    public void onError(int i, String s) {
                    }
                });
    }
}
