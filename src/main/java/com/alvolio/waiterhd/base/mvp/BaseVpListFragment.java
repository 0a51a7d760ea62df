/*
 * Paged list fragment that turns the refresh and load-more gestures of a SmartRefreshLayout into
 * loadListData calls with a page and a page size, using 20 items per page and a doFinal helper
 * that stops both indicators.
 */
package com.alvolio.waiterhd.base.mvp;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alvolio.waiterhd.base.mvp.inter.IPresenter;
import com.alvolio.waiterhd.base.mvp.inter.IView;

/**
 * Description:MVP的Fragment 列表基类
 */
public abstract class BaseVpListFragment<V extends IView, P extends IPresenter<V>> extends BaseVpFragment<V, P> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Must be assigned before this class's initView runs for the refresh and load-more listeners
     * to be set.
     */
    protected SmartRefreshLayout rlRefreshLayout;

    protected int page = 0, pageSize = 20;

    protected boolean isRefresh = true;

    @Override
    protected void initView() {
        if (rlRefreshLayout != null){
            rlRefreshLayout.setOnRefreshListener(this);
            rlRefreshLayout.setOnLoadMoreListener(this);
        }
    }

    /**
     * Stops both the refresh and the load-more indicator whichever one is running, so subclasses
     * can call it once when any load ends.
     */
    public void doFinal(){
        if (rlRefreshLayout != null){
            rlRefreshLayout.finishLoadMore();
            rlRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        loadListData(isRefresh, rlRefreshLayout, page, pageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page starts at 0, so a first load-more without a refresh asks for page 1; after a
        // refresh the following load-mores ask for 2, 3 and so on.
        page++;
        isRefresh = false;
        loadListData(isRefresh, rlRefreshLayout, page, pageSize);
    }

    /**
     * 加载列表数据
     */
    public abstract void loadListData(boolean isRefresh, SmartRefreshLayout rlRefreshLayout, int page, int pageSize);

}
