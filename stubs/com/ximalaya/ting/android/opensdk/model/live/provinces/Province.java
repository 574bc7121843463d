// Stand-in for the radio content SDK (not served by any registry): a province.
package com.ximalaya.ting.android.opensdk.model.live.provinces;

public class Province {
    private long provinceCode;
    private String provinceName;

    public Province(long provinceCode, String provinceName) {
        this.provinceCode = provinceCode;
        this.provinceName = provinceName;
    }

    public long getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
