// Stand-in for the radio content SDK (not served by any registry): the base of what the player plays.
package com.ximalaya.ting.android.opensdk.model;

public class PlayableModel {
    protected long dataId;

    public long getDataId() {
        return dataId;
    }
}
