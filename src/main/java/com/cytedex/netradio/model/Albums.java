/*
 * Albums is a LitePal-persisted, serializable record holding one album name, and two instances are
 * equal exactly when their names are equal, so hash-based sets and maps treat same-named Albums as
 * one entry.
 */
package com.cytedex.netradio.model;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class Albums extends LitePalSupport implements Serializable {

    String albumsName;

    public String getAlbumsName() {
        return albumsName;
    }

    public void setAlbumsName(String albumsName) {
        this.albumsName = albumsName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Albums albums = (Albums) o;
        // Only the name is compared, which matches hashCode below.
        if (albumsName.equals(albums.getAlbumsName())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return albumsName.hashCode();
    }
}
