/*
 * Lists the radios of one category in a pull-to-refresh, load-more list. initData builds the
 * adapter and asks the NewTypeFragmentP presenter for page 1. Refresh asks for page 1 again, and
 * load-more asks for the page the list supplies. The presenter answers through
 * showRadioListByCategory, which replaces or appends rows and passes the page and the total page
 * count back to the list. Subclasses only supply getCategoryId, which every request reads anew.
 */
package com.cytedex.netradio.fragment;

import android.os.Bundle;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XLazyFragment;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.netradio.R;
import com.cytedex.netradio.adapter.RankingRadioRecAdapter;
import com.cytedex.netradio.present.NewTypeFragmentP;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioListByCategory;

/**
 * A tab page listing the radios of one radio category, page by page; the subclass names the
 * category.
 */
public abstract class BasePagerTypeFragment extends XLazyFragment<NewTypeFragmentP> {
    @BindView(R.id.contentLayout)
    XRecyclerContentLayout contentLayout;
    RankingRadioRecAdapter rankingRadioRecAdapter;

    /**
     * The radio category id sent as radio_category_id.
     */
    public abstract String getCategoryId();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_pager_type;
    }

    @Override
    public NewTypeFragmentP newP() {
        return new NewTypeFragmentP();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initAdapter();
        getP().getRadiosByCategoryData(getCategoryId(), 1);
    }

    private void initAdapter() {
        // The adapter is created once per fragment instance, while the recycler setup below runs
        // on every call.
        if (rankingRadioRecAdapter == null) {
            rankingRadioRecAdapter = new RankingRadioRecAdapter(getActivity());
        }
        contentLayout.getRecyclerView().verticalLayoutManager(getActivity());
        contentLayout.getRecyclerView().setAdapter(rankingRadioRecAdapter);
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().getRadiosByCategoryData(getCategoryId(), 1);
            }

            @Override
            public void onLoadMore(int page) {
                getP().getRadiosByCategoryData(getCategoryId(), page);
            }
        });
        contentLayout.getRecyclerView().useDefLoadMoreView();
    }

    /**
     * Presenter callback: page 1 replaces the rows and later pages append.
     */
    public void showRadioListByCategory(RadioListByCategory radioListByCategory, int page) {
        // Page 1, from the first load or a refresh, replaces the rows. Page 3 of 5 appends, and
        // setPage(3, 5) lets the list judge whether more pages remain.
        if (page > 1) {
            rankingRadioRecAdapter.addData(radioListByCategory.getRadios());
        } else {
            rankingRadioRecAdapter.setData(radioListByCategory.getRadios());
        }
        contentLayout.getRecyclerView().setPage(page, radioListByCategory.getTotalPage());
    }

    @Override
    public boolean useFloat() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports visibility to the UM analytics helper under the concrete subclass's class name.
        UMPostUtils.INSTANCE.onFragmentResume(context, getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onFragmentPause(context, getClass().getName());
    }
}
