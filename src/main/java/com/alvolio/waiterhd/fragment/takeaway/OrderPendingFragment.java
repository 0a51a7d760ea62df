/*
 * Shows a paged list of takeaway orders for the current department, filtered by the status in
 * orderType, and lets staff accept an order, cancel it, or open its detail or route sheet. Loading
 * goes through loadListData, which the base list fragment calls with a page number. It calls
 * getOrderList, whose response goes to initData to fill mList and start a one-second Handler tick
 * that makes the adapter update waiting times. A successful accept, or an 11036 event carrying
 * this fragment's orderType, reloads the list through refreshData. The highlighted order id comes
 * from MainActivity after each load and from 11040 events.
 */
package com.alvolio.waiterhd.fragment.takeaway;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.TakeAwayPendingOrderAdapter;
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

public class OrderPendingFragment extends BaseVcListFragment {

    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * mList is the one list the adapter was built with, so refreshes clear it in place and later
     * pages append to it rather than replacing it.
     */
    private TakeAwayPendingOrderAdapter mAdapter = null;
    private List<TakeAwayOrderResponse> mList = new ArrayList<>();

    /**
     * The handler matches on this code, and both it and startTimer remove it before scheduling it
     * again.
     */
    public final int MESSAGE_START_COUNT = -10010;
    // 每秒刷新一次订单等待时间
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_START_COUNT:
                    if (mAdapter != null) {
                        mAdapter.setDelaySecond();
                    }
                    mHandler.removeMessages(MESSAGE_START_COUNT);
                    mHandler.sendEmptyMessageDelayed(MESSAGE_START_COUNT, 1000);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private MainActivity mActivity;
    /**
     * Sent as rec_sts in list requests and passed as K_ORDER_TYPE to the detail and cancel
     * screens; an 11036 event reloads this list only when its value equals this field.
     */
    private int orderType = 2;

    /**
     * Read again from SPUtil before every load, so a department change takes effect on the next
     * refresh; when it is null no request is sent.
     */
    private LoginResponse.WaiterInfoBean.DeptList mCurentDep = null;
    private String selectOrderId = "";

    @Override
    protected void initTitle() {
        // The fragment must be hosted by MainActivity, which supplies the side sheet, the selected
        // order id and the context for toasts.
        mActivity = (MainActivity) getActivity();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_pending;
    }

    @Override
    protected void initView() {
        // 如果需要app EventBus消息接受
        regEvent = true;
        // 设置刷新
        rlRefreshLayout = mRefreshLayout;
        super.initView();

        mCurentDep = SPUtil.getCurentDept();
        // The adapter is created before the first onRefresh because initData skips all list work
        // while mAdapter is null.
        initRecyclerView();
        onRefresh(mRefreshLayout);
    }

    private void initRecyclerView() {
        L.d(TAG, "初始化列表数据===>");
        mAdapter = new TakeAwayPendingOrderAdapter(mActivity, mList);
        mAdapter.setEmptyView(createEmptyView());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Quick repeated taps on the same view are dropped, so an order is not accepted
                // twice or a sheet opened twice.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // position indexes mList directly, since it is the adapter's own data list.
                TakeAwayOrderResponse order = mList.get(position);
                if (order == null) {
                    return;
                }
                final String order_id_show = order.getOrder_id_show();
                switch (view.getId()) {
                    case R.id.item_receive_order:
                        // 接待订单
                        acceptOrder(order_id_show);
                        break;
                    case R.id.item_running_distance:
                        // 跑腿中--外卖跑腿详情
                        if (StringUtils.isNotEmpty(order_id_show)) {
                            BaseVcFragment baseFragment = (BaseVcFragment) ARouter.getInstance()
                                    .build("/google/map/fragment")
                                    .withSerializable("K_ORDER_DATA", order)
                                    .withSerializable("K_ORDER_DATA", order)
                                    .withInt("K_ORDER_TYPE", -1)
                                    .withString("K_ORDER_ID", order_id_show)
                                    .navigation();
                            mActivity.showRightFragmentSheet(baseFragment);
                        }
                        break;
                    case R.id.item_layout:
                        // Posts four events in this order: a route path under 10066, a bundle with
                        // the id, type, order and a false flag under 11039, a second path under
                        // 10070, and the id under 11040; this fragment's own onEvent also handles
                        // 11040 to highlight the order.
                        if (StringUtils.isNotEmpty(order_id_show)) {
                            EventBus.getDefault().post(new BaseEventbusBean<>(10066, "/take/away/order/detail/fragment"));
                            Bundle mBundle11 = new Bundle();
                            mBundle11.putString("K_ORDER_ID", order_id_show);
                            mBundle11.putInt("K_ORDER_TYPE", orderType);
                            mBundle11.putSerializable("K_ORDER_DATA", order);
                            mBundle11.putBoolean("K_ORDER_FROM_BACK_MONEY_DETAIL", false);
                            EventBus.getDefault().post(new BaseEventbusBean<>(11039, mBundle11));
                            EventBus.getDefault().post(new BaseEventbusBean<>(10070, "/back/money/detail/fragment"));
                            EventBus.getDefault().post(new BaseEventbusBean<>(11040, order_id_show));
                        }
                        break;
                    // Unlike the other branches there is no empty-id check here; the whole order
                    // object goes under the K_ORDER_ID key.
                    case R.id.item_cancel_order:
                        // 取消订单
                        BaseVcFragment baseFragment = (BaseVcFragment) ARouter.getInstance()
                                .build("/cancel/takeaway/order/fragment")
                                .withInt("K_ORDER_TYPE", orderType)
                                .withSerializable("K_ORDER_ID", order)
                                .navigation();
                        mActivity.showRightFragmentSheet(baseFragment);
                        break;
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
    }

    // 接受外卖订单
    private void acceptOrder(String order_id_show) {
        // Sends rec_sts "3" with the order id and token. On success it shows a toast and reloads
        // the list; otherwise it shows the server message and the list is left as it was.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("order_id_show", order_id_show);
        mMap.put("rec_sts", "3");
        mMap.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(mMap, "acceptOrder", new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> objectBaseObj) {
                L.d("成功返回数据" + objectBaseObj.getData());
                // Any code of 1 or more counts as success, so 1 or 2 succeed while 0 or -1 show
                // the failure message.
                if (objectBaseObj.getCode() >= 1) {
                    String mString = getString(R.string.accept_success);
                    ToastUtils.showTipsSuccess(mString);
                    refreshData();
                } else {
                    ToastUtils.showTipsFail(mActivity, objectBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // onComplete is empty in this observer, so the explicit call does nothing further
                // after the timeout toast.
                onComplete();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Clearing queued ticks first means calling this after every page load still leaves a single
     * loop, whose first tick fires one second later.
     */
    private void startTimer() {
        L.d(TAG, "开启定时===>");
        if (mHandler != null) {
            mHandler.removeMessages(MESSAGE_START_COUNT);
            mHandler.sendEmptyMessageDelayed(MESSAGE_START_COUNT, 1000);
        }
    }

    /**
     * The adapter shows this view while mList is empty; the action button is hidden, so the view
     * offers no retry.
     */
    protected View createEmptyView() {
        View errorView = View.inflate(mActivity, R.layout.layout_recycle_empty, null);
        ImageView ivEmptyView = (ImageView) errorView.findViewById(R.id.iv_empty_view);
        TextView tvEmptyTitle = (TextView) errorView.findViewById(R.id.tv_empty_title);
        QMUIRoundButton btnEmpty = (QMUIRoundButton) errorView.findViewById(R.id.btn_empty);
        ivEmptyView.setImageResource(R.mipmap.zanwudingdan);
        tvEmptyTitle.setText(getString(R.string.no_order_now));
        btnEmpty.setVisibility(View.GONE);
        return errorView;
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        int eventCode = event.getType();
        if (11036 == eventCode) {
            if (event.getObj() != null) {
                // The cast unboxes the Integer payload that senders such as
                // RejectBackMoneyFragment post.
                int type = (int) event.getObj();
                if (orderType == type) {
                    refreshData();
                }
            }
        } else if (11040 == eventCode) {
            if (mActivity != null) {
                selectOrderId = (String) event.getObj();
                if (mAdapter != null) {
                    if (mList != null) {
                        mAdapter.setSelectOrderId(selectOrderId);
                    }
                }
            }
        }
    }

    /**
     * Reloads through onRefresh, the same call initView uses for the first load, and only while
     * the refresh layout is bound.
     */
    private void refreshData() {
        if (mRefreshLayout != null) {
            onRefresh(mRefreshLayout);
        }
    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int page, int size) {
        mCurentDep = SPUtil.getCurentDept();
        // With no department stored, doFinal ends the load without sending a request.
        if (mCurentDep == null) {
            doFinal();
            return;
        }
        // Converts the base page to the server's page_num: page 1 is sent as page_num 0, page 2 as
        // 1.
        getOrderList(page - 1, size);
    }

    /**
     * Both the department id and the status go to the server as strings. onError calls onComplete
     * itself, so doFinal runs after both success and failure.
     */
    private void getOrderList(int page_num, int page_size) {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("page_num", page_num);
        mMap.put("page_size", page_size);
        mMap.put("dep_id", mCurentDep.getDep_ID() + "");
        mMap.put("rec_sts", orderType + "");
        mMap.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(mMap, "getOrderList", new BaseVpObserver<BaseObj<TakeAwayResponse>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<TakeAwayResponse> takeAwayResponseBaseObj) {
                TakeAwayResponse mObj = takeAwayResponseBaseObj.getData();
                L.d("成功返回数据" + String.valueOf(mObj));
                // When the code is 1 or more but the data is null, nothing is added, and doFinal
                // still runs from onComplete.
                if (takeAwayResponseBaseObj.getCode() >= 1) {
                    if (mObj != null) {
                        initData(mObj);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, takeAwayResponseBaseObj.getMsg());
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

    private void initData(TakeAwayResponse mObj) {
        // The posted total is the server's count before filtering. If it reports 5 and two of them
        // have out_time_confirm 0, the count shows 5 while the list shows 3 rows.
        int total = mObj.getTotalElements();
        // 显示订单张数
        EventBus.getDefault().post(new BaseEventbusBean<>(11037, total));
        List<TakeAwayOrderResponse> content = mObj.getContent();
        if (mRefreshLayout != null) {
            if (mAdapter != null) {
                // A refresh clears the old rows and turns load-more back on; a later page skips
                // this and appends to the rows already shown.
                if (isRefresh) {
                    mList.clear();
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setNoMoreData(false);
                    }
                }
                // Only an empty or null page marks the end. A page whose items are all filtered
                // out still leaves load-more on.
                if (content != null && content.size() > 0) {
                    // 只显示尚未超时确认的订单
                    for (TakeAwayOrderResponse item : content) {
                        // Orders with out_time_confirm of zero or less are dropped and are never
                        // shown.
                        if (item.getOut_time_confirm() > 0) {
                            mList.add(item);
                        }
                    }
                } else {
                    // 记住结尾
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setNoMoreData(true);
                    }
                }
                if (mActivity != null) {
                    // The activity's selection is applied again because the rows have just
                    // changed.
                    selectOrderId = mActivity.getSelectOrderId();
                    if (mAdapter != null) {
                        mAdapter.setSelectOrderId(selectOrderId);
                    }
                }
                // 开启定时
                startTimer();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing all queued messages stops the tick loop, so the adapter is not updated after
        // the view is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
