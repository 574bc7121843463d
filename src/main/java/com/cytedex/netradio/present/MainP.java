/*
 * MainP is the presenter for MainActivity and issues two independent CommonRequest calls:
 * searchTrackV2 looks tracks up by a numeric id, and getSearchedRadios searches stations by
 * keyword. Each forwards its response to a matching show method on the activity only while the
 * view is still attached, and each logs errors under the "joker" tag instead of notifying the
 * view.
 */
package com.cytedex.netradio.present;

import android.util.Log;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.cytedex.netradio.activity.MainActivity;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioList;
import com.ximalaya.ting.android.opensdk.model.track.SearchTrackListV2;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.HashMap;

public class MainP extends XPresent<MainActivity> {

    public void searchTrackV2(long trackId) {
        HashMap<String, String> params = new HashMap<>();
        // The long id is sent as its decimal string, for example 12345L becomes "12345".
        params.put("id", trackId + "");
        CommonRequest.searchTrackV2(params, new IDataCallBack<SearchTrackListV2>() {
            @Override
            public void onSuccess(SearchTrackListV2 trackList) {
                if (getV() != null){
                    getV().showSearchTracks(trackList);
                }
                // This logging runs whether or not the view was attached; it prints only the first
                // track's title and is skipped when the list is empty.
                if (trackList.getTracks().size() > 0) {
                    Track track = trackList.getTracks().get(0);
                    Log.e("joker", "searchTrackV2 onSuccess: " + track.getTrackTitle());
                }
            }

            @Override
            public void onError(int i, String s) {
                Log.e("joker", "searchTrackV2 OnEER: " + s);
            }
        });
    }

    public void getSearchedRadios(String key){
        HashMap<String, String> map = new HashMap<>();
        // Only the q keyword is sent here, with no page parameter, unlike the paged search in
        // PSearchRadiosActivity.
        map.put("q", key);
        CommonRequest.getSearchedRadios(map, new IDataCallBack<RadioList>() {
            //搜索电台返回
            @Override
            public void onSuccess(RadioList radioList) {
                if (getV() != null) {
                    getV().showSearchRadios(radioList);
                }
            }

            @Override
            public void onError(int i, String s) {
                Log.e("joker", "startSearchDate OnEER: " + s);
            }
        });
    }
}
