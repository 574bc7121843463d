/*
 * AlbumDetails is the presenter for AlbumDetailsActivity. getBatch builds a parameter map, asks
 * CommonRequest for one page of an album's tracks, and when the asynchronous callback fires hands
 * the TrackList and the requested page number to the activity. The null test on getV() in that
 * callback matters because the response can arrive after the view has gone away.
 */
package com.cytedex.netradio.present;

import android.util.Log;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.cytedex.netradio.activity.AlbumDetailsActivity;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioList;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.util.HashMap;
import java.util.Map;

public class AlbumDetails extends XPresent<AlbumDetailsActivity> {

    /**
     * 获取专辑详情
     *
     * @param albumId 专辑ID
     * @param page    页码
     */
    public void getBatch(String albumId, int page, String sort) {
        // Every parameter is a string: page is converted with String.valueOf, so page 3 goes out
        // as "3", while albumId and sort are sent unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("album_id", albumId);
        map.put("sort", sort);
        map.put("page", String.valueOf(page));
        CommonRequest.getTracks(map, new IDataCallBack<TrackList>() {
            @Override
            public void onSuccess(TrackList trackList) {
                if (getV() != null) {
                    // page here is the argument captured from the outer call, not a value read
                    // from the response, so the view learns which request this batch answers.
                    getV().showBatch(trackList, page);
                }
            }

            @Override
            public void onError(int i, String s) {
                // Failures are only logged under the "joker" tag; the activity receives no call,
                // so its current track list stays as it was.
                Log.e("joker", "ERR 专辑浏览" + s);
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
