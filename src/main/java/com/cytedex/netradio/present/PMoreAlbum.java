/*
 * PMoreAlbum is the presenter for MoreAlbumActivity; getGuessLikeAlbums fetches a recommended
 * album list and shows it in the activity when the asynchronous reply arrives and the view is
 * still attached. It sends the same request that PListen.getGuessLikeAlbum sends, but asks for 20
 * items instead of 6. Search failures in postRadio are logged under the "joker" tag.
 */
package com.cytedex.netradio.present;

import android.util.Log;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.cytedex.netradio.activity.MoreAlbumActivity;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.GussLikeAlbumList;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioList;

import java.util.HashMap;
import java.util.Map;

public class PMoreAlbum extends XPresent<MoreAlbumActivity> {

    public void getGuessLikeAlbums() {
        Map<String, String> map = new HashMap<>();
        //拉取猜你喜欢的条目个数
        map.put("like_count", "20");
        // The count travels as the string "20"; on failure the activity gets no call at all.
        CommonRequest.getGuessLikeAlbum(map, new IDataCallBack<GussLikeAlbumList>() {

            @Override
            public void onSuccess(GussLikeAlbumList object) {
                // The null test is needed because the callback can run after the activity has been
                // destroyed.
                if (getV() != null) {
                    getV().showGuessLikeAlbum(object);
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    public void postRadio(String key){

        HashMap<String, String> map = new HashMap<>();
        map.put("q", key);
        CommonRequest.getSearchedRadios(map, new IDataCallBack<RadioList>() {
            //搜索电台返回
            @Override
            public void onSuccess(RadioList radioList) {
                getV();
            }

            @Override
            public void onError(int i, String s) {
                Log.e("joker", "startSearchDate OnEER: " + s);
            }
        });
    }
}
