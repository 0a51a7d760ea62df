/*
 * Shows the tables joined into a shared table as a two-column grid and acts on a tap. onCreateView
 * reads the arguments into usedTables, showOpenOrder and the position and state ids.
 * initRecyclerView then copies usedTables into mList and, when showOpenOrder is set, appends a
 * marker entry whose table_id is -100. Tapping the marker calls shareOpenTable, which asks the
 * server to open a shared table for the first used table's main table id and then switches to the
 * menu through EventBus. Tapping a real table either jumps to the call and message routes for a
 * pre-order, or goes to clickItemTable, which branches on the table's status.
 */
package com.alvolio.waiterhd.fragment.table;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.TableItemAdapter2;
import com.alvolio.waiterhd.base.bean.ActionMenu;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.MenuItem;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.base.staticBean.Tables;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.CartInfoResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 拼桌
 */
@Route(path = "/share/table/fragment")
public class ShareTableFragment extends BaseVcFragment {

    private MainActivity mActivity;

    @BindView(com.alvolio.waiterhd.R.id.qm_top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(com.alvolio.waiterhd.R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;

    private boolean showOpenOrder = false;
    /**
     * Comes from the "usedTables" argument and may stay null; then the grid holds at most the
     * marker, and shareOpenTable returns without sending anything.
     */
    private List<Tables> usedTables = null;
    /**
     * Backing list of mAdapter; click positions index straight into it, so it must stay in step
     * with what the adapter shows.
     */
    private List<Tables> mList = new ArrayList<>();
    private TableItemAdapter2 mAdapter = null;
    /**
     * Set by showPayDialog to the table whose action sheet is being shown.
     */
    private Tables curentTables = null;
    /**
     * Both ids come from the arguments and are used only to build the request code in
     * showPayDialog.
     */
    protected int curentPositionId = 0;
    protected int curentStateType = 0;

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.hideRightFragmentSheet();
            }
        });
        mTopBar.setTitle(getString(com.alvolio.waiterhd.R.string.share_table));
    }

    @Override
    protected void initView() {
        initRecyclerView();
        initQMUI();
    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    private void initRecyclerView() {
        mList.clear();
        // Example: three used tables with showOpenOrder true give four cells with the marker last,
        // laid out as two rows of two.
        if (usedTables != null) {
            mList.addAll(usedTables);
        }
        if (showOpenOrder) {
            //table_id 为 -100 的项表示拼桌开台
            mList.add(new Tables("", -100));
        }
        mAdapter = new TableItemAdapter2(getActivity(), mList);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Tables table = mList.get(position);
                if (table == null) return;

                // isDoubleClick is keyed by table id, so repeated taps on one table are filtered
                // separately from taps on others; the marker is keyed under -100.
                if (ClickUtil.getInstance().isDoubleClick(table.getTable_id())) {
                    return;
                }
                if (table.getTable_id() == -100) {
                    // The open request runs asynchronously; the sheet is hidden straight away,
                    // before its reply arrives.
                    shareOpenTable();
                    mActivity.hideRightFragmentSheet();
                    return;
                } else {
                    // Pre-order tables skip the status switch: their order id is written to the
                    // static StringUtils.tableOrderId before event 10001 switches to the call and
                    // message routes.
                    if (ViewShowUtils.isOrderPre(table)) {
                        StringUtils.tableOrderId = table.getOrder_id_show();
                        EventBus.getDefault().post(new BaseEventbusBean<MenuItem>(10001, new MenuItem(com.alvolio.waiterhd.R.id.item_tab_call, "/message/call/fragment", "/message/list/fragment")));
                        mActivity.hideRightFragmentSheet();
                        return;
                    }
                }

                int state = table.getTable_status();
                clickItemTable(state, table);
            }
        });
    }

    /**
     * Status 1 posts 10018 and a 10019 with null, then opens the pay action sheet. Status 3 makes
     * the table current and goes to the shopping cart and menu list. Status 2 does the same but
     * opens pending orders and menu operation, then sends the table in a Bundle by event 10006 and
     * "true" by event 11023. Any other status does nothing, and so does any tap that fails the
     * waiter check below.
     */
    private void clickItemTable(int state, Tables table) {
        List<Tables> used_tables = table.getUsed_tables();
        int usedCount = (used_tables == null ? 0 : used_tables.size());
        List<Tables> free_tables = table.getFree_tables();
        int freeCount = (free_tables == null ? 0 : free_tables.size());

        boolean isSynergy = ViewShowUtils.isOrderSynergy();

        if (!ViewShowUtils.isCurentWaiter(table.getWaiter_id()) && !isSynergy) {
            //既不是当前服务员，也未开启协同点单，则不可以进行操作
            return;
        }

        switch (state) {
            case 1:
                EventBus.getDefault().post(new BaseEventbusBean<String>(10018, "/open/table/fragment"));
                EventBus.getDefault().post(new BaseEventbusBean<Tables>(10019, null));
                showPayDialog(table);
                break;
            case 3:
                mActivity.hideRightFragmentSheet();
                // The clear flag is written as the string "false" before the table is stored, in
                // the same order shareOpenTable uses.
                SPUtil.setClearCurentTable(mActivity, "false");
                SPUtil.setCurentTabble(mActivity, table);
                EventBus.getDefault().post(new BaseEventbusBean<MenuItem>(10001, new MenuItem(com.alvolio.waiterhd.R.id.item_tab_menu, "/shop/cart/fragment", "/menu/list/fragment")));
                break;
            case 2:
                mActivity.hideRightFragmentSheet();
                SPUtil.setClearCurentTable(mActivity, "false");
                SPUtil.setCurentTabble(mActivity, table);
                EventBus.getDefault().post(new BaseEventbusBean<MenuItem>(10001, new MenuItem(com.alvolio.waiterhd.R.id.item_tab_menu, "/pending/orders/fragment", "/menu/operation/fragment")));
                Bundle extra = new Bundle();
                // Tables goes in through putSerializable, so it must remain Serializable;
                // showPayDialog depends on the same thing.
                extra.putSerializable("K_SELECT_TABLE", table);
                extra.putBoolean("K_HIDE_BOTTOM_BTN", false);
                EventBus.getDefault().post(new BaseEventbusBean<Bundle>(10006, extra));
                EventBus.getDefault().post(new BaseEventbusBean<String>(11023, "true"));
                break;
        }
    }


    /**
     * Entries 0 to 2 are always added; entry 3, share table, is added only when the table has free
     * tables, so a table without any gets three entries. The list, the table, its name and a
     * request code go to the /menu/action/fragment route, and the fragment returned is shown in
     * the right-hand sheet.
     */
    private void showPayDialog(Tables tables) {
        this.curentTables = tables;
        List<ActionMenu> lists = new ArrayList<>();

        List<Tables> free_tables = tables.getFree_tables();
        int freeCount = (free_tables == null ? 0 : free_tables.size());
        ActionMenu actionMenu = new ActionMenu(0, this.getString(com.alvolio.waiterhd.R.string.clear_all_now));
        lists.add(actionMenu);

        ActionMenu actionMenu2 = new ActionMenu(1, this.getString(com.alvolio.waiterhd.R.string.order_detail));
        lists.add(actionMenu2);

        ActionMenu actionMenu3 = new ActionMenu(2, this.getString(com.alvolio.waiterhd.R.string.print_jiezhang_list));
        lists.add(actionMenu3);

        if (freeCount > 0) {
            ActionMenu actionMenu4 = new ActionMenu(3, this.getString(com.alvolio.waiterhd.R.string.share_table));
            lists.add(actionMenu4);
        }

        // Example: curentPositionId 5 and curentStateType 2 give "TableListFragment_5_2"; the
        // prefix is TableListFragment's simple name, not this class's.
        String curentRequestCode = String.format("%s_%d_%d", TableListFragment.class.getSimpleName(), curentPositionId, curentStateType);
        // The cast to Serializable holds because lists is an ArrayList.
        BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance().build("/menu/action/fragment").withSerializable("K_ACTION_LIST", (Serializable) lists).withSerializable("K_CURENT_TABLE", tables).withString("K_CURENT_TITLE", tables.getTable_name()).withString("K_CURENT_REQUEST", curentRequestCode).navigation();
        mActivity.showRightFragmentSheet(fragment);
    }


    @Override
    protected int getLayout() {
        return com.alvolio.waiterhd.R.layout.fragment_tables_share;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Unchecked cast: the "usedTables" argument must hold a serializable List of Tables.
            // The int keys fall back to 0 when absent, and showOpenOrder falls back to false.
            usedTables = (List<Tables>) bundle.getSerializable("usedTables");
            showOpenOrder = bundle.getBoolean("showOpenOrder", false);
            curentPositionId = bundle.getInt("curentPositionId");
            curentStateType = bundle.getInt("curentStateType");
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
     * Returns at once when usedTables is null or empty; otherwise only the first used table's main
     * table id and the token are sent to "shareTableOpen".
     */
    private void shareOpenTable() {
        if (usedTables == null || usedTables.size() == 0) {
            return;
        }
        Map<String, Object> request = new HashMap<>();
        request.put("table_id", usedTables.get(0).getMain_table_id());
        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(request, "shareTableOpen", new BaseVpObserver<BaseObj<CartInfoResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<CartInfoResponse> o) {
                L.d("成功返回数据" + String.valueOf(o.getData()));
                if (o.getCode() == 1) {
                    CartInfoResponse response = o.getData();
                    // On code 1 the cart response is cached and a Tables built from its table name
                    // and id becomes the current table before the navigation events 10001, 10018
                    // and 11001 are posted.
                    mActivity.saveNativeCache("CartInfoResponse", response);
                    SPUtil.setClearCurentTable(mActivity, "false");
                    Tables tables = new Tables(response.getShopping_cart_info_vo().getTable_name(), response.getShopping_cart_info_vo().getTable_id());
                    SPUtil.setCurentTabble(mActivity, tables);
                    L.d("===>mCurentTables" + tables);
                    //开台成功后跳转到点菜页面
                    EventBus.getDefault().post(new BaseEventbusBean<MenuItem>(10001, new MenuItem(com.alvolio.waiterhd.R.id.item_tab_menu, "/shop/cart/fragment", "/menu/list/fragment")));
                    EventBus.getDefault().post(new BaseEventbusBean<String>(10018, "/open/table/fragment"));
                    EventBus.getDefault().post(new BaseEventbusBean<String>(11001, ""));
                } else {
                    ToastUtils.showTipsFail(mActivity, o.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Goes through onComplete so the HUD is hidden after a failure too.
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
}
