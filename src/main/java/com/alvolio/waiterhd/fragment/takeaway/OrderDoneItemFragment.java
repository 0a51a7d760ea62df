/*
 * Shows one tab of completed takeaway orders for the current department and lets the user open a
 * comment detail, a map or an order detail from each row. The "pos" argument read in onCreateView
 * sets curentStatus, and initOrderStatus maps it to orderType: 0 to 7, 1 to 8, 2 to 30.
 * loadListData sends type 30 to getCommentOrderList and every other type to getOrderList. Their
 * results are merged into mList, which the adapter displays. EventBus events are handled too:
 * 11036 reloads the tab whose order type matches, and 11040 changes which order is highlighted.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.TakeAwayDoneOrderAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvc.BaseVcListFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.net.response.TakeAwayOrderResponse;
import com.alvolio.waiterhd.net.response.TakeAwayResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderDoneItemFragment extends BaseVcListFragment {

    private MainActivity mActivity;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_refresh)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;



    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_item_doing;
    }

    private TakeAwayDoneOrderAdapter mAdapter = null;
    /**
     * Backing list shared with the adapter; it is cleared on a refresh and appended to when later
     * pages arrive.
     */
    private List<TakeAwayOrderResponse> mList = new ArrayList<>();
    /**
     * Tab index taken from the "pos" argument; it stays 0 when the fragment has no arguments.
     */
    private int curentStatus = 0;
    /**
     * Order type for this tab. It is sent as rec_sts, passed to the opened detail screens and
     * matched against 11036 events; 30 selects the comment list request.
     */
    private int orderType = 7;
    private LoginResponse.WaiterInfoBean.DeptList mCurentDep = null;

    /**
     * Id of the order to highlight in the adapter; set from 11040 events or from the activity
     * after each order list load.
     */
    private String selectOrderId = "";

    @Override
    protected void initView() {
        regEvent = true;
        // Hands the bound refresh layout to the base class field before super.initView() runs.
        rlRefreshLayout = mRefreshLayout;

        super.initView();
        // Current department from stored preferences; loadListData reads it again before each
        // load.
        mCurentDep = SPUtil.getCurentDept();

        // Derives orderType from curentStatus before the adapter is built and the first load below
        // uses it.
        initOrderStatus();


        initRecyclerView();
        onRefresh(mRefreshLayout);

    }

    /**
     * Any status outside 0 to 2 leaves orderType at its default of 7; for example, pos 2 sets
     * orderType to 30.
     */
    private void initOrderStatus() {
        switch (curentStatus) {
            case 0:
                orderType = 7;
                break;
            case 1:
                orderType = 8;
                break;
            case 2:
                orderType = 30;
                break;

        }
    }


    private void initRecyclerView() {
        // The adapter shares mList, so filling mList changes what is shown, and it also receives
        // the tab index.
        mAdapter = new TakeAwayDoneOrderAdapter(mActivity, mList,curentStatus);
        mAdapter.setEmptyView(createEmptyView());

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {


            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // A repeated click on the same view, as judged by ClickUtil, is ignored.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }

                //获取订单记录
                final TakeAwayOrderResponse orderResponse = mList.get(position);
                // A null entry in the list makes the click do nothing.
                if (orderResponse == null) {return;}

                // Every action below needs a non-empty display id; when it is empty, the click
                // does nothing.
                final String order_id_show = orderResponse.getOrder_id_show();
                switch (view.getId()) {
                    case R.id.item_look_coment:
                        if (StringUtils.isNotEmpty(order_id_show)) {
                            // Builds the comment detail fragment by route with the order's display
                            // id and shows it in the activity's right sheet.
                            BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance().build("/comment/detail/fragment")
                                    .withString("K_ORDER_ID",order_id_show)
                                    .navigation();
                            mActivity.showRightFragmentSheet(fragment);
                        }
                        break;
                    case R.id.item_order_location:
                        if (StringUtils.isNotEmpty(order_id_show)) {
                            // The map fragment receives the whole order object together with this
                            // tab's order type and the display id.
                            BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance().build("/google/map/fragment")
                                    .withSerializable("K_ORDER_DATA", orderResponse)
                                    .withInt("K_ORDER_TYPE", orderType)
                                    .withString("K_ORDER_ID", order_id_show)
                                    .navigation();
                            mActivity.showRightFragmentSheet(fragment);
                        }
                        break;
                    case R.id.item_invoice:
                        //跳转到订单详情
                        if (StringUtils.isNotEmpty(order_id_show)) {
                            // Opening the detail is done through four events in turn: route 10066,
                            // bundle 11039, route 10070 and id 11040. This fragment handles 11040
                            // itself in onEvent, which highlights the chosen order.
                            EventBus.getDefault().post(new BaseEventbusBean(10066,"/take/away/order/detail/fragment"));
                            //跳转到订单详情
                            Bundle orderBundle = new Bundle();
                            orderBundle.putString("K_ORDER_ID", order_id_show);
                            orderBundle.putInt("K_ORDER_TYPE", orderType);
                            orderBundle.putSerializable("K_ORDER_DATA", orderResponse);
                            orderBundle.putBoolean("K_ORDER_FROM_BACK_MONEY_DETAIL",false);
                            EventBus.getDefault().post(new BaseEventbusBean(11039,orderBundle));

                            EventBus.getDefault().post(new BaseEventbusBean(10070,"/back/money/detail/fragment"));
                            EventBus.getDefault().post(new BaseEventbusBean(11040,order_id_show));
                        }
                        break;

                    default:
                        break;
                }
            }
        });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);


    }

    /**
     * Builds the view shown when mList is empty: an image and a no-order message, with the action
     * button hidden.
     */
    protected View createEmptyView() {
        View notDataView = View.inflate(mActivity, R.layout.layout_recycle_empty, null);

        ImageView iv_empty_view = (ImageView) notDataView.findViewById(R.id.iv_empty_view);
        TextView tv_empty_title = (TextView) notDataView.findViewById(R.id.tv_empty_title);
        QMUIRoundButton btn_empty = (QMUIRoundButton) notDataView.findViewById(R.id.btn_empty);

        iv_empty_view.setImageResource(R.mipmap.zanwudingdan);
        tv_empty_title.setText(getString(R.string.no_order_now));

        btn_empty.setVisibility(View.GONE);
        return notDataView;
    }

    @Override
    protected void onEvent(BaseEventbusBean bean) {
        super.onEvent(bean);

        int type = bean.getType();

        // 11036 carries an order type as its object, and only the tab with that type reloads; for
        // example, a value of 8 refreshes only the pos 1 tab. A null object is ignored.
        if (11036 == type) {
            if (bean.getObj() != null) {
                int curentType = (int) bean.getObj();
                if (orderType == curentType) {
                    refreshData();
                }
            }
        } else if (11040 == type) {
            if (mActivity != null) {
                selectOrderId = (String) bean.getObj();
                if (mAdapter != null && mList != null) {
                    mAdapter.setSelectOrderId(selectOrderId);
                }
            }
        }
    }

    private void refreshData() {
        // Does nothing if the refresh layout is not bound.
        if (mRefreshLayout != null) {
            onRefresh(mRefreshLayout);
        }
    }


    @Override
    public void loadListData(SmartRefreshLayout mRefreshLayout, int page, int pageSize) {
        // Re-reads the department on every load so that a newly selected department is used.
        // Without one, doFinal ends the loading state and no request is sent.
        mCurentDep = SPUtil.getCurentDept();
        if (mCurentDep == null) {
            doFinal();
            return;
        }
        // The comment list gets the page number unchanged, while the order list gets it one lower;
        // page 1 becomes page_num 0.
        if (orderType == 30) {
            getCommentOrderList(page,pageSize);
        } else {
            getOrderList(page-1,pageSize);
        }


    }

    private void getOrderList(int page, int pageSize) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("page_num", page);
        maps.put("page_size", pageSize);
        // The department id and order type are sent as strings.
        maps.put("dep_id", "" + mCurentDep.getDep_ID());
        maps.put("rec_sts", "" +orderType);
        maps.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(maps, "getOrderList", new BaseVpObserver<BaseObj<TakeAwayResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<TakeAwayResponse> baseResponse) {
                L.d("成功返回数据" + baseResponse.getData());
                // A code of 1 or higher counts as success; a lower code shows the server's message
                // and no data is loaded.
                if (baseResponse.getCode() >= 1) {
                    TakeAwayResponse mResponse = baseResponse.getData();
                    if (mResponse != null) {
                        initData(mResponse);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, baseResponse.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // onError calls onComplete itself, so doFinal also ends the loading state when the
                // request fails.
                onComplete();

            }

            @Override
            public void onComplete() {

                doFinal();
            }
        });
    }
    private void getCommentOrderList(int page, int pageSize) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("pageNum", page);
        maps.put("pageSize", pageSize);
        maps.put("dep_id", "" + mCurentDep.getDep_ID());
        maps.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(maps, "getCommentOrderList", new BaseVpObserver<BaseObj<List<TakeAwayOrderResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<List<TakeAwayOrderResponse>> baseResponse) {
                L.d("成功返回数据" + baseResponse.getData());
                if (baseResponse.getCode() >= 1) {
                    List<TakeAwayOrderResponse> mResponse = baseResponse.getData();
                    if (mResponse != null) {
                        initCommentData(mResponse);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, baseResponse.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();

            }

            @Override
            public void onComplete() {

                doFinal();
            }
        });
    }


    private void initData(TakeAwayResponse mResponse) {

        // A response that arrives after the views are gone is dropped.
        if (mRefreshLayout == null || mAdapter == null) {
            return;
        }

        List<TakeAwayOrderResponse> mContent = mResponse.getContent();
        // On a refresh, the old rows are replaced and the no-more-data flag is cleared; on a later
        // page, rows are appended.
        if (isRefresh) {
            mList.clear();
            //设置false
            if (mRefreshLayout != null) {
                mRefreshLayout.setNoMoreData(false);
            }
        }

        // A null or empty page marks the list as having no more data, and mList is left as it is.
        if (mContent != null && mContent.size() > 0) {
            mList.addAll(mContent);
        } else {
            //设置true没有更多的内容了
            if (mRefreshLayout != null)
                mRefreshLayout.setNoMoreData(true);
        }

        if (mActivity != null) {
            // Takes the highlighted order id from the activity after each load and passes it to
            // the adapter.
            selectOrderId = mActivity.getSelectOrderId();
            if (mAdapter != null) {
                mAdapter.setSelectOrderId(selectOrderId);
            }
        }

    }


    private void initCommentData(List<TakeAwayOrderResponse> mContent) {

        // Same merge rules as initData, but for the comment list; this path also notifies the
        // adapter and does not read the activity's selected order.
        if (mRefreshLayout == null || mAdapter == null) {
            return;
        }

        if (isRefresh) {
            mList.clear();
            //设置false
            if (mRefreshLayout != null) {
                mRefreshLayout.setNoMoreData(false);
            }
        }

        if (mContent != null && mContent.size() > 0) {
            mList.addAll(mContent);
        } else {
            //设置true没有更多的内容了
            if (mRefreshLayout != null)
                mRefreshLayout.setNoMoreData(true);
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Reads the tab index before the view is built, so initOrderStatus can use it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            curentStatus = bundle.getInt("pos");
        }


        //绑定BindView
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binds views after the base class has inflated the layout; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
