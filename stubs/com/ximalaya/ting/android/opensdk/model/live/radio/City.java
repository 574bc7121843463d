// Stand-in for the radio content SDK (not served by any registry): a city of a province.
package com.ximalaya.ting.android.opensdk.model.live.radio;

public class City {
    private long cityCode;
    private String cityName;

    public City(long cityCode, String cityName) {
        this.cityCode = cityCode;
        this.cityName = cityName;
    }

    public long getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }
}
