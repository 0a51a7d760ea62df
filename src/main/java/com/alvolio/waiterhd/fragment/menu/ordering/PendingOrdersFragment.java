/*
 * Shows the detail of one pending order for the current table or queue number and lets staff act
 * on it: print kitchen lists and receipts, remind, return, give or discount dishes, mark dishes as
 * take-out, change the take-food code, drop the member, or move on to payment. getOrderDetail
 * fetches the order for the table stored in SPUtil, keeps it in mOrderDetailResponse, and initData
 * renders it. Rendering rebuilds the shared mList of header and dish rows that the adapter
 * displays, and sends a summary to the activity's second screen. Most print, reload and navigation
 * requests arrive or leave as EventBus events keyed by integer types. mOrderDetailResponse must be
 * non-null before any print or request helper runs, which is why most of them check it first.
 * initView must create the adapter before the first render, because each render notifies it.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.OrderDishListAdapter;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.MenuItem;
import com.alvolio.waiterhd.base.bean.MenusBean;
import com.alvolio.waiterhd.base.bean.MenusList;
import com.alvolio.waiterhd.base.bean.SpecailBean;
import com.alvolio.waiterhd.base.bean.TakeOutBean;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvc.BaseVcLoadListFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.base.staticBean.Tables;
import com.alvolio.waiterhd.fragment.menu.MenuFragment;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.CustomTableNumDialogListener;
import com.alvolio.waiterhd.interfaces.OnSelectChangeListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.interfaces.RoleEnums;
import com.alvolio.waiterhd.interfaces.WifiPrintBackListener;
import com.alvolio.waiterhd.interfaces.WifiPrintCallBackListener;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.ParamRequest;
import com.alvolio.waiterhd.net.response.BackDishResponse;
import com.alvolio.waiterhd.net.response.CartInfoResponse;
import com.alvolio.waiterhd.net.response.DiscountItemBean;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.DishSection;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.net.response.PromotionBean;
import com.alvolio.waiterhd.net.response.WaiterInfoResponse;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.print.utils.WifiPrintUtil;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.DensityUtils;
import com.alvolio.waiterhd.util.HiddenAnimUtils;
import com.alvolio.waiterhd.util.ImageLoaderHelper;
import com.alvolio.waiterhd.util.KeyboardUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.LanguageUtils;
import com.alvolio.waiterhd.util.ListUtil;
import com.alvolio.waiterhd.util.OrderMordeUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.alvolio.waiterhd.widget.CircularImageView;
import com.alvolio.waiterhd.widget.CustomSureMessageDialog;
import com.alvolio.waiterhd.widget.CustomTableNumDialog;
import com.alvolio.waiterhd.widget.RepeatDialog;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 待下单页面
 */
@Route(path = "/pending/orders/fragment")
public class PendingOrdersFragment extends BaseVcLoadListFragment {
    /**
     * Message code for mHandler. initData sends this message instead of calling
     * showSecondPayDialog directly, so the dialog opens on a later turn of the message loop, after
     * the render finishes. onDestroyView drops any such message that is still queued.
     */
    public static final int MESSAGE_SHOW_SECOND_PAY_DIALOG = -1008;
    /**
     * ButterKnife binds these views in onCreateView and clears them in onDestroyView. Network and
     * event callbacks can run outside that window, which is why several methods null-check the
     * views before touching them.
     */
    @BindView(R.id.ll_person_num)
    LinearLayout llPersonNum;
    @BindView(R.id.item_table)
    TextView itemTable;
    @BindView(R.id.ll_sure)
    LinearLayout llSure;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_head_member_info)
    LinearLayout llHeadMemberInfo;
    @BindView(R.id.item_member_info)
    TextView itemMemberInfo;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.item_avatar)
    CircularImageView itemAvatar;
    @BindView(R.id.item_account)
    TextView itemAccount;
    @BindView(R.id.ll_top_btn)
    LinearLayout llTopBtn;
    @BindView(R.id.item_tabble_num)
    TextView itemTabbleNum;
    @BindView(R.id.item_no_layte)
    TextView itemNoLayte;
    @BindView(R.id.item_person_num)
    TextView itemPersonNum;
    @BindView(R.id.item_scroll)
    NestedScrollView itemScroll;
    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qmHeader)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.item_layout_center)
    QMUILinearLayout itemLayoutCenter;
    @BindView(R.id.item_layout_bottom)
    QMUILinearLayout itemLayoutBottom;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.item_total_price)
    TextView itemTotalPrice;
    @BindView(R.id.item_order_pin)
    TextView itemOrderPin;
    @BindView(R.id.ll_table)
    LinearLayout llTable;
    @BindView(R.id.ll_pin)
    LinearLayout llPin;
    @BindView(R.id.item_order_beizhu)
    TextView itemOrderBeizhu;
    @BindView(R.id.item_check_all)
    CheckBox itemCheckAll;
    @BindView(R.id.item_dish_num)
    TextView itemDishNum;
    @BindView(R.id.item_order_source)
    TextView itemOrderSource;
    @BindView(R.id.item_order_source_num)
    TextView itemOrderSourceNum;
    @BindView(R.id.item_order_source_time)
    TextView itemOrderSourceTime;
    @BindView(R.id.item_daishoukuan)
    TextView itemDaishoukuan;
    @BindView(R.id.ll_bottom_menu)
    LinearLayout llBottomMenu;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    @BindView(R.id.item_changeorder)
    Button itemChangeorder;
    @BindView(R.id.item_cancel_order)
    Button itemCancelOrder;
    @BindView(R.id.item_receive_money)
    Button itemReceiveMoney;
    @BindView(R.id.item_print_make_list)
    Button itemPrintMakeList;
    @BindView(R.id.item_print_customer_copy)
    Button itemPrintCustomerCopy;
    @BindView(R.id.item_add_dish)
    Button itemAddDish;
    @BindView(R.id.item_cancel_member)
    TextView itemCancelMember;
    @BindView(R.id.ll_anchor_contenr)
    LinearLayout llAnchorContenr;

    /**
     * Auto-print checkbox. initData sets it from ViewShowUtils.showPrintMakeAuto() and shows it
     * only in queue-mode style; clicking it saves the new state through updatePrintMakeAuto.
     */
    @BindView(R.id.item_check)
    CheckBox itemCheck;

    @BindView(R.id.item_take_away_count)
    TextView itemTakeAwayCount;
    @BindView(R.id.item_take_away_status)
    ImageView itemTakeAwayStatus;
    @BindView(R.id.item_modify_table_num)
    ImageView itemModifyTableNum;
    @BindView(R.id.item_check_take_away)
    LinearLayout itemCheckTakeAway;


    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Set in initTitle from getActivity(); dialogs, toasts, the second-screen summary and the
     * right-side sheet all go through it.
     */
    private MainActivity mActivity;
    /**
     * Copied from the current table on each getOrderDetail call. Only the value "2", together with
     * a non-empty order_id_show, adds the order id and code mode to the detail request. It is
     * reset to "1" when there is no current table.
     */
    private String code_mode = "1";
    private String order_id_show = "";
    /**
     * Stays -1 until a current table is known; item_changeorder posts it as a string with event
     * 11052.
     */
    private int curentTableId = -1;
    private String curentTableName = "";

    private Tables mCurentTables = null;
    /**
     * Set from bundles in events 10006 and 11005. When true, the bottom menu replaces the bottom
     * button row and the change-order button is hidden, and the top-bar back button posts event
     * 10028 instead of its three navigation events.
     */
    private boolean isHideBtn = false;
    /**
     * Set from K_CURENT_PRINT in event 11005. When true, the customer-copy button prints the
     * pre-checkout list instead, and, together with isPauseBu, kitchen printing goes through
     * buPrintmenu and internal print type 4.
     */
    private boolean isMsg = false;

    /**
     * Set from K_HIDE_ALL in event 11005; when true, initData hides the bottom menu whatever
     * isHideBtn says.
     */
    private boolean hideAll = false;
    /**
     * The order currently shown and the input to every print and request helper. It is replaced by
     * a successful getOrderDetail, by events 11005 and 11066, and by sureCancelMember. Cancelling
     * the second-pay dialog clears it, so onHiddenChanged has nothing to re-render.
     */
    private OrderDetailResponse mOrderDetailResponse = null;
    private OrderDishListAdapter mAdapter = null;

    /**
     * Flat list of header rows and dish rows. The same list object is handed to the adapter's
     * constructor, so initListData clears and refills it in place and then notifies the adapter;
     * replacing the list would leave the adapter showing the old one.
     */
    private List<DishSection> mList = new ArrayList<>();

    /**
     * Dishes of the current order in dish_data iteration order, each stamped with its cart key. It
     * feeds the second-screen summary.
     */
    private List<DishBean> dishBeanList = new ArrayList<>();

    /**
     * The row whose child button was tapped last; the give, return, discount, remind and cancel
     * helpers read it after the click handler returns.
     */
    private DishBean mCurentDish = null;

    /**
     * True only when the order's discount_set is exactly "1"; it is passed to the dish grouping in
     * initListData.
     */
    private boolean useMember = false;
    private String memberPhone = "";
    private String memberGrade = "";
    private String memberGradeName = "";

    private String memberName = "";

    /**
     * Take-food code shown in queue-mode style, with any '#' removed. initData clears it on every
     * render, and a successful setTableNum replaces it. showCustomTableNumDialog pre-fills the
     * dialog with it.
     */
    private String curentTableNum = "";

    /**
     * Height in pixels of the select-all bar, from getViewHeight. Both the show/hide animation and
     * the non-animated layout use it.
     */
    private int height = 0;

    /**
     * Selects the take-away icon: 0, 1 or 2. Only 1 turns on row selection (setDishTakeOut gets
     * true). changeTakeAwayStatus sets 2 when any row has is_take_out 1 and 0 otherwise; tapping
     * the take-away entry sets 1.
     */
    private int takeAwayStatus = 0;
    /**
     * Total dish_num of rows marked take-out, recomputed by setTakeAwayCount and shown in
     * brackets.
     */
    private int takeAwayCount = 0;

    /**
     * Built once on first use and reused, so repeated show requests for the second-pay prompt
     * never stack dialogs; the isShowing check skips a second show call.
     */
    private CustomSureMessageDialog mCustomSureMessageDialog = null;

    /**
     * While false, the next changeTakeAwayStatus call keeps the current take-away UI instead of
     * recomputing it, and sets the flag back to true one second later. The confirm and cancel
     * buttons clear it; event 11074 copies ischeckAll into it.
     */
    private boolean changeTakeAwayStatus = true;
    /**
     * Records whether the take-out quantity sheet was opened from select-all (true) or from a
     * single row (false). When the sheet's result arrives, this value decides whether the
     * following refresh resets the selection UI.
     */
    private boolean ischeckAll = false;

    /**
     * Makes initFirstIn schedule the guide at most once for each fragment instance.
     */
    private boolean hasShowFirstInView = false;
    /**
     * True when the order's have_print is "1", or right after dealPrintBtn. initData re-derives it
     * from the server on every render, so the local true set by dealPrintBtn only lasts until the
     * next render.
     */
    private boolean isPauseBu = false;

    /**
     * Created without an explicit Looper, so it uses the looper of the thread that constructs the
     * fragment. It handles only MESSAGE_SHOW_SECOND_PAY_DIALOG.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            if(msg.what == MESSAGE_SHOW_SECOND_PAY_DIALOG){
                showSecondPayDialog();
            }
        }
    };

    /**
     * Only a pull-to-refresh reloads, with the loading dialog. initView disables load-more, and
     * the page arguments are not read.
     */
    @Override
    public void loadListData(SmartRefreshLayout layout, int pageNo, int pageSize) {
        if (isRefresh) {
            getOrderDetail(true);
        }
    }

    /**
     * Sure opens the receivable-money and pay-type screens with the same three events as the
     * receive-money button. Cancel drops the cached order and navigates away. Order mode 0 goes to
     * the menu tab (cart and menu list). Any other mode goes to the home tab (open-table and
     * tables pages) and posts events 11001 and 10026 as well. Both branches post event 11014 with
     * K_HIDE_BOTTOM_BTN false.
     */
    private void showSecondPayDialog(){
        if(mCustomSureMessageDialog == null){
            mCustomSureMessageDialog = new CustomSureMessageDialog(mActivity);
            mCustomSureMessageDialog.setCanceledOnTouchOutside(false);
            mCustomSureMessageDialog.setTitle(getString(R.string.sure_second_pay_tips));
            mCustomSureMessageDialog.setMsg("");
            mCustomSureMessageDialog.setCancelText(getString(R.string.not_do_now));
            mCustomSureMessageDialog.setSureText(getString(R.string.continue_receive));
            mCustomSureMessageDialog.setShowCancel(true);
            mCustomSureMessageDialog.setShowIvCancel(false);
            mCustomSureMessageDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
                @Override
                public void onClickSure() {
                    EventBus.getDefault().post(new BaseEventbusBean<>(10022, "/receivable/money/fragment"));
                    EventBus.getDefault().post(new BaseEventbusBean<>(10025, "/pay/type/fragment"));
                    EventBus.getDefault().post(new BaseEventbusBean<>(11007, "true"));
                }

                @Override
                public void onClickCancel() {
                    // Clearing the order stops onHiddenChanged from re-rendering it, and from
                    // re-opening this dialog, when the fragment becomes visible again.
                    mOrderDetailResponse = null;
                    if (MainApplication.getOrderMode() == 0) {
                        EventBus.getDefault().post(new BaseEventbusBean<>(10012, ""));
                        EventBus.getDefault().post(new BaseEventbusBean<>(10001, new MenuItem(R.id.item_tab_menu, "/shop/cart/fragment", "/menu/list/fragment")));
                        Bundle _bundle = new Bundle();
                        _bundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
                        EventBus.getDefault().post(new BaseEventbusBean<>(11014, _bundle));
                    } else {
                        Bundle _bundle = new Bundle();
                        _bundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
                        EventBus.getDefault().post(new BaseEventbusBean<>(11014, _bundle));
                        EventBus.getDefault().post(new BaseEventbusBean<>(10012, ""));
                        EventBus.getDefault().post(new BaseEventbusBean<>(10001, new MenuItem(R.id.item_tab_home, "/open/table/fragment", "/tables/fragment")));
                        EventBus.getDefault().post(new BaseEventbusBean<>(11001, ""));
                        EventBus.getDefault().post(new BaseEventbusBean<>(10026, ""));

                    }
                }
            });
        }
        // A second show request while the dialog is open does nothing.
        if(!mCustomSureMessageDialog.isShowing()){
            mCustomSureMessageDialog.show();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and ButterKnife then binds the views of that
        // inflated tree.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Queued handler messages are removed after unbinding, so a pending second-pay message
        // cannot open a dialog once the view is gone.
        unbinder.unbind();
        if(mHandler!=null) mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_pending_orders;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view re-renders the cached order without a network call, with isSilent
        // true so the stored queue number is kept. showNotes, and with it the second-pay dialog,
        // is true only when this order matches the current queue number in queue mode, or the
        // current table id otherwise. The department logo is then fetched again.
        if (!hidden) {
            if (mOrderDetailResponse != null) {
                if(OrderMordeUtils.showQueenModeStyle()){
                    L.d("=====>queue_num2=="+MainApplication.getQueue_num());
                    initData(mOrderDetailResponse.getQueue_num().equals(MainApplication.getQueue_num()),true);
                }else {
                    initData(SPUtil.getCurentTabble() != null && mOrderDetailResponse.getTable_id() == SPUtil.getCurentTabble().getTable_id(),true);
                }
                getBusinessInfo();
            }
        }
    }

    @Override
    protected void initTitle() {
        // The back button posts event 10028 while isHideBtn is set, and otherwise posts events
        // 10005, 10023 and 10026 with empty payloads.
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isHideBtn) {
                    EventBus.getDefault().post(new BaseEventbusBean<>(10028, ""));
                }else {
                    EventBus.getDefault().post(new BaseEventbusBean<>(10005, ""));
                    EventBus.getDefault().post(new BaseEventbusBean<>(10023, ""));
                    EventBus.getDefault().post(new BaseEventbusBean<>(10026, ""));
                }
            }
        });
        // A table that arrived through event 11005 before this point becomes the stored current
        // table and supplies the title's table name.
        if(mCurentTables!=null) {
            curentTableId = mCurentTables.getTable_id();
            curentTableName = mCurentTables.getTable_name();
            SPUtil.setCurentTabble(mActivity, mCurentTables);
        }
        // Queue-mode style shows a fixed order title; table mode appends the table name, which
        // stays empty until a table is known.
        if(OrderMordeUtils.showQueenModeStyle()){
            mTopBar.setTitle(getString(R.string.tab_order));
        }else {
            mTopBar.setTitle(getString(R.string.TableNo) + curentTableName);
        }
    }

    @Override
    protected void initView() {
        // regEvent and rlRefreshLayout are assigned here, and load-more is turned off, all before
        // super.initView() runs. onEvent below handles the bus events this fragment receives.
        regEvent = true;
        rlRefreshLayout = mRefreshLayout;
        mRefreshLayout.setEnableLoadMore(false);
        super.initView();
        getViewHeight();
        initQMUI();
        llTopBtn.setVisibility(OrderMordeUtils.showQueenModeStyle()?View.GONE:View.VISIBLE);
        // This creates mAdapter. Any later render calls mAdapter.notifyDataSetChanged(), so it
        // must exist before the first order detail arrives.
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Caches the department logo used by the local pre-checkout print.
        getBusinessInfo();

    }



    private void getViewHeight(){
        // 40dp converted to pixels; for example, on a screen with density 2.0 this gives 80.
        height = DensityUtils.dip2px(mActivity,40);
    }

    private void initData(boolean showNotes, boolean isSilent ){
        L.d(TAG, "initData===>showDialog==" + showNotes);

        // Renders only while views are bound and an order is cached; otherwise it just clears the
        // member phone and hides the member header.
        if(itemTotalPrice!=null && mOrderDetailResponse!=null){
            // Every render also broadcasts the order with event 11077.
            EventBus.getDefault().post(new BaseEventbusBean<OrderDetailResponse>(11077, mOrderDetailResponse));
            // The second-pay prompt opens only when the caller allows it and the order has
            // pay_type 36 with pay_type2 -1; initVipInfo hides the cancel-member button for the
            // same combination.
            if(showNotes && mOrderDetailResponse.getPay_type()==36 && mOrderDetailResponse.getPay_type2()==-1){
                mHandler.sendEmptyMessage(MESSAGE_SHOW_SECOND_PAY_DIALOG);
            }
            // Non-silent renders store the order's queue number globally. Later requests send that
            // stored number as queue_num when the table is the one from
            // SPUtil.getCurentXuNiTabble().
            if(!isSilent) {
                MainApplication.setQueue_num(mOrderDetailResponse.getQueue_num());
            }
            itemTotalPrice.setText(StringUtils.formatMoneyNoPreWithRegx(mOrderDetailResponse.getShould_pay()));
            curentTableNum = "";
            // Hidden by default; only a take-food code that starts with '#' shows the edit icon
            // again.
            itemModifyTableNum.setVisibility(View.GONE);
            if(itemCheck!=null){
                itemCheck.setChecked(ViewShowUtils.showPrintMakeAuto());
                itemCheck.setVisibility(OrderMordeUtils.showQueenModeStyle()?View.VISIBLE:View.GONE);
            }
            if(OrderMordeUtils.showQueenModeStyle()){
                llPersonNum.setVisibility(View.GONE);
                llTable.setVisibility(View.VISIBLE);
                itemTable.setVisibility(View.VISIBLE);
                // A code that starts with '#' comes from setTableNum, which prefixes it. Every '#'
                // is removed for display, so "#12" shows as "12" under the table-number label,
                // with the edit icon. Any other code shows under the queue label, with no edit
                // icon.
                curentTableNum = mOrderDetailResponse.getTake_food_code();
                if(curentTableNum.startsWith("#")){
                    curentTableNum = curentTableNum.replaceAll("#","");
                    itemTable.setText(getString(R.string.table_num));
                    mTopBar.setTitle(getString(R.string.table_num) + curentTableNum);
                    itemTabbleNum.setText(curentTableNum);
                    itemModifyTableNum.setVisibility(View.VISIBLE);
                }else {
                    itemTable.setText(getString(R.string.bill_quenn_text));
                    mTopBar.setTitle(getString(R.string.bill_quenn_text) + curentTableNum);
                    itemTabbleNum.setText(curentTableNum);
                    itemModifyTableNum.setVisibility(View.GONE);
                }
            }else {
                itemTable.setText(getString(R.string.TableNo));
                mTopBar.setTitle(getString(R.string.TableNo) + StringUtils.getTableName(mOrderDetailResponse));
                itemTabbleNum.setText(StringUtils.getTableName(mOrderDetailResponse));
                llPersonNum.setVisibility(View.VISIBLE);
                int person = mOrderDetailResponse.getDiner_num();
                // Zero-pads the diner count to two digits: 7 becomes "07", while 12 stays "12".
                itemPersonNum.setText((person<10?"0":"")+person);
            }
            // The PIN row is shown only when the order has a non-empty table_key.
            llPin.setVisibility(StringUtils.isNotEmpty(mOrderDetailResponse.getTable_key()) ? View.VISIBLE : View.GONE);
            itemOrderPin.setText(StringUtils.getStringText(mOrderDetailResponse.getTable_key()));

            itemOrderBeizhu.setText(mOrderDetailResponse.getNotes());

            // Order status 1 selects the has-receivable label; any other status shows the
            // order-amount label.
            if(mOrderDetailResponse.getOrder_status()==1){
                itemDaishoukuan.setText(getString(R.string.has_receivable));
            }else {
                itemDaishoukuan.setText(getString(R.string.order_amount));
            }
            if(OrderMordeUtils.showQueenModeStyle()){
                itemNoLayte.setVisibility(View.GONE);
            }else {
                itemNoLayte.setVisibility(mOrderDetailResponse.getNot_serving() == 1 ? View.VISIBLE : View.GONE);
            }
            itemDishNum.setText(String.format(getString(R.string.total_dish_num_1), mOrderDetailResponse.getTotal_dish_num()));
            // person is reused here for the total dish count, which becomes the dish-number field
            // of the second-screen summary.
            int person = mOrderDetailResponse.getTotal_dish_num();
            if (StringUtils.isNotEmpty(mOrderDetailResponse.getUser_logo())) {
                ImageLoaderHelper.getInstance().loadAvatar( mActivity, mOrderDetailResponse.getUser_logo(), itemAvatar);
            } else {
                ImageLoaderHelper.getInstance().loadAvatar( mActivity, R.mipmap.avatar, itemAvatar);
            }

            String nickName = String.format("%s",
                    mOrderDetailResponse.getNick_name());
            itemAccount.setText(nickName);
            itemOrderSource.setText(StringUtils.getOrderSource(mActivity,mOrderDetailResponse.getOrder_source()));
            itemOrderSourceNum.setText(mOrderDetailResponse.getOrder_id_show());
            itemOrderSourceTime.setText(TimeUtils.longDateWithTime2ShortDateDefault(mOrderDetailResponse.getCreate_time()));
            // isHideBtn swaps the bottom menu and the bottom button row, and hideAll then hides
            // the menu in both cases.
            llBottomMenu.setVisibility(isHideBtn ? View.VISIBLE:View.GONE);
            llBottomBtn.setVisibility(isHideBtn ? View.GONE:View.VISIBLE);
            itemChangeorder.setVisibility(isHideBtn ? View.GONE:View.VISIBLE);
            llTopBtn.setVisibility(OrderMordeUtils.showQueenModeStyle()?View.GONE: View.VISIBLE);
            if (hideAll) {
                llBottomMenu.setVisibility(View.GONE);
            }
            // The dish list and the dish discount list are rebuilt before the summary, because
            // generateDoubleScreenInfo reads dishBeanList, which initListData fills.
            initListData(mOrderDetailResponse);
            initTotalDiscount(mOrderDetailResponse);
            String order_receivable = "0.00";
            String discount = "0.00";
            String dishNum = "0";
            String is_pay = "0.00";
            if(mOrderDetailResponse!=null){
                // Original total, dish promotion total and paid amount are formatted without a
                // currency prefix for the second screen.
                order_receivable = StringUtils.formatMoneyNoPreWithRegx(mOrderDetailResponse.getDish_original_total_price());
                discount = StringUtils.formatMoneyNoPreWithRegx(mOrderDetailResponse.getTotal_dish_pmt_price());
                is_pay = StringUtils.formatMoneyNoPreWithRegx(mOrderDetailResponse.getIs_pay().floatValue());
            }
            dishNum = person+"";
            generateDoubleScreenInfo(order_receivable,discount,dishNum, is_pay);

            // Re-derived from the server's have_print flag on every render.
            isPauseBu = StringUtils.getStringText(mOrderDetailResponse.getHave_print()).equals("1");

        }else {
            memberPhone = "";
            initVipInfo();
        }
    }

    private void generateDoubleScreenInfo( String order_receivable, String discount,String dishNum, String is_pay  ){
        // One MenusBean per dish in dishBeanList, in dish_data iteration order. An empty order
        // still sends the totals, with an empty dish list.
        MenusList mMenusList = new MenusList(order_receivable,discount,dishNum, is_pay);
        List<MenusBean> menusBeanList = new ArrayList<>();
        if(dishBeanList.size()>0){
            for (DishBean dishBean : dishBeanList) {
                menusBeanList.add(getMenusBean(dishBean));
            }
        }
        mMenusList.setMenusBeanList(menusBeanList);
        mActivity.showMenuList(true, mMenusList);
    }

    private MenusBean getMenusBean(DishBean _dish ){
        // The line amount is built from count, unit prices and promotion fields, and goes into the
        // field named discount.
        int dish_id = _dish.getDish_id();
        String dish_name = _dish.getDish_name();
        float count = getCountByDish(_dish);
        float original_price = 0;
        float member_price = 0;
        String discount = "";
        String salepmt_type = _dish.getSalepmt_type();
        float salepmt_price = _dish.getSalepmt_price();
        String weight_spec = StringUtils.getStringText(_dish.getWeight_spec());
        String spec_detail = StringUtils.getStringText(_dish.getSpec_detail());
        // weight_spec "1" and the fallback case both use the dish's own prices. weight_spec "2"
        // with a non-empty spec_detail parses it as a JSON array of SpecailBean and takes spec
        // price, member price, promotion type and promotion price from the first entry; an empty
        // array keeps both prices at 0.
        if(weight_spec.equals("1")){
            original_price = _dish.getOriginal_price();
            member_price = _dish.getMember_price();
        }else if(weight_spec.equals("2") && StringUtils.isNotEmpty(spec_detail)) {
            List<SpecailBean> factorList = JSON.parseArray(spec_detail,SpecailBean.class);
            if(factorList.size()>0){
                original_price = factorList.get(0).getSpec_price();
                member_price = factorList.get(0).getMember_price();
                salepmt_type = factorList.get(0).getSalepmt_type();
                salepmt_price = factorList.get(0).getSalepmt_price();
            }
        }else {
            original_price = _dish.getOriginal_price();
            member_price = _dish.getMember_price();
        }
        // For a dish that is promoted over promotion range 1: types "2" and "3" give salepmt_price
        // × count, so 4.5 × 2 gives 9. Type "4" gives "0.00" only when dish status is 5, and any
        // other type or status leaves the string empty.
        if(_dish.isCuxiao() && _dish.getPromotion_range() == 1 && salepmt_type != null){// 促销菜品
            switch (salepmt_type){
                case "2":
                case "3":
                    discount = StringUtils.formatMoneyNoPreWithRegx(salepmt_price * count);
                    break;
                case "4":
                    if(_dish.getDish_status()==5){
                        discount = "0.00";
                    }
                    break;
            }
        }else {
            // A dish using member pricing with a member price of 0 or more uses it: member price
            // 10 × count 3 gives 30. Otherwise the original price times count is used. A negative
            // member price also falls back to the original price.
            if(member_price>=0 && _dish.getUseMember() ){// 会员价
                discount = StringUtils.formatMoneyNoPreWithRegx(member_price * count);
            }else {
                discount = StringUtils.formatMoneyNoPreWithRegx(original_price * count);
            }

        }
        // The unit price column always shows the original price, even when the line amount used
        // the member price.
        String final_original_price = StringUtils.formatMoneyNoPreWithRegx(original_price);
        return new MenusBean(dish_id, dish_name, final_original_price, String.valueOf(count), discount);
    }

    private void initListData(OrderDetailResponse _mOrderDetailResponse){
        // Member fields are copied from the order first, so initVipInfo shows this order's member;
        // null member fields become strings through StringUtils.getStringText.
        if(_mOrderDetailResponse!=null){
            useMember = StringUtils.isNotEmpty(_mOrderDetailResponse.getDiscount_set()) && _mOrderDetailResponse.getDiscount_set().equals("1");
            memberName = StringUtils.getStringText(_mOrderDetailResponse.getMember_name());
            memberPhone = StringUtils.getStringText(_mOrderDetailResponse.getMember_phone());
            memberGrade = StringUtils.getStringText(_mOrderDetailResponse.getMember_grade());
            memberGradeName = StringUtils.getStringText(_mOrderDetailResponse.getMember_grade_name());
        }
        initVipInfo();
        // Both lists are cleared before refilling, so the rows of a previous order never remain.
        mList.clear();
        dishBeanList.clear();
        if(_mOrderDetailResponse.getDish_data()!=null){
            for (Map.Entry<String, DishBean> entry : _mOrderDetailResponse.getDish_data().entrySet()) {
                String key = entry.getKey();
                DishBean _dish = entry.getValue();
                // The map key is stamped onto the dish as its cart key, because the remind,
                // back-dish, discount, give and take-out requests identify a dish by that key.
                _dish.setCartKey(key);
                dishBeanList.add(_dish);
            }
        }
        if(dishBeanList.size()>0){
            // Grouping is delegated to ListUtil; each group becomes one header row followed by its
            // dishes. The header text comes from the group's first dish, or the fixed promotional
            // pair when that dish is promoted over promotion range 1.
            Map<Integer, List<DishBean>> _dishTypeMap = ListUtil.groupOrderDishList(dishBeanList, useMember );
            for (Map.Entry<Integer, List<DishBean>> entry : _dishTypeMap.entrySet()) {//得到分组后的数据
                List<DishBean> dishBeans = entry.getValue();//dishbean列表
                String firsttypeText = dishBeans.get(0).getDish_second_name();
                String firsttypeEn = dishBeans.get(0).getDish_second_name_en();
                if(dishBeans.get(0).isCuxiao() && dishBeans.get(0).getPromotion_range() == 1){// 促销菜品
                    firsttypeText = "促销";
                    firsttypeEn = "Promotional";
                }
                addGroupList(mList, firsttypeText, firsttypeEn, dishBeans);
            }
            // More than one entry means at least a header and a dish. Only the first dish row with
            // status other than 2, and not status 5 with cook 0, gets showDetail; the loop stops
            // there, so at most one row is expanded.
            if(mList.size()>1){
                for (DishSection dishSection : mList) {
                    if(!dishSection.isHeader
                            && !(dishSection.t.getDish_status() == 5 && dishSection.t.getDish_cook()==0)
                            && !(dishSection.t.getDish_status() == 2)
                            && dishSection.t!=null){
                        dishSection.t.setShowDetail(true);
                        break;
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        // The take-away icon, select-all box and take-out count are recomputed from the new rows;
        // the status step is skipped once if changeTakeAwayStatus was cleared.
        changeTakeAwayStatus(true);
        setIsCheckAll();
        setTakeAwayCount();
    }

    private void initVipInfo(){
        // Returns quietly while the views are unbound.
        if(llHeadMemberInfo==null) return;
        if(itemMemberInfo==null) return;
        // The member header is shown only when the member phone is non-empty, as "name / phone /
        // grade name".
        llHeadMemberInfo.setVisibility((StringUtils.isNotEmpty(memberPhone)) ? View.VISIBLE : View.GONE);
        itemMemberInfo.setText(String.format("%s / %s / %s",  memberName, memberPhone, StringUtils.getMemberGrade(memberGradeName)));
        // The cancel-member button needs the member-promotion permission, and is hidden again for
        // orders with pay_type 36 and pay_type2 -1.
        itemCancelMember.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_MEMBER_PROMOTION.getKey())?View.VISIBLE:View.GONE);
        if(mOrderDetailResponse!=null && mOrderDetailResponse.getPay_type()==36 && mOrderDetailResponse.getPay_type2()==-1){
            itemCancelMember.setVisibility(View.GONE);
        }

    }

    private void addGroupList(List<DishSection> _list, String text, String textEN,  List<DishBean> _dishBeans){
        // With an English name the header reads English, three spaces, then Chinese, as in
        // "Promotional   促销"; otherwise it is the Chinese text alone. The header is added even
        // when the group has no dishes.
        String title = StringUtils.isNotEmpty(textEN) ? String.format("%s   %s",textEN,  text ) : text;
        _list.add(new DishSection(true,title));
        if(_dishBeans.size()>0){
            for (DishBean _dishBean : _dishBeans) {
                _list.add(new DishSection(_dishBean));
            }
        }

    }

    private float getCountByDish(DishBean _dishBean){
        // weight_spec "1" parses the quantity from spec_detail, so "1.5" gives 1.5, and an empty
        // spec_detail gives 0; a non-numeric value makes Float.valueOf throw
        // NumberFormatException. Any other weight_spec uses dish_num.
        float dishnum = 0;
        String weight_spec = StringUtils.getStringText(_dishBean.getWeight_spec());
        String spec_detail = StringUtils.getStringText(_dishBean.getSpec_detail());
        if(weight_spec.equals("1")){
            dishnum = StringUtils.isNotEmpty(spec_detail) ? Float.valueOf(spec_detail) : 0;
        }else {
            dishnum =  Float.valueOf(_dishBean.getDish_num()+"");
        }
        return dishnum;
    }

    private String getMoneyByDish(DishBean _dishBean){
        // weight_spec "1" formats the original price; any other value formats dish_price. Both are
        // formatted without a currency prefix.
        String dishmoney = "";
        String weight_spec = StringUtils.getStringText(_dishBean.getWeight_spec());
        if(weight_spec.equals("1")){
            dishmoney = StringUtils.formatMoneyNoPre( Float.valueOf(_dishBean.getOriginal_price()));
        }else {
            dishmoney = StringUtils.formatMoneyNoPre( Float.valueOf(_dishBean.getDish_price()));
        }
        return dishmoney;
    }

    private void initRecyclerView() {
        // isFromMenu() is evaluated once here, when the adapter is built, and tells it whether the
        // fragment is inside MenuFragment.
        mAdapter = new OrderDishListAdapter( mActivity, mList, isFromMenu());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) { //view是RecyclerView或GridView内的每个小项Item View
                // Rapid double taps are ignored before any row is read.
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                // mCurentDish is kept in a field because the dialogs and events below read it
                // after this method returns. Header rows have a null t and are
                // ignored.
                DishSection _dish = (DishSection) adapter.getItem(position);
                // Actions run only for dish rows, and only when the fragment sits inside
                // MenuFragment.
                mCurentDish = _dish.t;
                if(mCurentDish==null) return;
                if(!isFromMenu()) return;
                switch (view.getId()) { //区分点击的Item中的View控件
                    // Every routed action posts the target page with event 10022, then a bundle
                    // carrying the dish and this fragment's TAG, then event 11023 with "false".
                    // The TAG lets result events such as 10009 be matched back to this fragment.
                    case R.id.item_btn_give_dish://赠菜
                        Bundle _bundle = new Bundle();
                        // A dish with status 3 gets a confirmation to cancel the gift instead of
                        // opening the giving page.
                        if(mCurentDish.getDish_status()==3){
                            showSureCancelGivingDish();
                        }else {
                            EventBus.getDefault().post(new BaseEventbusBean<>(10022, "/giving/dish/fragment"));
                            _bundle.putSerializable("K_CURENT_DISH", mCurentDish);
                            _bundle.putString("K_CURENT_TAG", TAG);
                            EventBus.getDefault().post(new BaseEventbusBean<>(11003, _bundle));
                            EventBus.getDefault().post(new BaseEventbusBean<>(11023, "false"));
                        }
                        break;
                    case R.id.item_btn_remind_dish://催菜
                        reminderDish(mCurentDish.getCartKey());
                        break;
                    case R.id.item_btn_back_dish://退菜
                        EventBus.getDefault().post(new BaseEventbusBean<>(10022, "/back/dish/fragment"));
                        Bundle _bundle2 = new Bundle();
                        _bundle2.putSerializable("K_CURENT_DISH", mCurentDish);
                        _bundle2.putString("K_CURENT_TAG", TAG);
                        EventBus.getDefault().post(new BaseEventbusBean<>(11004, _bundle2));
                        EventBus.getDefault().post(new BaseEventbusBean<>(11023, "false"));
                        break;
                    case R.id.item_btn_discount_dish://折扣菜
                        if(mCurentDish.getDish_status()==6){//已打折 ，取消折扣
                            cancelDiscountDish();
                        }else{
                            EventBus.getDefault().post(new BaseEventbusBean<>(10022, "/discount/dish/fragment"));
                            Bundle _bundle3 = new Bundle();
                            _bundle3.putSerializable("K_CURENT_DISH", mCurentDish);
                            _bundle3.putString("K_CURENT_TAG", TAG);
                            EventBus.getDefault().post(new BaseEventbusBean<>(11055, _bundle3));
                            EventBus.getDefault().post(new BaseEventbusBean<>(11023, "false"));
                        }
                        break;
                    default:
                        break;
                }
                // Runs after every handled or ignored child click on a dish row.
                mAdapter.hideLast();
            }
        } );
        // Nested scrolling is turned off so the enclosing NestedScrollView does the scrolling for
        // the list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnSelectChangeListener(new OnSelectChangeListener() {
            @Override
            public void onItemChange(DishBean _dish, boolean isChecked) {
                // A dish with more than one portion opens the quantity sheet for that dish alone
                // (isCheckAll false). A single portion updates the select-all box directly:
                // checking re-evaluates all rows, unchecking clears the box. The count is
                // refreshed in both single-portion cases.
                if(_dish.getDish_num()>1){
                    List<DishBean> list5 = new ArrayList<>();
                    list5.add(_dish);
                    showSelectTakeOutDish( list5, false);
                }else {
                    if(isChecked){
                        setIsCheckAll();
                    }else {
                        setIsCheckAll(false);
                    }
                    setTakeAwayCount();
                }
            }
        });
    }
    private void cancelDiscountDish(){
        // Reads the stored current table directly, so the request targets the table in SPUtil
        // rather than the one on the cached order.
        Map<String, Object> params = new HashMap<>();
        params.put("table_id", SPUtil.getCurentTabble().getTable_id() );
        params.put("dish_id_str", mCurentDish.getCartKey() );
        params.put("dish_num", mCurentDish.getDish_num() );
        params.put("flag", "cancel" );

        // queue_num is added only when the current table id equals SPUtil.getCurentXuNiTabble().
        if(SPUtil.getCurentTabble().getTable_id()==SPUtil.getCurentXuNiTabble()){
            params.put("queue_num", MainApplication.getQueue_num());
        }

        params.put("token", SPUtil.getToken());
        HttpUtil.sendRequest( params, "discountDish", new BaseVpObserver<BaseObj<Object>>() {


            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                // Any positive code counts as success and triggers a reload without the loading
                // dialog.
                if (obj.getCode() > 0) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.cancel_success));
                    getOrderDetail(false);
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    private void showSureCancelGivingDish() {
        // A new dialog is built on each call; only Sure cancels the gift.
        CustomSureMessageDialog _mCustomSureMessageDialog = new CustomSureMessageDialog(mActivity);
        _mCustomSureMessageDialog.setCanceledOnTouchOutside(false);
        _mCustomSureMessageDialog.setTitle("");
        _mCustomSureMessageDialog.setMsg(getString(R.string.sure_cancel_giving_dish));
        _mCustomSureMessageDialog.setCancelText(getString(R.string.cancel));
        _mCustomSureMessageDialog.setSureText(getString(R.string.sure_text));
        _mCustomSureMessageDialog.setShowCancel(true);
        _mCustomSureMessageDialog.setShowIvCancel(true);
        _mCustomSureMessageDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                cancelGivingDish();
            }

            @Override
            public void onClickCancel() {

            }
        });
        _mCustomSureMessageDialog.show();
    }
    private void cancelGivingDish() {
        // The request carries the table id, the dish's portion count as param1, its cart key as
        // str_param, and flag "cancel".
        ParamRequest request = new ParamRequest(SPUtil.getCurentTabble().getTable_id());
        request.setParam1(mCurentDish.getDish_num());
        request.setStr_param(mCurentDish.getCartKey());
        request.setFlag("cancel");


        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.giveDish(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                // Only code 1 counts as success here; the discount cancel accepts any positive
                // code.
                if (obj.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity,  getString(R.string.cancel_success));
                    getOrderDetail(false);
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() { }
        });
    }

    private void reminderDish(String appoint_dish_key){
        // Acts on mCurentDish, not on the key argument. The dish is copied to a final local so the
        // print callback uses the row that was tapped even if mCurentDish changes before the
        // result.
        if(mOrderDetailResponse==null || mCurentDish==null) return;
        final DishBean remindDish = mCurentDish;
        WifiPrintUtil.getInstance().printReminderDishList(mActivity, mOrderDetailResponse, remindDish, new WifiPrintCallBackListener() {
            @Override
            public void onBack(BaseObj<List<String>> obj) {
                // A successful network print shows a toast and then also prints on the built-in
                // printer when that is enabled. A failed one tries the built-in printer and warns
                // if it is unavailable.
                if(obj.getCode()>0){
                    ToastUtils.showTipsSuccess( getString(R.string.remind_dish_success));
                    printInnerRemind(remindDish,true);
                }else {
                    printInnerRemind(remindDish,false);
                }
            }
        });
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        int eventType = event.getType();
        // Event 10006 updates isHideBtn from its bundle and reloads with the loading dialog; a
        // null or "" payload is ignored.
        if(10006 == eventType ){//订单详情
            if(event.getObj()!=null && event.getObj()!=""){
                Bundle _bundle = (Bundle) event.getObj();
                if (_bundle != null) {
                    isHideBtn = _bundle.getBoolean("K_HIDE_BOTTOM_BTN", false);
                }
                getOrderDetail(true);
            }
        }else if(10009 == eventType){
            if(event.getObj()!=null && event.getObj()!=""){
                Bundle _bundle = (Bundle) event.getObj();
                if (_bundle != null) {
                    DishBean _curentDish = (DishBean) _bundle.getSerializable("K_CURENT_DISH");
                    BackDishResponse backDishResponse = (BackDishResponse) _bundle.getSerializable("backDishResponse");
                    String K_CURENT_TAG = _bundle.getString("K_CURENT_TAG");
                    getOrderDetail(false);
                    if(mOrderDetailResponse==null || _curentDish==null ||backDishResponse==null || !K_CURENT_TAG.equals(TAG) || !isFromMenu()) return;
                    WifiPrintUtil.getInstance().printBackDishList(mActivity, mOrderDetailResponse, _curentDish, backDishResponse, new WifiPrintCallBackListener() {
                        @Override
                        public void onBack(BaseObj<List<String>> obj) {
                            if(obj.getCode()>0){
                                ToastUtils.showTipsSuccess( getString(R.string.back_dish_success));
                                printInnerBack(_curentDish,true);
                            }else {
                                printInnerBack(_curentDish,false);
                            }
                        }
                    });
                }
            }
        }else if(11074 == eventType ){
            Bundle _bundle = (Bundle) event.getObj();
           if(_bundle!=null){
               List<DishBean> list = (List<DishBean>) _bundle.getSerializable("K_DISH_DATA");
               String K_CURENT_TAG = _bundle.getString("K_CURENT_TAG");
               if(K_CURENT_TAG.equals(TAG) && list!=null){
                   changeTakeAwayStatus = ischeckAll;
                   setCompleteTakeOut(list);
               }
           }
        }else if(10010 == eventType ){
            if(event.getObj()!=null && isFromMenu()){
                String table_id = (String) event.getObj();
                getOrderDetail(false);
            }
        }else if(11005 == eventType ){//打印按钮状态改变
            if(event.getObj()!=null && event.getObj()!=""){
                Bundle _bundle = (Bundle) event.getObj();
                if (_bundle != null) {
                    isHideBtn = _bundle.getBoolean("K_HIDE_BOTTOM_BTN", false);
                    isMsg = _bundle.getBoolean("K_CURENT_PRINT", false);
                    hideAll = _bundle.getBoolean("K_HIDE_ALL", false);
                    mCurentTables = (Tables) _bundle.getSerializable("K_SELECT_TABLE");
                    SPUtil.setCurentTabble(mActivity, mCurentTables);
                    mOrderDetailResponse = (OrderDetailResponse) _bundle.getSerializable("K_OEDER_DETAIL");
                    isPauseBu =  StringUtils.getStringText(mOrderDetailResponse.getHave_print()).equals("1");
                    boolean K_AUTO_PRINT_MAKE = _bundle.getBoolean("K_AUTO_PRINT_MAKE", false);
                    Logger.d("djwifh1:" + isMsg + "," + isFromMenu() + "," + K_AUTO_PRINT_MAKE);
                    if (isMsg) {
                        itemPrintCustomerCopy.setText(getString(R.string.print_pre_jiezhang_list));
                        if (!isFromMenu() && K_AUTO_PRINT_MAKE) {
                            Logger.d("djwifh2:" + isMsg + "," + isFromMenu() + "," + K_AUTO_PRINT_MAKE);
                            printmenu();
                        }
                    } else {
                        itemPrintCustomerCopy.setText(getString(R.string.print_customer_copy));
                        if(K_AUTO_PRINT_MAKE && isFromMenu()) {
                            Logger.d("djwifh3:" + isMsg + "," + isFromMenu() + "," + K_AUTO_PRINT_MAKE);
                            initAutoPrintMake();
                        }
                    }
                }
                // Reloads with the loading dialog once the bundle has been applied, even when the
                // cast bundle is null.
                publisData();
            }
        }else if(11022 == eventType ){//订单详情banner按钮状态
            if(event.getObj()!=null && event.getObj()!=""){
                Bundle _bundle = (Bundle) event.getObj();
                if (_bundle != null) {
                    String  itemType = _bundle.getString("K_CURENT_MENU_BTN");
                    if(StringUtils.isNotEmpty(itemType)&& isFromMenu()){
                        clickMenuId(itemType);
                    }
                }
            }
        }else if(11045 == eventType){
            if(event.getObj()!=null ){
                String show_order_id = (String) event.getObj();
                if(StringUtils.isNotEmpty(show_order_id)){
                    if(mOrderDetailResponse!=null && mOrderDetailResponse.getOrder_id_show().equals(show_order_id)){
                        getOrderDetail(false);
                    }
                }
            }
        }else if(11066 == eventType){
            mOrderDetailResponse = (OrderDetailResponse) event.getObj();
            if(mOrderDetailResponse!=null){
                initData(false,false);
            }
        }
    }
    private void initAutoPrintMake(){
        // Auto printing applies only in table mode (not queue-mode style) and only when the
        // auto-print setting is on.
        if(!OrderMordeUtils.showQueenModeStyle() && ViewShowUtils.showPrintMakeAuto()){
            printmenu();
        }
    }
    private boolean isFromMenu(){

        // Compares simple class names, so any parent whose class is named MenuFragment counts; a
        // fragment with no parent returns false.
        Fragment parentFragment = getParentFragment();
        L.d(TAG,"parentFragment===>"+(parentFragment!=null ? parentFragment.getClass().getSimpleName() : null));
        return parentFragment!=null && parentFragment.getClass().getSimpleName().equals(MenuFragment.class.getSimpleName());
    }
    /**
     * Shared by the on-screen buttons and by banner event 11022; the ids are view id names as
     * strings, and unknown or empty ids do nothing.
     */
    private void clickMenuId(String id){
        if(StringUtils.isNotEmpty(id)){
            switch (id) {
                case "item_print_make_list":
                    printmenu();
                    break;
                case "item_print_customer_copy":
                    // In pre-checkout mode this button's label was switched in event 11005, so it
                    // prints the pre-checkout list instead of the customer copy.
                    if(isMsg){
                        printPreCopy();
                    }else {
                        printcopy();
                    }
                    break;
                case "item_print_pre_jiezhang_list":
                    printPreCopy();
                    break;
                case "item_share_table":
                    shareOpenTable();
                    break;
                // Opens the cart and menu list in add-dish mode (K_IS_ADD_DISH true).
                case "item_add_dish":
                    EventBus.getDefault().post(new BaseEventbusBean<>(10005, ""));
                    EventBus.getDefault().post(new BaseEventbusBean<>(10023, "/shop/cart/fragment"));
                    EventBus.getDefault().post(new BaseEventbusBean<>(10026, "/menu/list/fragment"));

                    Bundle _bundle = new Bundle();
                    _bundle.putBoolean("K_IS_ADD_DISH", true);
                    EventBus.getDefault().post(new BaseEventbusBean<>(11069, _bundle));
                    break;
                // Stores change-out value 1 for orders with take_out 1 and 2 otherwise. It then
                // opens the home tab's table pages, passing the order with K_IS_CHANGE_ORDER 1,
                // and posts the current table id with event 11052.
                case "item_changeorder":
                    if(mOrderDetailResponse!=null && mOrderDetailResponse.getTake_out()==1){
                        SPUtil.setChangeOut(mActivity,1);
                    }else {
                        SPUtil.setChangeOut(mActivity,2);
                    }
                    EventBus.getDefault().post(new BaseEventbusBean<>(10001, new MenuItem(R.id.item_tab_home, "/open/table/fragment", "/tables/fragment")));
                    Bundle _bundle2 = new Bundle();
                    _bundle2.putSerializable("K_OEDER_DETAIL", mOrderDetailResponse);
                    _bundle2.putInt("K_IS_CHANGE_ORDER", 1);
                    EventBus.getDefault().post(new BaseEventbusBean<>(11001, _bundle2));
                    EventBus.getDefault().post(new BaseEventbusBean<>(11052, String.valueOf(curentTableId ) ));
                    break;
                // Opens the cancel-order page and passes it the cached order.
                case "item_cancel_order":
                    EventBus.getDefault().post(new BaseEventbusBean<>(10022, "/cancel/order/fragment"));
                    Bundle _bundle3 = new Bundle();
                    _bundle3.putSerializable("K_OEDER_DETAIL", mOrderDetailResponse);
                    EventBus.getDefault().post(new BaseEventbusBean<>(11002, _bundle3));
                    break;
                // Same three events as Sure in the second-pay dialog.
                case "item_receive_money":
                    EventBus.getDefault().post(new BaseEventbusBean<>(10022, "/receivable/money/fragment"));
                    EventBus.getDefault().post(new BaseEventbusBean<>(10025, "/pay/type/fragment"));
                    EventBus.getDefault().post(new BaseEventbusBean<>(11007, "true"));
                    break;

                default:
                    break;
            }
        }
    }


    private void publisData(){
        // Reloads with the loading dialog.
        getOrderDetail(true);
    }
    private void initQMUI(){
        // The header gets zero radius and a 0.3 shadow alpha; the three content cards get rounded
        // corners and a 0.08 shadow alpha.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        itemLayoutCenter.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        itemLayoutBottom.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }

    /**
     * 查询代办订单详情
     */
    private void getOrderDetail(boolean showLoadingDilog) {
        // The current table is read from SPUtil on every call, not from the field. With no table,
        // the request is skipped and only the refresh UI is finished.
        mCurentTables = SPUtil.getCurentTabble();
        if(mCurentTables==null ) {
            code_mode = "1";
            order_id_show = "";
            doFinal();
            return;
        }
        // Code mode, order id and table id are copied from the stored table. The order id goes
        // into the request only when code mode is "2" and the id is non-empty; otherwise the table
        // id alone selects the order.
        code_mode = mCurentTables.getCode_mode();
        order_id_show = mCurentTables.getOrder_id_show();
        curentTableId = mCurentTables.getTable_id();
        ParamRequest request = new ParamRequest(mCurentTables.getTable_id());
        if(code_mode.equals("2") && StringUtils.isNotEmpty(order_id_show)){
            request.setStr_param(order_id_show);
            request.setCode_mode(code_mode);
        }
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<OrderDetailResponse>() {
            @Override
            public Observable<BaseObj<OrderDetailResponse>> selectM(ApiService apiService) {
                return apiService.getOrderDetail(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<OrderDetailResponse>>() {
            // The order content is hidden while loading and comes back only when a non-null order
            // arrives, so a failed load leaves it hidden.
            @Override
            protected void onStart() {
                super.onStart();
                if(itemScroll!=null) {
                    itemScroll.setVisibility(View.GONE);
                }
                if(showLoadingDilog){
                    showLoading();
                }
            }

            @Override
            public void onNextSuccess(BaseObj<OrderDetailResponse> obj) {
                L.d("成功返回数据" + String.valueOf(obj.getData()));
                // Success needs code 1 and non-null data. The render runs with showNotes true and
                // isSilent false, so it may open the second-pay prompt and stores the queue
                // number. Event 11023 reports "true-all" on success and "false-all" on failure.
                if (obj.getCode() == 1) {
                    mOrderDetailResponse = obj.getData();
                    if(mOrderDetailResponse!=null){
                        if(itemScroll!=null) {
                            itemScroll.setVisibility(View.VISIBLE);
                        }
                        initData(true, false);
                        EventBus.getDefault().post(new BaseEventbusBean<>(11023, "true-all"));
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                    EventBus.getDefault().post(new BaseEventbusBean<>(11023, "false-all"));
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                EventBus.getDefault().post(new BaseEventbusBean<>(11023, "false-all"));
                // The error path calls onComplete itself, so doFinal and showNormalView run
                // whether the request succeeds or fails.
                onComplete();
            }

            @Override
            public void onComplete() {
                doFinal();
                showNormalView();
            }
        });
    }

    private void printmenu(){
        // In pre-checkout mode, once printing has been done (isPauseBu), the make list goes
        // through buPrintmenu with argument "2" instead.
        if(mOrderDetailResponse ==null) return;
        if(isMsg && isPauseBu) {
            buPrintmenu();
            return;
        }
        // Computed once, before printing; the callback below reuses this same map for the built-in
        // printer.
        Map<String,DishBean>  printMap= getPrintListMap(false);
        // An empty subset makes a RepeatDialog ask first. On yes the list prints with argument
        // "1", and the built-in printer then gets the wider getPrintListMap(true) set instead of
        // the empty map.
        if(printMap.size()==0){
            repeatDialog(new CustomMsgDialogListener(){

                @Override
                public void onClickSure() {
                    WifiPrintUtil.getInstance().printMakeList(mActivity, "1", mOrderDetailResponse,new WifiPrintCallBackListener() {
                        @Override
                        public void onBack(BaseObj<List<String>> obj) {
                            // On success: toast, reprint label, built-in copy without warnings,
                            // and the printed keys from the response are reported through
                            // updatePrint, which reloads. On failure the built-in printer is tried
                            // with warnings enabled.
                            if(obj.getCode()>0){
                                dealPrintBtn();
                                ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.print_make_list_success));
                                Map<String,DishBean>  printMap = getPrintListMap(true);
                                printInnerMake(printMap, false);
                                updatePrint(mOrderDetailResponse.getOrder_id_show(),obj.getData());
                            }else {
                                Map<String,DishBean>  printMap = getPrintListMap(true);
                                printInnerMake(printMap, true);
                            }
                        }
                    });
                }
                @Override
                public void onClickCancel() {

                }
            });
            return;
        }

        WifiPrintUtil.getInstance().printMakeList(mActivity, "", mOrderDetailResponse,new WifiPrintCallBackListener() {
            @Override
            public void onBack(BaseObj<List<String>> obj) {
                if(obj.getCode()>0){
                    ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.print_make_list_success));
                    printInnerMake(printMap, false);
                    dealPrintBtn();
                    updatePrint(mOrderDetailResponse.getOrder_id_show(),obj.getData());
                }else {
                    printInnerMake(printMap, true);
                }
            }
        });
    }
    private void dealPrintBtn(){
        // Switches to the reprint label; the flag holds only until the next render re-reads
        // have_print.
        isPauseBu =  true;
        itemPrintMakeList.setText(getString(R.string.reprint_make_list));
    }
    private void buPrintmenu(){
        // Prints the whole make list with argument "2" and no confirmation. On both success and
        // failure the built-in copy uses getPrintListMap(true).
        if(mOrderDetailResponse ==null ) return;


        WifiPrintUtil.getInstance().printMakeList(mActivity, "2", mOrderDetailResponse,new WifiPrintCallBackListener() {
            @Override
            public void onBack(BaseObj<List<String>> obj) {
                if(obj.getCode()>0){
                    ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.print_make_list_success));
                    Map<String,DishBean>  printMap = getPrintListMap(true);
                    printInnerMake(printMap, false);
                    updatePrint(mOrderDetailResponse.getOrder_id_show(),obj.getData());
                }else {
                    Map<String,DishBean>  printMap = getPrintListMap(true);
                    printInnerMake(printMap, true);
                }
            }
        });
    }

    private void printInnerMake(Map<String,DishBean>  printMap, boolean showTips){
        // showTips is true after a failed network print. That path warns when the built-in printer
        // is disconnected, when internal printing is off for type 1, or when no order is cached.
        // The success path returns silently in the last two cases.
        if(showTips){
            if(!AidlUtil.getInstance().isConnect()){
                ToastUtils.showTipsWarning(LanguageUtils.getResStr(R.string.no_dial_model));
                return;
            }else if(!ViewShowUtils.showPrintInner(1) || mOrderDetailResponse ==null){
                ToastUtils.showTipsWarning(LanguageUtils.getResStr(R.string.no_dial_model));
                return;
            }
            // Print type 4 is used when pre-checkout mode and isPauseBu are both set; otherwise
            // type 1.
            AidlUtil.getInstance().printInnerList(isMsg && isPauseBu?4:1, mOrderDetailResponse, printMap, "");
        }else {
            if(!ViewShowUtils.showPrintInner(1) || mOrderDetailResponse ==null){
                return;
            }
            AidlUtil.getInstance().printInnerList(isMsg && isPauseBu?4:1, mOrderDetailResponse, printMap, "");
        }
        // Only after a failed network print, and only while connected, are the cart keys printed
        // here reported to the server.
        if(showTips){
            if(AidlUtil.getInstance().isConnect()) {
                List<String> printId = new ArrayList(printMap.keySet());
                updatePrint(mOrderDetailResponse.getOrder_id_show(),printId);
            }
        }
    }

    private void printInnerRemind(DishBean _dish, boolean showTips){
        // showTips true means the network reminder succeeded, so a disabled internal print type 2
        // returns silently. After a failed network print the same checks show a warning instead.
        if(showTips){
            if(!ViewShowUtils.showPrintInner(2) || mOrderDetailResponse ==null || _dish==null){
                return;
            }
            Map<String, DishBean> printMap = new HashMap<>();
            printMap.put(_dish.getCartKey(),_dish);
            AidlUtil.getInstance().printInnerList(2, mOrderDetailResponse, printMap, "");
        }else {
            if(!ViewShowUtils.showPrintInner(2) || mOrderDetailResponse ==null || _dish==null ){
                ToastUtils.showTipsWarning(LanguageUtils.getResStr(R.string.no_dial_model));
                return;
            }
            Map<String, DishBean> printMap = new HashMap<>();
            printMap.put(_dish.getCartKey(),_dish);
            AidlUtil.getInstance().printInnerList(2, mOrderDetailResponse, printMap, "");
        }
    }
    private void printInnerBack(DishBean _dish, boolean showTips){
        // Internal print type 3 carries the dish's return reason. After a failed network print the
        // built-in printer must also be connected, otherwise a warning is shown.
        if(showTips){
            if(!ViewShowUtils.showPrintInner(3) || mOrderDetailResponse ==null || _dish==null ){
                return;
            }
            Map<String, DishBean> printMap = new HashMap<>();
            printMap.put(_dish.getCartKey(),_dish);
            AidlUtil.getInstance().printInnerList(3, mOrderDetailResponse, printMap, _dish.getDish_reason());
        }else {

            if(!ViewShowUtils.showPrintInner(3) || mOrderDetailResponse ==null || _dish==null || !AidlUtil.getInstance().isConnect() ){
                ToastUtils.showTipsWarning(LanguageUtils.getResStr(R.string.no_dial_model));
                return;
            }
            Map<String, DishBean> printMap = new HashMap<>();
            printMap.put(_dish.getCartKey(),_dish);
            AidlUtil.getInstance().printInnerList(3, mOrderDetailResponse, printMap, _dish.getDish_reason());
        }
    }

    /******
     * 获取需要打印的菜品列表
     ******/
    private Map<String,DishBean> getPrintListMap(boolean isInnerPrint){
        // Needs a non-null cached order. Every dish is stamped with its map key as cart key while
        // scanning. The inner list takes every status except 2 and 4. The make list takes status
        // 0, or cook 0 with status other than 2 and 4. For example, status 1 with cook 1 is only
        // in the inner list, and status 2 is in neither.
        Map<String,DishBean> printMap = new HashMap<>();
        if(mOrderDetailResponse.getDish_data()!=null){
            for (Map.Entry<String, DishBean> entry : mOrderDetailResponse.getDish_data().entrySet()) {
                String key = entry.getKey();
                DishBean _dish = entry.getValue();
                _dish.setCartKey(key);
                if(isInnerPrint){
                    if(_dish!=null && _dish.getDish_status()!=2
                            && _dish.getDish_status()!=4){
                        printMap.put(key,_dish);
                    }
                }else {
                    if(_dish!=null &&  (_dish.getDish_status()==0 || (_dish.getDish_cook()==0 && _dish.getDish_status()!=2 && _dish.getDish_status()!=4 ))){
                        printMap.put(key,_dish);
                    }
                }

            }
        }
        return printMap;
    }

    private void repeatDialog(CustomMsgDialogListener _CustomMsgDialogListener){
        // A new dialog on each call; touching outside it does not cancel it.
        RepeatDialog mRepeatDialog = new RepeatDialog(mActivity);
        mRepeatDialog.setmTitle(getString(R.string.repeat_title));
        mRepeatDialog.setSureText(getString(R.string.yes));
        mRepeatDialog.setCancelText(getString(R.string.no));
        mRepeatDialog.setMsg(getString(R.string.repeat_print));
        mRepeatDialog.setCanceledOnTouchOutside(false);
        mRepeatDialog.setCustomMsgDialogListener(_CustomMsgDialogListener);
        mRepeatDialog.show();
    }

    private void updatePrint(String  order_id_show,List<String> list){
        // Sends the printed cart keys with the order id; a code of 1 reloads the order quietly.
        Map<String, Object> params = new HashMap<>();
        params.put("list", list);
        params.put("order_id", order_id_show);
        params.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.updatePrint(params);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据"+obj.getData());
                if (obj.getCode()== 1){
                    getOrderDetail(false);
                } else {
                    ToastUtils.showTipsFail( mActivity, obj.getMsg());
                }
            }
            @Override
            public void onError(Throwable e) {
                L.e(TAG,e.toString());
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() { }
        });
    }

    private void printcopy(){
        // Print setting 1 chooses the network printConsumer request, adding queue_num when the
        // order's table id equals SPUtil.getCurentXuNiTabble(); otherwise the built-in printer
        // prints the order detail.
        if(mOrderDetailResponse ==null ) return;
        if(SPUtil.getPrintSetting(1)){//wifi
            Map<String, Object> params = new HashMap<>();
            params.put("dep_id", mOrderDetailResponse.getDep_id());
            params.put("dep_name", mOrderDetailResponse.getDep_name());
            params.put("table_id", mOrderDetailResponse.getTable_id());
            if(mOrderDetailResponse.getTable_id()==SPUtil.getCurentXuNiTabble()){
                params.put("queue_num", MainApplication.getQueue_num());
            }
            params.put("order_id_show", mOrderDetailResponse.getOrder_id_show());
            params.put("token", SPUtil.getToken());
            WifiPrintUtil.getInstance().printWifiOrder(mActivity,"printConsumer",params,new WifiPrintBackListener(){
                @Override
                public void onBack(BaseObj<Object> obj) {
                    if(obj.getCode()>0){
                        ToastUtils.showTipsSuccess( getString(R.string.print_success));
                    }else {
                        ToastUtils.showTipsFail(obj.getMsg());
                    }
                }
            });
        }else {
            AidlUtil.getInstance().printOrderDetail(mOrderDetailResponse);
        }
    }
    private void printPreCopy(){
        // Print setting 7 chooses the network printInvoice request with expectedOrder "1".
        // Otherwise the built-in printer gets the cached department logo and the dish discount
        // list from initTotalDiscount.
        if(mOrderDetailResponse ==null ) return;
        if(SPUtil.getPrintSetting(7)){
            Map<String, Object> params = new HashMap<>();
            params.put("dep_id", mOrderDetailResponse.getDep_id());
            params.put("dep_name", mOrderDetailResponse.getDep_name());
            params.put("order_id_show", mOrderDetailResponse.getOrder_id_show());
            params.put("table_id", mOrderDetailResponse.getTable_id());
            params.put("expectedOrder", "1");
            params.put("token", SPUtil.getToken());
            WifiPrintUtil.getInstance().printWifiOrder(mActivity,"printInvoice",params,new WifiPrintBackListener(){
                @Override
                public void onBack(BaseObj<Object> obj) {
                    if(obj.getCode()>0){
                        ToastUtils.showTipsSuccess( getString(R.string.print_success));
                    }else {
                        ToastUtils.showTipsFail(obj.getMsg());
                    }
                }
            });
        }else {
            AidlUtil.getInstance().printPreOrderDetail(mDeptLogo,mOrderDetailResponse, dishDiscountList);
        }
    }

    /**
     * Rebuilt by initTotalDiscount on every render; only the built-in pre-checkout print reads it.
     */
    private List<DiscountItemBean> dishDiscountList = new ArrayList<>();


    @OnClick({ R.id.item_print_make_list, R.id.item_modify_table_num, R.id.item_add_dish, R.id.item_receive_money, R.id.item_cancel_order, R.id.item_changeorder, R.id.item_cancel_member, R.id.ll_sure, R.id.ll_cancel, R.id.item_print_customer_copy, R.id.item_check_all, R.id.item_check_take_away, R.id.item_check })
    public void onViewClicked(View view) {
        // The six order buttons only set a name that clickMenuId handles after the switch; the
        // other views act directly and leave the name empty.
        if (ClickUtil.getInstance().isDoubleClick(view))return;
        String menuId = "";
        switch (view.getId()) {
            case R.id.item_print_make_list:
                menuId = "item_print_make_list";
                break;
            case R.id.item_print_customer_copy:
                menuId = "item_print_customer_copy";
                break;
            case R.id.item_add_dish:
                menuId = "item_add_dish";
                break;
            case R.id.item_receive_money:
                menuId = "item_receive_money";
                break;
            case R.id.item_changeorder:
                menuId = "item_changeorder";
                break;
            case R.id.item_cancel_order:
                menuId = "item_cancel_order";
                break;
            case R.id.item_cancel_member:
                cancelMember();
                break;
            // Confirm keeps the current take-away UI through the next render, then submits the
            // marked rows with no extra partial quantities.
            case R.id.ll_sure:
                changeTakeAwayStatus(false);
                setCompleteTakeOut(null);
                break;
            // Cancel keeps the UI for one render and reloads from the server, which discards the
            // checkbox changes made locally.
            case R.id.ll_cancel:
                changeTakeAwayStatus(false);
                onRefresh(mRefreshLayout);
                break;
            case R.id.item_check_all:
                setCheckAll(itemCheckAll.isChecked() );
                break;
            // Ignored while selection is already on. From 0 or 2 it switches to 1 and shows the
            // selection bar with animation.
            case R.id.item_check_take_away:
                if(takeAwayStatus==1) return;
                if(takeAwayStatus==0 || takeAwayStatus==2) {
                    takeAwayStatus = 1;
                }
                setTakeAwayStatus(true);
                break;
            case R.id.item_modify_table_num:
                showCustomTableNumDialog();
                break;
            case R.id.item_check:
                updatePrintMakeAuto();
                break;
            default:
                break;
        }
        if (StringUtils.isNotEmpty(menuId)) {
            clickMenuId(menuId);
        }
    }

    private void updatePrintMakeAuto(){
        // The checkbox has already toggled when the click arrives. Unchecking shows a notice but
        // still sends the change: "1" when checked, "0" otherwise.
        if(!itemCheck.isChecked()){
            mActivity.showSureMsgDialog(getString(R.string.cancel_print_make_tips));
        }
        String print_make = itemCheck.isChecked()?"1":"0";
        Map<String, Object> params = new HashMap<>();
        params.put("print_make", print_make);
        params.put("token", SPUtil.getToken());
        HttpUtil.sendRequest( params, "updateWaiterConfigSwitch", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                // On code 1 the cached waiter info gets the new print_make value, if it is cached
                // at all.
                if (obj.getCode() == 1) {
                    WaiterInfoResponse _WaiterInfoResponse = SPUtil.getWaiterInfo();
                    if(_WaiterInfoResponse!=null){
                        _WaiterInfoResponse.setPrint_make(print_make);
                        SPUtil.setWaiterInfo(_WaiterInfoResponse);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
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
                mActivity.hideHUD();
            }
        });
    }
    private void setIsCheckAll(){
        // Eligible rows are dish rows with cook other than 1 and status other than 2. The box is
        // checked only when at least one eligible row exists and none has is_take_out 0; eligible
        // rows A marked 1 and B marked 0 leave it unchecked.
        boolean isTakeOutAll = true;
        if(mList!=null && mList.size()>0){
            for (DishSection dishSection : mList) {
                if(!dishSection.isHeader && dishSection.t!=null  && dishSection.t.getIs_take_out()==0 && dishSection.t.getDish_cook()!=1 && dishSection.t.getDish_status()!=2 ){
                    isTakeOutAll =  false;
                    break;
                }
            }
        }
        boolean isAllDish = false;
        if(mList!=null && mList.size()>0){
            for (DishSection dishSection : mList) {
                if(!dishSection.isHeader && dishSection.t!=null  && dishSection.t.getDish_cook()!=1 && dishSection.t.getDish_status()!=2){
                    isAllDish =  true;
                    break;
                }
            }
        }
        setIsCheckAll(isTakeOutAll && isAllDish);
    }
    private void setIsCheckAll(boolean isCheck){
        // Skipped while the view is unbound.
        if(itemCheckAll!=null) {
            itemCheckAll.setChecked(isCheck);
        }
    }
    private void showCustomTableNumDialog(){
        // The dialog starts with the current code; both buttons hide the soft keyboard.
        CustomTableNumDialog mCustomTableNumDialog = new CustomTableNumDialog(mActivity);
        mCustomTableNumDialog.setCanceledOnTouchOutside(false);
        mCustomTableNumDialog.setCurentTableNum(curentTableNum);
        mCustomTableNumDialog.setCustomTableNumDialogListener(new CustomTableNumDialogListener() {
            @Override
            public void onClickSure(String tableNum) {
                setTableNum(tableNum);
                KeyboardUtils.hideSoftInput(mActivity);
            }

            @Override
            public void onClickCancel() {
                KeyboardUtils.hideSoftInput(mActivity);
            }
        });
        mCustomTableNumDialog.show();
    }

    /****
     * 修改取餐号
     * ***/
    private void setTableNum(String tableNum){
        // The code is saved with a '#' prefix, so "12" is stored as "#12", which initData later
        // recognises and strips. On success the labels and title change in place, without a
        // reload; no current table means no request.
        Tables curentTables = SPUtil.getCurentTabble();
        if(curentTables==null) {
            return;
        }
        String token = SPUtil.getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("table_id", curentTables.getTable_id());
        if(curentTables.getTable_id()==SPUtil.getCurentXuNiTabble()){
            params.put("queue_num", MainApplication.getQueue_num());
        }
        params.put("take_food_code", "#"+tableNum);
        params.put("token", token );

        HttpUtil.sendRequest( params, "setTakeFoodNum", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                if(obj.getCode()>0){
                    curentTableNum = tableNum;
                    if(itemTable!=null && itemTabbleNum!=null &&  mTopBar!=null) {
                        itemTable.setText(getString(R.string.table_num));
                        mTopBar.setTitle(getString(R.string.table_num)+curentTableNum);
                        itemTabbleNum.setText(curentTableNum);
                    }
                }else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);

            }

            @Override
            public void onComplete() {
            }
        });
    }
    private void setTakeAwayStatus(boolean isShowAnim){
        // Unknown status values keep the current icon; the selection UI is shown only for status
        // 1.
        if(itemTakeAwayStatus==null)return;
        switch (takeAwayStatus){
            case 0:
                itemTakeAwayStatus.setImageResource(R.mipmap.icon_take_away_status0);
                break;
            case 1:
                itemTakeAwayStatus.setImageResource(R.mipmap.icon_take_away_status1);
                break;
            case 2:
                itemTakeAwayStatus.setImageResource(R.mipmap.icon_take_away_status2);
                break;
            default:
                break;
        }
        setDishTakeOut(takeAwayStatus==1,isShowAnim);
    }

    private void setTakeAwayCount(){
        if(itemTakeAwayCount==null)return;
        // Adds dish_num over rows marked take-out: rows of 2 and 1 portions show "(3)", and 0
        // hides the label.
        takeAwayCount = 0;
        if(mList!=null && mList.size()>0){
            for (DishSection dishSection : mList) {
                if(!dishSection.isHeader && dishSection.t!=null && dishSection.t.getIs_take_out()==1 ){
                    takeAwayCount += dishSection.t.getDish_num();
                }
            }
        }
        itemTakeAwayCount.setVisibility(takeAwayCount>0?View.VISIBLE:View.GONE);
        itemTakeAwayCount.setText(String.format("(%d)",takeAwayCount));
    }
    private void changeTakeAwayStatus(boolean isShowAnim){
        // Recomputes from the rows: any row marked take-out gives 2, otherwise 0, and either value
        // closes the selection UI. When the flag is cleared, the UI is left alone and the flag
        // comes back after 1000 ms, so only the render right after confirm or cancel is skipped.
        if(changeTakeAwayStatus){
            boolean hasTakeOut = false;
            if(mList!=null && mList.size()>0){
                for (DishSection dishSection : mList) {
                    if(!dishSection.isHeader && dishSection.t!=null && dishSection.t.getIs_take_out()==1){
                        hasTakeOut = true;
                        break;
                    }
                }
            }
            takeAwayStatus = hasTakeOut?2:0;
            setTakeAwayStatus(isShowAnim);
        }else {
            if(itemTakeAwayStatus!=null) {
                itemTakeAwayStatus.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeTakeAwayStatus = true;
                    }
                },1000);
            }
        }
    }

    private void setCheckAll(boolean isCheck ) {
        // Applies the marks, then shows the selection UI without animation.
        setCheckDishTakeOutAll(isCheck);
        setDishTakeOut(true,false);
    }
    private void setCheckDishTakeOutAll(boolean isCheck){
        List<DishBean> dishBeans = new ArrayList<>();
        if(mList!=null && mList.size()>0){
            for (DishSection dishSection : mList) {
                // Only eligible rows change (cook other than 1, status other than 2). When
                // checking, a multi-portion row is set to 0 and sent to the quantity sheet; every
                // other row is set to 1, or to 0 when unchecking. For example, a 1-portion dish
                // becomes 1 while a 3-portion dish stays 0 and opens the sheet.
                if(!dishSection.isHeader && dishSection.t!=null && dishSection.t.getDish_cook()!=1 && dishSection.t.getDish_status()!=2){
                    DishBean _dish = dishSection.t;
                    if(isCheck && _dish.getDish_num()>1){//选择外卖，如果是多份 ，那么就弹框给他选择几份给
                        _dish.setIs_take_out(0);
                        dishBeans.add(_dish);
                    }else {
                        _dish.setIs_take_out(isCheck?1:0);
                    }
                }
            }
        }
        // When the sheet opens, the select-all box is unchecked until the chosen quantities come
        // back.
        if(dishBeans.size()>0){
            showSelectTakeOutDish(dishBeans, true);
            itemCheckAll.setChecked(false);
        }

        setTakeAwayCount();

    }
    private void setDishTakeOut(boolean isCheck, boolean isShowAnim){
        // Turns the bar and the adapter's checkboxes on or off together; the adapter is then
        // redrawn.
        showSelectAll(isCheck,isShowAnim );
        if(mAdapter!=null){
            mAdapter.setShowSelect(isCheck);
            mAdapter.notifyDataSetChanged();
        }
    }
    private void showSelectAll(boolean isShow, boolean isShowAnim){
        // The animated path toggles only when visibility really differs, because toggle flips
        // whatever state the bar is in. The direct path restores the bar's full height before
        // setting visibility. The bottom menu is swapped only while isHideBtn is set.
        if(isShowAnim){
            if(isShow){
                if(llSelectAll.getVisibility()==View.GONE){
                    HiddenAnimUtils.newInstance(mActivity, height).setHideView(llSelectAll).toggle();
                    if(isHideBtn) llBottomMenu.setVisibility(View.GONE);
                }
            }else {
                if(llSelectAll.getVisibility()==View.VISIBLE){
                    HiddenAnimUtils.newInstance(mActivity, height).setHideView(llSelectAll).toggle();
                    if(isHideBtn) llBottomMenu.setVisibility(View.VISIBLE);
                }
            }
        }else {
            ViewGroup.LayoutParams layoutParams = llSelectAll.getLayoutParams();
            layoutParams.height = height;
            llSelectAll.setLayoutParams(layoutParams);
            llSelectAll.setVisibility(isShow?View.VISIBLE:View.GONE);
            if(isHideBtn) llBottomMenu.setVisibility(isShow?View.GONE:View.VISIBLE);
        }
    }

    /*****
     * 外卖完成按钮
     *****/
    private void setCompleteTakeOut(List<DishBean> _dishBeans){
        // Rows marked take-out are sent with their full dish_num. Sheet dishes with more than one
        // portion and a positive chosen count are added with that count, so a 3-portion dish with
        // 2 chosen sends "2". Flag "order" and, for the table from SPUtil.getCurentXuNiTabble(),
        // queue_num go along.
        Tables curentTables = SPUtil.getCurentTabble();
        if(curentTables==null) {
            return;
        }
        List<TakeOutBean> list = new ArrayList<>();
        if(mList!=null && mList.size()>0){
            for (DishSection dishSection : mList) {
                if(!dishSection.isHeader && dishSection.t!=null){
                    DishBean _dish = dishSection.t;
                    if(_dish.getIs_take_out()==1 ){
                        list.add(new TakeOutBean(_dish.getCartKey(),_dish.getDish_num()+""));
                    }
                }
            }
        }
        if(_dishBeans!=null && _dishBeans.size()>0){
            for (DishBean _dishBean : _dishBeans) {
                if(_dishBean.getDish_num()>1 && _dishBean.getSelectedTakeOut()>0){
                    list.add(new TakeOutBean(_dishBean.getCartKey(),_dishBean.getSelectedTakeOut()+""));
                }
            }
        }
        String token = SPUtil.getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("table_id", curentTables.getTable_id());
        if(curentTables.getTable_id()==SPUtil.getCurentXuNiTabble()){
            params.put("queue_num", MainApplication.getQueue_num());
        }
        params.put("list", list );
        params.put("flag", "order" );
        params.put("token", token );
        HttpUtil.sendRequest( params, "setTakeDishOut", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                // A positive code refreshes through onRefresh, which reaches loadListData and
                // getOrderDetail.
                if (obj.getCode()>0) {
                    if(mRefreshLayout!=null) {
                        onRefresh(mRefreshLayout);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void cancelMember() {
        // A new confirmation dialog each time; only Sure drops the member.
        CustomSureMessageDialog _mCustomSureMessageDialog = new CustomSureMessageDialog(mActivity);
        _mCustomSureMessageDialog.setCanceledOnTouchOutside(false);
        _mCustomSureMessageDialog.setTitle("");
        _mCustomSureMessageDialog.setMsg(getString(R.string.sure_cancel_member_card));
        _mCustomSureMessageDialog.setCancelText(getString(R.string.cancel));
        _mCustomSureMessageDialog.setSureText(getString(R.string.sure_text));
        _mCustomSureMessageDialog.setShowCancel(true);
        _mCustomSureMessageDialog.setShowIvCancel(true);
        _mCustomSureMessageDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                sureCancelMember();
            }

            @Override
            public void onClickCancel() {

            }
        });
        _mCustomSureMessageDialog.show();
    }

    private void sureCancelMember(){
        // Sends an empty member_phone for the order's table. Any code of 1 or more replaces the
        // cached order and posts it with event 11066, whose handler renders it. Other codes show
        // the server message in a dialog.
        if(mOrderDetailResponse!=null){
            Map<String, Object> params = new HashMap<>();
            params.put("table_id",  mOrderDetailResponse.getTable_id());
            if(mOrderDetailResponse.getTable_id()==SPUtil.getCurentXuNiTabble()){
                params.put("queue_num", MainApplication.getQueue_num());
            }
            params.put("member_phone", "");
            params.put("token", SPUtil.getToken());
            HttpUtil.sendRequest( params, "changeMemberInfo", new BaseVpObserver<BaseObj<OrderDetailResponse>>() {
                @Override
                protected void onStart() {
                    super.onStart();
                    showHUD();
                }

                @Override
                public void onNextSuccess(BaseObj<OrderDetailResponse> obj) {
                    L.d("成功返回数据" + String.valueOf(obj.getData()));
                    if (obj.getCode() >= 1) {
                        mOrderDetailResponse  =  obj.getData();
                        if(mOrderDetailResponse!=null){
                            EventBus.getDefault().post(new BaseEventbusBean<>(11066, mOrderDetailResponse ));
                        }
                    } else {
                        mActivity.showSureMsgDialog(obj.getMsg());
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
    }

    private void showSelectTakeOutDish(List<DishBean> list, boolean isCheckAll){
        // Records where the sheet came from before opening it. The routed fragment gets the title,
        // this TAG and the dish list, and its answer returns as event 11074 carrying the same tag.
        ischeckAll = isCheckAll;
        BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance().build("/custom/select/take/out/fragment")
                .withString("title", getString(R.string.select_take_out_dish_title))
                .withString("K_CURENT_TAG", TAG)
                .withSerializable("K_DISH_DATA",(Serializable)list)
                .navigation();
        mActivity.showRightFragmentSheet(fragment);
    }


    /**
     * Copied from the activity in loadData and onHiddenChanged; only the built-in pre-checkout
     * print uses it.
     */
    private Bitmap mDeptLogo = null;
    private void getBusinessInfo(){
        if(mActivity!=null){
            mDeptLogo = mActivity.getmDeptLogo();
        }
    }

    private void initTotalDiscount(OrderDetailResponse _mOrderDetailResponse){
        // Only promotions with pmt_type "dish" are kept. A positive amount gets a leading '-', so
        // 5 shows as minus 5, while 0 shows unsigned. Null or empty promotions leave the list
        // empty.
        dishDiscountList.clear();
        if(_mOrderDetailResponse==null || _mOrderDetailResponse.getPromotions()==null || _mOrderDetailResponse.getPromotions().size()==0){
            return;
        }
        for (PromotionBean promotionBean : _mOrderDetailResponse.getPromotions()) {
            String type = StringUtils.getPromotionsTitle(mActivity,promotionBean.getPmt_name());
            String pmt_type = promotionBean.getPmt_type();
            float pmt_price = promotionBean.getPmt_price();
            if(pmt_type.equals("dish")){
                dishDiscountList.add(new DiscountItemBean( type, (pmt_price>0?"-":"") + StringUtils.formatMoneyNoPreWithRegx(pmt_price) ));
            }
        }

    }

    private void shareOpenTable( ){
        if(mOrderDetailResponse==null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("table_id",  mOrderDetailResponse.getTable_id());
        params.put("token", SPUtil.getToken());
        // On code 1 the cart info is cached, and the returned table becomes the stored current
        // table. The local Tables here shadows the field, so only SPUtil changes. The cart and
        // menu list then open with K_IS_ADD_DISH false, and the bottom buttons are shown again.
        HttpUtil.sendRequest( params, "shareTableOpen", new BaseVpObserver<BaseObj<CartInfoResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<CartInfoResponse> obj) {
                L.d("成功返回数据" + String.valueOf(obj.getData()));
                if (obj.getCode() == 1) {
                    CartInfoResponse mCartInfoResponse = obj.getData();
                    mActivity.saveNativeCache("CartInfoResponse",mCartInfoResponse);

                    Tables mCurentTables = new Tables(mCartInfoResponse.getShopping_cart_info_vo().getTable_name(), mCartInfoResponse.getShopping_cart_info_vo().getTable_id());
                    SPUtil.setCurentTabble(mActivity, mCurentTables);
                    L.d("===>mCurentTables" + mCurentTables);

                    EventBus.getDefault().post(new BaseEventbusBean<>(10005, ""));
                    EventBus.getDefault().post(new BaseEventbusBean<>(10023, "/shop/cart/fragment"));
                    EventBus.getDefault().post(new BaseEventbusBean<>(10026, "/menu/list/fragment"));
                    Bundle _bundle = new Bundle();
                    _bundle.putBoolean("K_IS_ADD_DISH", false);
                    EventBus.getDefault().post(new BaseEventbusBean<>(11069, _bundle));

                    Bundle  _bundle3 = new Bundle();
                    _bundle3.putBoolean("K_HIDE_BOTTOM_BTN", false);
                    EventBus.getDefault().post(new BaseEventbusBean<>(11014, _bundle3));
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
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

    private void initFirstIn(){
        // Runs once per instance, and waits 100 ms so the list has laid out its rows. It needs
        // more than one entry, so at least one dish row exists.
        if(mTopBar!=null && !hasShowFirstInView){
            hasShowFirstInView = true;
            mTopBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mList!=null && mList.size()>1){
                        showFirstInView();
                    }
                }
            }, 100);
        }
    }
    private void showFirstInView(){
        // Highlights the rl_item of the RecyclerView's second child, which is the first dish row
        // when the list starts at its first header. It needs that child, the activity and the
        // anchor container.
        if(mRecyclerView!=null && mRecyclerView.getChildCount()>1 && mRecyclerView.getChildAt(1) !=null){
            RelativeLayout rlItem = (RelativeLayout) mRecyclerView.getChildAt(1).findViewById(R.id.rl_item);
            if(rlItem==null || mActivity==null || llAnchorContenr==null) return;
            NewbieGuide.with(this)
                    .anchor(llAnchorContenr)
                    .setLabel(TAG)//设置引导层标示区分多个引导层，不传默认"guide"
                    .alwaysShow(false)//总是显示，调试时可以打开
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(rlItem, HighLight.Shape.OVAL, 15)
                            .setLayoutRes(R.layout.layout_view_firstin_tips_pending_order_dishs)
                    )
                    .show();
        }
    }
}
