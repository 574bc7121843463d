/*
 * Keeps likes as LitePal rows keyed only by name. isLike and isLikeAlbums count the rows with that
 * name. likeRadios and likeAlbums save a row only for a non-null name that has no row yet, which
 * keeps one row per name. The disLike methods delete every row with the name. Items are matched by
 * name alone, so two radios or two albums with the same name count as one like.
 */
package com.cytedex.netradio.utils;

import android.content.Context;

import com.cytedex.netradio.model.Albums;
import com.cytedex.netradio.model.Radios;

import org.litepal.LitePal;

/**
 * Liked radios and albums, stored by name in the LitePal tables Radios and Albums.
 */
public class LikeManager {

    public static boolean isLike(String radioName) {
        // A null name counts as not liked, without a query.
        if (radioName == null) {
            return false;
        }
        return LitePal.where("radioName = ?", radioName).count(Radios.class) > 0;
    }

    public static void likeRadios(String radioName, Context context) {
        if (radioName == null || isLike(radioName)) {
            return;
        }
        Radios radios = new Radios();
        radios.setRadioName(radioName);
        radios.save();
    }

    public static void disLikeRadios(String radioName, Context context) {
        // Deletes every row with that name; nothing happens when none match.
        LitePal.deleteAll(Radios.class, "radioName = ?", radioName);
    }

    public static boolean isLikeAlbums(String albumsName) {
        if (albumsName == null) {
            return false;
        }
        return LitePal.where("albumsName = ?", albumsName).count(Albums.class) > 0;
    }

    public static void likeAlbums(String albumsName, Context context) {
        if (albumsName == null || isLikeAlbums(albumsName)) {
            return;
        }
        Albums albums = new Albums();
        albums.setAlbumsName(albumsName);
        albums.save();
    }

    public static void disLikeAlbums(String albumsName, Context context) {
        LitePal.deleteAll(Albums.class, "albumsName = ?", albumsName);
    }
}
