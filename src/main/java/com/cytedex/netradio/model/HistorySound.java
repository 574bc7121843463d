/*
 * HistorySound is a LitePal-persisted record of one played item: album title and id, a station
 * name, an image URL, a sound id, an album position and an isRadio flag, each read and written
 * through a plain getter and setter.
 */
package com.cytedex.netradio.model;

import org.litepal.crud.LitePalSupport;

public class HistorySound extends LitePalSupport {

    String albumTitle;
    String albumId;
    String radioName;
    String pngUrl;
    long soundId;
    int id;
    /**
     * isRadio starts at 0 on construction, and this class never reads it itself, so what other
     * values mean is up to callers.
     */
    int isRadio=0;
    int albumPostion;

    public int getAlbumPostion() {
        return albumPostion;
    }

    public void setAlbumPostion(int albumPostion) {
        this.albumPostion = albumPostion;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    /**
     * getName and setName read and write the radioName field, so code that persists or queries by
     * that field must use the radioName name, not "name".
     */
    public String getName() {
        return radioName;
    }

    public void setName(String radioName) {
        this.radioName = radioName;
    }

    public String getPngUrl() {
        return pngUrl;
    }

    public void setPngUrl(String pngUrl) {
        this.pngUrl = pngUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getSoundId() {
        return soundId;
    }

    public void setSoundId(long soundId) {
        this.soundId = soundId;
    }

    public int getIsRadio() {
        return isRadio;
    }

    public void setIsRadio(int isRadio) {
        this.isRadio = isRadio;
    }
}
