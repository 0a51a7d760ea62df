/*
 * Shows the free tables returned for one table id and lets the waiter pick one. The id arrives in
 * an EventBus event of type 11021, which stores it in table_id and calls initList; a
 * pull-to-refresh through loadListData repeats the same request. initList sends the token,
 * table_id and type "0" to getFreeAttentionTableList and shows the HUD while it waits. A success
 * code of 1 refills mList in place, so the adapter built in initRecyclerView shows the new rows.
 * Tapping a row posts the chosen ListBean as event 10019, then posts event 10020, the same event
 * the back button posts.
 */
package com.alvolio.waiterhd.fragment.table;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.SelectTableAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcListFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.interfaces.SelectTableListener;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.AttentionTableListResponse;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择桌台
 */
@Route(path = "/select_table/fragment")
public class SelectTableFragment extends BaseVcListFragment {

    /**
     * Cast in initTitle; initRecyclerView and the request callbacks use it for the adapter, layout
     * manager and HUD, so they rely on initTitle having run before them.
     */
    private MainActivity mActivity;

    @BindView(com.alvolio.waiterhd.R.id.qm_top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(com.alvolio.waiterhd.R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private SelectTableAdapter mAdapter = null;
    /**
     * One list instance shared with mAdapter; it is only cleared and refilled, never reassigned,
     * which is why notifyDataSetChanged is enough to show new contents.
     */
    private List<AttentionTableListResponse> mList = new ArrayList<>();

    Unbinder unbinder;
    /**
     * Sent with every request; it stays 0 until an event of type 11021 supplies a value.
     */
    private int table_id = 0;


    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new BaseEventbusBean<String>(10020, ""));
            }
        });
        mTopBar.setTitle(getString(com.alvolio.waiterhd.R.string.select_table));
    }

    @Override
    protected void onEvent(BaseEventbusBean evb) {
        super.onEvent(evb);
        if (11021 == evb.getType()) {
            // The event object is cast to int, so a type-11021 event must carry an Integer; any
            // other payload throws ClassCastException here.
            table_id = (int) evb.getObj();
            initList();
        }
    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();
        initRecyclerView();
    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    private void initList() {
        Map<String, Object> request = new HashMap<>();
        request.put("token", SPUtil.getToken());
        request.put("table_id", table_id);
        request.put("type", "0");

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<AttentionTableListResponse>>() {
            @Override
            public Observable<BaseObj<List<AttentionTableListResponse>>> selectM(ApiService apiService) {
                return apiService.getFreeAttentionTableList(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<AttentionTableListResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<AttentionTableListResponse>> posBaseObj) {
                L.d("成功返回数据" + posBaseObj.getData());
                // Only code 1 counts as success; any other code shows the server message and
                // leaves the list unchanged. A success with null data also keeps the previous
                // rows.
                if (posBaseObj.getCode() == 1) {
                    List<AttentionTableListResponse> responseList = posBaseObj.getData();
                    if (responseList != null) {
                        mList.clear();
                        mList.addAll(responseList);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showTipsFail(posBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Goes through onComplete so the HUD is hidden and doFinal runs after a failure as
                // well as after a normal finish.
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
                doFinal();
            }
        });
    }

    private void initRecyclerView() {
        // Starts the adapter with no rows; they appear only after the first request answers.
        mList.clear();
        mAdapter = new SelectTableAdapter(mActivity, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setSelectTableListener(new SelectTableListener() {
            @Override
            public void onTableSelect(AttentionTableListResponse.ListBean table) {
                //通知选中的桌台，并关闭当前页面
                EventBus.getDefault().post(new BaseEventbusBean<AttentionTableListResponse.ListBean>(10019, table));
                EventBus.getDefault().post(new BaseEventbusBean<String>(10020, ""));
            }
        });
    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int pageNumber, int pageSize) {
        // Ignores pageNumber and pageSize: each refresh reloads the whole list for the current
        // table_id, replacing the rows rather than appending a page.
        initList();
    }

    @Override
    protected int getLayout() {
        return com.alvolio.waiterhd.R.layout.fragment_select_table;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

}
