/*
 * PSearchRadiosActivity is the presenter for SearchRadiosActivity and runs two paged keyword
 * searches through CommonRequest, one for stations and one for albums. Each sends the keyword as q
 * and the page as a decimal string. Each returns the response together with the requested page to
 * the activity when it arrives, as long as the view is still attached. Station-search errors are
 * logged.
 */
package com.cytedex.netradio.present;

import android.util.Log;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.cytedex.netradio.activity.SearchRadiosActivity;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioList;

import java.util.HashMap;
import java.util.Map;

public class PSearchRadiosActivity extends XPresent<SearchRadiosActivity> {

    /**
     * 搜索电台
     */
    public void getSearchedRadios(String key,int page){
        HashMap<String, String> map = new HashMap<>();
        map.put("q", key);
        // Page is converted to a string, so page 2 goes out as "2", and the same 2 is echoed to
        // showSearhRadios.
        map.put("page", String.valueOf(page));
        CommonRequest.getSearchedRadios(map, new IDataCallBack<RadioList>() {
            //搜索电台返回
            @Override
            public void onSuccess(RadioList radioList) {
                if (getV() != null) {
                    getV().showSearhRadios(radioList, page);
                }
            }
            @Override
            public void onError(int i, String s) {
                Log.e("joker", "startSearchDate OnEER: " + s);
            }
        });
    }

    /**
     * 搜索下的专辑
     */
    public void getSearchedAlbums(String key,int page){
        Map<String, String> map = new HashMap<>();
        map.put("q", key);
        // Same parameters as the station search; the two requests are independent, and their
        // responses may arrive in either order.
        map.put("page", String.valueOf(page));
        CommonRequest.getSearchedAlbums(map, new IDataCallBack<SearchAlbumList>() {
            @Override
            public void onSuccess(SearchAlbumList searchAlbumList) {
                if (getV() != null) {
                    getV().showSearchedAlbums(searchAlbumList, page);
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }
}
