// Stand-in for the radio content SDK (not served by any registry): one page of radios.
package com.ximalaya.ting.android.opensdk.model.live.radio;

import java.util.List;

public class RadioListByCategory {
    private List<Radio> radios;
    private int totalPage;

    public RadioListByCategory(List<Radio> radios, int totalPage) {
        this.radios = radios;
        this.totalPage = totalPage;
    }

    public List<Radio> getRadios() {
        return radios;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
