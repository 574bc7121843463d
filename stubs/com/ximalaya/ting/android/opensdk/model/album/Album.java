// Stand-in for the radio content SDK (not served by any registry): an album of tracks.
package com.ximalaya.ting.android.opensdk.model.album;

public class Album {
    private long id;
    private String albumTitle;
    private String albumIntro;
    private long playCount;
    private long includeTrackCount;
    private String coverUrl;

    public Album(long id, String albumTitle, String albumIntro, long playCount, long includeTrackCount, String coverUrl) {
        this.id = id;
        this.albumTitle = albumTitle;
        this.albumIntro = albumIntro;
        this.playCount = playCount;
        this.includeTrackCount = includeTrackCount;
        this.coverUrl = coverUrl;
    }

    public long getId() {
        return id;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getAlbumIntro() {
        return albumIntro;
    }

    public long getPlayCount() {
        return playCount;
    }

    public long getIncludeTrackCount() {
        return includeTrackCount;
    }

    /**
     * Middle and large both return the one coverUrl here, while the real class keeps a separate
     * URL for each size.
     */
    public String getCoverUrlMiddle() {
        return coverUrl;
    }

    public String getCoverUrlLarge() {
        return coverUrl;
    }
}
