/*
 * PListen is the presenter for ListenFragment. getTagsString builds a fixed list of four tag
 * labels and pushes it to the fragment synchronously. getGuessLikeAlbum asks CommonRequest for six
 * recommended albums and delivers them asynchronously if the view is still attached. getCategories
 * initialises CommonRequest with the given Context before sending a category request.
 */
package com.cytedex.netradio.present;

import android.content.Context;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.cytedex.netradio.fragment.ListenFragment;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.GussLikeAlbumList;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PListen extends XPresent<ListenFragment> {

    /**
     * Reassigned to a new list on every getTagsString call, so the fragment receives a fresh list
     * each time rather than a growing one.
     */
    private List<String> tagList;

    public void getCategories(Context context) {
        CommonRequest.getInstanse().init(context, "YOUR_APP_SECRET");
        Map<String, String> params = new HashMap<>();
        CommonRequest.getCategories(params, new IDataCallBack<CategoryList>() {
            @Override
            public void onSuccess(CategoryList list) {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    public void getTagsString() {
        tagList = new ArrayList<>();
        // The explicit indices 0 to 3 simply append in order, so the fragment sees the labels in
        // exactly this sequence.
        tagList.add(0, "听小说");
        tagList.add(1, "相声评书");
        tagList.add(2, "情感生活");
        tagList.add(3, "畅销书");
        // Delivered synchronously on the caller's thread with no null test on getV(), so call this
        // only while the fragment is attached.
        getV().showTags(tagList);
    }

    public void getGuessLikeAlbum() {
        Map<String, String> map = new HashMap<>();
        //拉取猜你喜欢的条目个数
        map.put("like_count", "6");
        CommonRequest.getGuessLikeAlbum(map, new IDataCallBack<GussLikeAlbumList>() {

            @Override
            public void onSuccess(GussLikeAlbumList object) {
                // Unlike showTags, this result arrives later through the callback, hence the
                // attachment check.
                if (getV() != null) {
                    getV().showGuessLikeAlbum(object);
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }
}
