/*
 * Base activity for a single paged list. It connects a SmartRefreshLayout's pull-to-refresh and
 * load-more gestures to loadListData with a page number, and it marks itself as the current
 * activity on every resume.
 */
package com.alvolio.waiterhd.base.mvc;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alvolio.waiterhd.base.constants.BaseApplication;

/**
 * 单独列表
 */
public abstract class BaseVcListActivity extends BaseVcActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Must be assigned before initView runs, or no refresh listeners are attached.
     */
    protected SmartRefreshLayout rlRefreshLayout;
    /**
     * Refresh resets the page to 1, and a load-more before any refresh also asks for 0 + 1 = 1.
     */
    protected int page = 0;
    protected int pageSize = 10;
    protected boolean isRefresh = true;

    @Override
    protected void initView() {
        if (rlRefreshLayout != null) {
            rlRefreshLayout.setOnRefreshListener(this);
            rlRefreshLayout.setOnLoadMoreListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.i("当前运行的activity:" + this.getClass().getName() + "===onResume");
        BaseApplication.getAppContext().getActivityControl().setCurrentAtivity(this);//设置当前页
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        loadListData(rlRefreshLayout, page, pageSize);
    }

    /**
     * Ends both the load-more and refresh animations, so it can follow either kind of request.
     */
    public void doFinal() {
        rlRefreshLayout.finishLoadMore();
        rlRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request: after a refresh to 1, two load-mores ask for 2
        // and then 3. isRefresh false tells the subclass to append.
        page++;
        isRefresh = false;
        loadListData(rlRefreshLayout, page, pageSize);
    }

    public abstract void loadListData(SmartRefreshLayout refreshLayout, int page, int pageSize);

}
