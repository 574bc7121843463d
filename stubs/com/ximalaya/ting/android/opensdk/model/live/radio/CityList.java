// Stand-in for the radio content SDK (not served by any registry): the cities of a province.
package com.ximalaya.ting.android.opensdk.model.live.radio;

import java.util.List;

public class CityList {
    private List<City> cities;

    public CityList(List<City> cities) {
        this.cities = cities;
    }

    public List<City> getCities() {
        return cities;
    }
}
