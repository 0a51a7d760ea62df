/*
 * Shows and edits the cart of the current table. getShopCartInfo loads the cart from the server
 * into mCartInfoResponse. notifyShopCartCount then rebuilds the shared dish counters in the app's
 * dish control, the flat dishBeanList and the stored totals, and hands off to initPromotion,
 * initData (the sectioned mList behind the adapter) and initCartData (header, totals, notes,
 * second-screen summary). Edits go straight to the server: quantity, notes, diner count, take food
 * code, take-out marks, member removal, clearing, table sharing and change of order. Most
 * successful edits post event 11014, which this fragment's own onEvent answers by reloading the
 * whole cart, so server state is the single source of what is displayed. The take-out selection
 * mode is driven by takeAwayStatus, the changeTakeAwayStatus gate and a separate picker screen
 * whose result returns as event 11074.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.ShopCartDishListAdapter;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.base.bean.ActionMenu;
import com.alvolio.waiterhd.base.bean.AppResultEnums;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.MenuItem;
import com.alvolio.waiterhd.base.bean.MenusBean;
import com.alvolio.waiterhd.base.bean.MenusList;
import com.alvolio.waiterhd.base.bean.ShopCartLocationBean;
import com.alvolio.waiterhd.base.bean.SpecailBean;
import com.alvolio.waiterhd.base.bean.TakeOutBean;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvc.BaseVcListFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.base.staticBean.Tables;
import com.alvolio.waiterhd.fragment.menu.MenuFragment;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.CustomPersonNumDialogListener;
import com.alvolio.waiterhd.interfaces.CustomTableNumDialogListener;
import com.alvolio.waiterhd.interfaces.OnSelectChangeListener;
import com.alvolio.waiterhd.interfaces.OnShopCartAdapterClickListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.interfaces.RoleEnums;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.CartInfoRequest;
import com.alvolio.waiterhd.net.request.ParamRequest;
import com.alvolio.waiterhd.net.request.UpdateDinerNumRequest;
import com.alvolio.waiterhd.net.response.CartInfoResponse;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.DishSection;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.net.response.PromotionPageBean;
import com.alvolio.waiterhd.net.response.WaiterInfoResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.DensityUtils;
import com.alvolio.waiterhd.util.HiddenAnimUtils;
import com.alvolio.waiterhd.util.KeyboardUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.LanguageUtils;
import com.alvolio.waiterhd.util.ListUtil;
import com.alvolio.waiterhd.util.OrderMordeUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.alvolio.waiterhd.widget.CustomAmountView;
import com.alvolio.waiterhd.widget.CustomPersonNumDialog;
import com.alvolio.waiterhd.widget.CustomShopButton;
import com.alvolio.waiterhd.widget.CustomSureMessageDialog;
import com.alvolio.waiterhd.widget.CustomTableNumDialog;
import com.alvolio.waiterhd.widget.CustomTipsDialog;
import com.alvolio.waiterhd.widget.GoodsView;
import com.alvolio.waiterhd.widget.NoGrayBtnCustomTipsDialog;

import dev.utils.app.ClickUtils;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter registers the fragment under this path, so other screens can build it with
 * ARouter.getInstance().build(path).navigation() instead of constructing it directly.
 */
@Route(path = "/shop/cart/fragment")
public class ShopCartFragment extends BaseVcListFragment {
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.item_table)
    TextView itemTable;
    @BindView(R.id.item_table_name)
    TextView itemTableName;
    @BindView(R.id.item_modify_table_num)
    ImageView itemModifyTableNum;
    @BindView(R.id.item_person_num)
    TextView itemPersonNum;
    @BindView(R.id.item_order_pin)
    TextView itemOrderPin;
    @BindView(R.id.ll_pin)
    LinearLayout llPin;
    @BindView(R.id.item_modify_person_num)
    ImageView itemModifyPersonNum;
    @BindView(R.id.item_total_num)
    TextView itemTotalNum;
    @BindView(R.id.item_original_total_price)
    TextView itemOriginalTotalPrice;
    @BindView(R.id.item_order_now)
    TextView itemOrderNow;
    @BindView(R.id.recyclerview_items)
    RecyclerView recyclerviewItems;
    @BindView(R.id.item_layout_recycle)
    QMUILinearLayout itemLayoutRecycle;
    @BindView(R.id.ll_head_member_info)
    LinearLayout llHeadMemberInfo;
    @BindView(R.id.item_member_info)
    TextView itemMemberInfo;
    @BindView(R.id.item_cancel_member)
    TextView itemCancelMember;
    @BindView(R.id.item_table_num)
    TextView itemTableNum;
    @BindView(R.id.item_input_table_num)
    TextView itemInputTableNum;
    @BindView(R.id.ll_table_num)
    LinearLayout llTableNum;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.item_check)
    CheckBox itemCheck;
    @BindView(R.id.ll_table_mode)
    LinearLayout llTableMode;
    @BindView(R.id.item_check_take_away)
    LinearLayout itemCheckTakeAway;
    @BindView(R.id.item_check_all)
    CheckBox itemCheckAll;
    @BindView(R.id.item_take_away_count)
    TextView itemTakeAwayCount;
    @BindView(R.id.item_header_subble_title)
    TextView itemHeaderSubbleTitle;
    @BindView(R.id.item_change_discount)
    TextView itemChangeDiscount;
    @BindView(R.id.ll_change_discount)
    LinearLayout llChangeDiscount;
    @BindView(R.id.item_take_away_status)
    ImageView itemTakeAwayStatus;
    @BindView(R.id.ll_bottom_title)
    LinearLayout llBottomTitle;
    @BindView(R.id.ll_sure)
    LinearLayout llSure;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.rl_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;
    /**
     * Cast from getActivity() in initTitle; most dialogs, toasts and sheet navigation below go
     * through it.
     */
    private MainActivity mActivity;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    /**
     * The top bar's right button, recreated on every showRightBtn call; the previous one is
     * removed first so repeated calls do not stack buttons.
     */
    private TextView mRightBtn = null;
    /**
     * -1 means no table. It is reset at the start of each getShopCartInfo, filled from
     * mCurentTables, and sent as text in the change-order event.
     */
    private int curentTableId = -1;
    /**
     * Reset together with curentTableId; initCartData shows "--" when it is empty and otherwise
     * uses it as the header table name.
     */
    private String curentTableName = "";
    /**
     * Table whose cart is shown. While isHideBtn is true it may be a table passed in the 11014
     * bundle under K_SELECT_TABLE; otherwise getShopCartInfo replaces it with the table stored in
     * SPUtil.
     */
    private Tables mCurentTables = null;

    /**
     * Last cart returned by the server, or null when no table is selected. Header, totals,
     * promotion, member cancellation, discount change and change of order all read it.
     */
    private CartInfoResponse mCartInfoResponse = null;
    private ShopCartDishListAdapter mAdapter = null;
    /**
     * Rows behind the adapter: one header DishSection per dish group followed by one row per dish.
     * The same list instance is handed to the adapter, so it is cleared and refilled in place and
     * the adapter is then notified.
     */
    private List<DishSection> mList = new ArrayList<>();
    /**
     * Flat list of every cart line, give dishes included, rebuilt in notifyShopCartCount; it feeds
     * the grouping in initData, the second-screen summary and the counter reset in clearCart.
     */
    private List<DishBean> dishBeanList = new ArrayList<>();

    /**
     * Created in initRecyclerView and handed to the adapter; it routes the row buttons to the add,
     * delete, quantity and detail requests.
     */
    private OnShopCartAdapterClickListener mOnShopCartAdapterClickListener;
    /**
     * Dish of the most recent row action, overwritten on each add, delete, amount change or row
     * click before the matching request is sent.
     */
    private DishBean mCurentDish = null;
    /**
     * Width of tvTotalPrice, measured once after the first layout; the add animation ends at the
     * horizontal centre of that view.
     */
    private int mShoppingCartWidth;
    /**
     * Window decor view; the flying GoodsView is added here so it is drawn above the whole layout.
     */
    private ViewGroup mViewGroup;
    /**
     * Updated from the unpaid-order count in loadUnPayOrder; true when the server reports more
     * than zero.
     */
    private boolean hasUnpayOrder = false;
    /**
     * Read from K_HIDE_BOTTOM_BTN in event 11014. When true, getShopCartInfo keeps a table
     * supplied by the event, and initLeftTitle shows a back button that posts 10028 and hides the
     * bottom totals bar.
     */
    private boolean isHideBtn = false;
    /**
     * True only when the cart's discount_set is exactly "1"; initData passes it to
     * ListUtil.groupList when grouping dishes.
     */
    private boolean useMember = false;
    /**
     * An empty phone hides the member row in initVipInfo, so clearing it is how the no-table path
     * hides member info.
     */
    private String memberPhone = "";
    private String memberGrade = "";
    private String memberGradeName = "";
    private String memberName = "";
    /**
     * Take food code shown in the header; initCartData resets it on each redraw and strips a
     * leading "#" before display.
     */
    private String curentTableNum = "";
    /**
     * Queue number from the cart info; a non-empty value is what makes initCartData look at the
     * "#" prefix of the take food code.
     */
    private String queue_num = "";
    /**
     * 40 dp in pixels, set in getViewHeight; used as the height of the bottom totals bar and of
     * the select-all bar, both when animating and when shown directly.
     */
    private int height = 0;
    /**
     * Take-out mode: 0 when no row is marked, 2 when at least one row is marked, 1 while the
     * selection checkboxes are shown. setTakeAwayStatus picks the icon from it, and only 1 turns
     * selection mode on.
     */
    private int takeAwayStatus = 0;
    /**
     * Sum of dish_num over rows marked for take-out, not a count of rows; shown as "(n)" beside
     * the take-out button.
     */
    private int takeAwayCount = 0;
    /**
     * Local copy of the add-dish flag kept in MainApplication; initLeftTitle re-reads it on every
     * call so the flag survives this fragment being recreated.
     */
    private boolean isAddDish = false;
    /**
     * Gate for changeTakeAwayStatus(). When false, the next recomputation of takeAwayStatus is
     * skipped and the gate reopens a second later; event 11074 copies ischeckAll into it.
     */
    private boolean changeTakeAwayStatus = true;
    /**
     * Remembers whether the open take-out picker was started from select-all (true) or from a
     * single row (false), so the picker result in event 11074 knows which case it answers.
     */
    private boolean ischeckAll = false;

    /**
     * what-code of the delayed message that posts the cart refresh after add taps.
     */
    private final int MESSAGE_PUBLISH_SHOPCART = 100100;

    /**
     * Debounces cart refreshes after add taps: each tap in addCurentDish removes the pending
     * message and queues a new one 800 ms later, so five quick taps post one 11014 event. It is
     * cleared and set to null in onDestroyView.
     */
    private Handler mHandeler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_PUBLISH_SHOPCART:
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
                    // onEvent of this fragment answers 11014 by reloading the cart;
                    // K_HIDE_BOTTOM_BTN false leaves the bottom totals bar visible.
                    EventBus.getDefault().post(new BaseEventbusBean<Object>(11014, mBundle));
                    break;
            }
        }
    };

    /**
     * Used only to post and cancel delayRunnable for the note debounce; its own handleMessage adds
     * nothing to the default.
     */
    private Handler mHanlder = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    // Saves the note once typing has paused
    private Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            updateNote();
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        // Assumes the host is MainActivity; any other host makes this cast throw
        // ClassCastException.
        mActivity = (MainActivity) getActivity();
        mTopBar.setTitle(getString(R.string.shop_cart));
        initLeftTitle();
    }

    /**
     * isFinish is passed the showQueenModeStyle() result from initCartData: true gives an "empty"
     * button that asks to clear the cart, false gives an "action" button that opens the action
     * sheet. The listener captures isFinish, so each button keeps the behaviour it was built with.
     */
    private void showRightBtn(boolean isFinish) {
        if (mTopBar == null) {
            return;
        }
        mTopBar.removeAllRightViews();
        mRightBtn = (TextView) View.inflate(mActivity, isFinish ? R.layout.layout_item_right_btn_shop_cart_clear : R.layout.layout_item_right_btn_shop_cart, null);
        mRightBtn.setText(getString(isFinish ? R.string.empty : R.string.action));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Converts 9 dp to pixels for the gap between the button and the bar's right edge.
        params.rightMargin = (int) DensityUtils.dip2px(mActivity,  9f);

        mTopBar.addRightView(mRightBtn, R.id.right_btn, params);
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFinish) {
                    showDialog();
                } else {
                    showActionDialog();
                }
            }
        });
    }

    @Override
    protected void initView() {
        // These fields inherited from the list base class are set before super.initView() runs.
        // Load-more is switched off because the whole cart comes back in one request; loadListData
        // ignores page and pageSize.
        regEvent = true;
        rlRefreshLayout = mRefreshLayout;
        rlRefreshLayout.setEnableLoadMore(false);
        super.initView();
        // The table-mode row is hidden when showQueenModeStyle() is true; initCartData sets the
        // same visibility again on each redraw.
        llTableMode.setVisibility(OrderMordeUtils.showQueenModeStyle() ? View.GONE : View.VISIBLE);
        initQMUI();
        // Order matters: height must exist before any bar is shown, the adapter and the note
        // watcher must exist before the first refresh fills them, and the refresh is started last.
        getViewHeight();
        initViewTreeObserver();
        initRecyclerView();
        initEditext();
        onRefresh(mRefreshLayout);
    }

    private void getViewHeight() {
        // Only converts 40 dp to pixels for the current display density; no view is measured here.
        height = (int) DensityUtils.dip2px(mActivity, 40f);
    }

    private void initQMUI() {
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        itemLayoutRecycle.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        // The list container keeps its shadow but loses the radius on its bottom side, while the
        // header gets no radius and a darker shadow alpha.
        itemLayoutRecycle.setRadius(QMLayoutConstance.mRadius, QMUILinearLayout.HIDE_RADIUS_SIDE_BOTTOM);
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    /**
     * Debounced note saving: beforeTextChanged cancels the pending save and afterTextChanged
     * queues a new one 800 ms later. Typing "abc" quickly therefore sends one request, 800 ms
     * after the "c".
     */
    private void initEditext() {
        etContent.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable edt) {
                // A save is queued only while the field holds text, so this watcher never
                // schedules a save of an empty note.
                if (edt.length() > 0) {

                    /***延迟线程，看是否还有下一个字符输入***/
                    mHanlder.postDelayed(delayRunnable, 800);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (delayRunnable != null) {

                    /**清空消息**/
                    mHanlder.removeCallbacks(delayRunnable);
                }
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Sends the trimmed note text for the table stored in SPUtil through modifyCartInfo. It does
     * nothing once the view is gone or no table is stored; success only logs, and a failure shows
     * the time-out toast.
     */
    private void updateNote() {
        if (etContent == null || SPUtil.getCurentTabble() == null) {
            return;
        }
        String noteText = etContent.getText().toString().trim();
        ParamRequest mParamRequest = new ParamRequest(SPUtil.getCurentTabble().getTable_id());
        mParamRequest.setStr_param(noteText);
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
                    @Override
                    public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                        return apiService.modifyCartInfo(mParamRequest);
                    }
                })
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> mObject) {
                        L.d("成功返回数据" + mObject.getData());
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

    /**
     * Handles the four event types this fragment reacts to: 11014 reloads the cart, 11069 switches
     * add-dish mode, 11074 carries the take-out picker result, and 10064 carries the action-sheet
     * choice.
     */
    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        int type = event.getType();
        // mCurentTables is replaced before getShopCartInfo runs, because that method keeps a table
        // supplied this way while isHideBtn is true. initLeftTitle then redraws the back button
        // for the new isHideBtn value.
        if (11014 == type) {
            if (event.getObj() == null || event.getObj() == "") {
                return;
            }
            Bundle mBundle = (Bundle) event.getObj();
            if (mBundle != null) {
                isHideBtn = mBundle.getBoolean("K_HIDE_BOTTOM_BTN", false);
                if (mBundle.getSerializable("K_SELECT_TABLE") != null) {
                    mCurentTables = (Tables) mBundle.getSerializable("K_SELECT_TABLE");
                }
            }
            getShopCartInfo();
            initLeftTitle();
        } else if (11069 == type) {
            if (event.getObj() == null || event.getObj() == "") {
                return;
            }
            Bundle mBundle = (Bundle) event.getObj();
            if (mBundle != null) {
                // Stored globally in MainApplication as well, so initLeftTitle, which reads it
                // back from there, sees the new state. isHideBtn is cleared so the add-dish branch
                // of initLeftTitle is not overridden by an old hide request.
                isAddDish = mBundle.getBoolean("K_IS_ADD_DISH", false);
                MainApplication.getInstance().setAddDish(isAddDish);
            }
            isHideBtn = false;
            initLeftTitle();
        } else if (11074 == type) {
            Bundle mBundle = (Bundle) event.getObj();
            if (mBundle != null) {
                List<DishBean> mDishBean = (List<DishBean>) mBundle.getSerializable("K_DISH_DATA");
                // The picker posts its result with the K_CURENT_TAG it was opened with, and only
                // results carrying this fragment's TAG are handled here.
                if (mBundle.getString("K_CURENT_TAG").equals(TAG)) {
                    if (mDishBean != null) {
                        // After a single-row picker (ischeckAll false) the gate closes, so the
                        // refresh that follows setCompleteTakeOut keeps selection mode open
                        // instead of recomputing takeAwayStatus; after a select-all picker the
                        // status is recomputed as usual.
                        changeTakeAwayStatus = ischeckAll;
                        setCompleteTakeOut(mDishBean);
                    }
                }
            }
        } else if (10064 == type) {
            if (event.getObj() != null && event.getObj() != "") {
                Bundle mBundle = (Bundle) event.getObj();
                if (mBundle != null) {
                    // Only handled when this fragment sits inside MenuFragment and the request key
                    // equals this class's simple name, which is the key showActionDialog sends to
                    // the action sheet.
                    if (isFromMenu()) {
                        String mKey = mBundle.getString("K_CURENT_REQUEST");
                        ActionMenu mActionMenu = (ActionMenu) mBundle.getSerializable("K_CURENT_MENU_BTN");
                        if (StringUtils.isNotEmpty(mKey)) {
                            if (mKey.equals(ShopCartFragment.class.getSimpleName())) {
                                onClickItem(mActionMenu);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Compares class simple names rather than types, so any parent class named MenuFragment
     * counts. With no parent fragment the answer is false.
     */
    private boolean isFromMenu() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            L.d(TAG, "parentFragment===>" + parentFragment.getClass().getSimpleName());
            if (parentFragment.getClass().getSimpleName().equals(MenuFragment.class.getSimpleName())) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Used in queue mode only. Does nothing after the login info is cleared. On code 1 it records
     * whether any unpaid order exists; when an activity and a table are held, it then asks about
     * that order, or starts the order at once when there is none.
     */
    private void loadUnPayOrder() {
        if (SPUtil.getLoginInfo() == null) {// 上次登录信息已被清除
            return;
        }
        String token = SPUtil.getToken();

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);

        HttpUtil.sendRequest(map, "getUnPayOrderCount", new BaseVpObserver<BaseObj<Integer>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Integer> mObject) {
                L.d("成功返回数据" + String.valueOf(mObject.getData()));
                if (mObject.getCode() == 1) {
                    Integer data = mObject.getData();
                    // A null count is treated as zero. For example, data 2 sets the flag to true
                    // and shows the unpaid-order dialog; data 0 or null starts the order directly.
                    hasUnpayOrder = (data != null && data > 0);
                    if (mActivity == null || mCurentTables == null) {
                        return;
                    }
                    if (hasUnpayOrder) {
                        showUnPayOrderDialog();
                    } else {
                        startOrder();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, mObject.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // RxJava delivers either onError or onComplete, never both, so failure handling
                // that must always run is called explicitly here.
                onComplete();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Three states, in priority order. In add-dish mode a back button posts 10023 and 10026,
     * clears the global flag and posts 10006. When isHideBtn is set, the back button posts 10028
     * and the bottom totals bar is hidden. Otherwise the left side is emptied. The null checks
     * allow calls from events that arrive after the views are gone.
     */
    private void initLeftTitle() {
        isAddDish = MainApplication.getInstance().getAddDish();
        if (isAddDish) {
            if (mTopBar != null) {
                mTopBar.removeAllLeftViews();
                mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new BaseEventbusBean<Object>(10023, "/pending/orders/fragment"));
                        EventBus.getDefault().post(new BaseEventbusBean<Object>(10026, "/menu/operation/fragment"));
                        MainApplication.getInstance().setAddDish(false);
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
                        EventBus.getDefault().post(new BaseEventbusBean<Object>(10006, mBundle));
                    }
                });
            }
            if (llBottomTitle != null) {
                llBottomTitle.setVisibility(View.VISIBLE);
            }

        } else if (isHideBtn) {
            if (mTopBar != null) {
                mTopBar.removeAllLeftViews();
                mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new BaseEventbusBean<Object>(10028, ""));
                    }
                });
            }
            if (llBottomTitle != null) {
                llBottomTitle.setVisibility(View.GONE);
            }

        } else {
            if (mTopBar != null) {
                mTopBar.removeAllLeftViews();
            }
            if (llBottomTitle != null) {
                llBottomTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Loads the cart of the table chosen below and, on success, stores it and redraws everything
     * through initVipInfo and notifyShopCartCount. With no table it clears the cart and member
     * state locally and redraws empty without a request.
     */
    private void getShopCartInfo() {
        curentTableId = -1;
        curentTableName = "";
        // A table supplied by event 11014 is kept only while isHideBtn is true; otherwise the
        // table stored in SPUtil decides which cart is shown.
        if (!isHideBtn || mCurentTables == null) {
            mCurentTables = SPUtil.getCurentTabble();
            L.d("===>mCurentTables" + mCurentTables);
            if (mCurentTables == null) {
                // Dropping the old response and phone makes notifyShopCartCount take its empty
                // branch, which zeroes the stored totals, and makes initVipInfo hide the member
                // row.
                mCartInfoResponse = null;
                memberPhone = "";
                initVipInfo();
                notifyShopCartCount();
                doFinal();
                return;
            }
        }
        curentTableId = mCurentTables.getTable_id();
        curentTableName = mCurentTables.getTable_name();

        CartInfoRequest mCartInfoRequest = new CartInfoRequest(mCurentTables.getTable_id());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<CartInfoResponse>() {
                    @Override
                    public Observable<BaseObj<CartInfoResponse>> selectM(ApiService apiService) {
                        return apiService.getCartInfo(mCartInfoRequest);
                    }
                })
                .subscribeWith(new BaseVpObserver<BaseObj<CartInfoResponse>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The HUD is hidden in onComplete. onError calls onComplete itself, so the
                        // HUD is hidden and doFinal runs on failure as well.
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<CartInfoResponse> mObject) {
                        L.d("成功返回数据" + String.valueOf(mObject.getData()));
                        if (mObject.getCode() == 1) {
                            mCartInfoResponse = mObject.getData();
                            if (mCartInfoResponse != null && mCartInfoResponse.getShopping_cart_info_vo() != null) {
                                // useMember and the member fields are updated only when the
                                // response has info; with no info the member values from the
                                // previous load remain and are shown again by initVipInfo.
                                useMember = StringUtils.isNotEmpty(mCartInfoResponse.getShopping_cart_info_vo().getDiscount_set()) && mCartInfoResponse.getShopping_cart_info_vo().getDiscount_set().equals("1")
                                        ? true : false;
                                memberName = StringUtils.getStringText(mCartInfoResponse.getShopping_cart_info_vo().getMember_name());
                                memberPhone = StringUtils.getStringText(mCartInfoResponse.getShopping_cart_info_vo().getMember_phone());
                                memberGrade = StringUtils.getStringText(mCartInfoResponse.getShopping_cart_info_vo().getMember_grade());
                                memberGradeName = StringUtils.getStringText(mCartInfoResponse.getShopping_cart_info_vo().getMember_grade_name());
                            }
                            initVipInfo();
                            if (mCartInfoResponse != null && mCartInfoResponse.getShopping_cart_info_vo() != null) {
                                // Stored globally; requests sent for the table equal to
                                // SPUtil.getCurentXuNiTabble() include this queue number.
                                MainApplication.setQueue_num(mCartInfoResponse.getShopping_cart_info_vo().getQueue_num());
                            }
                            notifyShopCartCount();
                        } else {
                            ToastUtils.showTipsFail(mActivity, mObject.getMsg());
                            // On a failure code the message is shown and event 10002 is posted;
                            // mCartInfoResponse and the screen keep their previous contents.
                            EventBus.getDefault().post(new BaseEventbusBean<Object>(10002, ""));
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
                        doFinal();
                    }
                });
    }

    /**
     * The member row is shown only for a non-empty phone, in the form name / phone / grade. The
     * cancel-member button depends on the order-collection member-promotion permission, not on
     * whether a member is attached.
     */
    private void initVipInfo() {
        if (llHeadMemberInfo != null && itemMemberInfo != null) {
            llHeadMemberInfo.setVisibility(StringUtils.isNotEmpty(memberPhone) ? View.VISIBLE : View.GONE);
            itemMemberInfo.setText(String.format("%s / %s / %s", memberName, memberPhone, StringUtils.getMemberGrade(memberGradeName)));
            itemCancelMember.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_MEMBER_PROMOTION.getKey()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Rebuilds all cart-derived state from mCartInfoResponse. It zeroes the shared dish counters,
     * refills dishBeanList and the counters, writes the cart totals to SPUtil, and then runs
     * initPromotion, initData and initCartData in that order; initCartData reads back the totals
     * written here. It returns early once the views are unbound.
     */
    public void notifyShopCartCount() {
        if (itemLayoutRecycle == null) {
            return;
        }
        // The counters must be emptied first because the loop below adds each line's dish_num to
        // the value already stored; without the clear, every reload would add the whole cart
        // again.
        BaseApplication.getAppContext().getDishControl().getDishKey().clear();
        BaseApplication.getAppContext().getDishControl().getDishNum().clear();
        BaseApplication.getAppContext().getDishControl().getDishGroupNum().clear();
        dishBeanList.clear();
        PromotionPageBean pmtBeanPage = null;
        // A cart is shown only while a response exists and SPUtil still holds a current table;
        // otherwise the else branch zeroes the stored totals.
        if (mCartInfoResponse != null && SPUtil.getCurentTabble() != null) {

            CartInfoResponse.ShoppingCartInfoVoBean shoppingCartVo = mCartInfoResponse.getShopping_cart_info_vo();
            Map<String, DishBean> shopping_cart_vo = mCartInfoResponse.getShopping_cart_dishes_vo();
            Map<String, DishBean> shopping_cart_vo_give = mCartInfoResponse.getGive_dishes();
            if (shoppingCartVo != null) {
                // These stored totals are what initCartData displays, and what addCurentDish and
                // delCurentDish adjust between reloads.
                SPUtil.setShopCartNum(mActivity, shoppingCartVo.getTotal_dish_num());
                SPUtil.setShopCartPrice(mActivity, shoppingCartVo.getTotal_price());
                SPUtil.setShopCartOriginalPrice(mActivity, shoppingCartVo.getDish_original_total_price());
                SPUtil.setShopCartMemberPrice(mActivity, shoppingCartVo.getTotal_member_price());
            }
            pmtBeanPage = mCartInfoResponse.getPmt_page_bean();
            if (shopping_cart_vo != null) {
                if (shopping_cart_vo_give != null) {
                    // Give dishes are flagged before merging so the loop below can list them but
                    // leave them out of the counters. putAll writes into the response's own map,
                    // and an entry whose key already exists is replaced by the give entry.
                    Iterator<Map.Entry<String, DishBean>> iteratorGiveDish = shopping_cart_vo_give.entrySet().iterator();
                    while (iteratorGiveDish.hasNext()) {
                        Map.Entry<String, DishBean> entrys = iteratorGiveDish.next();
                        entrys.getValue().setGiveDish(true);
                    }
                    shopping_cart_vo.putAll(shopping_cart_vo_give);
                }

                itemLayoutRecycle.setVisibility(View.VISIBLE);
                Iterator<Map.Entry<String, DishBean>> iteratorCartDish = shopping_cart_vo.entrySet().iterator();
                while (iteratorCartDish.hasNext()) {
                    Map.Entry<String, DishBean> entry = iteratorCartDish.next();
                    String cartKey = entry.getKey();
                    DishBean mDishBean = entry.getValue();
                    // The map key becomes the line's cart key, which later add, delete, quantity,
                    // detail and take-out requests use to address this line.
                    mDishBean.setCartKey(cartKey);
                    dishBeanList.add(mDishBean);
                    String spec_detail = mDishBean.getSpec_detail();
                    int dish_num = mDishBean.getDish_num();
                    int subject = -1;
                    int salepmtId;
                    String salepmtBgFlag;
                    // For weight_spec "2" with a spec list, the first spec supplies the subject id
                    // and the promotion fields; in every other case they come from the dish, and
                    // subject stays -1.
                    if (mDishBean.getWeight_spec().equals("2") && StringUtils.isNotEmpty(spec_detail)) {
                        List<SpecailBean> specailBeans = JSON.parseArray(spec_detail, SpecailBean.class);
                        if (specailBeans.size() > 0) {
                            subject = specailBeans.get(0).getId();
                            salepmtBgFlag = specailBeans.get(0).getSalepmt_bg_flag();
                            salepmtId = specailBeans.get(0).getSalepmt_id();
                        } else {
                            salepmtBgFlag = mDishBean.getSalepmt_bg_flag();
                            salepmtId = mDishBean.getSalepmt_id();
                        }
                    } else {
                        salepmtBgFlag = mDishBean.getSalepmt_bg_flag();
                        salepmtId = mDishBean.getSalepmt_id();
                    }

                    // Give dishes appear in the list but never in the counters.
                    if (!mDishBean.isGiveDish()) {
                        String dishGroupKey = "" + mDishBean.getDish_second_type();
                        // Any line with a promotion id above zero is counted under group "0"
                        // instead of its second type.
                        if (salepmtId > 0) {
                            dishGroupKey = "0";
                        }
                        // Example: dish 12, promotion id 5, flag "1", subject -1, box 3 gives
                        // "12_5_1_-1_3", while the plain key is "12_3". Two lines of dish 12 in
                        // box 3 with 2 and 1 items leave 3 under "12_3", and the cart-key map
                        // keeps the key of whichever line is processed last.
                        String dishCuxiaoKey = mDishBean.getDish_id() + "_" + salepmtId + "_" + salepmtBgFlag + "_" + subject + "_" + mDishBean.getBox_id();
                        int curentCount = BaseApplication.getAppContext().getDishControl().getDish(mDishBean.getDish_id() + "_" + mDishBean.getBox_id());
                        int cuxiaoCurentCount = BaseApplication.getAppContext().getDishControl().getCuxiaoDish(dishCuxiaoKey);
                        int groupCurentCount = BaseApplication.getAppContext().getDishControl().getGroupDish(dishGroupKey);
                        BaseApplication.getAppContext().getDishControl().putGroupDish(dishGroupKey, groupCurentCount + dish_num);
                        BaseApplication.getAppContext().getDishControl().putDish(mDishBean.getDish_id() + "_" + mDishBean.getBox_id(), curentCount + dish_num);
                        BaseApplication.getAppContext().getDishControl().putCuxiaoDish(dishCuxiaoKey, cuxiaoCurentCount + dish_num);
                        BaseApplication.getAppContext().getDishControl().putDishKey(mDishBean.getDish_id() + "_" + mDishBean.getBox_id(), cartKey);
                    }
                }
            } else {
                itemLayoutRecycle.setVisibility(View.GONE);
            }
            // Event 10021 is posted after every rebuild, whether or not the cart had dish lines.
            EventBus.getDefault().post(new BaseEventbusBean<Object>(10021, ""));
        } else {
            SPUtil.setShopCartNum(mActivity, 0);
            SPUtil.setShopCartPrice(mActivity, 0);
            SPUtil.setShopCartOriginalPrice(mActivity, 0);
            SPUtil.setShopCartMemberPrice(mActivity, 0);
            itemLayoutRecycle.setVisibility(View.GONE);
            EventBus.getDefault().post(new BaseEventbusBean<Object>(10021, ""));
        }
        // A null promotion page, as in the no-cart case, gives zero counts and hides the discount
        // switch.
        initPromotion(pmtBeanPage);
        initData();
        initCartData();
    }

    /**
     * Redraws the header and footer from the totals stored in SPUtil and from mCartInfoResponse,
     * picks the header layout for the current showQueenModeStyle() mode, and finally sends the
     * second-screen summary.
     */
    private void initCartData() {
        int totalNum = SPUtil.getShopCartNum();
        if (itemTotalNum != null) {
            itemTotalNum.setText(String.format(getString(R.string.total_dish_num), totalNum));
            tvTotalPrice.setText(StringUtils.formatMoneyNoPreWithRegx(SPUtil.getShopCartPrice()));
            // The original total is shown struck through only when it is higher than what is
            // charged; for example 18.00 against 20.00 shows both, while equal totals hide the
            // original.
            if (SPUtil.getShopCartPrice() < SPUtil.getShopCartOriginalPrice()) {
                int flag = itemOriginalTotalPrice.getPaintFlags();
                itemOriginalTotalPrice.setVisibility(View.VISIBLE);
                flag |= Paint.STRIKE_THRU_TEXT_FLAG;
                itemOriginalTotalPrice.setText(StringUtils.formatMoneyNoPreWithRegx(SPUtil.getShopCartOriginalPrice()));
                itemOriginalTotalPrice.setPaintFlags(flag);

            } else {
                itemOriginalTotalPrice.setVisibility(View.GONE);
            }
            curentTableNum = "";
            queue_num = "";
            int curentPersonNum = 0;
            if (mCartInfoResponse != null) {
                CartInfoResponse.ShoppingCartInfoVoBean shoppingCartVo = mCartInfoResponse.getShopping_cart_info_vo();
                if (shoppingCartVo != null) {
                    // The queue number is taken only together with a non-empty take food code, so
                    // a cart with no code leaves queue_num empty as well.
                    if (StringUtils.isNotEmpty(shoppingCartVo.getTake_food_code())) {
                        curentTableNum = shoppingCartVo.getTake_food_code();
                        queue_num = shoppingCartVo.getQueue_num();
                    }
                }

                if (shoppingCartVo != null) {
                    curentPersonNum = shoppingCartVo.getDiner_num();
                }
                // Pads to two digits, so 3 shows as "03" and 12 as "12". The no-response branch
                // below writes "0" without padding; showCustomPersonNumDialog parses either form
                // back to an int.
                itemPersonNum.setText(curentPersonNum < 10 ? "0" + curentPersonNum : "" + curentPersonNum);
                // The pin row is shown only when the response has a table key.
                llPin.setVisibility(StringUtils.isNotEmpty(mCartInfoResponse.getTable_key()) ? View.VISIBLE : View.GONE);
                itemOrderPin.setText(StringUtils.getStringText(mCartInfoResponse.getTable_key()));
                if (shoppingCartVo != null) {
                    if (StringUtils.isNotEmpty(shoppingCartVo.getNotes())) {
                        // setText also fires the note TextWatcher, so a non-empty note loaded here
                        // is queued to be sent back through updateNote 800 ms later.
                        etContent.setText(shoppingCartVo.getNotes());
                        // Puts the cursor after the loaded note.
                        etContent.setSelection(shoppingCartVo.getNotes().length());
                    } else {
                        etContent.setText("");
                    }
                } else {
                    etContent.setText("");
                }

            } else {
                itemPersonNum.setText("" + curentPersonNum);
                llPin.setVisibility(View.GONE);
                itemOrderPin.setText("");
                etContent.setText("");
            }
        }
        if (itemCheck != null) {
            itemCheck.setChecked(ViewShowUtils.showPrintMakeAuto());
            itemCheck.setVisibility(OrderMordeUtils.showQueenModeStyle() ? View.GONE : View.VISIBLE);
        }
        showRightBtn(OrderMordeUtils.showQueenModeStyle());
        if (OrderMordeUtils.showQueenModeStyle()) {
            llTableMode.setVisibility(View.GONE);
            boolean isBillQuen = false;
            if (StringUtils.isNotEmpty(queue_num)) {
                // A code starting with "#" was entered on this device (setTableNum sends "#" plus
                // the number), so it stays editable and is shown without the "#". Any other code
                // next to a queue number switches the label to the bill text and hides the edit
                // icon. Example: "#15" shows "15" and can be edited.
                if (curentTableNum.startsWith("#")) {
                    isBillQuen = false;
                    curentTableNum = curentTableNum.replaceAll("#", "");
                } else {
                    isBillQuen = true;
                }
            }
            if (StringUtils.isNotEmpty(curentTableNum) && itemTableNum != null) {
                itemTableNum.setText(curentTableNum);
                itemInputTableNum.setVisibility(View.GONE);
                llTableNum.setVisibility(View.VISIBLE);
            } else {
                itemInputTableNum.setVisibility(View.VISIBLE);
                llTableNum.setVisibility(View.GONE);
            }
            itemTable.setText(getString(isBillQuen ? R.string.bill_quenn_text : R.string.table_num));
            // showCustomTableNumDialog checks this icon's visibility and does nothing while it is
            // hidden.
            itemModifyTableNum.setVisibility(isBillQuen ? View.GONE : View.VISIBLE);
        } else {
            itemInputTableNum.setVisibility(View.GONE);
            llTableNum.setVisibility(View.GONE);
            llTableMode.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(curentTableName) && itemTableName != null) {
                String tableName = curentTableName;
                //共用
                int shouTable = -1;
                // Defaults to -1 when the response has no info, which keeps the suffix off.
                if (mCartInfoResponse != null && mCartInfoResponse.getShopping_cart_info_vo() != null) {
                    shouTable = mCartInfoResponse.getShopping_cart_info_vo().getShare_table_serial();
                }
                // With a share serial of 0 or more and at least one dish, table "A1" with serial 2
                // is shown as "A1-2"; an empty cart shows just "A1".
                if (shouTable >= 0 && totalNum > 0) {
                    tableName = String.format("%s-%d", tableName, shouTable);
                }
                itemTableName.setText(tableName);
            } else {
                if (itemTableName != null) {
                    itemTableName.setText("--");
                }
            }
        }

        // The summary sends "0.00" for all three amounts when there is no cart info.
        String totalOriginalPrice = "0.00";
        String totalPmtPrice = "0.00";
        String totalPrice = "0.00";
        if (mCartInfoResponse != null && mCartInfoResponse.getShopping_cart_info_vo() != null) {
            totalOriginalPrice = StringUtils.formatMoneyNoPreWithRegx(mCartInfoResponse.getShopping_cart_info_vo().getDish_original_total_price());
            totalPmtPrice = StringUtils.formatMoneyNoPreWithRegx(mCartInfoResponse.getShopping_cart_info_vo().getTotal_dish_pmt_price());
            totalPrice = StringUtils.formatMoneyNoPreWithRegx(mCartInfoResponse.getShopping_cart_info_vo().getTotal_price());
        }
        generateDoubleScreenInfo(totalOriginalPrice, totalPmtPrice, "" + totalNum, totalPrice);
    }

    /**
     * Builds the second-screen summary: one MenusBean per entry of dishBeanList, in its order,
     * plus the totals given here, handed to MainActivity.showMenuList with true.
     */
    private void generateDoubleScreenInfo(String totalOriginalPrice, String totalPmtPrice, String tatalMmenusQt, String totalPrice) {
        MenusList menusList = new MenusList(totalOriginalPrice, totalPmtPrice, tatalMmenusQt, totalPrice);
        List<MenusBean> menusBeans = new ArrayList<>();
        if (dishBeanList.size() > 0) {
            for (DishBean dishBean : dishBeanList) {
                menusBeans.add(getMenusBean(dishBean));
            }
        }
        menusList.setMenusBeanList(menusBeans);
        mActivity.showMenuList(true, menusList);
    }

    /**
     * Counts promotion kinds on the page: available counts on-sale (non-empty status),
     * second-item-off (total above zero) and give (total above zero); used counts the same three
     * by their have values above zero. Example: status "1", second-item total 5, give total 0,
     * on-sale have 2 and others 0 gives 2 available and 1 used. The English locale swaps the
     * format arguments.
     */
    private void initPromotion(PromotionPageBean pmtBeanPage) {
        int allPromotionalCount = 0;
        int usePromotionalCount = 0;
        if (pmtBeanPage != null) {
            allPromotionalCount = StringUtils.isNotEmpty(pmtBeanPage.getOn_sale_status()) ? 1 : 0;
            allPromotionalCount = pmtBeanPage.getX_off2nd_total_pmt() > 0 ? (allPromotionalCount + 1) : allPromotionalCount;
            allPromotionalCount = pmtBeanPage.getGive_total_pmt() > 0 ? (allPromotionalCount + 1) : allPromotionalCount;

            usePromotionalCount = pmtBeanPage.getOn_sale_have_pmt() > 0 ? 1 : 0;
            usePromotionalCount = pmtBeanPage.getX_off2nd_have_pmt() > 0 ? (usePromotionalCount + 1) : usePromotionalCount;
            usePromotionalCount = pmtBeanPage.getGive_have_pmt() > 0 ? (usePromotionalCount + 1) : usePromotionalCount;

        }
        if (itemHeaderSubbleTitle != null) {
            String subTitle = SPUtil.getLocaleStr().equals("en") ? String.format(mActivity.getString(R.string.header_sub_title_model), usePromotionalCount, allPromotionalCount)
                    : String.format(mActivity.getString(R.string.header_sub_title_model), allPromotionalCount, usePromotionalCount);
            itemHeaderSubbleTitle.setText(subTitle);
        }
        // The change-discount entry is shown only when at least one promotion kind is available.
        showHideChangeDiscount(allPromotionalCount > 0 ? true : false);
    }

    private void showHideChangeDiscount(boolean isShow) {
        if (llChangeDiscount != null) {
            llChangeDiscount.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Quantity used for line prices: for weight_spec "1" the spec_detail text is parsed as a
     * number, for example "1.5" gives 1.5 and an empty text gives 0; for every other spec dish_num
     * is used. A non-numeric spec text makes Float.valueOf throw NumberFormatException.
     */
    private float getCountByDish(DishBean dishBean) {
        String phase = StringUtils.getStringText(dishBean.getWeight_spec());
        String curentSpec = StringUtils.getStringText(dishBean.getSpec_detail());
        float curentDishCount = 0.0f;
        if (phase.equals("1")) {
            curentDishCount = StringUtils.isNotEmpty(curentSpec) ? Float.valueOf(curentSpec).floatValue() : 0f;
        } else {
            curentDishCount = Float.valueOf(dishBean.getDish_num() + "").floatValue();
        }
        return curentDishCount;
    }

    /**
     * Builds one second-screen line. Unit prices come from the dish, or from the first spec entry
     * for weight_spec "2"; an empty spec list gives zero prices. The line price is worked out
     * below, and the quantity is written with String.valueOf(float), so 2 becomes "2.0".
     */
    private MenusBean getMenusBean(DishBean dishBean) {
        int dish_id = dishBean.getDish_id();
        String dishName = dishBean.getDish_name();
        float curentDishCount = getCountByDish(dishBean);
        String salepmt_type = dishBean.getSalepmt_type();
        float salepmt_price = dishBean.getSalepmt_price();
        float member_price = 0f;
        float original_price = 0f;
        String phase = StringUtils.getStringText(dishBean.getWeight_spec());
        String curentSpec = StringUtils.getStringText(dishBean.getSpec_detail());
        if (phase.equals("1")) {
            original_price = dishBean.getOriginal_price();
            member_price = dishBean.getMember_price();
        } else if (phase.equals("2") && StringUtils.isNotEmpty(curentSpec)) {
            List<SpecailBean> specailBeans = JSON.parseArray(curentSpec, SpecailBean.class);
            if (specailBeans.size() > 0) {
                original_price = specailBeans.get(0).getSpec_price();
                member_price = specailBeans.get(0).getMember_price();
                salepmt_type = specailBeans.get(0).getSalepmt_type();
                salepmt_price = specailBeans.get(0).getSalepmt_price();
            } else {
                original_price = 0f;
                member_price = 0f;
            }
        } else {
            original_price = dishBean.getOriginal_price();
            member_price = dishBean.getMember_price();
        }
        String curentPrice = "";
        // Promotional lines with range 1 use the promotion price: types "2" and "3" multiply it by
        // the quantity, type "4" gives "0.00" only when dish_status is 5, and any other case
        // leaves the price empty.
        if (dishBean.isCuxiao() && dishBean.getPromotion_range() == 1 && salepmt_type != null) {
            switch (salepmt_type) {
                case "2":
                    curentPrice = StringUtils.formatMoneyNoPreWithRegx(salepmt_price * curentDishCount);
                    break;
                case "3":
                    curentPrice = StringUtils.formatMoneyNoPreWithRegx(salepmt_price * curentDishCount);
                    break;
                case "4":
                    int dish_status = dishBean.getDish_status();
                    if (dish_status == 5) {
                        curentPrice = "0.00";
                    }
                    break;
            }
        } else {
            // Other lines use the member price when the dish uses member pricing and that price is
            // not negative, else the original price; for example original 12.5 with quantity 2
            // gives 25 before formatting.
            curentPrice = member_price >= 0 && dishBean.getUseMember() ? StringUtils.formatMoneyNoPreWithRegx(member_price * curentDishCount) : StringUtils.formatMoneyNoPreWithRegx(original_price * curentDishCount);
        }
        // The price column shows the original unit price, not the price actually charged.
        String price = StringUtils.formatMoneyNoPreWithRegx(original_price);
        MenusBean mMenusBean = new MenusBean(dish_id, dishName, price, String.valueOf(curentDishCount), curentPrice);
        return mMenusBean;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only when arguments were passed is the stored table read this early; getShopCartInfo
        // reads it again on every load anyway.
        if (getArguments() != null) {
            mCurentTables = SPUtil.getCurentTabble();
            if (mCurentTables != null) {
                curentTableId = mCurentTables.getTable_id();
                curentTableName = mCurentTables.getTable_name();
            }
        }
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        // Bind this view to the ButterKnife
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    /**
     * The whole cart is reloaded on a refresh; the page and pageSize values are unused because the
     * cart comes in one response.
     */
    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int page, int pageSize) {
        if (isRefresh) {
            getShopCartInfo();
        }
    }

    private void initRecyclerView() {
        mOnShopCartAdapterClickListener = new OnShopCartAdapterClickListener() {
            @Override
            public void onClickAdd(DishBean dishBean, CustomAmountView customAmountView) {
                // The animation starts at the centre of the increase button: the amount view's
                // right edge minus half the button width, at half the view's height. Example: view
                // at x 400, width 120, button width 40 gives x 500.
                final int startLocation[] = new int[2];
                customAmountView.getLocationInWindow(startLocation);
                startLocation[0] = startLocation[0] + customAmountView.getMeasuredWidth() - (customAmountView.getBtnIncrease().getMeasuredWidth() / 2);
                startLocation[1] = startLocation[1] + (customAmountView.getMeasuredHeight() / 2);
                final int endLocation[] = new int[2];
                tvTotalPrice.getLocationInWindow(endLocation);
                GoodsView goodsView = new GoodsView(mActivity, false);
                goodsView.setCircleStartPoint(startLocation[0], startLocation[1]);
                // Ends at tvTotalPrice, shifted right by half of the width stored by the layout
                // listener; before the first layout that width is 0.
                goodsView.setCircleEndPoint(endLocation[0] + mShoppingCartWidth / 2, endLocation[1]);
                mViewGroup.addView(goodsView);
                goodsView.startAnimation();
                mCurentDish = dishBean;
                // The animation and the request start together; the counter on the row changes
                // only when the server confirms the add.
                addCurentDish(mCurentDish, customAmountView);

            }

            @Override
            public void onClickDel(DishBean dishBean, CustomAmountView customAmountView) {
                mCurentDish = dishBean;
                delCurentDish(mCurentDish, customAmountView);
            }

            @Override
            public void onAmountChange(DishBean dishBean, int num) {
                mCurentDish = dishBean;
                updateCurentDish(mCurentDish, num);
            }

            @Override
            public void onItemClick(DishBean dishBean) {
                // Ignores a second row click that follows too quickly, so the detail request is
                // not sent twice.
                if (ClickUtils.get(this).isFastDoubleClick()) {
                    return;
                }
                mCurentDish = dishBean;
                // Lines with weight_spec "-1" open no detail screen.
                if (StringUtils.getStringText(mCurentDish.getWeight_spec()).equals("-1")) {
                    return;
                }
                showDetailCurentDish(mCurentDish, null);
            }
        };
        mAdapter = new ShopCartDishListAdapter(mActivity, mList);
        recyclerviewItems.setNestedScrollingEnabled(false);
        recyclerviewItems.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerviewItems.setAdapter(mAdapter);
        // Checking a row that holds more than one item opens the picker to choose how many go out;
        // checking a single item or unchecking updates the select-all box and the counter
        // directly.
        mAdapter.setOnSelectChangeListener(new OnSelectChangeListener() {
            @Override
            public void onItemChange(DishBean mDishBean, boolean isChecked) {
                if (isChecked && mDishBean.getDish_num() > 1) {
                    List<DishBean> mList = new ArrayList<>();
                    mList.add(mDishBean);
                    showSelectTakeOutDish(mList, false);
                } else {
                    if (isChecked) {
                        setIsCheckAll();
                    } else {
                        setIsCheckAll(false);
                    }
                    setTakeAwayCount();
                }

            }
        });
        mAdapter.setOnShopCartAdapterClickListener(mOnShopCartAdapterClickListener);
    }

    /**
     * Adds the dish's least_number to a cart line (param2 1, addressed by cart key, with box_id
     * only for weight_spec "-1"). On the success code the stored total rises by that step, for
     * example 5 plus 2 gives 7, and the amount view is told. It reads the table from SPUtil
     * without a null check.
     */
    private void addCurentDish(DishBean dishBean, CustomAmountView customShopButton) {
        /*增加菜品****/
        final int addNum = dishBean.getLeast_number();
        CartInfoRequest mParamRequest = new CartInfoRequest();
        mParamRequest.setParam(SPUtil.getCurentTabble().getTable_id());
        mParamRequest.setStr_param(dishBean.getCartKey());
        mParamRequest.setParam2(1);
        if (StringUtils.getStringText(dishBean.getWeight_spec()).equals("-1")) {
            mParamRequest.setBox_id(dishBean.getBox_id());
        }
        // The refresh is queued before the request completes, so it fires 800 ms after the last
        // tap whatever the server answers.
        if (mHandeler != null) {
            mHandeler.removeMessages(MESSAGE_PUBLISH_SHOPCART);
            mHandeler.sendEmptyMessageDelayed(MESSAGE_PUBLISH_SHOPCART, 800);
        }
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
                    @Override
                    public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                        return apiService.addDishNumCartInfo(mParamRequest);
                    }
                })
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> mObject) {
                        L.d("成功返回数据==>" + mObject.getData());
                        if (mObject.getCode() == AppResultEnums.SHOPPING_CART_ADD_DISH_SUCCESS.getValue()) {
                            int totalNum = SPUtil.getShopCartNum();
                            totalNum = totalNum + addNum;
                            SPUtil.setShopCartNum(mActivity, totalNum);
                            if (customShopButton != null) {
                                customShopButton.addSucess(addNum);
                            }
                        } else {
                            ToastUtils.showTipsFail(mActivity, mObject.getMsg());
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


    /**
     * Sets a line's quantity to num. The queue number is added only for the table equal to
     * getCurentXuNiTabble(). A positive code reloads the cart; any other code goes to
     * showErrorDialog with the same quantity so a retry can resend it.
     */
    private void updateCurentDish(DishBean dishBean, int num) {
        String token = SPUtil.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("param", SPUtil.getCurentTabble().getTable_id());
        map.put("str_param", dishBean.getCartKey());
        if (SPUtil.getCurentTabble().getTable_id() == SPUtil.getCurentXuNiTabble()) {
            map.put("queue_num", MainApplication.getQueue_num());
        }
        if (StringUtils.getStringText(dishBean.getWeight_spec()).equals("-1")) {
            map.put("box_id", dishBean.getBox_id());
        }
        map.put("dish_num", num);
        map.put("token", token);
        HttpUtil.sendRequest(map, "updateDishCartInfo", new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> mObject) {
                L.d("成功返回数据" + mObject.getData());
                if (mObject.getCode() > 0) {
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
                    EventBus.getDefault().post(new BaseEventbusBean<Object>(11014, mBundle));
                } else {
                    showErrorDialog(mObject.getCode(), mObject.getMsg(), dishBean, num);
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

    /**
     * Removes getDelLeast_number() items from a line. Lines with weight_spec "1" go to
     * delDishInCartInfo and the rest to delDishCartInfo. On a positive code the stored total is
     * lowered by the same step and the cart is reloaded; other codes go to showErrorDialog with
     * quantity 0.
     */
    private void delCurentDish(DishBean dishBean, CustomAmountView customShopButton) {
        /*删除菜品****/
        final int delNum = dishBean.getDelLeast_number();
        CartInfoRequest mParamRequest = new CartInfoRequest();
        mParamRequest.setParam(SPUtil.getCurentTabble().getTable_id());
        mParamRequest.setStr_param(dishBean.getCartKey());
        mParamRequest.setParam2(1);
        if (StringUtils.getStringText(dishBean.getWeight_spec()).equals("-1")) {
            mParamRequest.setBox_id(dishBean.getBox_id());
        }
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
                    @Override
                    public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                        if (dishBean.getWeight_spec().equals("1")) {
                            return apiService.delDishInCartInfo(mParamRequest);
                        } else {
                            return apiService.delDishCartInfo(mParamRequest);
                        }
                    }
                })
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> mObject) {
                        L.d("成功返回数据==>" + JSON.toJSONString(mObject));
                        if (mObject.getCode() > 0) {
                            int totalNum = SPUtil.getShopCartNum();
                            totalNum = totalNum - delNum;
                            SPUtil.setShopCartNum(mActivity, totalNum);
                            if (customShopButton != null) {
                                customShopButton.delSucess(delNum);
                            }
                            Bundle mBundle = new Bundle();
                            mBundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
                            EventBus.getDefault().post(new BaseEventbusBean<Object>(11014, mBundle));
                        } else {
                            showErrorDialog(mObject.getCode(), mObject.getMsg(), dishBean, 0);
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

    /**
     * Fetches the dish again for the current table (0 when none) and the global queue number, then
     * opens the matching editor in showDetail. The only caller passes null for the button.
     */
    private void showDetailCurentDish(DishBean dishBean, CustomShopButton customShopButton) {
        /***菜品详情*****/
        int tabId = 0;
        if (SPUtil.getCurentTabble() != null) {
            tabId = SPUtil.getCurentTabble().getTable_id();
        }
        Map<String, Object> request = new HashMap<>();
        request.put("param", dishBean.getDish_id());
        request.put("param1", tabId);
        request.put("queue_num", MainApplication.getQueue_num());
        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(
                new HttpUtil.MethodSelect<DishBean>() {
                    @Override
                    public Observable<BaseObj<DishBean>> selectM(ApiService apiService) {
                        return apiService.getDishInfo(request);
                    }
                })
                .subscribeWith(new BaseVpObserver<BaseObj<DishBean>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<DishBean> mObject) {
                        L.d("成功返回数据" + String.valueOf(mObject.getData()));
                        if (mObject.getCode() == 1) {
                            DishBean mLocalDish = mObject.getData();
                            showDetail(mLocalDish, dishBean, customShopButton);
                        } else {
                            ToastUtils.showTipsFail(mActivity, mObject.getMsg());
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

    /**
     * The fresh dish gets the cart line's optional items, remark and chosen notes, so the editor
     * opens with this line's current choices. weight_spec "3" and "4" open their own editors keyed
     * by cart key; every other spec opens the detail sheet with both the fresh dish and the cart
     * line.
     */
    private void showDetail(DishBean mLocalDish, DishBean dishBean, CustomShopButton customShopButton) {
        // The response may arrive after the activity has started finishing; nothing is shown then.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mLocalDish == null) {
            return;
        }
        if (dishBean == null) {
            return;
        }
        mLocalDish.setOptional_list(dishBean.getOptional_list());
        mLocalDish.setDish_remark(dishBean.getDish_remark());
        mLocalDish.setDish_chosen_notes(dishBean.getDish_chosen_notes());
        BaseVcFragment mFragment = null;
        if (dishBean.getWeight_spec().equals("3")) {
            mFragment = (BaseVcFragment) ARouter.getInstance()
                    .build("/guding/fragment")
                    .withSerializable("K_CURENT_DISH", mLocalDish)
                    .withString("K_CURENT_TYPE", dishBean.getCartKey())
                    .navigation();
        } else if (dishBean.getWeight_spec().equals("4")) {
            mFragment = (BaseVcFragment) ARouter.getInstance()
                    .build("/zixuan/fragment")
                    .withSerializable("K_CURENT_DISH", mLocalDish)
                    .withString("K_CURENT_TYPE", dishBean.getCartKey())
                    .navigation();
        } else {
            mFragment = (BaseVcFragment) ARouter.getInstance()
                    .build("/shopcart/food/detail/fragment")
                    .withSerializable("K_SOURCE_DISH", mLocalDish)
                    .withSerializable("K_CURENT_DISH", dishBean)
                    .navigation();
        }
        mActivity.showRightFragmentSheetBigWidth(mFragment);
    }


    /**
     * Runs once after the first layout pass: the listener removes itself, then stores
     * tvTotalPrice's width and window position for the add animation and, through SPUtil, as a
     * ShopCartLocationBean.
     */
    private void initViewTreeObserver() {
        mViewGroup = (ViewGroup) mActivity.getWindow().getDecorView();
        ViewTreeObserver vto = tvTotalPrice.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                tvTotalPrice.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mShoppingCartWidth = tvTotalPrice.getMeasuredWidth();
                int[] location = new int[2];
                tvTotalPrice.getLocationInWindow(location);
                ShopCartLocationBean mShopCartLocationBean = new ShopCartLocationBean(mShoppingCartWidth, location[0], location[1]);
                SPUtil.setShopCartLocationBean(mActivity, mShopCartLocationBean);
            }
        });
    }

    /**
     * Rebuilds the sections from dishBeanList grouped by ListUtil.groupList; each group's title
     * comes from its first dish. The footer counts headers too: one group of two dishes gives 3
     * entries and no footer, four or more entries add it once. The take-out state, select-all box
     * and counter are then recomputed from the new rows.
     */
    private void initData() {
        mList.clear();
        if (dishBeanList.size() > 0) {
            Map<Integer, List<DishBean>> mAlldishHashMap = ListUtil.groupList(dishBeanList, useMember);
            Iterator<Map.Entry<Integer, List<DishBean>>> entries = mAlldishHashMap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<Integer, List<DishBean>> mEntity = entries.next();
                List<DishBean> typeList = mEntity.getValue();
                String dish_second_name = typeList.get(0).getDish_second_name();
                String dish_second_commodity_name_en = typeList.get(0).getDish_second_name_en();
                // Groups whose first dish is isCuxiao() with promotion range 1 get the fixed
                // titles set here instead of their second-type names.
                if (typeList.get(0).isCuxiao() && typeList.get(0).getPromotion_range() == 1) {
                    dish_second_name = "促销";
                    dish_second_commodity_name_en = "Promotional";
                }
                addGroupList(mList, dish_second_name, dish_second_commodity_name_en, typeList);
            }
        }

        if (mAdapter != null) {
            if (mList.size() < 4) {
                mAdapter.removeAllFooterView();
            } else {
                if (mAdapter.getFooterViewsCount() == 0) {
                    View footView = View.inflate(mActivity, R.layout.item_team_nomore1, null);
                    mAdapter.addFooterView(footView);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
        changeTakeAwayStatus(false);
        setIsCheckAll();
        setTakeAwayCount();

    }

    private void addGroupList(List<DishSection> mList, String title, String nameEn, List<DishBean> typeList) {
        // With an English name the title becomes the English name, three spaces, then the local
        // name; without one only the local name is used.
        title = StringUtils.isNotEmpty(nameEn) ? String.format("%s   %s", nameEn, title) : title;
        mList.add(new DishSection(true, title));
        if (typeList.size() > 0) {
            for (DishBean temp : typeList) {
                mList.add(new DishSection(temp));
            }
        }
    }


    /**
     * Yes posts 10001 with a MenuItem for the home tab routes and then 11001; No does nothing.
     */
    private void showOpenTableDialog() {
        final CustomTipsDialog mDialog = new CustomTipsDialog(mContext);
        mDialog.setSureText(LanguageUtils.getResStr(R.string.yes));
        mDialog.setCancelText(LanguageUtils.getResStr(R.string.no));
        mDialog.setMsg(LanguageUtils.getResStr(R.string.un_select_table_tips));
        mDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                EventBus.getDefault().post(new BaseEventbusBean<Object>(10001, new MenuItem(R.id.item_tab_home, "/open/table/fragment", "/tables/fragment")));
                EventBus.getDefault().post(new BaseEventbusBean<Object>(11001, ""));
            }

            @Override
            public void onClickCancel() {

            }
        });
        mDialog.show();
    }

    /**
     * Confirmation before clearing; touching outside does not dismiss it, so only the two buttons
     * close it.
     */
    private void showDialog() {
        final CustomTipsDialog mDialog = new CustomTipsDialog(mActivity);
        mDialog.setSureText(getString(R.string.sure));
        mDialog.setCancelText(getString(R.string.cancel));
        mDialog.setMsg(getString(R.string.isClearShopCart));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                clearCart();
            }

            @Override
            public void onClickCancel() {

            }
        });
        mDialog.show();
    }

    /**
     * Clears the cart of the stored table. On the clear success code it zeroes the stored count,
     * resets the group, dish and cart-key counters of every listed dish using the same key rules
     * as notifyShopCartCount, then posts 11014 to reload and 10002. Other codes only show the
     * message.
     */
    private void clearCart() {
        if (SPUtil.getCurentTabble() == null) {
            return;
        }
        CartInfoRequest mParamRequest = new CartInfoRequest();
        mParamRequest.setParam(SPUtil.getCurentTabble().getTable_id());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
                    @Override
                    public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                        return apiService.clearCartInfo(mParamRequest);
                    }
                })
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> mObject) {
                        L.d("成功返回数据" + mObject.getData());
                        if (mObject.getCode() == AppResultEnums.SHOPPING_CART_CLEAR_SUCCESS.getValue()) {
                            ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.clear_success));
                            SPUtil.setShopCartNum(mActivity, 0);
                            if (dishBeanList.size() > 0) {
                                for (DishBean dishBean : dishBeanList) {
                                    String dishGroupKey = "" + dishBean.getDish_second_type();
                                    if (dishBean.getSalepmt_id() > 0) {
                                        dishGroupKey = "0";
                                    }
                                    BaseApplication.getAppContext().getDishControl().putGroupDish(dishGroupKey, 0);
                                    BaseApplication.getAppContext().getDishControl().putDish(dishBean.getDish_id() + "_" + dishBean.getBox_id(), 0);
                                    BaseApplication.getAppContext().getDishControl().putDishKey(dishBean.getDish_id() + "_" + dishBean.getBox_id(), "");
                                }
                            }
                            Bundle mBundle = new Bundle();
                            mBundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
                            EventBus.getDefault().post(new BaseEventbusBean<Object>(11014, mBundle));
                            EventBus.getDefault().post(new BaseEventbusBean<Object>(10002, ""));
                        } else {
                            ToastUtils.showTipsFail(mActivity, mObject.getMsg());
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

    /**
     * The current count is parsed from the displayed text, so "03" becomes 3; the dialog's chosen
     * value goes to setPersonNum.
     */
    private void showCustomPersonNumDialog() {
        int curentNum = Integer.valueOf(itemPersonNum.getText().toString().trim());
        CustomPersonNumDialog mDialog = new CustomPersonNumDialog(mActivity);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCurentPersonNum(curentNum);
        mDialog.setCustomPersonNumDialogListener(new CustomPersonNumDialogListener() {
            @Override
            public void onClickSure(int i) {
                setPersonNum(i);
                KeyboardUtils.hideSoftInput(mActivity);
            }

            @Override
            public void onClickCancel() {
                KeyboardUtils.hideSoftInput(mActivity);
            }
        });
        mDialog.show();
    }

    private void showCustomTableNumDialog() {
        // While the edit icon is hidden, as for a bill queue code, the code cannot be changed from
        // any of the three entry points.
        if (itemModifyTableNum.getVisibility() == View.GONE) {
            return;
        }
        CustomTableNumDialog mDialog = new CustomTableNumDialog(mActivity);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCurentTableNum(curentTableNum);
        mDialog.setCustomTableNumDialogListener(new CustomTableNumDialogListener() {
            @Override
            public void onClickSure(String num) {
                setTableNum(num);
                KeyboardUtils.hideSoftInput(mActivity);
            }

            @Override
            public void onClickCancel() {
                KeyboardUtils.hideSoftInput(mActivity);
            }
        });
        mDialog.show();
    }

    /**
     * Sends "#" plus the entered number as the take food code; initCartData later strips that "#"
     * and keeps the code editable. On success the header is updated directly, without reloading
     * the cart.
     */
    private void setTableNum(String num) {

        Tables mTables = SPUtil.getCurentTabble();
        if (mTables == null) {
            return;
        }
        String token = SPUtil.getToken();

        Map<String, Object> map = new HashMap<>();
        map.put("table_id", mTables.getTable_id());
        if (mTables.getTable_id() == SPUtil.getCurentXuNiTabble()) {
            map.put("queue_num", MainApplication.getQueue_num());
        }
        map.put("take_food_code", "#" + num);
        map.put("token", token);

        HttpUtil.sendRequest(map, "setTakeFoodNum", new BaseVpObserver<BaseObj<Object>>() {

            @Override
            public void onNextSuccess(BaseObj<Object> mObject) {
                if (mObject.getCode() > 0) {
                    curentTableNum = num;
                    if (itemTableNum != null) {
                        itemTableNum.setText(curentTableNum);
                    }
                    itemInputTableNum.setVisibility(View.GONE);
                    llTableNum.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showTipsFail(mActivity, mObject.getMsg());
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

    /**
     * Sends the new diner count for the stored table, which also becomes mCurentTables, with the
     * department from SPUtil and the company from the login info; nothing is sent without a table
     * or login. On success the header shows the count padded to two digits.
     */
    private void setPersonNum(final int num) {
        mCurentTables = SPUtil.getCurentTabble();
        if (mCurentTables == null) {
            return;
        }
        LoginResponse mLoginResponse = SPUtil.getLoginInfo();
        if (mLoginResponse == null) {
            return;
        }
        final UpdateDinerNumRequest mUpdateDinerNumRequest = new UpdateDinerNumRequest(mCurentTables.getTable_id());
        mUpdateDinerNumRequest.setDinner_num(num);
        mUpdateDinerNumRequest.setDep_id(SPUtil.getCurentDept().getDep_ID());
        mUpdateDinerNumRequest.setCompany_id(mLoginResponse.getWaiter_info().getCompany_id());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
                    @Override
                    public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                        return apiService.modifydinnernum(mUpdateDinerNumRequest);
                    }
                })
                .subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<Object> mObject) {
                        L.d("成功返回数据" + mObject.getData());
                        if (mObject.getCode() > 0) {
                            if (itemPersonNum != null) {
                                if (num < 10) {
                                    itemPersonNum.setText("0" + num);
                                } else {
                                    itemPersonNum.setText("" + num);
                                }
                            }
                        } else {
                            ToastUtils.showTipsFail(mActivity, mObject.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                    }

                    @Override
                    public void onComplete() {
                        KeyboardUtils.hideSoftInput(mActivity);
                    }
                });
    }

    /**
     * One handler for every bound button; a second click on the same view that comes too soon is
     * dropped.
     */
    @OnClick({R.id.item_table_num, R.id.item_input_table_num, R.id.item_modify_table_num, R.id.item_modify_person_num, R.id.item_order_now, R.id.item_cancel_member, R.id.item_check, R.id.item_check_all,
            R.id.ll_sure, R.id.ll_cancel, R.id.item_change_discount, R.id.item_check_take_away})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.item_table_num:
                showCustomTableNumDialog();
                break;
            case R.id.item_input_table_num:
                showCustomTableNumDialog();
                break;
            case R.id.item_modify_table_num:
                showCustomTableNumDialog();
                break;
            case R.id.item_modify_person_num:
                showCustomPersonNumDialog();
                break;
            case R.id.item_check_take_away:
                // Pressing again while already in selection mode (status 1) does nothing; from 0
                // or 2 it enters selection mode, with animation.
                if (takeAwayStatus == 1) {
                    return;
                }
                if (takeAwayStatus == 0 || takeAwayStatus == 2) {
                    takeAwayStatus = 1;
                }
                setTakeAwayStatus(true);
                break;
            case R.id.ll_cancel:
                // Leaves selection mode and reloads from the server, so marks that were not sent
                // are discarded.
                changeTakeAwayStatus(false);
                onRefresh(mRefreshLayout);
                break;
            case R.id.ll_sure:
                // Leaves selection mode, then sends every marked row; passing null means no picker
                // counts are added.
                changeTakeAwayStatus(false);
                setCompleteTakeOut(null);
                break;
            case R.id.item_change_discount:
                // Opens the discount screen with the promotion page of the last loaded cart.
                BaseVcFragment mFragment = (BaseVcFragment) ARouter.getInstance()
                        .build("/change/discount/fragment")
                        .withSerializable("K_DISCOUNT_DATA", mCartInfoResponse.getPmt_page_bean())
                        .navigation();
                mActivity.showRightFragmentSheet(mFragment);
                break;
            case R.id.item_check_all:
                setCheckAll(itemCheckAll.isChecked());
                break;
            case R.id.item_check:
                updatePrintMakeAuto();
                break;
            case R.id.item_cancel_member:
                cancelMember();
                break;
            case R.id.item_order_now:
                // When showQueenModeStyle() is true the unpaid-order check runs first; otherwise
                // the order starts if a table is stored, else the open-table dialog is offered.
                if (OrderMordeUtils.showQueenModeStyle()) {
                    checkUnPayOrder();
                } else {
                    mCurentTables = SPUtil.getCurentTabble();
                    if (mCurentTables != null) {
                        startOrder();
                    } else {
                        showOpenTableDialog();
                    }
                }
                break;
        }
    }

    /**
     * Sends the auto-print switch as "1" for checked and "0" for unchecked; unchecking also shows
     * a tip dialog, but the request is sent either way. On code 1 the cached waiter info is
     * updated to the new value.
     */
    private void updatePrintMakeAuto() {
        if (!itemCheck.isChecked()) {
            mActivity.showSureMsgDialog(getString(R.string.cancel_print_make_tips));
        }

        final String print_make = itemCheck.isChecked() ? "1" : "0";

        Map<String, Object> map = new HashMap<>();
        map.put("print_make", print_make);
        map.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(map, "updateWaiterConfigSwitch", new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> mObject) {
                L.d("成功返回数据" + mObject.getData());
                if (mObject.getCode() == 1) {
                    WaiterInfoResponse mWaiterInfoResponse = SPUtil.getWaiterInfo();
                    if (mWaiterInfoResponse != null) {
                        mWaiterInfoResponse.setPrint_make(print_make);
                        SPUtil.setWaiterInfo(mWaiterInfoResponse);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, mObject.getMsg());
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

    /**
     * Confirmation before removing the member from the cart; only the sure button proceeds.
     */
    private void cancelMember() {
        CustomSureMessageDialog mDialog = new CustomSureMessageDialog(mActivity);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setTitle("");
        mDialog.setMsg(getString(R.string.sure_cancel_member_card));
        mDialog.setCancelText(getString(R.string.cancel));
        mDialog.setSureText(getString(R.string.sure_text));
        mDialog.setShowCancel(true);
        mDialog.setShowIvCancel(true);
        mDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                sureCancelMember();
            }

            @Override
            public void onClickCancel() {

            }
        });
        mDialog.show();
    }

    /**
     * Removes the member by sending an empty member_phone for the stored table, with the queue
     * number for the table equal to getCurentXuNiTabble(). It runs only when cart info is loaded;
     * any code of 1 or above reloads the cart, which hides the member row.
     */
    private void sureCancelMember() {
        if (mCartInfoResponse != null && mCartInfoResponse.getShopping_cart_info_vo() != null) {
            Tables tables = SPUtil.getCurentTabble();
            if (tables == null) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("table_id", tables.getTable_id());
            if (tables.getTable_id() == SPUtil.getCurentXuNiTabble()) {
                map.put("queue_num", MainApplication.getQueue_num());
            }
            map.put("member_phone", "");
            map.put("token", SPUtil.getToken());
            HttpUtil.sendRequest(map, "changeMemberInfo", new BaseVpObserver<BaseObj<OrderDetailResponse>>() {

                @Override
                protected void onStart() {
                    super.onStart();
                    showHUD();
                }

                @Override
                public void onNextSuccess(BaseObj<OrderDetailResponse> mObject) {
                    L.d("成功返回数据" + String.valueOf(mObject.getData()));
                    if (mObject.getCode() >= 1) {
                        getShopCartInfo();
                    } else {
                        mActivity.showSureMsgDialog(mObject.getMsg());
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


    /**
     * Sends the take-out list: every row marked is_take_out 1 with its full dish_num, plus each
     * picker dish with more than one item and a selected count above zero. Example: marked row A
     * with 2 and picker row B with 3, 1 chosen, sends (A, "2") and (B, "1"). A positive code
     * reloads the cart.
     */
    private void setCompleteTakeOut(List<DishBean> takeOutBeans) {
        Tables mTables = SPUtil.getCurentTabble();
        if (mTables == null) {
            return;
        }
        List<TakeOutBean> takeOutBeanList = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            for (DishSection dishSection : mList) {
                if (!dishSection.isHeader && dishSection.t != null) {
                    DishBean takeDishBean = dishSection.t;
                    if (takeDishBean.getIs_take_out() == 1) {
                        takeOutBeanList.add(new TakeOutBean(takeDishBean.getCartKey(), takeDishBean.getDish_num() + ""));
                    }
                }
            }
        }

        if (takeOutBeans != null && takeOutBeans.size() > 0) {
            for (DishBean dishBean : takeOutBeans) {
                if (dishBean.getDish_num() > 1 && dishBean.getSelectedTakeOut() > 0) {
                    takeOutBeanList.add(new TakeOutBean(dishBean.getCartKey(), "" + dishBean.getSelectedTakeOut()));
                }
            }
        }


        String token = SPUtil.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("table_id", mTables.getTable_id());
        if (mTables.getTable_id() == SPUtil.getCurentXuNiTabble()) {
            map.put("queue_num", MainApplication.getQueue_num());
        }
        map.put("list", takeOutBeanList);
        map.put("flag", "cart");
        map.put("token", token);

        HttpUtil.sendRequest(map, "setTakeDishOut", new BaseVpObserver<BaseObj<Object>>() {

            @Override
            public void onNextSuccess(BaseObj<Object> mObject) {
                if (mObject.getCode() > 0) {
                    if (mRefreshLayout != null) {
                        onRefresh(mRefreshLayout);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, mObject.getMsg());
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


    private void checkUnPayOrder() {
        loadUnPayOrder();
    }

    /**
     * Sure starts the order for mCurentTables. Cancel keeps this table as the current one, turns
     * off the clearing flags and posts 10001, 11023 and 10006 with the table.
     */
    private void showUnPayOrderDialog() {
        NoGrayBtnCustomTipsDialog mCustomTipsDialog = new NoGrayBtnCustomTipsDialog(mActivity);
        mCustomTipsDialog.setSureText(getString(R.string.plus_order));
        mCustomTipsDialog.setCancelText(getString(R.string.go_fregt));
        mCustomTipsDialog.setMsg(getString(R.string.has_unpay_order_tips));
        mCustomTipsDialog.setCanceledOnTouchOutside(false);
        mCustomTipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                if (mCurentTables != null) {
                    startOrder();
                }
            }

            @Override
            public void onClickCancel() {
                if (mCurentTables != null) {
                    SPUtil.setClearCurentTable(mActivity, "false");
                    SPUtil.setClearQueenNum(mActivity, "false");
                    SPUtil.setCurentTabble(mActivity, mCurentTables);
                    EventBus.getDefault().post(new BaseEventbusBean<Object>(10001, new MenuItem(R.id.item_tab_menu, "/pending/orders/fragment", "/menu/operation/fragment")));
                    EventBus.getDefault().post(new BaseEventbusBean<Object>(11023, "true"));
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("K_SELECT_TABLE", mCurentTables);
                    mBundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
                    EventBus.getDefault().post(new BaseEventbusBean<Object>(10006, mBundle));
                }
            }
        });
        mCustomTipsDialog.show();
    }

    /**
     * Opens an order for mCurentTables, marked with the order source sent here. On code 1 it
     * announces success, clears add-dish mode, stores the order's queue number and posts the event
     * sequence below, including 11005 with the order and auto-print flag and 11014 to reload the
     * now-emptied cart.
     */
    private void startOrder() {
        if (mCurentTables == null) {
            return;
        }
        ParamRequest paramRequest = new ParamRequest(mCurentTables.getTable_id());
        paramRequest.setOrder_source("waiter_hd");
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<OrderDetailResponse>() {
                    @Override
                    public Observable<BaseObj<OrderDetailResponse>> selectM(ApiService apiService) {
                        return apiService.openOrderOperation(paramRequest);
                    }
                })
                .subscribeWith(new BaseVpObserver<BaseObj<OrderDetailResponse>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    @Override
                    public void onNextSuccess(BaseObj<OrderDetailResponse> mObject) {
                        L.d("成功返回数据" + String.valueOf(mObject.getData()));
                        if (mActivity == null || mActivity.isFinishing()) {
                            return;
                        }
                        if (mObject.getCode() == 1) {
                            mActivity.speak(getString(R.string.order_success));
                            ToastUtils.showTipsSuccess(mActivity, getString(R.string.order_success));
                            MainApplication.getInstance().setAddDish(false);
                            OrderDetailResponse order = mObject.getData();
                            MainApplication.setQueue_num(order.getQueue_num());
                            EventBus.getDefault().post(new BaseEventbusBean<Object>(10022, "/pending/orders/fragment"));
                            EventBus.getDefault().post(new BaseEventbusBean<Object>(11023, "true"));
                            EventBus.getDefault().post(new BaseEventbusBean<Object>(10025, "/menu/operation/fragment"));
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("K_SELECT_TABLE", mCurentTables);
                            mBundle.putSerializable("K_OEDER_DETAIL", order);
                            mBundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
                            mBundle.putBoolean("K_AUTO_PRINT_MAKE", true);
                            EventBus.getDefault().post(new BaseEventbusBean<Object>(11005, mBundle));
                            Bundle mBundle1 = new Bundle();
                            mBundle1.putBoolean("K_HIDE_BOTTOM_BTN", false);
                            EventBus.getDefault().post(new BaseEventbusBean<Object>(11014, mBundle1));
                            EventBus.getDefault().post(new BaseEventbusBean<Object>(10005, ""));
                            EventBus.getDefault().post(new BaseEventbusBean<Object>(10002, ""));
                        } else {
                            ToastUtils.showTipsFail(mActivity, mObject.getMsg());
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
     * Marks or clears every row, then enters selection mode without animation; rows holding
     * several items are sent to the picker by setCheckDishTakeOutAll.
     */
    private void setCheckAll(boolean isChecked) {
        setCheckDishTakeOutAll(isChecked);
        setDishTakeOut(true, false);
    }

    /**
     * true hides the totals bar and shows the select-all bar and the row checkboxes; false
     * reverses all three.
     */
    private void setDishTakeOut(boolean isHideBottom, boolean isAnim) {
        showTotalMoney(!isHideBottom, isAnim);
        showSelectAll(isHideBottom, isAnim);
        if (mAdapter != null) {
            mAdapter.setShowSelect(isHideBottom);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The animated path toggles only when the current visibility differs from the wanted one,
     * since each toggle flips the view. The direct path first restores the bar's height to the 40
     * dp value, then sets visibility.
     */
    private void showTotalMoney(boolean show, boolean isAnim) {
        if (isAnim) {
            if (show) {
                if (llBottomTitle.getVisibility() == View.GONE) {
                    HiddenAnimUtils.newInstance(mActivity, height).setHideView(llBottomTitle).toggle();
                }
            } else {
                if (llBottomTitle.getVisibility() == View.VISIBLE) {
                    HiddenAnimUtils.newInstance(mActivity, height).setHideView(llBottomTitle).toggle();
                }
            }
        } else {
            ViewGroup.LayoutParams layoutParams = llBottomTitle.getLayoutParams();
            layoutParams.height = height;
            llBottomTitle.setLayoutParams(layoutParams);
            llBottomTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Same rules as showTotalMoney, applied to the select-all bar.
     */
    private void showSelectAll(boolean show, boolean isAnim) {
        if (isAnim) {
            if (show) {
                if (llSelectAll.getVisibility() == View.GONE) {
                    HiddenAnimUtils.newInstance(mActivity, height).setHideView(llSelectAll).toggle();
                }
            } else {
                if (llSelectAll.getVisibility() == View.VISIBLE) {
                    HiddenAnimUtils.newInstance(mActivity, height).setHideView(llSelectAll).toggle();
                }
            }
        } else {
            ViewGroup.LayoutParams layoutParams = llSelectAll.getLayoutParams();
            layoutParams.height = height;
            llSelectAll.setLayoutParams(layoutParams);
            llSelectAll.setVisibility(show ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Checking marks single-item rows 1 and resets rows with more than one item to 0, gathering
     * those for the picker; unchecking clears every row. When the picker is needed the select-all
     * box is unchecked until its result arrives. Example: rows with 1, 3 and 1 items mark two rows
     * and send the 3-item row to the picker.
     */
    private void setCheckDishTakeOutAll(boolean isCheck) {
        List<DishBean> mTakeOutList = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            for (DishSection dishSection : mList) {
                if (!dishSection.isHeader && dishSection.t != null) {
                    DishBean mDish = dishSection.t;
                    if (isCheck) {
                        if (mDish.getDish_num() > 1) {
                            mDish.setIs_take_out(0);
                            mTakeOutList.add(mDish);
                            continue;
                        }
                    }
                    mDish.setIs_take_out(isCheck ? 1 : 0);
                }
            }
        }
        if (mTakeOutList.size() > 0) {
            showSelectTakeOutDish(mTakeOutList, true);
            itemCheckAll.setChecked(false);
        }
        setTakeAwayCount();
    }

    /**
     * Shows the icon for states 0, 1 or 2; other values keep the current icon. Selection mode is
     * on only for state 1.
     */
    private void setTakeAwayStatus(boolean isAnim) {
        if (itemTakeAwayStatus == null) {
            return;
        }
        switch (takeAwayStatus) {
            case 0:
                itemTakeAwayStatus.setImageResource(R.mipmap.icon_take_away_status0);
                break;
            case 1:
                itemTakeAwayStatus.setImageResource(R.mipmap.icon_take_away_status1);
                break;
            case 2:
                itemTakeAwayStatus.setImageResource(R.mipmap.icon_take_away_status2);
                break;
        }
        setDishTakeOut(takeAwayStatus == 1 ? true : false, isAnim);
    }

    /**
     * Adds dish_num of each marked row, so marked rows with 2 and 1 items show "(3)"; the label is
     * hidden at zero.
     */
    private void setTakeAwayCount() {
        if (itemTakeAwayCount == null) {
            return;
        }
        takeAwayCount = 0;
        if (mList != null && mList.size() > 0) {
            for (DishSection dishSection : mList) {
                if (!dishSection.isHeader && dishSection.t != null) {
                    if (dishSection.t.getIs_take_out() == 1) {
                        takeAwayCount += dishSection.t.getDish_num();
                    }
                }
            }
        }
        itemTakeAwayCount.setVisibility(takeAwayCount > 0 ? View.VISIBLE : View.GONE);
        itemTakeAwayCount.setText(String.format("(%d)", takeAwayCount));
    }

    /**
     * With the gate open, the status becomes 2 if any row is marked and 0 if none, which also
     * leaves selection mode. With the gate closed this call changes nothing, and the gate reopens
     * 1 s later, so exactly one reload after a single-row picker keeps selection mode.
     */
    private void changeTakeAwayStatus(boolean isAnim) {
        if (changeTakeAwayStatus) {
            boolean isSelectTakeOut = false;
            if (mList != null && mList.size() > 0) {
                for (DishSection dishSection : mList) {
                    if (!dishSection.isHeader && dishSection.t != null) {
                        if (dishSection.t.getIs_take_out() == 1) {
                            isSelectTakeOut = true;
                            break;
                        }
                    }
                }
            }
            takeAwayStatus = isSelectTakeOut ? 2 : 0;
            setTakeAwayStatus(isAnim);
        } else {
            if (itemTakeAwayStatus != null) {
                itemTakeAwayStatus.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeTakeAwayStatus = true;
                    }
                }, 1000);
            }
        }
    }

    /**
     * Checked when no dish row has is_take_out 0; a cart with no rows also counts as checked.
     */
    private void setIsCheckAll() {
        boolean isCheckAll = true;
        if (mList != null && mList.size() > 0) {
            for (DishSection dishSection : mList) {
                if (!dishSection.isHeader && dishSection.t != null) {
                    if (dishSection.t.getIs_take_out() == 0) {
                        isCheckAll = false;
                        break;
                    }
                }
            }
        }
        setIsCheckAll(isCheckAll);
    }


    private void setIsCheckAll(boolean isCheck) {
        if (itemCheckAll != null) {
            itemCheckAll.setChecked(isCheck);
        }
    }

    /**
     * Pending refresh messages are removed and the handler set to null; addCurentDish checks for
     * null, so taps handled after this queue nothing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (mHandeler != null) {
            mHandeler.removeCallbacksAndMessages(null);
            mHandeler = null;
        }
    }

    /**
     * Remembers whether select-all opened the picker, and passes this fragment's TAG so the result
     * in event 11074 is accepted by onEvent.
     */
    private void showSelectTakeOutDish(List<DishBean> mList, boolean isCheckAll) {
        ischeckAll = isCheckAll;
        BaseVcFragment mFragment = (BaseVcFragment) ARouter.getInstance()
                .build("/custom/select/take/out/fragment")
                .withString("title", getString(R.string.select_take_out_dish_title))
                .withString("K_CURENT_TAG", TAG)
                .withSerializable("K_DISH_DATA", (Serializable) mList)
                .navigation();
        mActivity.showRightFragmentSheet(mFragment);
    }

    /**
     * Tags 0 (clear) and 1 (change order) are always offered, tag 2 (share) only when
     * has_share_table is "1". The request key makes the action sheet's choice come back here
     * through event 10064 and onClickItem.
     */
    private void showActionDialog() {
        List<ActionMenu> list = new ArrayList<>();
        list.add(new ActionMenu(0, getString(R.string.empty)));
        list.add(new ActionMenu(1, getString(R.string.change_order)));
        if (mCartInfoResponse != null && mCartInfoResponse.getShopping_cart_info_vo() != null) {
            if (StringUtils.getStringText(mCartInfoResponse.getShopping_cart_info_vo().getHas_share_table()).equals("1")) {
                list.add(new ActionMenu(2, getString(R.string.share_table)));
            }
        }
        BaseVcFragment mFragment = (BaseVcFragment) ARouter.getInstance()
                .build("/menu/action/fragment")
                .withSerializable("K_ACTION_LIST", (Serializable) list)
                .withString("K_CURENT_TITLE", getString(R.string.action))
                .withString("K_CURENT_REQUEST", ShopCartFragment.class.getSimpleName())
                .navigation();
        mActivity.showRightFragmentSheet(mFragment);
    }

    /**
     * Needs a loaded cart. It sets the change-out mode to 2 in SPUtil, posts 10001 for the home
     * tab, 11001 with the cart and change flag 2, and 11052 with the current table id as text.
     */
    private void changeOrder() {
        if (mCartInfoResponse != null) {
            SPUtil.setChangeOut(mActivity, 2);
            EventBus.getDefault().post(new BaseEventbusBean<Object>(10001, new MenuItem(R.id.item_tab_home, "/open/table/fragment", "/tables/fragment")));
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("K_OEDER_DETAIL", mCartInfoResponse);
            mBundle.putInt("K_IS_CHANGE_ORDER", 2);
            EventBus.getDefault().post(new BaseEventbusBean<Object>(11001, mBundle));
            EventBus.getDefault().post(new BaseEventbusBean<Object>(11052, String.valueOf(curentTableId)));
        }
    }

    /**
     * Asks the server to share the current table. On code 1 the returned cart is cached in the
     * activity, its table becomes the current one, 10005 is posted, 10047 too when the order mode
     * is 0 or 2, and 11014 reloads the cart. The local response shadows the field, which is
     * refreshed only by that reload.
     */
    private void shareOpenTable() { //共享
        if (mCurentTables == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("table_id", mCurentTables.getTable_id());
        map.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(map, "shareTableOpen", new BaseVpObserver<BaseObj<CartInfoResponse>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<CartInfoResponse> mObject) {
                L.d("成功返回数据" + String.valueOf(mObject.getData()));
                if (mObject.getCode() == 1) {
                    CartInfoResponse mCartInfoResponse = mObject.getData();
                    mActivity.saveNativeCache("CartInfoResponse", mCartInfoResponse);
                    Tables Tables = new Tables(mCartInfoResponse.getShopping_cart_info_vo().getTable_name(), mCartInfoResponse.getShopping_cart_info_vo().getTable_id());
                    SPUtil.setCurentTabble(mActivity, Tables);
                    L.d("===>mCurentTables" + Tables);
                    EventBus.getDefault().post(new BaseEventbusBean<Object>(10005, ""));
                    if (MainApplication.getOrderMode() == 0 || MainApplication.getOrderMode() == 2) {
                        EventBus.getDefault().post(new BaseEventbusBean<Object>(10047, ""));
                    }
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
                    EventBus.getDefault().post(new BaseEventbusBean<Object>(11014, mBundle));
                } else {
                    ToastUtils.showTipsFail(mActivity, mObject.getMsg());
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
     * Two server codes get a choice dialog: for -229, sure resends with req_type "1" and cancel
     * with "0"; for -230, sure resends with "1" and cancel just reloads the cart. Any other code
     * shows the message as a toast.
     */
    private void showErrorDialog(int code, String msg, DishBean dishBean, int dishNum) {
        if (code == -229) { //最低点餐数量
            mActivity.showSureMsgDialog(getString(R.string.low_limit_dish_num), getString(R.string.state_dish), getString(R.string.delete), new CustomMsgDialogListener() {
                @Override
                public void onClickSure() {
                    saveOrDeleteDish("1", dishBean, dishNum);
                }

                @Override
                public void onClickCancel() {
                    saveOrDeleteDish("0", dishBean, dishNum);
                }
            });
        } else if (code == -230) { //删除此菜品
            mActivity.showSureMsgDialog(getString(R.string.sure_delete_dish), getString(R.string.cancel), getString(R.string.delete), new CustomMsgDialogListener() {
                @Override
                public void onClickSure() {
                    saveOrDeleteDish("1", dishBean, dishNum);
                }

                @Override
                public void onClickCancel() {
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
                    EventBus.getDefault().post(new BaseEventbusBean<Object>(11014, mBundle));
                }
            });
        } else {
            ToastUtils.showTipsFail(msg);
        }
    }

    /**
     * Resends the quantity update with the chosen req_type. The cart is reloaded whatever the
     * code, so the screen returns to server state even when the server refuses; a refusal also
     * shows its message.
     */
    private void saveOrDeleteDish(String reqType, DishBean dishBean, int dishNum) {
        String token = SPUtil.getToken();

        Map<String, Object> map = new HashMap<>();
        map.put("param", SPUtil.getCurentTabble().getTable_id());
        map.put("str_param", dishBean.getCartKey());
        if (SPUtil.getCurentTabble().getTable_id() == SPUtil.getCurentXuNiTabble()) {
            map.put("queue_num", MainApplication.getQueue_num());
        }
        if (StringUtils.getStringText(dishBean.getWeight_spec()).equals("-1")) {
            map.put("box_id", dishBean.getBox_id());
        }
        map.put("dish_num", dishNum);
        map.put("req_type", reqType);
        map.put("token", token);

        HttpUtil.sendRequest(map, "updateDishCartInfo", new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> mObject) {
                L.d("成功返回数据" + mObject.getData());
                if (mObject.getCode() > 0) {
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
                    EventBus.getDefault().post(new BaseEventbusBean<Object>(11014, mBundle));
                } else {
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
                    EventBus.getDefault().post(new BaseEventbusBean<Object>(11014, mBundle));
                    ToastUtils.showTipsFail(mObject.getMsg());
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


    /**
     * Tags match those built in showActionDialog: 0 asks to clear, 1 starts a change of order, 2
     * shares the table. Nothing happens without a current table.
     */
    private void onClickItem(ActionMenu mActionMenu) {
        if (mCurentTables == null) {
            return;
        }
        switch (mActionMenu.getTag()) {
            case 0: //清空
                showDialog();
                break;
            case 1: //转台
                changeOrder();
                break;
            case 2: //共享
                shareOpenTable();
                break;
        }
    }

}
