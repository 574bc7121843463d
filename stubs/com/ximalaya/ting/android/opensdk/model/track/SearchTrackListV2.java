// Stand-in for the radio content SDK (not served by any registry): the tracks found by id or album.
package com.ximalaya.ting.android.opensdk.model.track;

import java.util.List;

public class SearchTrackListV2 {
    private List<Track> tracks;

    public SearchTrackListV2(List<Track> tracks) {
        this.tracks = tracks;
    }

    public List<Track> getTracks() {
        return tracks;
    }
}
