// Stand-in for the radio content SDK (not served by any registry): a live radio station.
package com.ximalaya.ting.android.opensdk.model.live.radio;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;

public class Radio extends PlayableModel {
    private String radioName;
    private String radioDesc;
    private String programName;
    private long radioPlayCount;
    private String coverUrlLarge;

    public Radio(long id, String radioName, String radioDesc, String programName, long radioPlayCount, String coverUrlLarge) {
        this.dataId = id;
        this.radioName = radioName;
        this.radioDesc = radioDesc;
        this.programName = programName;
        this.radioPlayCount = radioPlayCount;
        this.coverUrlLarge = coverUrlLarge;
    }

    public String getRadioName() {
        return radioName;
    }

    public String getRadioDesc() {
        return radioDesc;
    }

    /** The programme on air now. */
    public String getProgramName() {
        return programName;
    }

    public long getRadioPlayCount() {
        return radioPlayCount;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }
}
