/*
 * Paged list screen built on the MVP activity: the pull-to-refresh and load-more gestures of a
 * SmartRefreshLayout become loadListData calls that carry a page number and a page size. Refresh
 * restarts at page 1, load-more moves forward one page, and isRefresh tells the subclass which
 * gesture caused the call.
 */
package com.alvolio.waiterhd.base.mvp;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.mvp.inter.IPresenter;
import com.alvolio.waiterhd.base.mvp.inter.IView;
import com.alvolio.waiterhd.util.StringUtils;

/**
 * Description:MVP 列表基类（封装smartRefreshLayout 相关操作）
 */
public abstract class BaseVpListActivity<V extends IView, P extends IPresenter<V>> extends BaseVpActivity<V, P> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Subclasses must assign it before this class's initView runs, for example in their own
     * initView before calling super; otherwise no listeners are set.
     */
    protected SmartRefreshLayout rlRefreshLayout;

    /**
     * page starts at 0 and becomes 1 on the first refresh; pageSize 10 is sent with every request.
     */
    protected int page = 0, pageSize = 10;

    protected boolean isRefresh = true;

    @Override
    protected void initView() {
        if (rlRefreshLayout != null){
            rlRefreshLayout.setOnRefreshListener(this);
            rlRefreshLayout.setOnLoadMoreListener(this);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to the first page: after a refresh and two load-mores page is 3, and the next
        // refresh sends 1 again.
        page = 1;
        isRefresh = true;
        loadListData(isRefresh, rlRefreshLayout, page, pageSize);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.i("当前运行的activity:"+getClass().getName()+"===onResume");
        StringUtils.isNotEmpty(getCurentPageName());
        BaseApplication.getAppContext().getActivityControl().setCurrentAtivity(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increments before the call, so a load-more before any refresh sends page 1 because page
        // starts at 0.
        page++;
        isRefresh = false;
        loadListData(isRefresh, rlRefreshLayout, page, pageSize);
    }

    /**
     * 加载列表数据
     */
    public abstract void loadListData(boolean isRefresh, SmartRefreshLayout rlRefreshLayout, int page, int pageSize);

}
