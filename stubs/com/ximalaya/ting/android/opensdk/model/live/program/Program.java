// Stand-in for the radio content SDK (not served by any registry): a programme of a radio.
package com.ximalaya.ting.android.opensdk.model.live.program;

public class Program {
    private String programName;
    private String backPicUrl;

    public Program(String programName, String backPicUrl) {
        this.programName = programName;
        this.backPicUrl = backPicUrl;
    }

    public String getProgramName() {
        return programName;
    }

    public String getBackPicUrl() {
        return backPicUrl;
    }
}
