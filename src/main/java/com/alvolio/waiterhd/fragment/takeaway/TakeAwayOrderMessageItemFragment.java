/*
 * Shows a pull-to-refresh list of takeaway order messages and keeps the adapter's highlighted
 * order in step with the host MainActivity. initView hands the refresh layout to the base list
 * fragment, builds the adapter over mList and starts a first refresh. loadListData is the base
 * class's loading hook: it closes the refresh through doFinal when no department is stored and
 * otherwise reaches initData. initData merges the batch into mList, sets the no-more-data flag,
 * copies the selected order id from the activity into the adapter and ends with doFinal. Event
 * 11040 updates the same selection from the event bus.
 */
package com.alvolio.waiterhd.fragment.takeaway;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvolio.waiterhd.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.TakeAwayMessageAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.mvc.BaseVcListFragment;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.net.response.TakeAwayOrderResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 外带信息
 */

public class TakeAwayOrderMessageItemFragment extends BaseVcListFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;

    private TakeAwayMessageAdapter mAdapter = null;
    private List<TakeAwayOrderResponse> mList = new ArrayList<>();
    private MainActivity mActivity;
    private int curentStatus = 0;

    private LoginResponse.WaiterInfoBean.DeptList mCurentDep = null;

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
        // Both base-class fields are assigned before super.initView() runs, so the base setup sees
        // the event flag and this fragment's refresh layout.
        regEvent = true;
        rlRefreshLayout = mRefreshLayout;
        super.initView();
        mCurentDep = SPUtil.getCurentDept();

        initRecyclerView();

        // The adapter has to exist before this first refresh, because initData returns early while
        // mAdapter is null.
        onRefresh(mRefreshLayout);
    }

    private void initRecyclerView() {
        mAdapter = new TakeAwayMessageAdapter(mActivity, mList);
        // The adapter shows this view while mList is empty.
        mAdapter.setEmptyView(createEmptyView());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a repeated tap on the same view.
                if (ClickUtil.getInstance().isDoubleClick(view)){
                    return;
                }

                // position indexes mList directly because the adapter was built over this same
                // list.
                TakeAwayOrderResponse resp = mList.get(position);
                if (resp == null) {
                    return;
                }
                String order_id_show = resp.getOrder_id_show();
                int id = view.getId();


            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
    }

    // 创建空数据布局
    protected View createEmptyView() {
        View view = View.inflate(mActivity, R.layout.layout_recycle_empty, null);
        ImageView imageView = view.findViewById(R.id.iv_empty_view);
        TextView tvTitle = view.findViewById(R.id.tv_empty_title);
        QMUIRoundButton btnEmpty = view.findViewById(R.id.btn_empty);


        imageView.setImageResource(R.mipmap.zanwuxiaoxi);
        tvTitle.setText(mActivity.getString(R.string.no_message_yet));
        btnEmpty.setVisibility(View.GONE);

        return view;
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        int type = event.getType();
        if (type == 11040 && mActivity != null) {
            // The event object is cast to String, so any other payload type throws
            // ClassCastException.
            selectOrderId = (String) event.getObj();
            if (mAdapter != null && mList != null) {
                mAdapter.setSelectOrderId(selectOrderId);
            }
        } else if (type == 11054) {

        }
    }



    @Override
    public void loadListData(SmartRefreshLayout mRefreshLayout, int pageNo, int pageSize) {
        // Re-read on every load so a department change is picked up; with none stored the refresh
        // is just closed.
        mCurentDep = SPUtil.getCurentDept();
        if (mCurentDep == null) {
            doFinal();
            return;
        }

        // Converts the one-based page number to zero-based, e.g. pageNo 1 becomes page 0.
        getOrderList(pageNo - 1, pageSize);
    }


    private void getOrderList(int page, int pageSize) {
        initData();
    }

    private void initData() {
        // ButterKnife's unbind in onDestroyView clears the bound views, so a load that finishes
        // after the view is gone stops here.
        if (mRefreshLayout == null || mAdapter == null) {
            return;
        }

        List<TakeAwayOrderResponse> listdata = new ArrayList<>();

        // A refresh replaces the list and sets the no-more-data flag from the new batch; a
        // load-more only appends, and an empty batch ends paging.
        if (isRefresh) {
            mList.clear();
            if (listdata.isEmpty()) {
                mRefreshLayout.setNoMoreData(true);
            } else {
                mRefreshLayout.setNoMoreData(false);
            }
        } else {
            if (listdata.isEmpty()) {
                mRefreshLayout.setNoMoreData(true);
            }
        }
        mList.addAll(listdata);
        if(mActivity!=null){
            // The selection is re-read from the activity after each load so the highlight follows
            // the activity's current order.
            selectOrderId = mActivity.getSelectOrderId();
            if (mAdapter != null) {
                mAdapter.setSelectOrderId(selectOrderId);
            }
        }
        doFinal();
    }




    /**
     * Shared by the event handler and initData, which both push it to the adapter.
     */
    private String selectOrderId = "";// 当前选中的订单id



    @Override
    protected int getLayout() {
        return R.layout.fragment_order_item_doing;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The "pos" argument is stored before the base class builds the view.
            curentStatus = arguments.getInt("pos");
        }

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
