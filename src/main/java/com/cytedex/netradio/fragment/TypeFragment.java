/*
 * Shows a paged album list for one category and tag, fetched straight from the SDK's getAlbumList
 * with no presenter. The caller sets category_id and tag_name before the page loads. initData
 * builds the list and requests page 1; refresh asks for page 1 again, and load-more asks for the
 * page the list supplies. Each reply goes to showAlbums, which replaces or appends rows and shows
 * the empty view when no row is listed.
 */
package com.cytedex.netradio.fragment;

import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XLazyFragment;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.netradio.R;
import com.cytedex.netradio.adapter.TypeItemAdapter;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;

import java.util.HashMap;
import java.util.Map;

/**
 * The albums of one category and tag, page by page.
 */
public class TypeFragment extends XLazyFragment {
    @BindView(R.id.type_content)
    XRecyclerContentLayout typeContent;
    TypeItemAdapter typeItemAdapter;
    String category_id;
    String tag_name;

    /**
     * Set this before the fragment's data loads, since getAlbums reads the field on every request.
     */
    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_type;
    }

    @Override
    public Object newP() {
        // There is no presenter; getAlbums makes its requests directly.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initAdapter();
        getAlbums(1);
    }

    private void initAdapter() {
        if (typeItemAdapter == null) {
            typeItemAdapter = new TypeItemAdapter(getActivity());
        }
        typeContent.getRecyclerView().verticalLayoutManager(getActivity());
        typeContent.getRecyclerView().setAdapter(typeItemAdapter);
        typeContent.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getAlbums(1);
            }

            @Override
            public void onLoadMore(int page) {
                getAlbums(page);
            }
        });
        typeContent.getRecyclerView().useDefLoadMoreView();
    }

    /**
     * page is final so the callback can pass it on to showAlbums, which uses it to choose between
     * replacing and appending.
     */
    private void getAlbums(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("category_id", category_id);
        map.put("tag_name", tag_name);
        map.put("calc_dimension", "1");
        map.put("page", String.valueOf(page));
        CommonRequest.getAlbumList(map, new IDataCallBack<AlbumList>() {
            @Override
            public void onSuccess(AlbumList albumList) {
                // The reply may come after the view is gone.
                if (typeContent != null) {
                    showAlbums(albumList, page);
                }
            }

            @Override
            public void onError(int i, String s) {
                // Errors are only logged. showAlbums is not called, so the rows stay as they were.
                Log.e("joker", "getAlbumList onError：" + s);
            }
        });
    }

    /**
     * Page 1 replaces the rows and later pages append.
     */
    public void showAlbums(AlbumList albumList, int page) {
        // Page 2 of 4 appends, and setPage(2, 4) tells the list that more pages follow.
        if (page > 1) {
            typeItemAdapter.addData(albumList.getAlbums());
        } else {
            typeItemAdapter.setData(albumList.getAlbums());
        }
        typeContent.getRecyclerView().setPage(page, albumList.getTotalPage());
        // Runs after the update, so it fires only when no rows remain at all, such as a first page
        // with no albums.
        if (typeItemAdapter.getItemCount() < 1) {
            typeContent.showEmpty();
        }
    }

    @Override
    public boolean useFloat() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports visibility to the UM analytics helper under this class's name.
        UMPostUtils.INSTANCE.onFragmentResume(context, getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onFragmentPause(context, getClass().getName());
    }
}
