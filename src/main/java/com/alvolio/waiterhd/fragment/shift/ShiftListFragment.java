/*
 * Shows a paged list of shift-handover records in a pull-to-refresh list. The base list fragment
 * drives paging through loadListData, which sends a token-bearing request; each reply is appended
 * to mList, or replaces it on a refresh, and mList is the list the adapter renders. Setup order
 * matters: the refresh layout is handed to the base class before its initView runs, and the
 * adapter is created before the first refresh so the first page has somewhere to go. The list also
 * reloads whenever the fragment is shown again after being hidden.
 */
package com.alvolio.waiterhd.fragment.shift;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.ShiftListAdapter;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcListFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.ShiftInfoResponse;
import com.alvolio.waiterhd.net.response.ShiftRecordListResponse;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description：  交接班记录列表
 */
@Route(path = "/shift/list/fragment")
public class ShiftListFragment extends BaseVcListFragment {

//============================================================================================数据绑定

    @BindView(com.alvolio.waiterhd.R.id.qmHeader)
    QMUILinearLayout qmHeader;//QMUI的布局

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(com.alvolio.waiterhd.R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

//============================================================================================变量

    private MainActivity mActivity;
    /**
     * Backing list handed to the adapter; every change here must be followed by a notify call
     * before the rows update.
     */
    private List<ShiftInfoResponse> mList = new ArrayList<>();
    /**
     * Stays null until initRecyclerView runs, and initData checks for that before touching the
     * list.
     */
    private ShiftListAdapter mAdapter = null;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;

    //============================================================================================方法
    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int requestPageNum, int requestPageSize) {
        // The base class's page number is shifted down by one before it is sent, so a first page
        // passed as 1 goes out as page_num 0.
        getRecordList(requestPageNum - 1, requestPageSize);
    }

    private void getRecordList(int requestPageNum, int requestPageSize) {
        // Final so the anonymous selector below can read the parameters when the call is made.
        final Map<String, Object> request = new HashMap<>();
        request.put("page_num", requestPageNum);
        request.put("page_size", requestPageSize);
        request.put("token", SPUtil.getToken());
        // sendRequest takes a selector that picks the API method; the observer below handles the
        // reply through its callbacks.
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<ShiftRecordListResponse>() {
            @Override
            public Observable<BaseObj<ShiftRecordListResponse>> selectM(ApiService apiService) {
                return apiService.getShiftList(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<ShiftRecordListResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // The HUD shown here is hidden only in onComplete, which the error path also
                // reaches.
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<ShiftRecordListResponse> returnData) {
                L.d("成功返回数据" + returnData.getData());
                // Any code of 1 or more counts as success, and a success with null data changes
                // nothing; a lower code shows the server's message.
                if (returnData.getCode() >= 1) {
                    ShiftRecordListResponse response = returnData.getData();
                    if (response != null) {
                        initData(response);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, returnData.getMsg());
                }
            }


            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Calling onComplete by hand hides the HUD and runs doFinal, so the refresh
                // indicator stops even when the request fails.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
                doFinal();
            }
        });
    }

    private void initData(ShiftRecordListResponse response) {
        // A reply can arrive after onDestroyView has nulled the bound views, or before the adapter
        // exists; in either case the page is dropped.
        if (null == mRefreshLayout || null == mAdapter) {
            return;
        }
        List<ShiftInfoResponse> dataList = response.getList();
        // On a refresh the old rows are removed and the no-more-data flag is reset, so paging can
        // run again from the first page.
        if (isRefresh) {
            mList.clear();
            mRefreshLayout.setNoMoreData(false);
        }

        // A null or empty page marks the end of the data, so the refresh layout stops offering
        // load-more; a page with rows is appended.
        if (null != dataList && dataList.size() > 0) {
            mList.addAll(dataList);
        } else {
            mRefreshLayout.setNoMoreData(true);
        }

        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initTitle() {
        // Caches the host activity; the cast fails if the fragment is hosted by any other activity
        // type.
        mActivity = (MainActivity) getActivity();
    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();
        // The refresh layout must be assigned before the base initView runs, and the adapter must
        // exist before onRefresh starts the first load, or initData would discard that page.
        rlRefreshLayout = mRefreshLayout;
        super.initView();
        initRecyclerView();
        onRefresh(mRefreshLayout);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Called only when the hidden state flips, not on first creation, which initView already
        // covers.
        super.onHiddenChanged(hidden);
        if (!hidden) {//再次看到
            if (mRefreshLayout != null) {//模拟下拉刷新
                onRefresh(mRefreshLayout);
            }
        }
    }

    private void initQMUI() {
        // Zero corner radius with the shared shadow elevation and a shadow alpha of 0.3.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3F);
    }


    private void initRecyclerView() {
        // The adapter is given mList, the same list initData later fills.
        mAdapter = new ShiftListAdapter(mActivity, mList);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(manager);

        // Inflated without a parent and passed to the adapter as a header view above the records.
        View headerView = View.inflate(mActivity, com.alvolio.waiterhd.R.layout.layout_header_record_shift, null);
        mAdapter.addHeaderView(headerView);

        mRecyclerView.setAdapter(mAdapter);
    }

//============================================================================================系统方法

    @Override
    protected String getCurentPageName() {
        return null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the created view and keeps the handle for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is why a late network reply checks mRefreshLayout
        // before using it.
        unbinder.unbind();
    }

    @Override
    protected int getLayout() {
        return com.alvolio.waiterhd.R.layout.fragment_shift_list;
    }
}
