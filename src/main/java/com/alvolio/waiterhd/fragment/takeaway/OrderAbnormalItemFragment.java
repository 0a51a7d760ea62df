/*
 * Shows one page of takeaway exception orders for the current department and lets staff agree to
 * or reject refunds. The tab position from the arguments becomes curentStatus, which
 * initOrderStatus turns into the orderType sent as rec_sts. loadListData calls getExceptionOrder,
 * whose reply goes through initData into mList, the list the adapter draws. A row tap either opens
 * a confirm dialog that leads to agreeRefundOrder, pushes a reject screen into the activity's
 * right sheet, or posts EventBus messages to open detail screens. Incoming events 11036 and 11040
 * reload the page or move the selected-order highlight.
 */
package com.alvolio.waiterhd.fragment.takeaway;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.alvolio.waiterhd.adapter.TakeAwayAbnormalOrderAdapter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvc.BaseVcListFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.net.response.TakeAwayOrderResponse;
import com.alvolio.waiterhd.net.response.TakeAwayResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.CustomImageTitleTipsDialog;
import com.alvolio.waiterhd.widget.CustomSureDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 外卖异常订单Item
 */
public class OrderAbnormalItemFragment extends BaseVcListFragment {
    Unbinder unbinder;
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private MainActivity mActivity;
    private TakeAwayAbnormalOrderAdapter mAdapter = null;
    /**
     * Holds the rows the adapter shows; the adapter is built with this same list, and the click
     * handler reads it by position.
     */
    private List<TakeAwayOrderResponse> mList = new ArrayList<>();
    /**
     * Tab position from the "pos" argument, which initOrderStatus maps as 0 to order type 12, 1 to
     * 15 and 2 to 11.
     */
    private int curentStatus = 0;//0/1/2
    private CustomImageTitleTipsDialog mDialog = null;
    /**
     * The what value of the delayed message that closes the success dialog, matched in mHandler.
     */
    private static final int MESSAGE_TO_BACK = 1010;
    /**
     * Order status sent as rec_sts and passed to the reject screen; it stays 12 until
     * initOrderStatus sets it.
     */
    private int orderType = 12;
    private LoginResponse.WaiterInfoBean.DeptList mCurentDep = null;
    /**
     * Id of the order to highlight, taken from the activity after each load or from event 11040.
     */
    private String selectOrderId = "";//之前选中的订单id


    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_item_doing;
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
    }

    @Override
    protected void initView() {
        regEvent = true;
        // The list layout is handed to the base class before super.initView() runs, and the
        // closing onRefresh starts the first load.
        rlRefreshLayout = mRefreshLayout;
        super.initView();
        mCurentDep = SPUtil.getCurentDept();
        initOrderStatus();
        initRecyclerView();
        onRefresh(mRefreshLayout);
    }

    private void initOrderStatus() {
        // Any value other than 0, 1 or 2 leaves orderType at its default of 12.
        switch (curentStatus) {
            case 0:
                orderType = 12;
                break;
            case 1:
                orderType = 15;
                break;
            case 2:
                orderType = 11;
                break;
        }
    }

    private void initRecyclerView() {
        mAdapter = new TakeAwayAbnormalOrderAdapter(mActivity, mList, curentStatus);
        mAdapter.setEmptyView(createEmptyView());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps on the same view are dropped, so each tap opens at most one
                // confirm dialog or screen.
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                TakeAwayOrderResponse item = mList.get(position);
                if (item == null) return;
                String ordreId = item.getOrder_id_show();
                switch (view.getId()) {
                    case R.id.item_agree://同意退款
                        // The refund price is formatted only for the dialog title; the raw item is
                        // kept for the refund request.
                        showCustomSureDialog(StringUtils.formatMoneyNoPre(item.getRefund_price()), item);
                        break;
                    case R.id.item_unagree://拒绝退款
                        // Opens the reject screen by route with this order's id and the tab's
                        // orderType, then shows it in the activity's right sheet.
                        BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance().build("/reject/back/money/fragment")
                                .withString("K_ORDER_ID", ordreId)
                                .withInt("K_CURENT_TYPE", orderType)
                                .navigation();
                        mActivity.showRightFragmentSheet(fragment);
                        break;
                    case R.id.item_layout://进入
                        // Both branches post the same four event kinds with the two routes
                        // swapped. The tab at status 0 sends its bundle as 11038 without an order
                        // type, while the other tabs send it as 11039 with orderType and a false
                        // from-detail flag. The closing 11040 carries the order id, which onEvent
                        // below also handles to move the highlight.
                        if (curentStatus == 0) {
                            if (StringUtils.isNotEmpty(ordreId)) {
                                EventBus.getDefault().post(new BaseEventbusBean(10066, "/back/money/detail/fragment"));
                                Bundle bundle = new Bundle();
                                bundle.putString("K_ORDER_ID", ordreId);
                                bundle.putSerializable("K_ORDER_DATA", item);
                                EventBus.getDefault().post(new BaseEventbusBean(11038, bundle));
                                EventBus.getDefault().post(new BaseEventbusBean(10070, "/take/away/order/detail/fragment"));
                                EventBus.getDefault().post(new BaseEventbusBean(11040, ordreId));
                            }
                        } else {
                            if (StringUtils.isNotEmpty(ordreId)) {
                                EventBus.getDefault().post(new BaseEventbusBean(10066, "/take/away/order/detail/fragment"));
                                Bundle bundle = new Bundle();
                                bundle.putString("K_ORDER_ID", ordreId);
                                bundle.putInt("K_ORDER_TYPE", orderType);
                                bundle.putSerializable("K_ORDER_DATA", item);
                                bundle.putBoolean("K_ORDER_FROM_BACK_MONEY_DETAIL", false);
                                EventBus.getDefault().post(new BaseEventbusBean(11039, bundle));
                                EventBus.getDefault().post(new BaseEventbusBean(10070, "/back/money/detail/fragment"));
                                EventBus.getDefault().post(new BaseEventbusBean(11040, ordreId));
                            }
                        }
                        break;
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void showCustomSureDialog(String price, TakeAwayOrderResponse item) {
        final CustomSureDialog dialog = new CustomSureDialog(mActivity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(String.format(getString(R.string.sure_back_money_model), price));
        dialog.setMsg(getString(R.string.agree_back_money_tips));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setSureText(getString(R.string.sure_back_money));
        dialog.setShowCancel(true);
        dialog.setShowIvCancel(true);
        // Only the sure button sends the refund; cancel does nothing here.
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickCancel() {

            }

            @Override
            public void onClickSure() {
                agreeRefundOrder(price, item);
            }
        });
        dialog.show();
    }

    private void showCustomImageTitleDialog(String msg, int res) {
        // The success dialog closes either through its cancel button or, after 2000 ms, through
        // MESSAGE_TO_BACK, and both paths run backView.
        mDialog = new CustomImageTitleTipsDialog(mActivity);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setTitle(msg);
        mDialog.setImageRes(res);
        mDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickCancel() {
                backView();
            }

            @Override
            public void onClickSure() {

            }
        });
        mDialog.show();
        mHandler.sendEmptyMessageDelayed(MESSAGE_TO_BACK, 2000);
    }

    /**
     * Dismisses the dialog if it is still showing and removes any queued message so the timer
     * cannot run backView a second time, then reloads the list.
     */
    private void backView() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        onRefresh(mRefreshLayout);
    }

    /**
     * A no-argument Handler uses the looper of the thread that builds the fragment; its pending
     * messages are cleared in backView and onDestroyView.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_TO_BACK:
                    backView();
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Used by the adapter as its empty view; the button is hidden, so only the no-order image and
     * text show.
     */
    protected View createEmptyView() {
        View view = View.inflate(mActivity, R.layout.layout_recycle_empty, null);
        ImageView ivEmptyView = view.findViewById(R.id.iv_empty_view);
        TextView tvEmptyTitle = view.findViewById(R.id.tv_empty_title);
        QMUIRoundButton btnEmpty = view.findViewById(R.id.btn_empty);
        ivEmptyView.setImageResource(R.mipmap.zanwudingdan);
        tvEmptyTitle.setText(getString(R.string.no_order_now));
        btnEmpty.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        int type = event.getType();
        switch (type) {
            case 11036:
                // The 11036 payload is an order type, and only the tab whose orderType matches
                // reloads; for example, a payload of 15 refreshes just the tab at position 1.
                if (event.getObj() != null) {
                    int type1 = (int) event.getObj();
                    if (orderType == type1) {
                        refreshData();
                    }
                }
                break;
            case 11040:
                if (null != mActivity) {
                    // The payload is cast to String, so 11040 must carry the order id as text.
                    selectOrderId = (String) event.getObj();
                    if (mAdapter != null && mList != null) {
                        mAdapter.setSelectOrderId(selectOrderId);
                    }
                }
                break;
        }
    }

    private void refreshData() {
        // Skips the reload while the view is not bound and mRefreshLayout is null.
        if (mRefreshLayout != null) {
            onRefresh(mRefreshLayout);
        }
    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int pageIndex, int pageSize) {
        // The department is read again on every page load; if there is none, doFinal ends the
        // refresh and no request is sent.
        mCurentDep = SPUtil.getCurentDept();
        if (mCurentDep == null) {
            doFinal();
            return;
        }
        // The server page number is one lower than pageIndex, so pageIndex 1 asks for page_num 0.
        getExceptionOrder(pageIndex - 1, pageSize);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tab position is read before super.onCreateView, so it is already set for the setup
        // that follows.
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
        // Removing pending messages stops a queued MESSAGE_TO_BACK from calling backView and
        // onRefresh after the view is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void initData(TakeAwayResponse result) {
        // Returns early when the view or adapter is gone, as with a reply that arrives after
        // onDestroyView has unbound mRefreshLayout.
        if (mRefreshLayout == null) return;
        if (mAdapter == null) return;
        List<TakeAwayOrderResponse> list = result.getContent();
        // A refresh replaces the list and re-enables loading more, while a later page appends.
        if (isRefresh) {
            mList.clear();
            if (mRefreshLayout != null) {
                mRefreshLayout.setNoMoreData(false);//恢复上拉状态
            }
        }
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        } else {//不是尚未请求，且是空集合
            if (mRefreshLayout != null) {
                mRefreshLayout.setNoMoreData(true);
            }
        }
        // The highlight is read from the activity after each load, so a reloaded list keeps the
        // selected order marked.
        if (null != mActivity) {
            selectOrderId = mActivity.getSelectOrderId();
            if (mAdapter != null) {
                mAdapter.setSelectOrderId(selectOrderId);
            }
        }
    }

    //获取异常订单
    private void getExceptionOrder(int pageIndex, int pageSize) {
        Map map = new HashMap();
        map.put("page_num", pageIndex);
        map.put("page_size", pageSize);
        // The department id and order type are sent as strings, while the page values go as ints.
        map.put("dep_id", mCurentDep.getDep_ID() + "");//部门的id
        map.put("rec_sts", orderType + "");//订单状态
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(map, "getExceptionOrder", new BaseVpObserver<BaseObj<TakeAwayResponse>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<TakeAwayResponse> value) {
                L.d("成功返回数据" + value.getData());
                // A code of 1 or more counts as success; any other code shows the server message
                // as a failure toast.
                if (value.getCode() >= 1) {
                    TakeAwayResponse data = value.getData();
                    if (null != data) {
                        initData(data);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // onComplete is called from onError so that doFinal ends the refresh on failure as
                // well.
                onComplete();
            }

            @Override
            public void onComplete() {
                doFinal();
            }
        });
    }

    private void setData() {
        if (isRefresh) {
            mList.clear();
        }
        mList.add(new TakeAwayOrderResponse());
        if (null != mActivity) {
            selectOrderId = mActivity.getSelectOrderId();
            if (mAdapter != null) {
                mAdapter.setSelectOrderId(selectOrderId);
            }
        }
    }

    //同意退款
    private void agreeRefundOrder(String price, TakeAwayOrderResponse item) {
        Map map = new HashMap();

        map.put("exception_note", StringUtils.getStringText(item.getRefund_reason()));
        map.put("order_id_show", StringUtils.getStringText(item.getOrder_id_show()));
        map.put("dep_id", mCurentDep.getDep_ID() + "");//部门的id
        // Agreeing always sends status 13, whichever tab the order came from.
        map.put("rec_sts", "13");//订单状态
        // The refund reason and display id pass through getStringText, while the delivery order id
        // is sent as the item holds it.
        map.put("delivery_custorder_id", item.getDelivery_custorder_id());
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(map, "agreeRefundOrder", new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> value) {
                L.d("成功返回数据" + value.getData());
                if (value.getCode() >= 1) {
                    // A tab left before the answer came is no longer attached and shows nothing.
                    if (isAdded()) {
                        showCustomImageTitleDialog(String.format(getString(R.string.back_money_success_model), price), R.mipmap.zhifuchenggong);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // As in getExceptionOrder, a failure also ends in doFinal.
                onComplete();
            }

            @Override
            public void onComplete() {
                doFinal();
            }
        });
    }
}
