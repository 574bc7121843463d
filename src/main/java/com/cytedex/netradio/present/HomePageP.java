/*
 * HomePageP is the presenter for HomePageFragment; getCitysRadiosData requests one page of
 * stations with radio_type 2 for a given province code and, when the response arrives and the
 * fragment is still attached, passes the RadioList and the same page string back to it.
 */
package com.cytedex.netradio.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.cytedex.netradio.fragment.HomePageFragment;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioList;

import java.util.HashMap;
import java.util.Map;

public class HomePageP extends XPresent<HomePageFragment> {

    public void getCitysRadiosData(String code, final String page) {
        Map<String, String> map = new HashMap<>();
        // 2 + "" yields "2", the same radio_type PRadiosActivity sends for its "homepage_local"
        // case, again paired with province_code.
        map.put("radio_type", 2 + "");
        map.put("province_code", code);
        map.put("page", page);
        CommonRequest.getRadios(map, new IDataCallBack<RadioList>() {
            @Override
            public void onSuccess(RadioList radioList) {
                if (getV() != null) {
                    getV().showCitysRadiosData(radioList, page);
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }
}
