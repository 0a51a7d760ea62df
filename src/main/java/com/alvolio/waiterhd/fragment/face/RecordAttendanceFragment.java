/*
 * Shows attendance records in a paged, pull-to-refresh list topped by a header view. initView
 * wires the refresh layout and the adapter, then starts a first refresh. loadListData, overridden
 * from the list base class, turns a page number into a getAttendanceList request that carries the
 * stored token. Each successful page goes through initData into mList, the list handed to
 * RecordAttendanceAdapter, which is either replaced or extended depending on isRefresh. An
 * EventBus event of type 11042 triggers the same refresh.
 */
package com.alvolio.waiterhd.fragment.face;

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
import com.alvolio.waiterhd.adapter.RecordAttendanceAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcListFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.AttendanceInfoResponse;
import com.alvolio.waiterhd.net.response.AttendanceRecordListResponse;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/record/attendance/fragment")
public class RecordAttendanceFragment extends BaseVcListFragment {
    private MainActivity mActivity;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * The imported R is com.luck.picture.lib.R, so recyclerView resolves from that library. The
     * other ids are fully qualified to com.alvolio.waiterhd.R.
     */
    @BindView(com.alvolio.waiterhd.R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(com.alvolio.waiterhd.R.id.qm_header)
    QMUILinearLayout qmHeader;
    Unbinder unbinder;
    /**
     * Passed to the adapter at creation; initData clears and refills this same instance rather
     * than assigning a new list.
     */
    private List<AttendanceInfoResponse> mList = new ArrayList<>();
    private RecordAttendanceAdapter mAdapter = null;

    @Override
    protected int getLayout() {
        return com.alvolio.waiterhd.R.layout.fragment_record_attendance;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();
        rlRefreshLayout = mRefreshLayout;
        super.initView();
        // The adapter is created before the first refresh below, because initData discards a
        // response while mAdapter is null.
        initRecyclerView();
        //首次自动刷新
        onRefresh(mRefreshLayout);
    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    private void initRecyclerView() {
        mAdapter = new RecordAttendanceAdapter(mActivity, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The header is inflated without a parent and added to the adapter, so it is not one of
        // the mList entries.
        View headerView = View.inflate(mActivity, com.alvolio.waiterhd.R.layout.layout_header_record_attendance, null);
        mAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        int type = event.getType();
        if (11042 == type) {   //刷新人脸打卡数据
            // The null check skips the refresh once the views have been unbound.
            if (mRefreshLayout != null) {
                onRefresh(mRefreshLayout);
            }
        }
    }

    @Override
    public void loadListData(final SmartRefreshLayout refreshLayout, final int pageNum, final int pageSize) {
        // The request's page_num is one less than the number passed here; for example, page 1 is
        // sent as page_num 0.
        getRecordList(pageNum - 1, pageSize);
    }

    private void getRecordList(int pageNum, int pageSize) {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("page_num", pageNum);
        mParams.put("page_size", pageSize);
        mParams.put("token", SPUtil.getToken());

        BaseVpObserver<BaseObj<AttendanceRecordListResponse>> mObserver = new BaseVpObserver<BaseObj<AttendanceRecordListResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // showHUD here is paired with hideHUD in onComplete, which runs after a success
                // and, through onError, after a failure.
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<AttendanceRecordListResponse> obj) {
                L.d("成功返回数据"+obj.getData());
                // A code of 1 or more counts as success. Anything lower shows the server message
                // instead, and a success with null data leaves the list unchanged.
                if (obj.getCode() >= 1) {
                    AttendanceRecordListResponse data = obj.getData();
                    if (data != null) {
                        initData(data);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                L.e(TAG, throwable.toString());
                ToastUtils.showTimeOut(mActivity);
                // Calling onComplete here keeps the HUD from staying on screen and lets doFinal
                // run after a failed request too.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
                doFinal();
            }
        };
        HttpUtil.sendRequest(mParams, "getAttendanceList", mObserver);
    }

    private void initData(AttendanceRecordListResponse data) {
        if (mRefreshLayout == null || mAdapter == null) return;
        List<AttendanceInfoResponse> list = data.getList();
        // On a refresh, the old rows are dropped and the no-more-data flag is reset before the new
        // page is added. On a later page, rows are appended.
        if (isRefresh) {
            mList.clear();
            mRefreshLayout.setNoMoreData(false);
        }
        if (list != null && !list.isEmpty()) {
            mList.addAll(list);
        } else {
            // A null or empty page marks the end. For example, a refresh that returns no records
            // leaves an empty list with loading more turned off.
            mRefreshLayout.setNoMoreData(true);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views, which onEvent and initData check for null before use.
        unbinder.unbind();
    }
}
