/*
 * NewTypeP is the presenter for TypeNewActivity; initRadioCategory fetches the radio category list
 * through CommonRequest with an empty parameter map and hands the RadioCategoryList to the
 * activity's showRadioCategoryList. Request failures in both methods are logged under the "joker"
 * tag.
 */
package com.cytedex.netradio.present;

import android.util.Log;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.cytedex.netradio.activity.TypeNewActivity;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioCategoryList;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioList;

import java.util.HashMap;

public class NewTypeP extends XPresent<TypeNewActivity> {

    public void initRadioCategory(){
        CommonRequest.getRadioCategory(new HashMap<>(), new IDataCallBack<RadioCategoryList>() {
            @Override
            public void onSuccess(RadioCategoryList radioCategoryList) {
                // getV() is used here without a null test, so this expects the activity to still
                // be attached when the asynchronous response arrives.
                getV().showRadioCategoryList(radioCategoryList);
            }

            @Override
            public void onError(int i, String s) {
                Log.e("joker", "getRadioCategory onError：" + s);
            }
        });
    }

    public void postRadio(String key) {
        HashMap<String, String> map = new HashMap<>();
        map.put("q", key);
        CommonRequest.getSearchedRadios(map, new IDataCallBack<RadioList>() {

            @Override
            public void onSuccess(RadioList radioList) { }

            @Override
            public void onError(int i, String s) {
                Log.e("joker", "startSearchDate OnEER: " + s);
            }
        });
    }
}
