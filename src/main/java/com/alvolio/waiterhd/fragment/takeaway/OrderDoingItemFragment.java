/*
 * Shows one page of takeaway orders for a single status and runs the actions started from the
 * buttons on its rows. The "pos" argument read in onCreateView sets curentStatus. initOrderStatus
 * maps that to orderType, which is both the rec_sts value sent by getOrderList and the value that
 * refresh events are matched against. initView builds the adapter and starts a refresh;
 * loadListData then requests a page, and initData fills mList from the reply. A row button either
 * sends a print or delivery request, opens a side panel through ARouter and
 * showRightFragmentSheet, or posts EventBus events. After a successful print-make or delivery
 * request, events of type 11036 tell the pages with a matching orderType to reload.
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
import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.TakeAwayDoingOrderAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvc.BaseVcListFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.PayType;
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

public class OrderDoingItemFragment extends BaseVcListFragment {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private MainActivity mActivity;
    private TakeAwayDoingOrderAdapter mAdapter = null;
    /**
     * List handed to mAdapter. initData clears it on a refresh and appends each page that comes
     * back.
     */
    private List<TakeAwayOrderResponse> mList = new ArrayList<>();
    /**
     * Tab position taken from the "pos" argument, from 0 to 3; it stays 0 when no arguments are
     * given.
     */
    private int curentStatus = 0;
    /**
     * Status code for this page, derived from curentStatus by initOrderStatus. The default of 4
     * matches position 0.
     */
    private int orderType = 4;
    private LoginResponse.WaiterInfoBean.DeptList mCurentDep = null;
    /**
     * Id of the order highlighted in the list. It is set from the activity after each load and
     * from events of type 11040.
     */
    private String selectOrderId = "";

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
    }

    @Override
    protected void initView() {
        // Both are set before super.initView() so the base class already has the event flag and
        // the refresh layout when it initialises.
        regEvent = true;
        rlRefreshLayout = mRefreshLayout;
        super.initView();
        mCurentDep = SPUtil.getCurentDept();
        initOrderStatus();
        initRecyclerView();
        onRefresh(mRefreshLayout);// 主动调用刷新
    }

    /**
     * 初始化orderType
     */
    private void initOrderStatus() {
        // Maps position to status as 0→4, 1→5, 2→6 and 3→17. Any other position leaves orderType
        // at its previous value.
        switch (curentStatus) {
            case (0):
                orderType = 4;
                break;
            case (1):
                orderType = 5;
                break;
            case (2):
                orderType = 6;
                break;
            case (3):
                orderType = 17;
                break;

        }
    }

    private void initRecyclerView() {
        // The adapter receives the page position as well as the list, and shows the empty view
        // built below when there are no rows.
        mAdapter = new TakeAwayDoingOrderAdapter(mActivity, mList, curentStatus);
        mAdapter.setEmptyView(createEmptyView());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a quick second tap on the same view, so one tap cannot send an action
                // twice.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // Rows without an order_id_show are ignored, so every branch below can rely on a
                // non-empty orderId.
                TakeAwayOrderResponse takeAwayOrderResponse = mList.get(position);
                if (takeAwayOrderResponse == null || StringUtils.isEmpty(takeAwayOrderResponse.getOrder_id_show())) {
                    return;
                }
                String orderId = takeAwayOrderResponse.getOrder_id_show();
                switch (view.getId()) {
                    case com.alvolio.waiterhd.R.id.item_print_make_order://打印制作单
                        printMakeOrder(orderId);
                        break;
                    case com.alvolio.waiterhd.R.id.item_warning_order://催单
                        // Each panel fragment is built from its route path with the order
                        // attached, then shown in the activity's right-hand sheet.
                        BaseVcFragment kitchenFragment = (BaseVcFragment) ARouter.getInstance().build("/warning/dish/fragment")
                                .withSerializable("K_ORDER_DATA", takeAwayOrderResponse)
                                .navigation();
                        mActivity.showRightFragmentSheet(kitchenFragment);
                        break;
                    case com.alvolio.waiterhd.R.id.item_print_tips://打印小票
                        printConsumer(orderId, takeAwayOrderResponse.getDep_id(),
                                PayType.getDlyPayTypeStr(takeAwayOrderResponse.getPay_type()));
                        break;
                    case com.alvolio.waiterhd.R.id.item_has_delivery://接单已送出
                        delivered(orderId);
                        break;
                    // Posts four events in this order: 10066 with the detail route, 11039 with a
                    // bundle holding the id, orderType, the order and the back-money flag, 10070
                    // with the back-money route, and 11040 with the id. onEvent here handles 11040
                    // by marking this row as selected.
                    case com.alvolio.waiterhd.R.id.click_layout://修改订单详情数据
                        //发送数据到外卖详情页面，更改和加载数据
                        if (StringUtils.isNotEmpty(orderId)) {
                            //修改外卖订单状态
                            EventBus.getDefault().post(new BaseEventbusBean(10066, "/take/away/order/detail/fragment"));
                            Bundle bundle = new Bundle();
                            bundle.putString("K_ORDER_ID", orderId);//订单id
                            bundle.putInt("K_ORDER_TYPE", orderType);//订单状态
                            bundle.putSerializable("K_ORDER_DATA", takeAwayOrderResponse);//订单数据
                            bundle.putBoolean("K_ORDER_FROM_BACK_MONEY_DETAIL", false);//打开详情页面不是从退款容页面进入
                            EventBus.getDefault().post(new BaseEventbusBean(11039, bundle));
                            //打开数据加载数据
                            EventBus.getDefault().post(new BaseEventbusBean(10070, "/back/money/detail/fragment"));
                            //修改选中状态
                            EventBus.getDefault().post(new BaseEventbusBean(11040, orderId));
                        }
                        break;
                    case com.alvolio.waiterhd.R.id.item_start_running://开始配送
                        BaseVcFragment orderFragment = (BaseVcFragment) ARouter.getInstance()
                                .build("/start/running/fragment")
                                .withString("K_ORDER_ID", takeAwayOrderResponse.getOrder_id_show())
                                .withSerializable("K_ORDER_TYPE", takeAwayOrderResponse)
                                .navigation();
                        mActivity.showRightFragmentSheet(orderFragment);
                        break;
                    case com.alvolio.waiterhd.R.id.item_running_distance://实时距离
                        // Opens the same map route as the next case, but sends K_ORDER_TYPE as -1
                        // instead of this page's orderType.
                        if (StringUtils.isNotEmpty(orderId)) {
                            BaseVcFragment googleMapFragment = (BaseVcFragment) ARouter.getInstance().
                                    build("/google/map/fragment")
                                    .withSerializable("K_ORDER_DATA", takeAwayOrderResponse)
                                    .withInt("K_ORDER_TYPE", -1)
                                    .withString("K_ORDER_ID", orderId)
                                    .navigation();
                            mActivity.showRightFragmentSheet(googleMapFragment);
                        }
                        break;
                    case com.alvolio.waiterhd.R.id.item_order_location://订单所在位置
                        if (StringUtils.isNotEmpty(orderId)) {
                            BaseVcFragment googleMapFragment1 = (BaseVcFragment) ARouter.getInstance().
                                    build("/google/map/fragment")
                                    .withSerializable("K_ORDER_DATA", takeAwayOrderResponse)
                                    .withInt("K_ORDER_TYPE", orderType)
                                    .withString("K_ORDER_ID", orderId)
                                    .navigation();
                            mActivity.showRightFragmentSheet(googleMapFragment1);
                        }
                        break;
                    case com.alvolio.waiterhd.R.id.item_cancel_order://退单
                        // Passes this page's orderType along with the order to the cancel panel.
                        BaseVcFragment cancelFragment = (BaseVcFragment) ARouter.getInstance().build("/cancel/takeaway/order/fragment")
                                .withInt("K_ORDER_TYPE", orderType)
                                .withSerializable("K_ORDER_ID", takeAwayOrderResponse)
                                .navigation();
                        mActivity.showRightFragmentSheet(cancelFragment);
                        break;
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 打印制作单
     *
     * @param orderId
     */
    private void printMakeOrder(String orderId) {
        final Map<String, String> map = new HashMap<>();
        map.put("order_id_show", orderId);
        map.put("order_type", "1");//打印类型：1.制作单
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(map, "printOrder", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> data) {
                L.d("成功返回数据" + data.getData());
                // A code of 1 or more counts as success; any other code shows the server's
                // message. On success, the pages whose orderType is 4 or 5 reload through onEvent.
                if (data.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(getString(com.alvolio.waiterhd.R.string.print_make_list_success));
                    //刷新待制作，已制作的订单状态
                    EventBus.getDefault().post(new BaseEventbusBean(11036, Integer.valueOf(4)));//已接单
                    EventBus.getDefault().post(new BaseEventbusBean(11036, Integer.valueOf(5)));//已制作
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // onComplete is empty in this observer, so an error only logs the exception and
                // shows the timeout toast.
                onComplete();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 打印小票
     *
     * @param order_id_show
     * @param dep_id
     */
    private void printConsumer(String order_id_show, int dep_id, final String payType) {
        // payType is the display string the click handler built from the order's pay_type. It is
        // used only if an invoice is printed afterwards.
        final Map<String, Object> map = new HashMap<>();
        map.put("dep_id", dep_id);
        map.put("order_id_show", order_id_show);
        map.put("token", SPUtil.getToken());

        HttpUtil.sendRequest2(map, "printconsumer", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> data) {
                L.d("成功返回数据" + data.getData());
                // The invoice is requested only after the receipt request succeeds, and only when
                // PayType.isMerchantBill() is true. It uses the same order, department and pay
                // type string.
                if (data.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(getString(com.alvolio.waiterhd.R.string.print_tip_success));
                    //商户联模式下同时打印发票
                    if (PayType.isMerchantBill()) {
                        printinvoice(order_id_show, dep_id, payType);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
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
            }
        });
    }

    /**
     * 打印发票
     *
     * @param order_id_show
     * @param dep_id
     */
    private void printinvoice(String order_id_show, int dep_id, String payType) {
        // Sends the same request fields as printconsumer plus payType. No list refresh follows a
        // successful reply.
        final Map<String, Object> map = new HashMap<>();
        map.put("dep_id", dep_id);
        map.put("payType", payType);
        map.put("order_id_show", order_id_show);
        map.put("token", SPUtil.getToken());

        HttpUtil.sendRequest2(map, "printinvoice", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> data) {
                L.d("成功返回数据" + data.getData());
                // Success uses the same rule as the other requests here: a code of 1 or more.
                if (data.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(getString(com.alvolio.waiterhd.R.string.print_invoice_success));
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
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
            }
        });
    }

    /**
     * The adapter shows this view while mList is empty. The retry button is hidden, so only the
     * image and the message appear.
     */
    protected View createEmptyView() {
        View view = View.inflate(mActivity, com.alvolio.waiterhd.R.layout.layout_recycle_empty, null);
        ImageView iv_empty_view = (ImageView) view.findViewById(com.alvolio.waiterhd.R.id.iv_empty_view);
        TextView tv_empty = (TextView) view.findViewById(com.alvolio.waiterhd.R.id.tv_empty_title);
        QMUIRoundButton btn_retry = (QMUIRoundButton) view.findViewById(com.alvolio.waiterhd.R.id.btn_empty);
        iv_empty_view.setImageResource(com.alvolio.waiterhd.R.mipmap.zanwudingdan);
        tv_empty.setText(getString(com.alvolio.waiterhd.R.string.no_order_now));
        btn_retry.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        super.onEvent(baseEventbusBean);
        int type = baseEventbusBean.getType();
        // Only a refresh event that names this page's orderType reloads it. For example, after
        // delivered() posts 5 and 17, the pages at positions 1 and 3 reload and the others ignore
        // the event. The local orderType hides the field, which is why the check uses
        // this.orderType.
        if (11036 == type && baseEventbusBean.getObj() != null) {
            int orderType = (int) baseEventbusBean.getObj();
            if (this.orderType == orderType) {
                refreshData();
            }
        } else if (type == 11040 && mActivity != null) {
            selectOrderId = (String) baseEventbusBean.getObj();
            if (mAdapter != null && mList != null) {
                mAdapter.setSelectOrderId(selectOrderId);
            }
        }
    }

    /**
     * Does nothing once the view is gone, because ButterKnife's unbind sets mRefreshLayout back to
     * null.
     */
    private void refreshData() {
        if (mRefreshLayout != null) {
            onRefresh(mRefreshLayout);
        }
    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int pageNum, int pageSize) {
        // The department is read again on every load, so a change takes effect at the next
        // refresh. With no department, doFinal ends the refresh and no request is sent.
        mCurentDep = SPUtil.getCurentDept();
        if (mCurentDep == null) {//获取默认的部门
            doFinal();
            return;
        }
        // Shifts the page number down by one: a pageNum of 1 is sent as page_num 0.
        getOrderList(pageNum - 1, pageSize);
    }

    /**
     * 获取订单列表
     *
     * @param pageNum
     * @param pageSize
     */
    private void getOrderList(final int pageNum, final int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("page_num", pageNum);
        map.put("page_size", pageSize);
        // dep_id and rec_sts are sent as strings and the page fields as integers. rec_sts is this
        // page's orderType, for example 6 for position 2.
        map.put("dep_id", "" + mCurentDep.getDep_ID());
        map.put("rec_sts", "" + orderType);
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(map, "getOrderList", new BaseVpObserver<BaseObj<TakeAwayResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<TakeAwayResponse> data) {
                L.d("成功返回数据" + data.getData());
                if (data.getCode() >= 1) {
                    TakeAwayResponse datas = data.getData();
                    if (datas != null) {
                        initData(datas);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Because onError calls onComplete, doFinal also runs after an error, so the
                // refresh ends in both cases.
                onComplete();
            }

            @Override
            public void onComplete() {
                doFinal();
            }
        });
    }

    private void initData(TakeAwayResponse response) {
        // Returns early when the view or the adapter is gone, since the reply can arrive after
        // onDestroyView.
        if (mRefreshLayout == null) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        List<TakeAwayOrderResponse> datas = response.getContent();
        // isRefresh comes from the base class. A refresh replaces the list and allows loading more
        // again; a load-more appends to the list.
        if (isRefresh) {//刷新
            mList.clear();
            if (mRefreshLayout != null) {
                mRefreshLayout.setNoMoreData(false);
            }
        }
        // An empty or null page marks the end of the data. For example, a load-more that returns 0
        // orders sets no-more-data, while one that returns 10 appends all 10.
        if (datas != null && datas.size() > 0) {//加载更多
            mList.addAll(datas);
        } else {//没有更多数据
            if (mRefreshLayout != null) {
                mRefreshLayout.setNoMoreData(true);
            }
        }
        if (mActivity != null) {
            // After every load the highlight is reset from the activity's current selection, so
            // the order shown in the detail panel stays marked after a reload.
            selectOrderId = mActivity.getSelectOrderId();
            if (mAdapter != null) {
                mAdapter.setSelectOrderId(selectOrderId);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before super.onCreateView so curentStatus is set before initOrderStatus and
        // initRecyclerView use it. Without arguments it stays 0 and the page loads status 4.
        Bundle bundle = getArguments();
        if (bundle != null) {
            curentStatus = bundle.getInt("pos");
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 已送出
     *
     * @param order_id_show
     */
    private void delivered(final String order_id_show) {
        // Sets the order's rec_sts to 7. The HUD is shown in onStart and hidden in onComplete, and
        // onError calls onComplete, so the HUD is also hidden when the request fails.
        Map<String, String> map = new HashMap<>();
        map.put("order_id_show", order_id_show);
        map.put("rec_sts", "" + 7);
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(map, "delivered", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> data) {
                L.d("成功返回数据" + data.getData());
                if (data.getCode() >= 1) {
                    //刷新相关订单列表
                    EventBus.getDefault().post(new BaseEventbusBean(11036, Integer.valueOf(5)));
                    EventBus.getDefault().post(new BaseEventbusBean(11036, Integer.valueOf(17)));
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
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
                hideHUD();
            }
        });
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return com.alvolio.waiterhd.R.layout.fragment_order_item_doing;
    }

}
