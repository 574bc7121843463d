/*
 * PListenType is the presenter for ListenTypeActivity; getTags requests the tag list for a
 * category id and type and, when the response arrives and the view is still attached, passes the
 * TagList to the activity.
 */
package com.cytedex.netradio.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.cytedex.netradio.activity.ListenTypeActivity;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.tag.TagList;

import java.util.HashMap;
import java.util.Map;

public class PListenType extends XPresent<ListenTypeActivity> {

    public void getTags(String id,int type) {
        Map<String, String> params = new HashMap<>();
        params.put("category_id", id);
        // type + "" turns an int such as 0 into "0"; the category id goes in unchanged.
        params.put("type", type+"");
        CommonRequest.getTags(params, new IDataCallBack<TagList>() {
            @Override
            public void onSuccess(TagList tagList) {
                if (getV() != null){
                    getV().showTag(tagList);
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }
}
