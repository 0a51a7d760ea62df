/*
 * Shows cached table records for one position id as a 7-column grid under five state tabs, pages
 * them locally 28 at a time, and sends taps on a table on to other screens through EventBus posts
 * and routed fragments. The table list is not fetched here: initListData reads it from
 * MainActivity's cache under a key built from state and position, a pull to refresh only posts an
 * event, and the unpaid summary comes from its own request. The selected table id lives in
 * MainActivity, and this fragment copies it into the adapter when it becomes visible, resumes, or
 * gets a selection event. A choice made in the routed action menu comes back as an event whose
 * request key must match this instance's position and state; it then clears, opens, prints or
 * shares for curentTables.
 */
package com.alvolio.waiterhd.fragment.table;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.TableItemAdapter2;
import com.alvolio.waiterhd.base.bean.ActionMenu;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.MenuItem;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvc.BaseVcLoadListFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.base.staticBean.Tables;
import com.alvolio.waiterhd.fragment.common.BaseFragment;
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
import com.alvolio.waiterhd.net.response.UnPayResponse;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.print.utils.WifiPrintUtil;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.alvolio.waiterhd.widget.CustomViewPager;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TableListFragment extends BaseVcLoadListFragment {

    /**
     * Position id read from the fragment arguments in onCreateView; 0 is the default, and it is
     * sent to the server as -1 by initUnPayData.
     */
    protected int curentPositionId = 0;//当前位置id
    /**
     * Index of the selected state tab, 0 to 4; it picks the empty view text and, with
     * curentPositionId, the cache key and the request key.
     */
    protected int curentStateType = 0;//当前状态

    @BindView(R.id.item_un_pay_num)
    TextView itemUnPayNum;
    @BindView(R.id.item_un_pay_amount)
    TextView itemUnPayAmount;
    @BindView(R.id.fl_center_indicator)
    FrameLayout flCenterIndicator;
    @BindView(R.id.middle_tab)
    SmartTabLayout middleTab;
    @BindView(R.id.middle_viewpager)
    CustomViewPager middleViewpager;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are only usable
     * between those two calls.
     */
    Unbinder unbinder;

    private UnPayResponse mUnPayResponse = null;
    private MainActivity mActivity = null;
    /**
     * Defaults to "2" and is replaced in initView by the waiter's order mode when login info is
     * stored.
     */
    private String order_mode = "2";//订单模式
    private FragmentPagerItems mFragmentPagerItems = null;
    private FragmentStatePagerItemAdapter mFragmentStatePagerItemAdapter = null;
    private TableItemAdapter2 mAdapter = null;
    /**
     * The rows the adapter shows: a window of up to 28 entries per loaded page, copied out of
     * tempList by loadMoreData.
     */
    private List<Tables> mList = new ArrayList<>();
    /**
     * The full table list for the current state and position, refilled from MainActivity's cache
     * by each initListData call.
     */
    private List<Tables> tempList = new ArrayList<>();
    /**
     * Filled by initTotalDiscount just before printing and passed to the local printer along with
     * orderDiscountList.
     */
    private List<DiscountItemBean> dishDiscountList = new ArrayList<>();
    private List<DiscountItemBean> orderDiscountList = new ArrayList<>();
    /**
     * Local copy of MainActivity's selected table id, refreshed by refreshSelectTable and
     * refreshSelectPosition.
     */
    private String selectTableId = "";
    /**
     * The table the action menu is open for; set by showPayDialog and replaced from the
     * K_CURENT_TABLE extra when the menu's choice comes back.
     */
    private Tables curentTables = null;

    /**
     * Returns the last id copied from MainActivity, which can lag behind the activity until the
     * next refresh.
     */
    public String getSelectTableId() {
        return selectTableId;
    }

    /**
     * Builds a new empty view for the current state tab, so it has to be called again whenever
     * curentStateType changes, as onPageSelected does.
     */
    protected View createEmptyView() {
        String titleStr = getString(R.string.no_table_tips1);
        // The "all" tab gets its own layout whose button opens a routed fragment in the right-hand
        // sheet; every other tab gets a text-only view with the button hidden.
        if (curentStateType == 0) {
            View viewEmpty = View.inflate(mActivity, R.layout.layout_recycle_empty_all_table, null);
            ImageView iv_empty_view = viewEmpty.findViewById(R.id.iv_empty_view);
            TextView tv_empty_title = viewEmpty.findViewById(R.id.tv_empty_title);
            QMUIRoundButton btn_empty = viewEmpty.findViewById(R.id.btn_empty);
            iv_empty_view.setImageResource(R.mipmap.zanwuzhuotai);
            tv_empty_title.setText(getString(R.string.no_table_tips));
            btn_empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A quick second tap on the same button is dropped, so the sheet is not opened
                    // twice.
                    if (ClickUtil.getInstance().isDoubleClick(v)) {
                        return;
                    }
                    BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance().build("/attention_table/fragment").navigation();
                    mActivity.showRightFragmentSheet(fragment);
                }
            });
            return viewEmpty;
        } else {
            // States 1 to 4 each pick their own tip; any other value keeps the no_table_tips1
            // default set at the top.
            switch (curentStateType) {
                case 1:
                    titleStr = getString(R.string.no_table_tips1);
                    break;
                case 2:
                    titleStr = getString(R.string.no_table_tips2);
                    break;
                case 3:
                    titleStr = getString(R.string.no_table_tips3);
                    break;
                case 4:
                    titleStr = getString(R.string.no_table_tips4);
                    break;
            }
        }
        View viewEmpty = View.inflate(mActivity, R.layout.layout_recycle_empty, null);
        ImageView iv_empty_view = viewEmpty.findViewById(R.id.iv_empty_view);
        TextView tv_empty_title = viewEmpty.findViewById(R.id.tv_empty_title);
        QMUIRoundButton btn_empty = viewEmpty.findViewById(R.id.btn_empty);
        iv_empty_view.setImageResource(R.mipmap.zanwuzhuotai);
        tv_empty_title.setText(titleStr);
        btn_empty.setVisibility(View.GONE);
        return viewEmpty;
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadData() {
        // The unpaid summary is a network request and the table list is read from cache, so the
        // two fill the screen independently.
        super.loadData();
        initUnPayData();
        initListData();
    }

    @Override
    protected void initTitle() {
        // Any other host activity makes this cast throw; later code calls MainActivity methods
        // through mActivity.
        mActivity = (MainActivity) getActivity();
    }

    private void initData(UnPayResponse response) {
        // The bound views are null-checked because the response can arrive after the view was
        // destroyed and unbound.
        if (response != null && itemUnPayNum != null && itemUnPayAmount != null) {
            itemUnPayNum.setText("" + response.getNot_pay_count());
            itemUnPayAmount.setText(StringUtils.formatMoneyNoPre(response.getNot_pay_total()));
        }
    }

    @Override
    protected void initView() {
        // regEvent and rlRefreshLayout are inherited and set before super.initView(), so they
        // already hold these values when the base method runs.
        regEvent = true;
        rlRefreshLayout = mRefreshLayout;
        super.initView();

        LoginResponse response = SPUtil.getLoginInfo();
        if (response != null && response.getWaiter_info() != null) {
            order_mode = response.getWaiter_info().getOrder_mode();
        }
        // initRecyclerView creates mAdapter, which onPageSelected uses, so both run here before
        // any page change can arrive.
        initTabs();
        initRecyclerView();
        showLoading();
    }

    /**
     * The five pages only carry empty BaseFragment placeholders; the tab strip is what matters,
     * and each page change filters the one shared RecyclerView instead of showing a page's own
     * content.
     */
    private void initTabs() {
        mFragmentPagerItems = new FragmentPagerItems(getActivity());
        mFragmentPagerItems.add(FragmentPagerItem.of("", BaseFragment.class));
        mFragmentPagerItems.add(FragmentPagerItem.of("", BaseFragment.class));
        mFragmentPagerItems.add(FragmentPagerItem.of("", BaseFragment.class));
        mFragmentPagerItems.add(FragmentPagerItem.of("", BaseFragment.class));
        mFragmentPagerItems.add(FragmentPagerItem.of("", BaseFragment.class));
        // setUpTab installs the custom tab provider before setViewPager, so the strip builds its
        // tabs with the custom layouts.
        setUpTab();
        // 初始化 PagerAdapter
        mFragmentStatePagerItemAdapter = new FragmentStatePagerItemAdapter(
                getChildFragmentManager(), mFragmentPagerItems);
        middleViewpager.setAdapter(mFragmentStatePagerItemAdapter);
        middleTab.setViewPager(middleViewpager);

        middleViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page index is the state type, for example page 3 gives curentStateType 3,
                // which changes both the empty text and the cache key used by initListData.
                curentStateType = position;
                mAdapter.setEmptyView(createEmptyView());
                initListData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onEvent(BaseEventbusBean bean) {
        super.onEvent(bean);
        int type = bean.getType();
        // Event 10004 only ends any refresh or load-more that is running and shows the normal
        // view.
        if (type == 10004) {
            doFinal();
        } else if (type == 10064) {
            // Event 10064 carries the action menu's result; the key check below ensures only the
            // instance with the same position and state acts on it, since other instances can
            // receive the same event.
            if (bean.getObj() != null && bean.getObj() != "") {
                Bundle bundle = (Bundle) bean.getObj();
                if (bundle != null) {
                    String K_CURENT_REQUEST = bundle.getString("K_CURENT_REQUEST");
                    ActionMenu actionMenu = (ActionMenu) bundle.getSerializable("K_CURENT_MENU_BTN");
                    // Built the same way as the key sent in showPayDialog; for position 3 and
                    // state 1 it is "TableListFragment_3_1".
                    String request = String.format("%s_%d_%d",
                            TableListFragment.class.getSimpleName(), curentPositionId, curentStateType);
                    if (StringUtils.isNotEmpty(request) && K_CURENT_REQUEST.equals(request)) {
                        // If the returned bundle has no table, the curentTables set in
                        // showPayDialog is kept.
                        if (bundle.getSerializable("K_CURENT_TABLE") != null) {
                            curentTables = (Tables) bundle.getSerializable("K_CURENT_TABLE");
                        }
                        onClickItem(actionMenu);
                    }
                }
            }
        } else if (type == 11052) {
            if (mActivity != null) {
                String table_id = (String) bean.getObj();
                // A selection event for the table already selected is ignored, so the grid is not
                // rebound for nothing.
                if (!selectTableId.equals(table_id)) {
                    mActivity.setSelectTableId(table_id);
                    refreshSelectTable();
                }
            }
        } else if (type == 110780) {
            if (mActivity != null) {
                // The payload is read as {positionId, stateType}; only the instance whose pair
                // matches rebinds its grid.
                int[] xy = (int[]) bean.getObj();
                if (xy[0] == curentPositionId && xy[1] == curentStateType) {
                    L.d("刷新数据===>" + JSON.toJSONString(xy));
                    refreshSelectTable();
                }
            }
        }
    }

    /**
     * The tags match the ActionMenu ids built in showPayDialog: 0 clears, 1 opens order detail, 2
     * prints the bill, 3 shares the table. Tags 0 to 2 need an order id and show a failure tip
     * without one.
     */
    private void onClickItem(ActionMenu actionMenu) {
        if (curentTables == null) {
            return;
        }
        String order_id = curentTables.getOrder_id_show();
        switch (actionMenu.getTag()) {
            case 0:
                if (StringUtils.isNotEmpty(order_id)) {
                    clearTable(curentTables.getTable_id(), order_id);
                } else {
                    ToastUtils.showTipsFail(BaseApplication.getAppContext(), getString(R.string.no_order_info));
                }
                break;
            case 1:
                if (StringUtils.isNotEmpty(order_id)) {
                    //跳转订单详情
                    EventBus.getDefault().post(new BaseEventbusBean<>(10018, "/order/detail/fragment"));
                    // The order id and flags go in a second event after the route event, so the
                    // order of these two posts is kept.
                    Bundle bundle = new Bundle();
                    bundle.putString("K_ORDER_ID", order_id);
                    bundle.putBoolean("K_HIDE_BOTTOM_BTN", true);
                    bundle.putBoolean("K_IS_FROM_HOME", true);
                    EventBus.getDefault().post(new BaseEventbusBean<>(10014, bundle));
                } else {
                    ToastUtils.showTipsFail(BaseApplication.getAppContext(), getString(R.string.no_order_info));
                }
                break;
            case 2:
                order_id = curentTables.getOrder_id_show();
                if (StringUtils.isNotEmpty(order_id)) {
                    getOrderDetail(order_id);
                } else {
                    ToastUtils.showTipsFail(BaseApplication.getAppContext(), getString(R.string.no_order_info));
                }
                break;
            case 3:
                shareOpenTable();
                break;
        }
    }

    /**
     * 分享开台
     */
    private void shareOpenTable() {
        // Sends the shareTableOpen request for curentTables; on code 1 the returned cart becomes
        // the local cache entry and the current table, then the menu is shown through events.
        if (curentTables == null) {
            return;
        }
        Map<String, Object> request = new HashMap<>();
        request.put("table_id", curentTables.getTable_id());
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(request, "shareTableOpen", new BaseVpObserver<BaseObj<CartInfoResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<CartInfoResponse> obj) {
                L.d("成功返回数据" + String.valueOf(obj.getData()));
                if (obj.getCode() == 1) {
                    CartInfoResponse cartInfoResponse = obj.getData();
                    //保存下单信息为本地缓存
                    mActivity.saveNativeCache("CartInfoResponse", cartInfoResponse);
                    SPUtil.setClearCurentTable(mActivity, "false");
                    // The stored current table is built from the table name and id in the
                    // response's cart info, not from curentTables.
                    Tables mCurentTables = new Tables(cartInfoResponse.getShopping_cart_info_vo().getTable_name(), cartInfoResponse.getShopping_cart_info_vo().getTable_id());
                    SPUtil.setCurentTabble(mActivity, mCurentTables);
                    L.d("===>mCurentTables" + mCurentTables);
                    //弹出菜单列表
                    EventBus.getDefault().post(new BaseEventbusBean<>(10001, new MenuItem(R.id.item_tab_menu, "/shop/cart/fragment", "/menu/list/fragment")));
                    EventBus.getDefault().post(new BaseEventbusBean<>(10018, "/open/table/fragment"));
                    EventBus.getDefault().post(new BaseEventbusBean<>(11001, ""));
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // onError calls onComplete itself so the HUD shown in onStart is hidden on failure
                // too.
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

    /**
     * Each of the five pages added in initTabs gets its own layout by position; a sixth page would
     * reach the default branch and throw.
     */
    private void setUpTab() {
        final LayoutInflater inflater = LayoutInflater.from(middleTab.getContext());
        final Resources res = middleTab.getContext().getResources();
        middleTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View tabView = null;
                switch (position) {
                    case 0:
                        RelativeLayout custom_tab_all = (RelativeLayout) inflater.inflate(R.layout.custom_tab_all, container, false);
                        tabView = custom_tab_all;
                        break;
                    case 1:
                        RelativeLayout custom_tab_kongxian = (RelativeLayout) inflater.inflate(R.layout.custom_tab_kongxian, container, false);
                        tabView = custom_tab_kongxian;
                        break;
                    case 2:
                        RelativeLayout custom_tab_shiyongzhong = (RelativeLayout) inflater.inflate(R.layout.custom_tab_shiyongzhong, container, false);
                        tabView = custom_tab_shiyongzhong;
                        break;
                    case 3:
                        RelativeLayout custom_tab_weijiezhang = (RelativeLayout) inflater.inflate(R.layout.custom_tab_weijiezhang, container, false);
                        tabView = custom_tab_weijiezhang;
                        break;
                    case 4:
                        RelativeLayout custom_tab_daixiadan = (RelativeLayout) inflater.inflate(R.layout.custom_tab_daixiadan, container, false);
                        tabView = custom_tab_daixiadan;
                        break;
                    default:
                        throw new IllegalStateException("Invalid position: " + position);
                }
                return tabView;
            }
        });
    }

    /**
     * 获取数据
     */
    private void initUnPayData() {
        final Map<String, Object> request = new HashMap<>();
        // Position 0 is sent as id -1; any other position id is sent as is.
        request.put("id", curentPositionId == 0 ? -1 : curentPositionId);
        request.put("token", SPUtil.getToken());
        //网络请求
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<UnPayResponse>() {
            @Override
            public Observable<BaseObj<UnPayResponse>> selectM(ApiService apiService) {
                return apiService.getUnPayData(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<UnPayResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<UnPayResponse> obj) {
                String str = String.valueOf(obj.getData());
                L.d("成功返回数据" + str);
                // Unlike the other requests here, any code of 1 or more counts as success; the
                // summary views are filled only when data is present.
                if (obj.getCode() >= 1) {
                    mUnPayResponse = obj.getData();
                    if (mUnPayResponse != null) {
                        initData(mUnPayResponse);
                    }
                } else {
                    ToastUtils.showTipsFail(obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(getActivity());
                // Calls its own empty onComplete, so nothing more happens after the timeout tip.
                onComplete();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //获取数据
        Bundle bundle = getArguments();
        // The position id is read before the view is built, so every key and request made later
        // uses it; without arguments it stays 0.
        if (bundle != null) {
            curentPositionId = bundle.getInt("curentPositionId");
            L.d(TAG, "curentPositionId==>" + curentPositionId);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view returned by the super call, so it comes after it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 初始化recyclerview适配器
     */
    private void initRecyclerView() {
        // The adapter keeps the mList reference, so the list is changed in place and never
        // replaced.
        mList.clear();
        mAdapter = new TableItemAdapter2(getActivity(), mList);
        mAdapter.setEmptyView(createEmptyView());
        // Seven columns, so one page of 28 tables fills four rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up in mList, which holds only the loaded pages, so the adapter
                // position indexes it directly.
                Tables tables = mList.get(position);
                if (tables != null) {
                    // The double-click check is keyed by table id, so a second tap on the same
                    // table soon after is dropped.
                    if (ClickUtil.getInstance().isDoubleClick(tables.getTable_id())) return;
                    // A table that ViewShowUtils counts as pre-ordered skips the menu logic: its
                    // order id is stored in StringUtils.tableOrderId and the call message tab is
                    // opened.
                    if (ViewShowUtils.isOrderPre(tables)) {
                        StringUtils.tableOrderId = tables.getOrder_id_show();
                        EventBus.getDefault().post(new BaseEventbusBean<>(10001, new MenuItem(R.id.item_tab_call, "/message/call/fragment", "/message/list/fragment")));
                        return;
                    }
                    int tableShowStatus = tables.getTable_status();
                    boolean showMenu = false;
                    int cur_waiter_id = tables.getWaiter_id();
                    boolean isCurentWaiter = ViewShowUtils.isCurentWaiter(cur_waiter_id);
                    // A table with status 0 is only acted on by its own waiter; any non-zero
                    // status is acted on by any waiter.
                    if (tableShowStatus != 0 || isCurentWaiter) {
                        showMenu = true;
                    }
                    if (!showMenu) {
                        return;
                    }
                    clickItemTable(tableShowStatus, tables, isCurentWaiter);
                    // The selection is stored in MainActivity first, because refreshSelectPosition
                    // reads it back from there.
                    mActivity.setSelectTableId(String.valueOf(tables.getTable_id()));
                    refreshSelectPosition(position);
                }
            }
        });
    }

    /**
     * Updates the adapter's selected id, then rebinds only two rows: whatever position
     * getSelectPosition reports after the new id is set (if 0 or more) and the tapped position.
     */
    private void refreshSelectPosition(int position) {
        if (mActivity != null) {
            selectTableId = mActivity.getSelectTableId();
            if (mAdapter != null) {
                mAdapter.setSelectTableId(selectTableId);
                int oldPos = mAdapter.getSelectPosition();
                if (oldPos >= 0) {
                    mAdapter.notifyItemChanged(oldPos);
                }
                mAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Chooses between the shared-table sheet and a per-status action. For a table not held by the
     * current waiter, the sheet is used unless order synergy is on and no free tables are listed;
     * it is also used whenever more than one used table is listed.
     */
    private void clickItemTable(int tableStatus, Tables tables, boolean isCurentWaiter) {
        List usedTables = tables.getUsed_tables();
        List<Tables> freeTables = tables.getFree_tables();
        int usedSize = usedTables != null ? usedTables.size() : 0;
        int freeSize = freeTables != null ? freeTables.size() : 0;
        boolean isOrderSynergy = ViewShowUtils.isOrderSynergy();//是否开启订单协同
        // Example: the current waiter taps a table with one used entry, so usedSize is 1 and the
        // status switch runs; with two used entries the sheet opens whoever the waiter is.
        if ((!isCurentWaiter && (!isOrderSynergy || freeSize != 0)) || usedSize > 1) {
            //共享弹出框
            BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance().build("/share/table/fragment")
                    .withSerializable("usedTables", (Serializable) usedTables)
                    .withBoolean("showOpenOrder", freeSize > 0)
                    .withInt("curentPositionId", curentPositionId)
                    .withInt("curentStateType", curentStateType)
                    .navigation();
            mActivity.showRightFragmentSheet(fragment);
        } else {
            // Status 0 opens the open-table screen with the table; 1 opens the pay action menu; 2
            // stores the table and goes to pending orders; 3 stores the table and goes to the cart
            // and menu. Any other status does nothing.
            switch (tableStatus) {
                case 0:
                    EventBus.getDefault().post(new BaseEventbusBean<>(10020, "/open/table/fragment"));
                    EventBus.getDefault().post(new BaseEventbusBean<>(10024, tables));
                    EventBus.getDefault().post(new BaseEventbusBean<>(10048, "/invoice/detail/fragment"));
                    EventBus.getDefault().post(new BaseEventbusBean<>(10048, "/order/detail/fragment"));
                    EventBus.getDefault().post(new BaseEventbusBean<>(10048, "/select_table/fragment"));
                    break;
                case 1:
                    //弹出结账窗口
                    EventBus.getDefault().post(new BaseEventbusBean<>(10018, "/open/table/fragment"));
                    EventBus.getDefault().post(new BaseEventbusBean<>(10019, null));
                    showPayDialog(tables);
                    break;
                case 2:
                    // The current table is stored before the tab-switch event is posted, so
                    // screens reacting to that event can read it.
                    SPUtil.setClearCurentTable(mActivity, "false");
                    SPUtil.setCurentTabble(mActivity, tables);
                    //切换到待下单
                    EventBus.getDefault().post(new BaseEventbusBean<>(10001, new MenuItem(R.id.item_tab_menu, "/pending/orders/fragment", "/menu/operation/fragment")));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("K_SELECT_TABLE", tables);
                    bundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
                    EventBus.getDefault().post(new BaseEventbusBean<>(10006, bundle));
                    EventBus.getDefault().post(new BaseEventbusBean<>(11023, "true"));
                    break;
                case 3:
                    SPUtil.setClearCurentTable(mActivity, "false");
                    SPUtil.setCurentTabble(mActivity, tables);
                    EventBus.getDefault().post(new BaseEventbusBean<>(10001, new MenuItem(R.id.item_tab_menu, "/shop/cart/fragment", "/menu/list/fragment")));
                    break;
            }
        }
    }

    /**
     * 显示支付窗口
     */
    private void showPayDialog(Tables curentTables) {
        // Stores the table so the menu's choice, which comes back through event 10064, can be
        // applied to it in onClickItem.
        this.curentTables = curentTables;
        List<ActionMenu> list = new ArrayList<>();
        List<Tables> freeTables = curentTables.getFree_tables();
        int freeSize = freeTables != null ? freeTables.size() : 0;
        list.add(new ActionMenu(0, getString(R.string.clear_all_now)));
        list.add(new ActionMenu(1, getString(R.string.order_detail)));
        list.add(new ActionMenu(2, getString(R.string.print_jiezhang_list)));
        // The share option is offered only when the table lists free tables.
        if (freeSize > 0) {
            list.add(new ActionMenu(3, getString(R.string.share_table)));
        }
        // The request key lets onEvent route the menu's answer back to this instance alone; the
        // same format is rebuilt there.
        String request = String.format("%s_%d_%d", TableListFragment.class.getSimpleName(), curentPositionId, curentStateType);
        BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance().build("/menu/action/fragment")
                .withSerializable("K_ACTION_LIST", (Serializable) list)
                .withSerializable("K_CURENT_TABLE", curentTables)
                .withString("K_CURENT_TITLE", curentTables.getTable_name())
                .withString("K_CURENT_REQUEST", request)
                .navigation();
        mActivity.showRightFragmentSheet(fragment);
    }

    private void getOrderDetail(String orderIdShow) {
        // Fetches the finished order detail and, on code 1 with data, prints it; the HUD is shown
        // in onStart and hidden in onComplete or onError.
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
            public void onNextSuccess(BaseObj<CompleteOrderDetailResponse> obj) {
                String str = String.valueOf(obj.getData());
                L.d("成功返回数据" + str);
                if (obj.getCode() == 1) {
                    CompleteOrderDetailResponse response = obj.getData();
                    if (response != null) {
                        printOrder(response);
                    } else {
                        ToastUtils.showTipsFail(BaseApplication.getAppContext(), TableListFragment.this.getString(R.string.no_order_info));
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
                hideHUD();
            }
        });
    }

    /**
     * Pay type 28 keeps the cash label and fills the paid and change amounts; any other type gets
     * its name from PayType and leaves both amounts empty.
     */
    private void printOrder(CompleteOrderDetailResponse response) {
        if (response != null && mActivity != null) {
            String payType = mActivity.getString(R.string.cash_payment);
            String actual_price_str = "";
            String change_return_str = "";
            if (response.getPay_type() != 28) {
                payType = PayType.getPayTypeName(response.getPay_type(), response.getPay_type_name());
            } else {//现金付款
                actual_price_str = StringUtils.formatMoneyNoPreWithRegx(response.getActually_pay());
                change_return_str = StringUtils.formatMoneyNoPreWithRegx(response.getChange_return());
            }
            printPayOrderDetail(mActivity.getmDeptLogo(), response, payType, actual_price_str, change_return_str);
        }
    }

    private void printPayOrderDetail(Bitmap logo, CompleteOrderDetailResponse response, String payType, String actual_price_str, String change_return_str) {
        // Runs before either print path; only the local printer call below reads the two discount
        // lists.
        initTotalDiscount(response);
        // Print setting 3 selects the network "printInvoice" request, which sends ids and amounts
        // to WifiPrintUtil; otherwise AidlUtil prints locally with the logo and discount lists.
        if (SPUtil.getPrintSetting(3)) {
            Map<String, Object> request = new HashMap<>();
            request.put("dep_id", response.getDep_id());
            request.put("dep_name", response.getDep_name());
            request.put("order_id_show", response.getOrder_id_show());
            request.put("table_id", response.getTable_id());
            request.put("payType", payType);
            request.put("totalMoney", actual_price_str);
            request.put("balanceMoney", change_return_str);
            request.put("token", SPUtil.getToken());
            WifiPrintUtil.getInstance().printWifiOrder(mActivity, "printInvoice", request, new WifiPrintBackListener() {
                @Override
                public void onBack(BaseObj<Object> obj) {
                    // The print callback can arrive late, so it returns when mActivity is null and
                    // shows no toast.
                    if (mActivity == null) return;
                    if (obj.getCode() > 0) {
                        ToastUtils.showTipsSuccess(mActivity.getString(R.string.print_success));
                    } else {
                        ToastUtils.showTipsFail(obj.getMsg());
                    }
                }
            });
        } else {
            AidlUtil.getInstance().printPayOrderDetail(logo, response, payType, actual_price_str, change_return_str, dishDiscountList, orderDiscountList);
        }
    }

    private void initTotalDiscount(CompleteOrderDetailResponse response) {
        // Both lists are cleared first, so nothing from an earlier printed order remains even when
        // this order has no promotions.
        dishDiscountList.clear();
        orderDiscountList.clear();
        if (response != null && response.getPromotions() != null) {
            List<PromotionBean> promotionBeanList = response.getPromotions();
            if (promotionBeanList != null && promotionBeanList.size() > 0) {
                for (PromotionBean item : promotionBeanList) {

                    //优惠名称
                    String pmt_name = StringUtils.getPromotionsTitle(mActivity, item.getPmt_name());
                    //优惠类型，点菜优惠:dish
                    String pmt_type = item.getPmt_type();
                    //优惠金额
                    float pmt_price = item.getPmt_price();
                    // Promotions of type "dish" go to the dish list and all others to the order
                    // list. A positive price gets a minus sign, for example 5 becomes "-" plus the
                    // formatted 5, while 0 is shown without one.
                    if (pmt_type.equals("dish")) {
                        String pmt_price_str = pmt_price > 0 ? "-" : "";
                        pmt_price_str += StringUtils.formatMoneyNoPreWithRegx(pmt_price);
                        dishDiscountList.add(new DiscountItemBean(pmt_name, pmt_price_str));
                    } else {
                        String pmt_price_str = pmt_price > 0 ? "-" : "";
                        pmt_price_str += StringUtils.formatMoneyNoPreWithRegx(pmt_price);
                        orderDiscountList.add(new DiscountItemBean(pmt_name, pmt_price_str));
                        String str = StringUtils.getStringText(item.getPmt_name());
                        // An order promotion whose name text is "discount" also adds a note row in
                        // parentheses, for example note x becomes "(x)"; an empty note adds no
                        // row.
                        if (str.equals("discount")) {
                            String discountNote = StringUtils.getDiscountNote(mActivity, item);
                            if (StringUtils.isNotEmpty(discountNote)) {
                                discountNote = String.format("(%s)", discountNote);
                                orderDiscountList.add(new DiscountItemBean(1, "", discountNote));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int index, int size) {
        // A pull to refresh loads nothing here: it posts event 10002 and the list is filled again
        // through initListData. Load-more pages through the cached list.
        if (isRefresh) {
            EventBus.getDefault().post(new BaseEventbusBean<>(10002, ""));
        } else {
            loadMoreData(index);
        }
    }

    /**
     * Copies one 28-entry window of tempList into mList. Example with 60 cached tables: index 1
     * adds 28 to 55, index 2 adds 56 to 59, and index 3 starts at 84, beyond 60, so it only ends
     * the load.
     */
    private void loadMoreData(int index) {
        if (isRefresh) {
            mList.clear();
            // On refresh the list is rebuilt from scratch; fewer than 28 cached tables are all
            // shown at once, otherwise the window for index is taken.
            if (tempList.size() < 28) {
                mList.addAll(tempList);
            } else {
                int start = index * 28;
                int end = (index + 1) * 28;
                end = tempList.size() < end ? tempList.size() : end;
                mList.addAll(tempList.subList(start, end));
            }
        } else {
            int start = index * 28;
            int end = (index + 1) * 28;
            if (tempList.size() < start) {
                doFinal();
                return;
            }
            // The end is clamped to the list size, so the last page may hold fewer than 28 rows.
            end = tempList.size() < end ? tempList.size() : end;
            mList.addAll(tempList.subList(start, end));
        }
        // mList is changed on the calling thread, while the adapter rebind and finishing the
        // refresh run on the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshSelectTable();
                doFinal();
            }
        });
    }

    @Override
    protected void doFinal() {
        // The layout is null-checked because this can run from an event after the view was
        // destroyed.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
        showNormalView();
    }

    private void initListData() {
        // State comes first and position second, for example "TablesList_2_5" for state 2 and
        // position 5, which is the reverse of the request key order.
        String cacheKey = String.format("TablesList_%d_%d", curentStateType, curentPositionId);
        Object obj = mActivity.lodeNativeCache(cacheKey);
        tempList.clear();
        // With no cache entry, or before the adapter exists, tempList stays empty and the grid
        // shows the empty view.
        if (obj != null && tempList != null && mAdapter != null) {
            List<Tables> list = (List<Tables>) obj;
            tempList.clear();
            tempList.addAll(list);
        }
        // Every call goes back to the first page as a refresh, so switching tabs always starts at
        // page 0.
        isRefresh = true;
        page = 0;
        loadMoreData(page);
        // Only the "all" tab of position 0 posts whether it has any table.
        if (page == 0 && curentStateType == 0 && curentPositionId == 0) {
            EventBus.getDefault().post(new BaseEventbusBean<>(10017, mList.size() > 0));
        }
    }

    /**
     * 获取当前页面名称
     */
    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_tables_list;
    }

    private void clearTable(int table_id, String order_id_show) {
        LoginResponse response = SPUtil.getLoginInfo();
        if (response != null && response.getWaiter_info() != null) {
            CleanTableRequest request = new CleanTableRequest();
            // Requires stored login info with waiter data; without it no request is sent and
            // nothing is shown.
            request.setDep_id(SPUtil.getCurentDept().getDep_ID());
            request.setComp_id(response.getWaiter_info().getCompany_id());
            request.setOrder_id_show(order_id_show);
            List<CleanTableRequest.TableBean> list = new ArrayList<>();
            // Only the one table of this order is put in the clear request.
            list.add(new CleanTableRequest.TableBean(table_id));
            request.setList(list);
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
                public void onNextSuccess(BaseObj<Object> obj) {
                    L.d("成功返回数据" + obj.getData());
                    if (obj.getCode() == 1) {
                        // On success it posts the same event 10002 that a pull to refresh posts,
                        // so the list is reloaded the same way.
                        EventBus.getDefault().post(new BaseEventbusBean<>(10002, ""));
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
                public void onComplete() {
                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The selected id is kept in MainActivity and may have changed while this page was hidden,
        // so it is copied again when the page becomes visible.
        if (isVisibleToUser) {
            L.d(TAG, "refreshSelectTable:setUserVisibleHint--->curentPositionId=" + curentPositionId + ",curentStateType=" + curentStateType);
            refreshSelectTable();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the visible page refreshes on resume; hidden pages refresh when setUserVisibleHint
        // turns them visible.
        if (getUserVisibleHint()) {
            L.d(TAG, "refreshSelectTable:onResume--->curentPositionId=" + curentPositionId + ",curentStateType=" + curentStateType);
            refreshSelectTable();
        }
    }

    /**
     * Copies the activity's selected id into the adapter and rebinds every row; unlike
     * refreshSelectPosition it does not limit the rebind to changed rows.
     */
    private void refreshSelectTable() {
        if (mActivity != null) {
            selectTableId = mActivity.getSelectTableId();
            if (mAdapter != null) {
                mAdapter.setSelectTableId(selectTableId);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
