// Stand-in for the radio content SDK (not served by any registry): one page of an album's tracks.
package com.ximalaya.ting.android.opensdk.model.track;

import java.util.List;

public class TrackList {
    private List<Track> tracks;
    private int totalPage;
    private int totalCount;

    public TrackList(List<Track> tracks, int totalPage, int totalCount) {
        this.tracks = tracks;
        this.totalPage = totalPage;
        this.totalCount = totalCount;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
