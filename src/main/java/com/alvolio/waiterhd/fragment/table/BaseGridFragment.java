/*
 * Shows one tab's restaurant tables as a seven-column grid and routes a tap on a table to
 * ordering, payment, sharing or order actions by posting EventBus messages that the host activity
 * and other screens handle. The full table list for this grid is read from the activity's native
 * cache into tempList, and pages of 35 are copied into mList, which the adapter displays. The tab
 * identity (curentPositionId, curentStateType) comes from the fragment arguments and keys both the
 * cache entry and the request string that ties action-menu replies back to this grid. The selected
 * table id is kept in MainActivity, so every grid re-reads it before redrawing.
 */
package com.alvolio.waiterhd.fragment.table;

import android.graphics.Bitmap;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.TableItemAdapter;
import com.alvolio.waiterhd.base.bean.ActionMenu;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.MenuItem;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvc.BaseVcListFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.base.staticBean.Tables;
import com.alvolio.waiterhd.interfaces.PayType;
import com.alvolio.waiterhd.interfaces.WifiPrintBackListener;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.CleanTableRequest;
import com.alvolio.waiterhd.net.request.CompleteOrderDetailRequest;
import com.alvolio.waiterhd.net.response.CartInfoResponse;
import com.alvolio.waiterhd.net.response.CompleteOrderDetailResponse;
import com.alvolio.waiterhd.net.response.DiscountItemBean;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.net.response.PromotionBean;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.print.utils.WifiPrintUtil;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Paged, event-driven grid of tables for one position/state tab; the base class drives refresh and
 * load-more through loadListData, isRefresh and page.
 */
public class BaseGridFragment extends BaseVcListFragment {

    /**
     * Both ids come from the "curentPositionId" and "curentStateType" arguments and stay 0 when
     * none are given; state 0 gets the all-tables empty view and, with position 0, also posts
     * event 10017 after loading.
     */
    protected int curentPositionId = 0;//当前位置
    protected int curentStateType = 0;//当前状态类型

    /**
     * The adapter is bound to mList itself, so clearing or appending to mList changes what the
     * grid shows once the adapter is notified.
     */
    private TableItemAdapter mAdapter = null;
    private List<Tables> mList = new ArrayList<>();
    /**
     * Full cached list for this tab; mList holds only the pages loaded so far, 35 tables each.
     */
    private List<Tables> tempList = new ArrayList<>();
    private MainActivity mActivity = null;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.alvolio.waiterhd.R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;
    /**
     * Table that the open action menu refers to; set when the pay dialog opens and replaced by the
     * table carried in a matching 10064 reply, so menu actions work on it rather than on the
     * selected table.
     */
    private Tables curentTables=null;
    /**
     * Filled by initTotalDiscount right before each print and passed only to the AIDL print path.
     */
    private List<DiscountItemBean> dishDiscountList = new ArrayList<>();
    private List<DiscountItemBean> orderDiscountList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return com.alvolio.waiterhd.R.layout.fragment_tables_content;
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
    }

    @Override
    protected void initView() {
        // Sets the base-class hooks before super.initView() runs so the base sees the event
        // registration flag and the refresh layout; the grid is then built before the first page
        // is loaded into it.
        regEvent = true;
        rlRefreshLayout = mRefreshLayout;
        super.initView();
        initRecyclerView();
        initListData();
    }

    /**
     * Local copy of the selected table id; MainActivity holds the shared value and every refresh
     * copies it back here.
     */
    private String selectTableId = "";

    /**
     * Re-reads the selection from the activity and redraws the whole grid; used after page loads,
     * on selection events and when the tab becomes visible, because another grid may have changed
     * the selection meanwhile.
     */
    private void refreshSelectTable() {
        if (mActivity != null) {
            selectTableId = mActivity.getSelectTableId();
            if (mAdapter != null) {
                mAdapter.setSelectTableId(selectTableId);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    public String getSelectTableId() {
        return selectTableId;
    }

    /**
     * Handles a tap: after handing the new id to the adapter, redraws only the row the adapter
     * reports as selected and the tapped row, rather than the whole grid.
     */
    private void refreshSelectPosition(int position) {
        if (mActivity != null) {
            selectTableId = mActivity.getSelectTableId();
            if (mAdapter != null) {
                mAdapter.setSelectTableId(selectTableId);
                int selectPosition = mAdapter.getSelectPosition();
                if (selectPosition >= 0) {
                    mAdapter.notifyItemChanged(selectPosition);
                }
                mAdapter.notifyItemChanged(position);
            }
        }
    }


    /**
     * A pull-to-refresh does not reload here; it posts event 10002, and another handler is left to
     * rebuild the cache and send 10003 or 10004. A load-more pages further into the cached list.
     */
    @Override
    public void loadListData(SmartRefreshLayout layout, int page, int pageSize) {
        if (isRefresh) {
            EventBus.getDefault().post(new BaseEventbusBean(10002, ""));
        } else {
            loadMoreData(page);
        }
    }


    /**
     * Copies one 35-item page from tempList into mList. For example, with 80 cached tables a
     * refresh fills items 0 to 34, load-more with page 1 adds 35 to 69, and page 2 gives start 70
     * and end 105, clamped to 80, so 10 more items are added.
     */
    private void loadMoreData(int page) {
        if (isRefresh) {
            // Refresh replaces the shown list; load-more only appends.
            mList.clear();
            int start = 0;
            int end = 35;
            // Under 35 cached tables the whole list fits in one page, so it is taken as is;
            // otherwise the page index picks the slice and end is clamped to the list size.
            if (tempList.size() < end) {
                mList.addAll(tempList);
            } else {
                start = page * 35;
                end = (page + 1) * 35;
                end = tempList.size() < end ? tempList.size() : end;
                mList.addAll(tempList.subList(start, end));
            }
        } else {
            int start = page * 35;
            int end = (page + 1) * 35;
            // Past the end of the cache there is nothing to append, so only the refresh/load-more
            // spinners are stopped. When the size equals start, the slice below is empty and the
            // spinners still end through the UI-thread step.
            if (tempList.size() < start) {
                doFinal();
                return;
            }
            end = tempList.size() < end ? tempList.size() : end;
            mList.addAll(tempList.subList(start, end));
        }
        // Adapter notification and the refresh layout calls are posted to the UI thread, because
        // an event handler may start this load.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshSelectTable();
                doFinal();
            }
        });
    }


    @Override
    protected void onEvent(BaseEventbusBean bean) {
        super.onEvent(bean);
        int type = bean.getType();
        // 10003 reloads the cache and shows page 0 again.
        if (10003 == type) {//刷新整个餐桌列表
            initListData();
        } else if (10064 == type) {
            if (bean.getObj() != null && bean.getObj() != "") {
                Bundle obj = (Bundle) bean.getObj();
                if (obj != null) {
                    String curentRequest = obj.getString("K_CURENT_REQUEST");
                    ActionMenu actionMenu = (ActionMenu) obj.getSerializable("K_CURENT_MENU_BTN");
                    String request = String.format("%s_%d_%d", BaseGridFragment.class.getSimpleName(), curentPositionId, curentStateType);
                    if (StringUtils.isNotEmpty(request) && curentRequest.equals(request)) {
                        // The reply may name a table; if it does, it replaces curentTables before
                        // the action runs, otherwise the table from showPayDialog is kept.
                        if(obj.getSerializable("K_CURENT_TABLE")!=null){
                            curentTables=(Tables) obj.getSerializable("K_CURENT_TABLE");
                        }
                        onClickItem(actionMenu);
                    }
                }
            }
        } else if (10004 == type) {
            doFinal();
        } else if (11052 == type) {
            if (mActivity == null) return;
            String tableId = (String) bean.getObj();
            if (selectTableId.equals(tableId)) return;
            mActivity.setSelectTableId(tableId);
            refreshSelectTable();
        } else if (110780 == type) {
            if (mActivity == null) return;
            int[] tableParms = (int[]) bean.getObj();
            if (tableParms[0] == curentPositionId && tableParms[1] == curentStateType) {
                L.d("刷新数据===>" + JSON.toJSONString(tableParms));
                refreshSelectTable();
            }
        }
    }

    /**
     * Builds the action menu for a dining table: clear table (tag 0), order detail (1), print bill
     * (2), and share table (3), which is offered only when the table has free sub-tables. The menu
     * is shown as a right-side sheet, and the pick comes back through event 10064 into
     * onClickItem.
     */
    private void showPayDialog(Tables tables) {
        curentTables=tables;
        List<ActionMenu> actionList = new ArrayList<>();
        List<Tables> free_tables = tables.getFree_tables();
        int freeCount = free_tables != null ? free_tables.size() : 0;
        actionList.add(new ActionMenu(0, getString(com.alvolio.waiterhd.R.string.clear_all_now)));
        actionList.add(new ActionMenu(1, getString(com.alvolio.waiterhd.R.string.order_detail)));
        actionList.add(new ActionMenu(2, getString(com.alvolio.waiterhd.R.string.print_jiezhang_list)));
        if (freeCount > 0)
            actionList.add(new ActionMenu(3, getString(com.alvolio.waiterhd.R.string.share_table)));
        // Same key format that onEvent checks for 10064; changing one side alone would stop
        // replies being matched.
        String request = String.format("%s_%d_%d", BaseGridFragment.class.getSimpleName(), curentPositionId, curentStateType);
        BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance().build("/menu/action/fragment")
                .withSerializable("K_ACTION_LIST", (Serializable) actionList)
                .withSerializable("K_CURENT_TABLE", tables)
                .withString("K_CURENT_TITLE", tables.getTable_name())
                .withString("K_CURENT_REQUEST", request)
                .navigation();
        mActivity.showRightFragmentSheet(fragment);
    }


    /**
     * Runs the action picked in the menu on curentTables. Tags 0 to 2 need the table's
     * order_id_show and show a "no order info" tip when it is empty; tag 3 needs only the table
     * id.
     */
    private void onClickItem(ActionMenu actionMenu) {
        if(curentTables==null)return;
        String order_id_show = curentTables.getOrder_id_show();
        switch (actionMenu.getTag()) {
            case 0:
                if (StringUtils.isNotEmpty(order_id_show)) {
                    clearTable(curentTables.getTable_id(), order_id_show);
                }else{
                    ToastUtils.showTipsFail(BaseApplication.getAppContext(), getString(com.alvolio.waiterhd.R.string.no_order_info));
                }
                break;
            case 1:
                if (StringUtils.isNotEmpty(order_id_show)) {
                    // Order detail is opened in two steps: 10018 with the detail route, then 10014
                    // with the order id and display flags.
                    EventBus.getDefault().post(new BaseEventbusBean(10018, "/order/detail/fragment"));
                    Bundle bundle = new Bundle();
                    bundle.putString("K_ORDER_ID", order_id_show);
                    bundle.putBoolean("K_HIDE_BOTTOM_BTN", true);
                    bundle.putBoolean("K_IS_FROM_HOME", true);
                    EventBus.getDefault().post(new BaseEventbusBean(10014, bundle));
                }else{
                    ToastUtils.showTipsFail(BaseApplication.getAppContext(), getString(com.alvolio.waiterhd.R.string.no_order_info));
                }
                break;
            case 2:
                String orderIdShow = curentTables.getOrder_id_show();
                if (StringUtils.isNotEmpty(orderIdShow)) {
                    getOrderDetail(orderIdShow);
                }else{
                    ToastUtils.showTipsFail(BaseApplication.getAppContext(), getString(com.alvolio.waiterhd.R.string.no_order_info));
                }
                break;
            case 3:
                shareOpenTable();
                break;
        }
    }

    /**
     * Asks the server through "shareTableOpen" to open a shared order on curentTables. On code 1
     * the returned cart is cached as "CartInfoResponse", the cart's table becomes the stored
     * current table, and events switch the menu tab to the cart and update the open-table and
     * related views.
     */
    private void shareOpenTable() {
        if(curentTables==null)return;
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("table_id", curentTables.getTable_id());
        hashMap.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(hashMap, "shareTableOpen", new BaseVpObserver<BaseObj<CartInfoResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<CartInfoResponse> response) {
                L.d("成功返回数据" + String.valueOf(response.getData()));
                if (response.getCode() == 1) {
                    CartInfoResponse data = response.getData();
                    mActivity.saveNativeCache("CartInfoResponse", data);
                    // The clear flag is stored as the string "false", so later code keeps the
                    // table that is saved next.
                    SPUtil.setClearCurentTable(mActivity, "false");
                    Tables tables = new Tables(data.getShopping_cart_info_vo().getTable_name(), data.getShopping_cart_info_vo().getTable_id());
                    SPUtil.setCurentTabble(mActivity, tables);//开台后设置
                    L.d("===>mCurentTables" + tables);
                    EventBus.getDefault().post(new BaseEventbusBean(10001, new MenuItem(com.alvolio.waiterhd.R.id.item_tab_menu, "/shop/cart/fragment", "/menu/list/fragment")));
                    EventBus.getDefault().post(new BaseEventbusBean(10018, "/open/table/fragment"));
                    EventBus.getDefault().post(new BaseEventbusBean(11001, ""));

                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                L.e(TAG, t.toString());
                ToastUtils.showTimeOut(mActivity);
                // The error path calls onComplete itself so the HUD shown in onStart is hidden
                // either way.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * Creates the adapter on mList with a state-specific empty view and a seven-column grid; taps
     * are handled by the listener below.
     */
    private void initRecyclerView() {
        mList.clear();
        mAdapter = new TableItemAdapter(getActivity(), mList);
        mAdapter.setEmptyView(createEmptyView());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Tables tables = mList.get(position);
                if (tables != null) {
                    // Fast repeat taps on the same table id are ignored, so a double tap cannot
                    // post the navigation events twice.
                    if (ClickUtil.getInstance().isDoubleClick(tables.getTable_id())) {
                        return;
                    }
                    // Tables the utility marks as pre-ordered go to the call/message tab instead;
                    // the order id is left in the static StringUtils.tableOrderId for that tab to
                    // read, and selection is not changed.
                    if (ViewShowUtils.isOrderPre(tables)) {
                        StringUtils.tableOrderId = tables.getOrder_id_show();
                        EventBus.getDefault().post(new BaseEventbusBean(10001, new MenuItem(com.alvolio.waiterhd.R.id.item_tab_call, "/message/call/fragment", "/message/list/fragment")));
                        return;
                    }

                    int status = tables.getTable_status();
                    boolean curentWaiter = ViewShowUtils.isCurentWaiter(tables.getWaiter_id());
                    // Status 0 tables that belong to another waiter are not opened or selected;
                    // all other taps are handled first and then become the selected table.
                    if (status == 0 && !curentWaiter) {
                        return;
                    }
                    clickItemTable(status, tables, curentWaiter);
                    mActivity.setSelectTableId(String.valueOf(tables.getTable_id()));
                    refreshSelectPosition(position);

                }
            }
        });
    }

    /**
     * The table is handled directly only when it has at most one used sub-table and either the
     * current waiter owns it or collaborative ordering is on with no free sub-tables. Otherwise
     * the shared-table sheet opens with the used sub-tables and an "open order" option when free
     * ones exist; for example, usedSize 2 always goes to the sheet.
     */
    private void clickItemTable(int status, Tables tables, boolean curentWaiter) {
        List used_tables = tables.getUsed_tables();
        List<Tables> free_tables = tables.getFree_tables();
        int usedSize = used_tables != null ? used_tables.size() : 0;
        int freeSize = free_tables != null ? free_tables.size() : 0;

        boolean synergy = ViewShowUtils.isOrderSynergy();//是否开启协同点餐
        // Raw List from getUsed_tables is passed as a Serializable argument in the else branch, so
        // the sheet receives the same element list.
        if ((curentWaiter || (synergy && freeSize == 0)) && !(usedSize > 1)) {
            switch (status) {
                case 1://用餐中
                    EventBus.getDefault().post(new BaseEventbusBean(10018, "/open/table/fragment"));
                    // 10019 is posted with a null object, so its handlers must not rely on a
                    // payload.
                    EventBus.getDefault().post(new BaseEventbusBean(10019, null));

                    showPayDialog(tables);
                    break;
                case 2://待下单
                    // Pending and paying tables are stored as the current table before the tab
                    // switch, so the menu and cart screens opened by the following events read
                    // this table.
                    SPUtil.setClearCurentTable(mActivity, "false");
                    SPUtil.setCurentTabble(mActivity, tables);//待下单状态下，设置当前选中的餐桌
                    EventBus.getDefault().post(new BaseEventbusBean(10001, new MenuItem(com.alvolio.waiterhd.R.id.item_tab_menu, "/pending/orders/fragment", "/menu/operation/fragment")));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("K_SELECT_TABLE", tables);
                    bundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
                    EventBus.getDefault().post(new BaseEventbusBean(10006, bundle));
                    EventBus.getDefault().post(new BaseEventbusBean(11023, "true"));
                    break;
                case 3://支付中
                    SPUtil.setClearCurentTable(mActivity, "false");
                    SPUtil.setCurentTabble(mActivity, tables);//支付中状态下，设置当前选中的餐桌

                    EventBus.getDefault().post(new BaseEventbusBean(10001, new MenuItem(com.alvolio.waiterhd.R.id.item_tab_menu, "/shop/cart/fragment", "/menu/list/fragment")));
                    break;
                case 0://空闲中
                    // Idle table: the open-table route is posted with 10020, the table with 10024,
                    // and three 10048 events naming the invoice, order-detail and table-select
                    // routes, in that order.
                    EventBus.getDefault().post(new BaseEventbusBean(10020, "/open/table/fragment"));

                    EventBus.getDefault().post(new BaseEventbusBean(10024, tables));
                    EventBus.getDefault().post(new BaseEventbusBean(10048, "/invoice/detail/fragment"));
                    EventBus.getDefault().post(new BaseEventbusBean(10048, "/order/detail/fragment"));
                    EventBus.getDefault().post(new BaseEventbusBean(10048, "/select_table/fragment"));
                    break;
            }
        } else {
            BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance().build("/share/table/fragment")
                    .withSerializable("usedTables", (Serializable) used_tables)
                    .withBoolean("showOpenOrder", freeSize > 0)
                    .withInt("curentPositionId", curentPositionId)
                    .withInt("curentStateType", curentStateType)
                    .navigation();
            mActivity.showRightFragmentSheet(fragment);
        }
    }

    /**
     * Loads the completed order for the bill-print action; a successful reply with data is
     * printed, while a null body or non-1 code shows a failure tip.
     */
    private void getOrderDetail(String orderIdShow) {

        CompleteOrderDetailRequest request = new CompleteOrderDetailRequest(orderIdShow);
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<CompleteOrderDetailResponse>() {
            @Override
            public Observable<BaseObj<CompleteOrderDetailResponse>> selectM(ApiService apiService) {
                return apiService.getCompleteOrderDetail(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<CompleteOrderDetailResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<CompleteOrderDetailResponse> response) {
                L.d("成功返回数据" + String.valueOf(response.getData()));
                if (response.getCode() == 1) {
                    CompleteOrderDetailResponse data = response.getData();
                    if (data != null) {
                        printOrder(data);
                    } else {
                        ToastUtils.showTipsFail(BaseApplication.getAppContext(), getString(com.alvolio.waiterhd.R.string.no_order_info));
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                L.e(TAG, t.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * Chooses the printed payment label. Pay type 28 uses the cash-payment string and is the only
     * case that fills the paid amount and change; any other type takes its name from PayType and
     * prints both amounts as empty strings.
     */
    private void printOrder(CompleteOrderDetailResponse data) {
        if (data == null) return;
        if (mActivity == null) return;
        String payTypeName = mActivity.getString(com.alvolio.waiterhd.R.string.cash_payment);
        String totalMoney = "";
        String balanceMoney = "";
        if (data.getPay_type() != 28) {
            payTypeName = PayType.getPayTypeName(data.getPay_type(), data.getPay_type_name());
        } else {
            payTypeName = mActivity.getString(com.alvolio.waiterhd.R.string.cash_payment);
            totalMoney = StringUtils.formatMoneyNoPreWithRegx(data.getActually_pay());
            balanceMoney = StringUtils.formatMoneyNoPreWithRegx(data.getChange_return());
        }
        printPayOrderDetail(mActivity.getmDeptLogo(), data, payTypeName, totalMoney, balanceMoney);
    }

    private void printPayOrderDetail(Bitmap mDeptLogo, CompleteOrderDetailResponse orderPayBean,
                                     String pay_name, String sale_amount, String change_amount) {
        // Discount lists are rebuilt before either print path runs, so they always describe this
        // order.
        initTotalDiscount(orderPayBean);
        // With print setting 3 on, printing goes to the WiFi print service "printInvoice" with the
        // order ids, payment label, amounts and token, and the server builds the bill, so the
        // discount lists are not sent; otherwise the built-in printer gets the full order and both
        // lists.
        if (SPUtil.getPrintSetting(3)) {
            Map<String, Object> params = new HashMap<>();
            params.put("dep_id", orderPayBean.getDep_id());
            params.put("dep_name", orderPayBean.getDep_name());
            params.put("order_id_show", orderPayBean.getOrder_id_show());
            params.put("table_id", orderPayBean.getTable_id());
            params.put("payType", pay_name);
            params.put("totalMoney", sale_amount);
            params.put("balanceMoney", change_amount);
            params.put("token", SPUtil.getToken());
            WifiPrintUtil.getInstance().printWifiOrder(mActivity, "printInvoice", params, new WifiPrintBackListener() {
                @Override
                public void onBack(BaseObj<Object> object) {
                    if (mActivity == null) return;
                    // A reply code above 0 counts as printed; 0 or below shows the server message.
                    if (object.getCode() > 0) {
                        ToastUtils.showTipsSuccess(mActivity.getString(com.alvolio.waiterhd.R.string.print_success));
                    } else {
                        ToastUtils.showTipsFail(object.getMsg());
                    }
                }
            });
        } else {
            AidlUtil.getInstance().printPayOrderDetail(mDeptLogo, orderPayBean, pay_name, sale_amount, change_amount, dishDiscountList, orderDiscountList);
        }
    }

    /**
     * Splits the order's promotions into dish-level and order-level lines. Lists are cleared first
     * so a second print does not repeat lines; with no promotions both stay empty.
     */
    private void initTotalDiscount(CompleteOrderDetailResponse orderPayBean) {
        dishDiscountList.clear();
        orderDiscountList.clear();

        if (orderPayBean != null
                && orderPayBean.getPromotions() != null
                && orderPayBean.getPromotions().size() > 0) {

            for (PromotionBean orderDiscount : orderPayBean.getPromotions()) {

                String pmt_name = StringUtils.getPromotionsTitle(mActivity, orderDiscount.getPmt_name());
                String pmt_type = orderDiscount.getPmt_type();
                float pmt_price = orderDiscount.getPmt_price();

                // Positive amounts print with a leading minus as a deduction, for example 5.0
                // gives "-" before the formatted 5.0; zero or negative amounts get no prefix.
                String pmt_price_s= !(pmt_price > 0.0F) ? "" : "-";
                // Only pmt_type "dish" goes to the dish list; any other type, including unknown
                // ones, counts as an order-level discount.
                if (pmt_type.equals("dish")) {
                    dishDiscountList.add(new DiscountItemBean(pmt_name, pmt_price_s+StringUtils.formatMoneyNoPreWithRegx(pmt_price)));
                } else {
                    orderDiscountList.add(new DiscountItemBean(pmt_name, pmt_price_s+StringUtils.formatMoneyNoPreWithRegx(pmt_price)));
                    // An order-level promotion named "discount" is followed by an extra note line,
                    // such as the utility's note wrapped in parentheses, built with the type-1
                    // DiscountItemBean constructor and an empty name; an empty note adds no line.
                    if (StringUtils.getStringText(orderDiscount.getPmt_name()).equals("discount")) {
                        String discountNote = StringUtils.getDiscountNote(mActivity, orderDiscount);
                        if (StringUtils.isNotEmpty(discountNote)) {
                            discountNote = String.format("(" + "%s" + ")", discountNote);
                            orderDiscountList.add(new DiscountItemBean(1, "", discountNote));
                        }
                    }
                }
            }
        }
    }


    @Override
    protected String getCurentPageName() {
        return null;
    }

    /**
     * 结束刷新和加载更多
     */
    @Override
    protected void doFinal() {
        // Null-checked because this can be reached through events or the UI-thread step after the
        // view is destroyed.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }


    /**
     * Loads this tab's tables from the activity cache under "TablesList_state_position", for
     * example "TablesList_2_0" for state 2 at position 0, then shows page 0 as a refresh.
     */
    private void initListData() {

        String key = String.format("TablesList_%d_%d", curentStateType, curentPositionId);
        Object obj = mActivity.lodeNativeCache(key);
        // tempList is cleared before the check, so a missing cache entry, or a call before the
        // adapter exists, leaves the grid empty rather than showing stale tables.
        tempList.clear();
        if (obj != null && tempList != null && mAdapter != null) {
            @SuppressWarnings("unchecked")
            List<Tables> list = (List<Tables>) obj;
            tempList.clear();
            tempList.addAll(list);
        }
        // Forces the refresh branch of loadMoreData, so mList is replaced and paging restarts at
        // 0.
        isRefresh = true;
        page = 0;
        loadMoreData(page);

        // Only the first all-tables grid posts 10017, and only when its first page has at least
        // one table.
        if (curentStateType == 0 && curentPositionId == 0 && mList.size() > 0) {
            EventBus.getDefault().post(new BaseEventbusBean(10017, ""));
        }
    }

    /**
     * Reads the tab identity from the arguments before delegating to the superclass, so both ids
     * are set when the view is built; ButterKnife bindings are kept in unbinder and released in
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle arguments = getArguments();
        if (arguments != null) {
            curentPositionId = arguments.getInt("curentPositionId");
            curentStateType = arguments.getInt("curentStateType");
            L.d(TAG, "curentPositionId22==>" + curentPositionId);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The all-tables grid (state 0) gets an empty view whose button opens the table-attention
     * sheet; states 1 to 4 each get their own tip with the button hidden, and any other state
     * falls back to the state-1 tip.
     */
    protected View createEmptyView() {
        if (this.curentStateType == 0) {//所有餐桌
            View inflate = View.inflate(mActivity, com.alvolio.waiterhd.R.layout.layout_recycle_empty_all_table, null);
            ImageView ivEmptyView = inflate.findViewById(com.alvolio.waiterhd.R.id.iv_empty_view);
            TextView tvEmptyTitle = inflate.findViewById(com.alvolio.waiterhd.R.id.tv_empty_title);
            QMUIRoundButton btnEmpty = inflate.findViewById(com.alvolio.waiterhd.R.id.btn_empty);

            ivEmptyView.setImageResource(com.alvolio.waiterhd.R.mipmap.zanwuzhuotai);
            tvEmptyTitle.setText(getString(com.alvolio.waiterhd.R.string.no_table_tips));

            btnEmpty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Double-click guard keyed on the button view, so a fast second tap does not
                    // open a second sheet.
                    if (ClickUtil.getInstance().isDoubleClick(view)) {
                        return;
                    }
                    BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance().build("/attention_table/fragment").navigation();
                    mActivity.showRightFragmentSheet(fragment);

                }
            });
            return inflate;
        } else {
            String tips = getString(com.alvolio.waiterhd.R.string.no_table_tips1);
            switch (curentStateType) {
                case 1://用餐中
                    tips = getString(com.alvolio.waiterhd.R.string.no_table_tips1);
                    break;
                case 2://待下单
                    tips = getString(com.alvolio.waiterhd.R.string.no_table_tips2);
                    break;
                case 3://待买单
                    tips = getString(com.alvolio.waiterhd.R.string.no_table_tips3);
                    break;
                case 4://预点菜
                    tips = getString(com.alvolio.waiterhd.R.string.no_table_tips4);
                    break;
            }

            View inflate = View.inflate(mActivity, com.alvolio.waiterhd.R.layout.layout_recycle_empty, null);
            ImageView ivEmptyView = inflate.findViewById(com.alvolio.waiterhd.R.id.iv_empty_view);
            TextView tvEmptyTitle = inflate.findViewById(com.alvolio.waiterhd.R.id.tv_empty_title);
            QMUIRoundButton btnEmpty = inflate.findViewById(com.alvolio.waiterhd.R.id.btn_empty);

            ivEmptyView.setImageResource(com.alvolio.waiterhd.R.mipmap.zanwuzhuotai);
            tvEmptyTitle.setText(tips);
            btnEmpty.setVisibility(View.GONE);
            return inflate;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 清台
     */
    private void clearTable(int tableId, String orderNo) {
        LoginResponse loginInfo = SPUtil.getLoginInfo();
        if (loginInfo == null || loginInfo.getWaiter_info() == null) {
            return;
        }
        CleanTableRequest request = new CleanTableRequest();
        request.setDep_id(SPUtil.getCurentDept().getDep_ID());
        request.setComp_id(loginInfo.getWaiter_info().getCompany_id());
        request.setOrder_id_show(orderNo);
        List<CleanTableRequest.TableBean> list = new ArrayList<>();
        list.add(new CleanTableRequest.TableBean(tableId));
        request.setList(list);
        // No HUD is shown for this request; on code 1 event 10002 asks for the table list to be
        // reloaded, and other codes show the server message.
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.cleanTable(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                L.d("成功返回数据" + response.getData());
                if (response.getCode() == 1) {
                    EventBus.getDefault().post(new BaseEventbusBean(10002, ""));
                } else {
                    ToastUtils.showTipsFail(mActivity, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                L.e(TAG, t.toString());
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * When this tab becomes visible, its selection is redrawn from the activity, because another
     * tab may have changed the shared selection while this one was hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            L.d(TAG, "refreshSelectTable:setUserVisibleHint--->curentPositionId=" + curentPositionId + ",curentStateType=" + curentStateType);
            refreshSelectTable();
        }
    }

    /**
     * Also redraws the selection on resume, but only for the visible tab, which avoids redrawing
     * hidden grids.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            L.d(TAG, "refreshSelectTable:onResume--->curentPositionId=" + curentPositionId + ",curentStateType=" + curentStateType);
            refreshSelectTable();
        }
    }

}
