/*
 * NewTypeFragmentP is the presenter for BasePagerTypeFragment; getRadiosByCategoryData requests
 * one page of stations in a radio category. It forwards the result and the page number to the
 * fragment only when the response holds stations and the requested page lies within the reported
 * total.
 */
package com.cytedex.netradio.present;

import android.util.Log;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.cytedex.netradio.fragment.BasePagerTypeFragment;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioListByCategory;

import java.util.HashMap;
import java.util.Map;

public class NewTypeFragmentP extends XPresent<BasePagerTypeFragment> {

    public void getRadiosByCategoryData(String id, int page){
        Map<String, String> map = new HashMap<>();
        map.put("radio_category_id", id);
        map.put("page", String.valueOf(page));
        CommonRequest.getRadiosByCategory(map, new IDataCallBack<RadioListByCategory>() {
            @Override
            public void onSuccess(RadioListByCategory radioListByCategory) {
                // Forwarding needs a non-empty station list and page <= getTotalPage(): with 4
                // total pages, page 4 is shown while page 5 is dropped, so the fragment gets no
                // call for a page past the end.
                if (radioListByCategory.getRadios().size()>0 && !radioListByCategory.getRadios().isEmpty() && page<=radioListByCategory.getTotalPage()){
                    getV().showRadioListByCategory(radioListByCategory,page);
                }
            }

            @Override
            public void onError(int i, String s) {
                Log.e("joker", "getRadiosByCategory onError：" + s);
            }
        });
    }
}
