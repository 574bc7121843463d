// Stand-in for the radio content SDK (not served by any registry): a radio category.
package com.ximalaya.ting.android.opensdk.model.live.radio;

public class RadioCategory {
    private long id;
    private String radioCategoryName;

    public RadioCategory(long id, String radioCategoryName) {
        this.id = id;
        this.radioCategoryName = radioCategoryName;
    }

    public long getId() {
        return id;
    }

    public String getRadioCategoryName() {
        return radioCategoryName;
    }
}
