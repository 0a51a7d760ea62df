/*
 * Lets a waiter open a table, or move an existing order or cart to another table, by choosing the
 * table, entering a diner count on an on-screen keypad, setting the not-serving switch, picking
 * note tags plus free text, and optionally attaching a member found by phone number. The mode is
 * held in isChangeTable and arrives with EventBus event 11001, after which publishTitle redraws
 * the top bar and pre-fills every field from the order or cart it was given. Table choices come
 * back through events 10024 and 10019, and a member search stores the member fields that openTable
 * later copies into its request. openTable checks the input, joins the notes, calls either
 * openTable or changeOrder on ApiService, then caches the result and posts navigation events.
 */
package com.alvolio.waiterhd.fragment.table;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.AppResultEnums;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.DictBean;
import com.alvolio.waiterhd.base.bean.MenuItem;
import com.alvolio.waiterhd.base.bean.NoteItemBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.base.staticBean.Tables;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.interfaces.RoleEnums;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.OpenTableRequest;
import com.alvolio.waiterhd.net.request.SearchVipRequest;
import com.alvolio.waiterhd.net.response.AttentionTableListResponse;
import com.alvolio.waiterhd.net.response.CartInfoResponse;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.net.response.VipInfoResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.HiddenAnimUtils;
import com.alvolio.waiterhd.util.KeyboardUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.CustomTipsDialog;
import com.alvolio.waiterhd.widget.IosSwitch;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import dev.utils.app.ClickUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 开台
 */
@Route(path = "/open/table/fragment")
public class OpenTableFragment extends BaseVcFragment {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, after which the bound
     * view fields must not be used.
     */
    Unbinder unbinder;
    @BindView(R.id.item_seclect_table)
    TextView itemSeclectTable;
    @BindView(R.id.item_switch)
    IosSwitch itemSwitch;
    @BindView(R.id.item_person_num)
    TextView itemPersonNum;
    @BindView(R.id.item_layout_center)
    QMUILinearLayout itemLayoutCenter;
    /**
     * Holds one checkbox per note tag; which ones are checked is driven by positionArray.
     */
    @BindView(R.id.flow_tagroot)
    TagFlowLayout mTagFlowLayout;
    /**
     * Free-text note that openTable appends after the selected tags.
     */
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.item_dec_content)
    RelativeLayout itemDecContent;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_account_type)
    TextView itemAccountType;
    @BindView(R.id.item_account_name)
    TextView itemAccountName;
    @BindView(R.id.item_account_phone)
    TextView itemAccountPhone;
    @BindView(R.id.item_account_discount)
    TextView itemAccountDiscount;
    @BindView(R.id.ll_account_detail)
    LinearLayout llAccountDetail;
    @BindView(R.id.btn_start_order)
    QMUIRoundButton btnStartOrder;
    /**
     * Member search box; its watcher and editor action are wired in initEtSearch.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_search)
    QMUIRoundButton btnSearch;
    @BindView(R.id.ll_vip_layout)
    LinearLayout llVipLayout;
    /**
     * Keypad keys key_0 to key_9, key_delete and key_clear all route through onViewClicked into
     * onKeyNum.
     */
    @BindView(R.id.key_0)
    TextView key0;
    @BindView(R.id.key_1)
    TextView key1;
    @BindView(R.id.key_2)
    TextView key2;
    @BindView(R.id.key_3)
    TextView key3;
    @BindView(R.id.key_4)
    TextView key4;
    @BindView(R.id.key_5)
    TextView key5;
    @BindView(R.id.key_6)
    TextView key6;
    @BindView(R.id.key_7)
    TextView key7;
    @BindView(R.id.key_8)
    TextView key8;
    @BindView(R.id.key_9)
    TextView key9;
    @BindView(R.id.key_delete)
    TextView keyDelete;
    @BindView(R.id.key_clear)
    TextView keyClear;

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;

    /**
     * Assigned in initTitle and used for strings, toasts, dialogs and the native cache.
     */
    private MainActivity mActivity = null;
    /**
     * The table the order or cart sat on before a change; it is sent as old_table_id only in modes
     * 1 and 2, and is -1 when a table is being opened fresh.
     */
    private int oldTableId = -1;
    /**
     * Posted with event 11021 whenever the table picker is opened; it is 0 unless an order or cart
     * was pre-filled.
     */
    private int mainTableId = 0;
    /**
     * A value of -1 means no table has been chosen, and openTable then refuses to send anything.
     */
    private int curentTableId = -1;
    private String curentTableName = "";
    /**
     * Taken from the K_SELECT_TABLE bundle entry; after a successful request it is updated, or
     * created when null, with the chosen id and name and stored through SPUtil.setCurentTabble.
     */
    private Tables mCurentTables = null;
    private OrderDetailResponse mOrderDetailResponse = null;
    private CartInfoResponse mCartInfoResponse = null;
    /**
     * 0 opens a new table, 1 changes using mOrderDetailResponse, and 2 changes using
     * mCartInfoResponse. It selects the title, the back-button events, the pre-fill source, the
     * endpoint, and the events posted after success.
     */
    private int isChangeTable = 0;
    /**
     * One flag per entry in tags at the same index: 1 means the tag is selected and 0 means it is
     * not.
     */
    private int[] positionArray = null;
    private List<NoteItemBean> tags = null;
    /**
     * Scratch space for getViewHeight: width only ever holds a measure spec, while height ends up
     * as the measured pixel height of llAccountDetail.
     */
    private int height = 0, width = 0;
    /**
     * Trimmed search text sent as the keyword in SearchVipRequest.
     */
    private String kword = "";
    /**
     * These member fields are filled by initVipInfo and reset to empty when the search box is
     * emptied or a new search starts. openTable always copies them into the request, so empty
     * strings mean no member is attached.
     */
    private String memberPhone = "";
    private String memberGrade = "";
    private String memberGradeName = "";
    private String memberName = "";
    private String memberPoint = "";
    /**
     * Reset to true by each publishTitle, so the first digit pressed replaces the pre-filled count
     * instead of appending to it. Example: the count shows "1", key 4 gives "4" rather than "14".
     */
    private boolean isFirstIn = true;

    @Override
    protected void initTitle() {
        // The cast requires the host activity to be MainActivity, and later code dereferences
        // mActivity without checks.
        mActivity = (MainActivity) getActivity();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("vip OpenTableFragment", "hidden:" + hidden + ",isChangeTable:" + isChangeTable);
    }

    @Override
    protected void initView() {
        // initAuthPage and initEtSearch run before publishTitle. Pre-filling or clearing the
        // search box then already passes through the watcher that resets the member fields.
        regEvent = true;
        initAuthPage();
        initEtSearch();
        initQMUI();
        publishTitle();
        etContent.requestFocus();
    }

    /**
     * 页面权限控制-根据权限显示/隐藏会员布局
     */
    private void initAuthPage() {
        // The member section is shown only with the member-promotion permission; event 10065
        // re-runs this check when permissions change.
        llVipLayout.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_MEMBER_PROMOTION.getKey()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the screen for the current isChangeTable: the title, the back button and what it
     * posts, the button text, the table and count, the switch, the member search and the note
     * tags.
     */
    private void publishTitle() {
        isFirstIn = true;
        // In mode 1, back posts a MenuItem with the pending-orders and menu-operation routes, a
        // bundle with K_HIDE_BOTTOM_BTN false under 10006, then 10020 and 11023. All of these
        // follow clearing the current-table flag to "false".
        if (isChangeTable == 1) {//A订单餐桌
            mTopBar.setTitle(mActivity.getString(R.string.Changeorder));
            mTopBar.removeAllLeftViews();
            mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SPUtil.setClearCurentTable(mActivity, "false");
                    EventBus.getDefault().post(new BaseEventbusBean(10001, new MenuItem(R.id.item_tab_menu, "/pending/orders/fragment", "/menu/operation/fragment")));
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
                    EventBus.getDefault().post(new BaseEventbusBean(10006, bundle));
                    EventBus.getDefault().post(new BaseEventbusBean(10020, ""));
                    EventBus.getDefault().post(new BaseEventbusBean(11023, "true"));
                }
            });
        } else if (isChangeTable == 2) {//B订单餐桌
            mTopBar.setTitle(mActivity.getString(R.string.Changeorder));
            mTopBar.removeAllLeftViews();
            mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SPUtil.setClearCurentTable(mActivity, "false");
                    EventBus.getDefault().post(new BaseEventbusBean(10001, new MenuItem(R.id.item_tab_menu, "/shop/cart/fragment", "/menu/list/fragment")));
                    EventBus.getDefault().post(new BaseEventbusBean(10020, ""));
                }
            });
        } else {//开台餐桌
            mTopBar.setTitle(mActivity.getString(R.string.Billing));
            // Opening a table has no back button; removing left views also strips a back button
            // left over from an earlier change mode.
            mTopBar.removeAllLeftViews();
        }
        // The start-order label is the default; both change branches below overwrite it with the
        // confirm label.
        btnStartOrder.setText(getString(R.string.start_order_text));
        // Old and current table ids both start at the order's table, so confirming without picking
        // a new table sends the same id twice.
        if (isChangeTable == 1 && mOrderDetailResponse != null) {
            curentTableId = mOrderDetailResponse.getTable_id();
            oldTableId = mOrderDetailResponse.getTable_id();
            mainTableId = mOrderDetailResponse.getMain_table_id();
            curentTableName = mOrderDetailResponse.getTable_name();
            if (itemSeclectTable != null) {
                itemSeclectTable.setText(curentTableName);
            }
            if (itemPersonNum != null) {
                itemPersonNum.setText(mOrderDetailResponse.getDiner_num() + "");
            }
            if (itemSwitch != null) {
                itemSwitch.setChecked(mOrderDetailResponse.getNot_serving() == 1 ? true : false);
            }
            // A stored member phone is put back in the search box and searched again, which
            // restores the member fields. Otherwise the close click empties the box, and the
            // watcher clears any member left from before.
            if (StringUtils.isNotEmpty(mOrderDetailResponse.getMember_phone())) {
                etSearch.setText(mOrderDetailResponse.getMember_phone());
                kword = etSearch.getText().toString().trim();
                searchVip();
            } else {
                ivClose.performClick();
            }
            btnStartOrder.setText(getString(R.string.sure_text));
        } else if (isChangeTable == 2 && mCartInfoResponse != null && mCartInfoResponse.getShopping_cart_info_vo() != null) {
            CartInfoResponse.ShoppingCartInfoVoBean shoppingCartItemResponse = mCartInfoResponse.getShopping_cart_info_vo();
            curentTableId = shoppingCartItemResponse.getTable_id();
            oldTableId = shoppingCartItemResponse.getTable_id();
            mainTableId = shoppingCartItemResponse.getMain_table_id();
            curentTableName = shoppingCartItemResponse.getTable_name();
            if (itemSeclectTable != null) {
                itemSeclectTable.setText(curentTableName);
            }
            if (itemPersonNum != null) {
                itemPersonNum.setText(shoppingCartItemResponse.getDiner_num() + "");
            }
            if (itemSwitch != null) {
                itemSwitch.setChecked(shoppingCartItemResponse.getNot_serving() == 1 ? true : false);
            }
            if (StringUtils.isNotEmpty(shoppingCartItemResponse.getMember_phone())) {
                etSearch.setText(shoppingCartItemResponse.getMember_phone());
                kword = etSearch.getText().toString().trim();
                searchVip();
            } else {
                ivClose.performClick();
            }
            btnStartOrder.setText(getString(R.string.sure_text));
        } else {
            // Fresh open: no table, one diner, switch off, and the member cleared.
            curentTableId = -1;
            oldTableId = -1;
            mainTableId = 0;
            curentTableName = "";
            if (itemSeclectTable != null) {
                itemSeclectTable.setText(mActivity.getString(R.string.select_a_table));
            }
            if (itemPersonNum != null) {
                itemPersonNum.setText("1");
            }
            if (itemSwitch != null) {
                itemSwitch.setChecked(false);
            }
            ivClose.performClick();
        }
        // Runs last because it reads isChangeTable and the response just set to recover previously
        // saved notes.
        initTagView();
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        int type = event.getType();
        // Event 10024 carries a Tables object; a table id of -1 or an empty name puts the
        // placeholder text back.
        if (10024 == type) {
            Tables t = (Tables) event.getObj();
            if (t != null) {
                curentTableId = t.getTable_id();
                curentTableName = t.getTable_name();
                if (itemSeclectTable != null) {
                    if (curentTableId != -1 && !StringUtils.isEmpty(curentTableName)) {
                        itemSeclectTable.setText(curentTableName);
                    } else {
                        itemSeclectTable.setText(mActivity.getString(R.string.select_a_table));
                    }
                }
            }
        } else if (10019 == type) {
            if (event.getObj() != null) {
                AttentionTableListResponse.ListBean obj = (AttentionTableListResponse.ListBean) event.getObj();
                if (obj != null) {
                    curentTableId = obj.getTable_id();
                    curentTableName = obj.getTable_name();
                    if (itemSeclectTable != null) {
                        itemSeclectTable.setText(curentTableName);
                    }
                }
                EventBus.getDefault().post(new BaseEventbusBean(11052, String.valueOf(curentTableId)));
            } else {
                curentTableId = -1;
                curentTableName = "";
                if (itemSeclectTable != null) {
                    itemSeclectTable.setText(mActivity.getString(R.string.select_a_table));
                }
            }
        } else if (11001 == type) {
            if (event.getObj() != null && event.getObj() != "") {
                Bundle bundle = (Bundle) event.getObj();
                mCurentTables = (Tables) bundle.get("K_SELECT_TABLE");
                isChangeTable = bundle.getInt("K_IS_CHANGE_ORDER", 0);
                if (isChangeTable == 1) {
                    mOrderDetailResponse = (OrderDetailResponse) bundle.get("K_OEDER_DETAIL");
                } else if (isChangeTable == 2) {
                    mCartInfoResponse = (CartInfoResponse) bundle.get("K_OEDER_DETAIL");
                }
            } else {
                isChangeTable = 0;
                mOrderDetailResponse = null;
            }
            publishTitle();
        } else if (type == 10065) {
            //收到切换权限的刷新通知，再更新按钮控制UI
            initAuthPage();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_open_table;
    }

    /**
     * Gives the header a zero radius with a stronger shadow, and the two cards rounded corners
     * with a light shadow.
     */
    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        itemLayoutCenter.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }

    /**
     * The watcher shows the close icon only while there is text. Emptying the box clears the
     * keyword and every member field and collapses the member detail.
     */
    private void initEtSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ivClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (s.length() == 0) {
                    kword = "";
                    memberPhone = "";
                    memberGrade = "";
                    memberGradeName = "";
                    memberName = "";
                    memberPoint = "";
                    showVipDetail(false);

                }
            }
        });
        //软键盘回车事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // The keyboard action hides the soft keyboard and reads the trimmed text. If that text
            // is empty it only warns; otherwise it clicks btnSearch, which reads and checks the
            // text again before searching.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //点击等同于搜索，触发搜索按钮
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                kword = etSearch.getText().toString().trim();
                //隐藏软键盘
                KeyboardUtils.hideSoftInput(mActivity);
                if (StringUtils.isEmpty(kword)) {
                    ToastUtils.showTipsWarning(getString(R.string.enter_vip_num));
                } else {
                    btnSearch.performClick();
                }
                return true;
            }
        });
    }

    /**
     * Loads the note tags from the dictionary stored in SPUtil, then sizes positionArray to the
     * tag count, with a minimum length of 1.
     */
    private void initTagView() {
        tags = new ArrayList<NoteItemBean>();
        DictBean dictBean = SPUtil.getDictBean();
        if (dictBean != null && dictBean.getOrdernote() != null) {
            tags.clear();
            tags.addAll(dictBean.getOrdernote().getList());
        }
        if (tags.size() > 0) {
            positionArray = new int[tags.size()];
        } else {
            positionArray = new int[1];
        }
        for (int i = 0; i < tags.size(); i++) {
            positionArray[i] = 0;
        }
        String oldStr = "";
        if (isChangeTable == 1 && mOrderDetailResponse != null && StringUtils.isNotEmpty(mOrderDetailResponse.getNotes())) {
            oldStr = mOrderDetailResponse.getNotes();
        } else if (isChangeTable == 2 && mCartInfoResponse != null && mCartInfoResponse.getShopping_cart_info_vo() != null &&
                StringUtils.isNotEmpty(mCartInfoResponse.getShopping_cart_info_vo().getNotes())) {
            oldStr = mCartInfoResponse.getShopping_cart_info_vo().getNotes();
        }
        // Recovers the selection from earlier notes. Each tag whose text occurs is marked, and its
        // "text / " and then its bare text are removed, so what remains becomes the free text.
        // Example: notes "Spicy / No ice / extra napkins" with tags Spicy and No ice selects both
        // and leaves "extra napkins".
        if (StringUtils.isNotEmpty(oldStr)) {
            for (int i = 0; i < tags.size(); i++) {
                if (oldStr.contains(tags.get(i).getContent())) {
                    positionArray[i] = 1;
                    oldStr = oldStr.replace(tags.get(i).getContent() + " / ", "").replace(tags.get(i).getContent(), "");
                } else {
                    positionArray[i] = 0;
                }
            }
            etContent.setText(oldStr);
            etContent.setSelection(oldStr.length());
        } else {
            for (int i = 0; i < tags.size(); i++) {
                positionArray[i] = 0;
            }
            etContent.setText("");
        }
        // Each tag is inflated as a CheckBox whose checked state comes from positionArray, so
        // redrawing always reflects the array.
        TagAdapter<NoteItemBean> tagAdapter = new TagAdapter<NoteItemBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, NoteItemBean s) {
                CheckBox tv = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow,
                        mTagFlowLayout, false);
                tv.setText(s.getContent());
                tv.setChecked(positionArray[position] == 1 ? true : false);
                return tv;
            }
        };
        //标签点击事件
        TagFlowLayout.OnTagClickListener onTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Flips the flag and asks the adapter to rebuild its views from positionArray.
                // Returning true marks the click as handled.
                positionArray[position] = positionArray[position] == 1 ? 0 : 1;
                tagAdapter.notifyDataChanged();
                return true;
            }
        };
        mTagFlowLayout.setAdapter(tagAdapter);
        mTagFlowLayout.setOnTagClickListener(onTagClickListener);
    }

    @OnClick({R.id.key_9, R.id.key_0, R.id.key_1, R.id.key_2,
            R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7,
            R.id.key_8, R.id.btn_start_order, R.id.key_delete, R.id.key_clear,
            R.id.item_seclect_table, R.id.iv_close, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_seclect_table:
                // Repeated taps are filtered out. Opening the picker posts route 10018 and then
                // the main table id under 11021.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                EventBus.getDefault().post(new BaseEventbusBean(10018, "/select_table/fragment"));
                EventBus.getDefault().post(new BaseEventbusBean(11021, mainTableId));
                break;
            case R.id.key_0:
                onKeyNum(0);
                break;
            case R.id.key_1:
                onKeyNum(1);
                break;
            case R.id.key_2:
                onKeyNum(2);
                break;
            case R.id.key_3:
                onKeyNum(3);
                break;
            case R.id.key_4:
                onKeyNum(4);
                break;
            case R.id.key_5:
                onKeyNum(5);
                break;
            case R.id.key_6:
                onKeyNum(6);
                break;
            case R.id.key_7:
                onKeyNum(7);
                break;
            case R.id.key_8:
                onKeyNum(8);
                break;
            case R.id.key_9:
                onKeyNum(9);
                break;
            case R.id.key_delete:
                onKeyNum(-1);
                break;
            case R.id.key_clear:
                onKeyNum(-2);
                break;
            case R.id.btn_start_order:
                // Requires the billing permission. In change modes, event 11033 is posted before
                // the request is sent.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                if (SPUtil.getPermissions(RoleEnums.ROLE_ORDER_BILLING.getKey())) {
                    if (isChangeTable == 1 || isChangeTable == 2) {
                        EventBus.getDefault().post(new BaseEventbusBean(11033, ""));
                    }
                    openTable();
                } else {
                    ToastUtils.showTipsWarning(mActivity.getString(R.string.no_identify));
                }
                break;
            case R.id.iv_close:
                // Taps within 800 ms of the previous one are ignored. The text is set only when it
                // is non-empty, so the watcher's reset runs only on a real change.
                if (ClickUtils.get(OpenTableFragment.this).
                        isFastDoubleClick(view.getId(), 800)) {
                    return;
                }
                if (StringUtils.isNotEmpty(etSearch.getText().toString())) {
                    etSearch.setText("");
                }
                break;
            case R.id.btn_search:
                kword = etSearch.getText().toString().trim();
                if (StringUtils.isEmpty(kword)) {
                    ToastUtils.showTipsWarning(getString(R.string.enter_vip_num));
                } else {
                    searchVip();
                }
                break;
        }
    }

    /**
     * 搜索会员信息
     */
    private void searchVip() {
        // The detail is collapsed and the member fields are cleared before the request, so a
        // search that fails or finds nothing leaves no earlier member attached to openTable.
        showVipDetail(false);
        memberPhone = memberGrade = memberGradeName = memberName = memberPoint = "";
        LoginResponse loginResponse = SPUtil.getLoginInfo();
        // Without login or waiter info the method returns quietly, with no request and no message.
        if (loginResponse == null || loginResponse.getWaiter_info() == null) {
            return;
        }
        // The request pairs the current department id with the trimmed keyword.
        SearchVipRequest request = new SearchVipRequest(SPUtil.getCurentDept().getDep_ID(), kword);
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<VipInfoResponse>() {
            @Override
            public Observable<BaseObj<VipInfoResponse>> selectM(ApiService service) {
                return service.getVipInfoDetail(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<VipInfoResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<VipInfoResponse> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                // Code 1 with data fills the member fields and also stores the member through
                // SPUtil. Code 1 without data, the frozen-card code, and any other code each show
                // their own warning.
                if (baseObj.getCode() == 1) {
                    VipInfoResponse response = baseObj.getData();
                    if (response != null) {
                        initVipInfo(response);
                        SPUtil.setVipInfo(response);
                    } else {
                        ToastUtils.showTipsWarning(getString(R.string.not_find_vip));
                    }
                } else if (baseObj.getCode() == AppResultEnums.MEMBER_USER_CARD_IS_FROZEN.getValue()) {
                    ToastUtils.showTipsWarning(getString(R.string.not_find_vip_avaliable));
                } else {
                    ToastUtils.showTipsWarning(baseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // onComplete is called by hand here, so the HUD shown in onStart is hidden after
                // an error as well.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }

    /**
     * 显示提示对话框
     */
    private void showDialog(String msg) {
        // Builds a one-button tips dialog that cannot be dismissed by touching outside it; both of
        // its callbacks do nothing.
        final CustomTipsDialog customTipsDialog = new CustomTipsDialog(mActivity);
        customTipsDialog.setSureText(getString(R.string.sure));
        customTipsDialog.setMsg(msg);
        customTipsDialog.setCanceledOnTouchOutside(false);
        customTipsDialog.setShowCancel(false);
        customTipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
            }

            @Override
            public void onClickCancel() {

            }
        });
        customTipsDialog.show();
    }

    private void initVipInfo(VipInfoResponse vipInfoResponse) {
        // Returns early once the views are unbound. Otherwise it copies phone, grade, grade name,
        // nickname and score into the member fields, then fills the labels and expands the detail.
        if (itemAccountName == null) {
            return;
        }
        memberPhone = vipInfoResponse.getPhone();
        memberGrade = vipInfoResponse.getGrade();
        memberGradeName = vipInfoResponse.getGrade_name();
        memberName = vipInfoResponse.getNick_name();
        memberPoint = vipInfoResponse.getScore() + "";
        itemAccountType.setText(StringUtils.getMemberGrade(memberGradeName));
        itemAccountName.setText(StringUtils.getStringText(vipInfoResponse.getNick_name()));
        // This label shows the score followed by the vip_score string, not the phone number.
        itemAccountPhone.setText(vipInfoResponse.getScore() + getString(R.string.vip_score));
        showVipDetail(true);
    }

    /**
     * 显示和隐藏会员详情层
     *
     * @param flag
     */
    private void showVipDetail(boolean flag) {
        getViewHeight();
        // Toggling runs only when the visibility differs from the wanted state, so calling twice
        // with the same flag does not flip the layout back.
        if (flag && llAccountDetail.getVisibility() == View.GONE) {
            HiddenAnimUtils.newInstance(mActivity, height).setHideView(llAccountDetail).toggle();
        } else if (!flag && llAccountDetail.getVisibility() == View.VISIBLE) {
            HiddenAnimUtils.newInstance(mActivity, height).setHideView(llAccountDetail).toggle();
        }


    }

    /**
     * A zero-size UNSPECIFIED spec lets the layout report its natural height even while it is
     * GONE; the animation uses this height.
     */
    private void getViewHeight() {//测量会员详情布局的高度
        width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llAccountDetail.measure(width, height);
        height = llAccountDetail.getMeasuredHeight();
    }

    /**
     * 开台
     */
    private void openTable() {
        //餐桌号
        if (curentTableId == -1) {
            String tip = mActivity.getString(R.string.select_a_table);
            ToastUtils.showTipsInfo(mActivity, tip);
            return;
        }
        //人数
        int dinerNum = Integer.valueOf(itemPersonNum.getText().toString().trim());

        if (dinerNum == 0) {
            ToastUtils.showTipsInfo(mActivity, mActivity.getString(R.string.min_person_num));
            return;
        }
        //是否叫起 0不叫起 //是否叫起 1叫起
        int isNservering = 0;
        // Sent as 1 when the switch is on and 0 when it is off.
        if (itemSwitch.getSwitchState()) {
            isNservering = 1;
        } else {
            isNservering = 0;
        }
        //备注
        String notes = "";
        String remark = "";
        // Selected tags are joined with a trailing " / ". Free text is appended after the last
        // separator; with no free text the trailing separator is cut off. Example: tags A and B
        // with text "x" give "A / B / x", without text "A / B", and with neither an empty string.
        if (positionArray != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                if (positionArray[i] == 1) {
                    remark += tags.get(i).getContent() + " / ";
                }
            }
        }
        String etstr = etContent.getText().toString().trim();
        if (StringUtils.isNotEmpty(etstr)) {
            notes = remark + etstr;
        } else {
            if (StringUtils.isNotEmpty(remark) && remark.contains(" / ")) {
                notes = remark.substring(0, remark.lastIndexOf(" / "));
            }

        }
        OpenTableRequest request = new OpenTableRequest(curentTableId, dinerNum, isNservering, notes);
        // take_out is always 0 here.
        request.setTake_out(0);
        // Only the change modes send old_table_id and restate the new table id and name.
        if (isChangeTable == 1 || isChangeTable == 2) {
            request.setOld_table_id(oldTableId);
            request.setTable_id(curentTableId);
            request.setTable_name(curentTableName);
        }
        request.setMember_phone(memberPhone);
        request.setMember_grade(memberGrade);
        request.setMember_grade_name(memberGradeName);
        request.setMember_name(memberName);
        request.setMember_point(memberPoint);
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<CartInfoResponse>() {
            @Override
            public Observable<BaseObj<CartInfoResponse>> selectM(ApiService service) {
                // The endpoint is chosen from the mode at the moment the request is built.
                if (isChangeTable == 1 || isChangeTable == 2) {
                    return service.changeOrder(request);
                }
                return service.openTable(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<CartInfoResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<CartInfoResponse> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                if (baseObj.getCode() == 1) {
                    CartInfoResponse cartInfoResponse = baseObj.getData();
                    // On code 1, the result is cached under "CartInfoResponse" and the
                    // current-table flag is set to "false". mCurentTables is updated and saved,
                    // then the cart and menu-list routes are posted. Other codes show the server
                    // message.
                    mActivity.saveNativeCache("CartInfoResponse", cartInfoResponse);
                    SPUtil.setClearCurentTable(mActivity, "false");
                    if (mCurentTables == null) {
                        mCurentTables = new Tables(curentTableName, curentTableId);
                    } else {
                        mCurentTables.setTable_id(curentTableId);
                        mCurentTables.setTable_name(curentTableName);
                    }
                    SPUtil.setCurentTabble(mActivity, mCurentTables);
                    L.d("===>mCurentTables" + mCurentTables);
                    EventBus.getDefault().post(new BaseEventbusBean(10001, new MenuItem(R.id.item_tab_menu, "/shop/cart/fragment", "/menu/list/fragment")));
                    // Mode 1 then posts 10020, routes 10022 and 10025, the K_HIDE_BOTTOM_BTN
                    // bundle and 11023; mode 2 posts only 10020. Mode 0 routes back to this
                    // fragment and posts an empty 11001, which resets the form for the next table.
                    if (isChangeTable == 1) {
                        EventBus.getDefault().post(new BaseEventbusBean(10020, ""));
                        EventBus.getDefault().post(new BaseEventbusBean(10022, "/pending/orders/fragment"));
                        EventBus.getDefault().post(new BaseEventbusBean(10025, "/menu/operation/fragment"));
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
                        EventBus.getDefault().post(new BaseEventbusBean(10006, bundle));
                        EventBus.getDefault().post(new BaseEventbusBean(11023, "true"));
                    } else if (isChangeTable == 2) {
                        EventBus.getDefault().post(new BaseEventbusBean(10020, ""));
                    } else {
                        EventBus.getDefault().post(new BaseEventbusBean(10018, "/open/table/fragment"));
                        EventBus.getDefault().post(new BaseEventbusBean(11001, ""));
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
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
        }));
    }

    /**
     * keyNum 点击数字键  0-9  -1删除键  -2清空键
     *
     * @param keyNum
     */
    private void onKeyNum(int keyNum) {
        // Keys 0 to 9 append a digit, -1 deletes the last digit, and -2 sets the count to 0.
        String oldStr = itemPersonNum.getText().toString().trim();
        if (keyNum == -2) {
            itemPersonNum.setText("0");
        } else if (keyNum == -1) {
            if (oldStr.length() > 1) {
                oldStr = oldStr.substring(0, oldStr.length() - 1);
                itemPersonNum.setText(oldStr);
            } else {
                itemPersonNum.setText("0");
            }

        } else {
            // The first digit after publishTitle replaces the shown value outright.
            if (isFirstIn) {
                itemPersonNum.setText("" + keyNum);
                isFirstIn = false;
                return;
            }
            // A leading zero is never kept: "0" plus key 0 stays "0", and "0" plus key 5 becomes
            // "5", while "1" plus key 2 becomes "12".
            if (keyNum == 0) {
                int num = Integer.valueOf(oldStr).intValue();
                if (num == 0) {
                    itemPersonNum.setText("0");
                } else {
                    itemPersonNum.setText(oldStr + "0");
                }
            } else {
                int num = Integer.valueOf(oldStr).intValue();
                if (num == 0) {
                    itemPersonNum.setText("" + keyNum);
                } else {
                    itemPersonNum.setText(oldStr + keyNum);
                }
            }
        }

        // Checked after every key: "12" plus key 3 gives "123", which shows the maximum warning
        // and is set to "99".
        if (Integer.valueOf(itemPersonNum.getText().toString().trim()).intValue() > 99) {
            ToastUtils.showTipsWarning(mActivity.getString(R.string.max_person_num));
            itemPersonNum.setText("99");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // The base class builds the root view; ButterKnife binds the annotated fields to it before
        // it is returned.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
