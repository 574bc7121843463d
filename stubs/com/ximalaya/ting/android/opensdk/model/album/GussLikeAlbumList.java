// Stand-in for the radio content SDK (not served by any registry): the guessed ("you may like") albums.
package com.ximalaya.ting.android.opensdk.model.album;

import java.util.List;

public class GussLikeAlbumList {
    private List<Album> albumList;

    public GussLikeAlbumList(List<Album> albumList) {
        this.albumList = albumList;
    }

    public List<Album> getAlbumList() {
        return albumList;
    }
}
