/*
 * PRadiosActivity is the presenter for RadiosActivity and feeds its station lists. getRadios maps
 * a screen type string onto a radio_type and, when needed, a province code, then forwards each
 * page together with its number. getRankRadios fetches a ranking list and forwards it unless it is
 * empty. Both results reach the activity only while it is attached, and errors are logged under
 * the "joker" tag.
 */
package com.cytedex.netradio.present;

import android.util.Log;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.cytedex.netradio.activity.RadiosActivity;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioList;

import java.util.HashMap;
import java.util.Map;

public class PRadiosActivity extends XPresent<RadiosActivity> {

    public void getRadios(String type, int page, String code){
        Map<String, String> map = new HashMap<>();
        // "homepage_country" sends radio_type 1, "homepage_net" sends 3, and "homepage_local"
        // sends 2 plus province_code, so code is read only in the local case; type must be
        // non-null because equals is called on it.
        if (type.equals("homepage_country")) {
            map.put("radio_type", 1 + "");
            map.put("page", String.valueOf(page));
        }else if (type.equals("homepage_net")){
            map.put("radio_type", 3 + "");
            map.put("page", String.valueOf(page));
        }else if (type.equals("homepage_local")){
            map.put("radio_type", 2 + "");
            map.put("province_code", code);
            map.put("page", String.valueOf(page));
        }

        // For any other type string the map stays empty, and the request goes out with no
        // parameters, not even page.
        CommonRequest.getRadios(map, new IDataCallBack<RadioList>() {
            @Override
            public void onSuccess(RadioList radioList) {
                if (getV() != null) {
                    // page is the captured argument, echoed back so the activity knows which page
                    // this list is.
                    getV().showRadios(radioList, page);
                }
            }

            @Override
            public void onError(int i, String s) {
                Log.e("joker", "getRadios ERR :" + s);
            }
        });
    }

    /**
     * 获取广播榜单
     */
    public void getRankRadios(int page) {
        Map<String, String> map = new HashMap<>();
        // The request asks for 199 entries; page is not part of the request and is only handed
        // back to showRankRadios with the result.
        map.put("radio_count", 199 + "");
        CommonRequest.getRankRadios(map, new IDataCallBack<RadioList>() {
            @Override
            public void onSuccess(RadioList radioList) {
                // An empty ranking returns before the view is touched, so showRankRadios never
                // receives an empty list.
                if (radioList.getRadios().size() == 0) return;
                if (getV() != null) {
                    getV().showRankRadios(radioList, page);
                }
            }

            @Override
            public void onError(int i, String s) {
                Log.e("joker", "getRankingRadios ERR :" + s);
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
