// Stand-in for the radio content SDK (not served by any registry): one programme slot of a radio's day, playable.
package com.ximalaya.ting.android.opensdk.model.live.schedule;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.live.program.Program;

public class Schedule extends PlayableModel {
    private String startTime;
    private String endTime;
    private Program relatedProgram;

    /** Times are "HH:mm". */
    public Schedule(long id, String startTime, String endTime, Program relatedProgram) {
        this.dataId = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.relatedProgram = relatedProgram;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public Program getRelatedProgram() {
        return relatedProgram;
    }
}
