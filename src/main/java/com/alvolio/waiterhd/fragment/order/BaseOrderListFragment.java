/*
 * Shows a three-column grid of orders, first filled from a list cached by the activity and then
 * refreshed from the server's getOrderList request. The fragment arguments fix the order mode and
 * whether this is the current-business list or a history list. Before every load, the filter
 * values are read from the parent OrderListFragment. Each successful page updates the shared list,
 * rewrites the cache under a key built from mode and index, and passes the highlighted order id to
 * the adapter. Tapping an order posts EventBus messages that either open the order detail or
 * select the order's table and switch to the menu.
 */
package com.alvolio.waiterhd.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.OrderAdapter;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.MenuItem;
import com.alvolio.waiterhd.base.mvc.BaseVcListFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.base.staticBean.Tables;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.CompleteOrderResponse;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description :
 * 0 当前营业订单 1为历史订单/ 营业历史
 */

public class BaseOrderListFragment extends BaseVcListFragment{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.alvolio.waiterhd.R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private MainActivity mActivity = null;
    private OrderAdapter mAdapter = null;
    /**
     * Never reassigned here, only cleared and refilled; the same object is given to the adapter
     * and written to the cache.
     */
    private List<CompleteOrderResponse> mList = new ArrayList<>();

    private int mode = 1 ; //0-ORDER_MODE_CALLING 1-ORDER_MODE_TABLE 2-ORDER_MODE_COMPATIBLE
    private int selectIndex = 0 ; //当前进来的类型 0为当前营业订单 1为历史订单 默认0

    private String selectOrder = "" ,start_date ="" ,end_date = "" ; //订单号 开始 结束时间
    private int selectStyle = 0 , //订单类型
            selectSource = 0 , //订单来源
            selectStatus = 0 ; // 订单状态
    private String selectOrderId = "" ; //当前选中的订单id 用于标识选中状态

    /**
     * Mode name used in the cache key. onCreateView sets it from mode, and it stays
     * "ORDER_MODE_TABLE" for mode values other than 0, 1 and 2.
     */
    private String orderMorde = "ORDER_MODE_TABLE";
    private OrderListFragment mOrderListFragment = null ;

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int page, int perPage) {
        //父布局
        mOrderListFragment = (OrderListFragment) getParentFragment();
        //父布局筛选的几种状态
        getSelect();
        // The server page is one below the page passed in, so page 1 requests page 0; size is
        // always 20, whatever perPage is.
        loadOrder(page-1,20);
    }

    //获取筛选的信息
    private void getSelect(){
        // Without a parent fragment, the previous filter values stay, which start as empty strings
        // and zeros.
        if (mOrderListFragment!=null){
            selectOrder=mOrderListFragment.getSelectOrder();
            selectStyle  = mOrderListFragment.getSelectStyle();
            selectSource =  mOrderListFragment.getSelectSource();
            selectStatus = mOrderListFragment.getSelectStatus();
            start_date = mOrderListFragment.getDateStr();
            // Start and end both come from the same parent date string, so the request always
            // sends them equal.
            end_date=  mOrderListFragment.getDateStr();
        }
    }

    private void loadOrder(int page, int perPage){
        LoginResponse loginInfo = SPUtil.getLoginInfo();
        // With no stored login, the refresh is ended at once and no request is sent.
        if (loginInfo == null){ doFinal(); return;}

        Map<String, Object> map = new HashMap<>();
        map.put("dept_id",SPUtil.getCurentDept().getDep_ID());
        map.put("page",page);
        map.put("size",perPage);
        map.put("waiter_id",loginInfo.getWaiter_info().getId());
        map.put("token",SPUtil.getToken());
        // business_model is only sent when business info is stored; otherwise the key is left out
        // of the map.
        if(SPUtil.getBussinessInfo() != null){
            map.put("business_model",SPUtil.getBussinessInfo().getBusiness_model());
        }

        // Table mode ignores selectStyle and selectStatus: order_mode is always sent empty, and
        // the status depends only on selectIndex.
        if(mode == 1){
            map.put("order_mode", "");
            if(StringUtils.isNotEmpty(selectOrder)){
                map.put("order_id_show", selectOrder);
            }
            map.put("order_source", selectSource == 0 ? "" : String.valueOf(selectSource));

            // selectIndex 0 sends "1", selectIndex 1 sends "3", and any other index sends "2".
            String status = "3";
            if(selectIndex == 0){
                status = "1";
            }else if(selectIndex != 1){
                status = "2";
            }
            map.put("order_status", status);

            map.put("start_date", start_date);
            map.put("end_date", end_date);
        }else {

            // 0是当前营业 1是 历史
            if(selectIndex == 0){
                map.put("order_status","0");
            }else {

                if(StringUtils.isNotEmpty(selectOrder)){
                    map.put("order_id_show",selectOrder);
                }
                // Compatible mode (2) sends selectStyle as is, while calling mode shifts it by
                // one, so selectStyle 2 sends "3"; 0 always means no filter and sends "".
                if (mode == 2){
                    map.put("order_mode", selectStyle == 0 ? "" : String.valueOf(selectStyle));
                }else {
                    map.put("order_mode", selectStyle == 0 ? "" : String.valueOf(selectStyle + 1));
                }
                map.put("order_source", selectSource == 0 ? "" : String.valueOf(selectSource));

                // Maps the parent's status choice to the server value: 1 to "3", 2 to "2", 3 to
                // "4", and 0 or anything else to "1".
                String status = "1";
                if (selectStatus==1){
                    status = "3";
                }else if (selectStatus==2){
                    status = "2";
                }else if (selectStatus ==3){
                    status = "4";
                }else {
                    status = "1";
                }
                map.put("order_status", status);
                map.put("start_date", start_date);
                map.put("end_date", end_date);
            }
        }

        HttpUtil.sendRequest(map, "getOrderList", new BaseVpObserver<BaseObj<List<CompleteOrderResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // The HUD shown here is hidden in onComplete.
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<CompleteOrderResponse>> result) {
                L.d("成功返回数据" + String.valueOf(result.getData()));
                // Only code 1 counts as success; any other code shows the server message and
                // leaves the list and cache as they were.
                if (result.getCode() == 1) {
                    List<CompleteOrderResponse> data = result.getData();
                    loadData(data);
                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Called by hand so a failed request still ends the refresh and hides the HUD.
                onComplete();
            }

            @Override
            public void onComplete() {
                doFinal();
                hideHUD();
            }
        });
    }

    @Override
    protected void initView() {
        mActivity = (MainActivity) getActivity();
        // Both are set before the base initView runs, so it sees event registration enabled and
        // the refresh layout to use.
        regEvent = true;
        rlRefreshLayout = mRefreshLayout;
        super.initView();
        initRecyclerView();
        // The grid first shows the cached list and then a refresh is started at once.
        onRefresh(mRefreshLayout);
    }

    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        super.onEvent(baseEventbusBean);
        int type = baseEventbusBean.getType();
        // Event 10013 reloads the list from the first page; the Bundle's selectIndex value is not
        // used.
        if (10013 == type && mActivity != null) {
            if (baseEventbusBean.getObj() != null && baseEventbusBean.getObj() != "") {
                Bundle bundle = (Bundle) baseEventbusBean.getObj();
                bundle.getInt("selectIndex");
                if (mRefreshLayout != null) {
                    onRefresh(mRefreshLayout);
                }
            }

        }else if (10063 == type && mActivity != null){
            // Event 10063 carries the id of the order to highlight. The history flag is reapplied
            // with it, since the adapter needs both.
            selectOrderId = (String) baseEventbusBean.getObj();
            if(mAdapter != null && mList != null){
                mAdapter.setHasCompelete(selectIndex>0);
                mAdapter.setSelectOrderId(selectOrderId);
            }
        }
    }

    private void loadData(List<CompleteOrderResponse> data) {
        // A reply that arrives after the view or adapter is gone is dropped.
        if (mRefreshLayout == null || mAdapter == null) {
            return;
        }

        if (data == null || data.isEmpty()) {
            // An empty first page clears the list and overwrites the cache with the empty list. An
            // empty later page leaves the list as it is.
            if (isRefresh) {
                mList.clear();
                //更新缓存
                mActivity.saveNativeCache(
                        "PayList_" + orderMorde + "_" + selectIndex,
                        (Serializable) mList);
                mAdapter.setHasCompelete(selectIndex > 0);
                mAdapter.setSelectOrderId(selectOrderId);
            }
            // An empty or null page, whether first or later, turns off further loading.
            mRefreshLayout.setNoMoreData(true);
        } else {
            if (isRefresh) {
                mList.clear();
                mList.addAll(data);
                // A non-empty first page re-enables loading more that an earlier empty page may
                // have turned off.
                mRefreshLayout.setNoMoreData(false);
            } else {
                mList.addAll(data);
            }
            //更新缓存
            mActivity.saveNativeCache(
                    "PayList_" + orderMorde + "_" + selectIndex,
                    (Serializable) mList);
            mAdapter.setHasCompelete(selectIndex > 0);
            mAdapter.setSelectOrderId(selectOrderId);
        }
    }
    private void initRecyclerView() {
        //初始化化加载缓存的数据
        loadNativeData();
        mAdapter = new OrderAdapter(mActivity, mList);
        mAdapter.setEmptyView(createEmptyView());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A repeated tap on the same view is ignored before any event is posted.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }


                CompleteOrderResponse orderResponse = mList.get(position);
                if (position < mList.size() && orderResponse != null) {

                    String orderId = orderResponse.getOrder_id_show();
                    if (StringUtils.isNotEmpty(orderId)) {
                        goToOrderDetail(orderId, orderResponse);
                    }
                }


            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void goToOrderDetail(String orderId, CompleteOrderResponse orderResponse) {
        // 跳转并切换菜单逻辑
        boolean flag = mode == 1 || selectIndex > 0;
        if (flag) {

            // Posts 10031 with the detail route, then 10014 with the order id, then 10054 for
            // seven other routes. Last, 10063 is posted, the same event onEvent handles, so
            // listening lists highlight this order.
            EventBus.getDefault().post(new BaseEventbusBean<String>(10031, "/order/detail/fragment"));

            Bundle mBundle = new Bundle();
            mBundle.putString("K_ORDER_ID", orderId);
            mBundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
            EventBus.getDefault().post(new BaseEventbusBean<>(10014, mBundle));
            EventBus.getDefault().post(new BaseEventbusBean<>(10054, "/money/back/fragment"));
            EventBus.getDefault().post(new BaseEventbusBean<>(10054, "/cash/back/money/fragment"));
            EventBus.getDefault().post(new BaseEventbusBean<>(10054, "/select/back/dish/fragment"));
            EventBus.getDefault().post(new BaseEventbusBean<>(10054, "/success/money/back/fragment"));
            EventBus.getDefault().post(new BaseEventbusBean<>(10054, "/ewallet/fragment"));
            EventBus.getDefault().post(new BaseEventbusBean<>(10054, "/scan/receive/fragment"));
            EventBus.getDefault().post(new BaseEventbusBean<>(10054, "/surescan/receive/fragment"));


            EventBus.getDefault().post(new BaseEventbusBean<>(10063, orderId));
        } else {
            // Both clear flags are stored as "false" before the new current table is saved.
            SPUtil.setClearCurentTable(mActivity, "false");
            SPUtil.setClearQueenNum(mActivity, "false");

            Tables tables = new Tables(orderResponse.getTable_name(), orderResponse.getTable_id());
            tables.setOrder_id_show(orderId);
            tables.setCode_mode(orderResponse.getCode_mode());
            SPUtil.setCurentTabble(mActivity, tables);


            // The queue number is only replaced when the order has one; otherwise the earlier
            // application value stays.
            if (com.alvolio.waiterhd.util.StringUtils.isNotEmpty(orderResponse.getQueue_num())) {
                MainApplication.setQueue_num(orderResponse.getQueue_num());
            }

            L.d("=====>queue_num1==" + MainApplication.getQueue_num());
            EventBus.getDefault().post(new BaseEventbusBean<MenuItem>(
                    10001,
                    new MenuItem(
                            com.alvolio.waiterhd.R.id.item_tab_menu,
                            "/pending/orders/fragment",
                            "/menu/operation/fragment")));
            EventBus.getDefault().post(new BaseEventbusBean<String>(
                    11023,
                    "true"));

            Bundle bundle = new Bundle();
            bundle.putSerializable("K_SELECT_TABLE", tables);
            bundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
            // The chosen table goes out in event 10006, after the 10001 menu switch and the 11023
            // flag.
            EventBus.getDefault().post(new BaseEventbusBean<Bundle>(10006, bundle));
        }
    }
    private void loadNativeData() {
        // Key example: mode 1 history gives "PayList_ORDER_MODE_TABLE_1", the same key loadData
        // writes.
        List<CompleteOrderResponse> payListData = (List<CompleteOrderResponse>) mActivity.lodeNativeCache(
                "PayList_" + orderMorde + "_" + selectIndex);
        mList.clear();


        if (payListData != null) {
            mList.addAll(payListData);
        }
    }
    protected View createEmptyView() {
        View mMarkView = View.inflate(mActivity, com.alvolio.waiterhd.R.layout.layout_recycle_empty, null);
        ImageView imageView = mMarkView.findViewById(com.alvolio.waiterhd.R.id.iv_empty_view);
        TextView textView = mMarkView.findViewById(com.alvolio.waiterhd.R.id.tv_empty_title);
        QMUIRoundButton button = mMarkView.findViewById(com.alvolio.waiterhd.R.id.btn_empty);
        imageView.setImageResource(com.alvolio.waiterhd.R.mipmap.zanwudingdan);
        textView.setText(getString(com.alvolio.waiterhd.R.string.no_order_now));
        // The empty view offers no action, only the image and the no-order text.
        button.setVisibility(View.GONE);
        return mMarkView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle mBundle = getArguments();
        if (mBundle != null){
            // With arguments present, a missing "mode" gives 0 (calling) rather than the field's
            // default of 1. Without arguments, index 0 and mode 1 stay.
            selectIndex = mBundle.getInt("index",0);
            mode = mBundle.getInt("mode",0);

            switch (mode){
                case 0:
                    orderMorde = "ORDER_MODE_CALLING";
                    break;
                case 1:
                    orderMorde = "ORDER_MODE_TABLE";
                    break;
                case 2:
                    orderMorde = "ORDER_MODE_COMPATIBLE";
                    break;
            }
        }

        // Arguments are read before the base view is created, so mode, index and the cache key are
        // set by the time the cached list is loaded.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView once the view is destroyed.
        unbinder.unbind();
    }
    Unbinder unbinder;
@Override
    protected void initTitle() {

    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
    @Override
    protected int getLayout() {
        return com.alvolio.waiterhd.R.layout.fragment_base_order_list;
    }
}
