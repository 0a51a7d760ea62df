/*
 * Adds paged refresh and load-more to the loading-status fragment. Refresh restarts at page 1,
 * load-more asks for the next page of 20, and loadListData runs each request.
 */
package com.alvolio.waiterhd.base.mvc;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseVcLoadListFragment extends BaseVcLoadFragment implements OnRefreshListener, OnLoadMoreListener {

    protected SmartRefreshLayout rlRefreshLayout;
    /**
     * Starts at 0, so a load-more that comes first asks for page 1.
     */
    protected int page = 0;
    protected int pageSize = 20;
    protected boolean isRefresh = true;

    @Override
    protected void initView() {
        if (rlRefreshLayout != null) {
            rlRefreshLayout.setOnRefreshListener(this);
            rlRefreshLayout.setOnLoadMoreListener(this);
        }
    }

    /**
     * Empty, so lazy loading fetches nothing unless a subclass overrides it.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        loadListData(rlRefreshLayout, page, pageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request; isRefresh false marks the result as an append.
        page++;
        isRefresh = false;
        loadListData(rlRefreshLayout, page, pageSize);
    }

    /**
     * Stops both animations and does nothing when no refresh layout has been assigned.
     */
    protected void doFinal() {
        if (rlRefreshLayout != null) {
            rlRefreshLayout.finishLoadMore();
            rlRefreshLayout.finishRefresh();
        }
    }

    public abstract void loadListData(SmartRefreshLayout refreshLayout, int page, int pageSize);

}
