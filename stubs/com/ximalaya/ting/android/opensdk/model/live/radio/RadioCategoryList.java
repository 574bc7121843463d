// Stand-in for the radio content SDK (not served by any registry): the radio categories.
package com.ximalaya.ting.android.opensdk.model.live.radio;

import java.util.List;

public class RadioCategoryList {
    private List<RadioCategory> radioCategories;

    public RadioCategoryList(List<RadioCategory> radioCategories) {
        this.radioCategories = radioCategories;
    }

    public List<RadioCategory> getRadioCategories() {
        return radioCategories;
    }
}
