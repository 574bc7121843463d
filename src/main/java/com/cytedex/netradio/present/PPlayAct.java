/*
 * PPlayAct is the presenter for PlayingActivity; postRadio runs a keyword station search through
 * CommonRequest, passes the RadioList to the activity's showRadio when the response arrives and
 * the view is still attached, and logs the message on failure.
 */
package com.cytedex.netradio.present;

import android.util.Log;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.cytedex.netradio.activity.PlayingActivity;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioList;

import java.util.HashMap;

public class PPlayAct extends XPresent<PlayingActivity> {

    public void postRadio(String key) {
        HashMap<String, String> map = new HashMap<>();
        // The key goes in unchanged as the q parameter, and no page is set.
        map.put("q", key);
        CommonRequest.getSearchedRadios(map, new IDataCallBack<RadioList>() {
            //搜索电台返回
            @Override
            public void onSuccess(RadioList radioList) {
                if (getV() != null) {
                     getV().showRadio(radioList);
                }
            }
            @Override
            public void onError(int i, String s) {
                Log.e("joker", "startSearchDate OnEER: " + s);
            }
        });
    }
}
