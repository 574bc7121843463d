/*
 * PProvinceActivity is the presenter for ProvinceActivity with one method, postRadio, which sends
 * a keyword station search through CommonRequest and logs the error message under the "joker" tag
 * if the request fails.
 */
package com.cytedex.netradio.present;

import android.util.Log;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.cytedex.netradio.activity.ProvinceActivity;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioList;

import java.util.HashMap;

public class PProvinceActivity extends XPresent<ProvinceActivity> {

    public void postRadio(String key){

        HashMap<String, String> map = new HashMap<>();
        // The key is sent as q, with no paging parameters.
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
