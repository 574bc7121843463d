// Stand-in for the radio content SDK (not served by any registry): the provinces.
package com.ximalaya.ting.android.opensdk.model.live.provinces;

import java.util.List;

public class ProvinceList {
    private List<Province> provinceList;

    public ProvinceList(List<Province> provinceList) {
        this.provinceList = provinceList;
    }

    public List<Province> getProvinceList() {
        return provinceList;
    }
}
