// Stand-in for the radio content SDK (not served by any registry): a track of an album, playable.
package com.ximalaya.ting.android.opensdk.model.track;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;

public class Track extends PlayableModel {
    private String trackTitle;
    private long playCount;
    private long createdAt;
    private int duration;
    private int orderNum;
    private String coverUrl;

    /** createdAt in ms since the epoch, duration in seconds, orderNum the zero-based place in the order asked for. */
    public Track(long id, String trackTitle, long playCount, long createdAt, int duration, int orderNum, String coverUrl) {
        this.dataId = id;
        this.trackTitle = trackTitle;
        this.playCount = playCount;
        this.createdAt = createdAt;
        this.duration = duration;
        this.orderNum = orderNum;
        this.coverUrl = coverUrl;
    }

    public String getTrackTitle() {
        return trackTitle;
    }

    public long getPlayCount() {
        return playCount;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getDuration() {
        return duration;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getCoverUrlMiddle() {
        return coverUrl;
    }

    public String getCoverUrlLarge() {
        return coverUrl;
    }
}
