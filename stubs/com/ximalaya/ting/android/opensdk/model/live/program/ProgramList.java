// Stand-in for the radio content SDK (not served by any registry): the programmes of a radio.
package com.ximalaya.ting.android.opensdk.model.live.program;

import java.util.List;

public class ProgramList {
    private List<Program> programList;

    public ProgramList(List<Program> programList) {
        this.programList = programList;
    }

    public List<Program> getProgramList() {
        return programList;
    }
}
