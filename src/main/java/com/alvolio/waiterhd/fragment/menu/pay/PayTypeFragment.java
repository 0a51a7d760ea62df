/*
 * Runs the checkout pane for one table's order: it shows a member lookup with member and points
 * discounts, the dish promotions, the order-level discount, reduce and coupon toggles, and a
 * three-column grid of payment methods. The order and table arrive through EventBus, mostly as
 * event type 11006, whose handler also loads the payment methods and the print logo. Most user
 * actions send a request and, on success, post event 11007 "true"; an order carried by event 11066
 * reruns initData to redraw everything. Payment and discount choices open side sheets through
 * ARouter, and their results come back here as events; a finished payment then fetches the
 * completed order, shows a success dialog, prints a receipt and may print the production list.
 * Almost every method reads the shared mOrderDetailResponse, curentVipNum and selectDiscount, so
 * event 11006 must arrive before the controls are used.
 */
package com.alvolio.waiterhd.fragment.menu.pay;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.PayTypeAdapter;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.base.bean.AppResultEnums;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.MenuItem;
import com.alvolio.waiterhd.base.bean.PayTypeBean;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.base.staticBean.Tables;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.PayType;
import com.alvolio.waiterhd.interfaces.PhoneCodeListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.interfaces.RoleEnums;
import com.alvolio.waiterhd.interfaces.WifiPrintBackListener;
import com.alvolio.waiterhd.interfaces.WifiPrintCallBackListener;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.CleanTableRequest;
import com.alvolio.waiterhd.net.request.CompleteOrderDetailRequest;
import com.alvolio.waiterhd.net.request.DepIdRequest;
import com.alvolio.waiterhd.net.request.ParamRequest;
import com.alvolio.waiterhd.net.request.SearchVipRequest;
import com.alvolio.waiterhd.net.response.AllDiscountItemBean;
import com.alvolio.waiterhd.net.response.BussinessResponse;
import com.alvolio.waiterhd.net.response.CompleteOrderDetailResponse;
import com.alvolio.waiterhd.net.response.DiscountItemBean;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.EWalletBean;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.net.response.PayTypeResponse;
import com.alvolio.waiterhd.net.response.PromotionBean;
import com.alvolio.waiterhd.net.response.PromotionPageBean;
import com.alvolio.waiterhd.net.response.VipInfoResponse;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.print.utils.WifiPrintUtil;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.DeviceUtils;
import com.alvolio.waiterhd.util.HiddenAnimUtils;
import com.alvolio.waiterhd.util.KeyboardUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.LanguageUtils;
import com.alvolio.waiterhd.util.OrderMordeUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.alvolio.waiterhd.widget.CustomMemberCardPartPaySuccessDialog;
import com.alvolio.waiterhd.widget.CustomMemberCardPaySuccessDialog;
import com.alvolio.waiterhd.widget.CustomPaySuccessDialog;
import com.alvolio.waiterhd.widget.CustomTipsDialog;
import com.alvolio.waiterhd.widget.PhoneCodeDialog;
import com.alvolio.waiterhd.widget.RepeatDialog;
import com.alvolio.waiterhd.widget.VerticalSureDialog;
import com.alvolio.waiterhd.widget.VipStyleView;

import io.reactivex.Observable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付类型
 */
@Route(path = "/pay/type/fragment")
public class PayTypeFragment extends BaseVcFragment {

    /**
     * Views are bound by ButterKnife in onCreateView and released in onDestroyView. After that
     * they are null, which is why updateUIAbled and initVipInfo test a bound view before touching
     * the rest.
     */
    @BindView(R.id.item_member_logo)
    ImageView itemMemberLogo;
    @BindView(R.id.item_member_title)
    TextView itemMemberTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_search)
    QMUIRoundButton btnSearch;
    @BindView(R.id.ll_account_detail)
    LinearLayout llAccountDetail;
    @BindView(R.id.item_account_name)
    TextView itemAccountName;
    @BindView(R.id.item_account_type)
    TextView itemAccountType;
    @BindView(R.id.item_account_phone)
    TextView itemAccountPhone;
    @BindView(R.id.item_account_discount)
    TextView itemAccountDiscount;
    @BindView(R.id.discount_radio_1)
    VipStyleView discountRadio1;
    @BindView(R.id.discount_radio_2)
    VipStyleView discountRadio2;
    @BindView(R.id.discount_radio_3)
    VipStyleView discountRadio3;
    @BindView(R.id.discount_radio_group)
    LinearLayout discountRadioGroup;
    @BindView(R.id.item_no_account)
    TextView itemNoAccount;
    @BindView(R.id.item_dish_discount_title)
    TextView itemDishDiscountTitle;
    @BindView(R.id.ll_dish_discount)
    LinearLayout llDishDiscount;
    @BindView(R.id.discount_1)
    VipStyleView discount1;
    @BindView(R.id.discount_2)
    VipStyleView discount2;
    @BindView(R.id.discount_3)
    VipStyleView discount3;
    @BindView(R.id.item_all_discount)
    VipStyleView itemAllDiscount;
    @BindView(R.id.item_personal_reduce)
    VipStyleView itemPersonalReduce;
    @BindView(R.id.item_hexiaoquan)
    VipStyleView itemHexiaoquan;
    @BindView(R.id.ll_order_discount)
    LinearLayout llOrderDiscount;
    @BindView(R.id.item_recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_no_account)
    LinearLayout llNoAccount;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    private MainActivity mActivity;
    /**
     * The table taken from the event 11006 bundle. dazhe, jianjia and setPayType read its id
     * without a null check, so those paths need 11006 to have carried a table.
     */
    private Tables mCurentTables = null;
    /**
     * The E_wallet sub-lists parsed in setPayList from server entries 3, 2 and 1. A later load
     * that skips an entry leaves the old list in place.
     */
    private List<EWalletBean> eWalletBeanList = null;
    private List<EWalletBean> scanWalletBeanList = null;
    private List<EWalletBean> bankCardBeanList = null;
    /**
     * The raw payment list from the last successful getPayType. The default click branch looks it
     * up by PayTypeBean type, because setPayList uses the list position as the type for every
     * entry from index 4 on.
     */
    List<PayTypeResponse> allList;
    /**
     * Created once in initRecycleView and shared with mAdapter, so setPayList clears and refills
     * it in place instead of replacing it.
     */
    private List<PayTypeBean> payList = null;
    private PayTypeAdapter mAdapter = null;
    private Float curentVipDiscount = 0f;
    /**
     * Phone of the member now shown. It is sent as K_CURENT_VIP_NUM, str_param and phone, and it
     * is cleared when the search text empties, when a search misses, or when the account panel
     * hides.
     */
    private String curentVipNum = "";
    /**
     * Member discount state from the order's discount_set, with values 0 to 4 (mapped in initVip).
     * initDiscount draws the two radios from it; value 1 makes radio 1 cancel, value 4 makes radio
     * 2 apply, and value 2 makes the whole-order discount ask for confirmation first.
     */
    private int selectDiscount = 0;
    private int selectScoreDiscount = 0;
    /**
     * Trimmed search text, set by the search button and the IME action, and used by searchVip as
     * the lookup key.
     */
    private String kword = "";
    private Bitmap mDeptLogo = null;
    /**
     * These first hold a MeasureSpec value and are then overwritten with the measured pixel
     * height, which HiddenAnimUtils uses as the expanded size of each panel.
     */
    private int height = 0;
    private int width = 0;
    private int heightAccount = 0;
    private int widthAccount = 0;
    private OrderDetailResponse mOrderDetailResponse = null;
    /**
     * Points applied to the order, read from member_point_used. The value -1 means none: it never
     * exceeds maxScore, and memberScoreDiscount sends it as an empty string.
     */
    private int curentScore = -1;
    /**
     * Points that count as one currency unit. It is 100 until business info supplies
     * deduct_one_coin_points, and it is the rounding step of the points cap.
     */
    private int oneChange = 100;
    private int maxScore = 0;
    private int totalScore = 0;
    /**
     * Percentage of the payable amount that points may cover, from withdrawal_not_more_than_order;
     * 50 means at most half.
     */
    private float maxRate = 0;
    private String memberGrade = "";
    private String memberGradeName = "";
    /**
     * Member balance. A value above zero is one of the ways the member-card payment entry becomes
     * enabled in setPayList.
     */
    private float memberAmount = 0.0f;
    /**
     * mDiscountList holds the shop's whole-order discounts. mMemberDiscountList holds at most one
     * entry built from the order's member rate. mDialogDiscountList is the copy handed to the
     * discount sheet, so indexes coming back in event 11008 refer to it.
     */
    private List<AllDiscountItemBean> mDiscountList = new ArrayList<>();
    private List<AllDiscountItemBean> mMemberDiscountList = new ArrayList<>();
    private List<AllDiscountItemBean> mDialogDiscountList = new ArrayList<>();
    /**
     * Set to 1 for the buy_give promotion and 2 for xoff2nd before setSelectDiscountDish reads it.
     */
    private int discountType = 0;
    private VipStyleView curentVipStyleView = null;
    /**
     * Cached member. searchVip reuses it instead of sending a request, and every change to the
     * search text sets it back to null.
     */
    private VipInfoResponse mVipInfoResponse = null;
    /**
     * Receipt lines rebuilt by initTotalDiscount(CompleteOrderDetailResponse) just before each
     * receipt is printed.
     */
    private List<DiscountItemBean> dishDiscountList = new ArrayList<>();
    private List<DiscountItemBean> orderDiscountList = new ArrayList<>();
    private boolean useMember = false;
    private String memberPhone = "";
    private String memberName = "";
    /**
     * Built in initListener when event 11006 arrives; success dialogs opened before then get a
     * null listener.
     */
    private CustomMsgDialogListener paySuccessDialogListener = null;

    /**
     * Promotion amounts copied from the order by initTotalDiscount(). The points cap subtracts
     * them from should_pay.
     */
    private float discountMoney = 0f;
    private float reduceMoney = 0f;
    private float couponMoney = 0f;
    private VipInfoResponse vipInfoResponse;
    /**
     * Completed order fetched after a payment. printmenu and getPrintListMap read it, so it must
     * be stored before the success dialog can trigger printing.
     */
    private CompleteOrderDetailResponse mPrintOrderDetailResponse = null;
    /**
     * Set by the success dialogs: true when the queue-mode style is off and the activity exists.
     * The dialog's confirm button then clears the table instead of printing.
     */
    private boolean isTableMode = false;
    public static final int MESSAGE_SHOW_PAY_PART_DIALOG = -1008;
    /**
     * Tied to the looper of the thread that creates the fragment. Event 11061 queues
     * MESSAGE_SHOW_PAY_PART_DIALOG here, so the partial-payment dialog opens on a later pass of
     * the main loop, after the order has been swapped and the pay list rebuilt.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MESSAGE_SHOW_PAY_PART_DIALOG) {
                showCustomMemberCardPartPaySuccessDialog();
            }
        }
    };
    /**
     * Promotion summary taken from the order and read only by initPromotion.
     */
    private PromotionPageBean promotionPageBean;

    @Override
    protected void initTitle() {
        // Caches the host activity; a host that is not a MainActivity fails this cast.
        mActivity = (MainActivity) getActivity();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_pay_type;
    }

    @Override
    protected void initView() {
        // The order of the init calls matters. initRecycleView creates payList and mAdapter, which
        // setPayList and updateUIAbled use later. initEtSearch installs the watcher before
        // initAuthPage may clear the search text, so that clearing goes through the reset in
        // afterTextChanged.
        regEvent = true;
        initQMUI();
        initRecycleView();
        initEtSearch();
        initAuthPage();

    }

    /**
     * 设置每个点击条目不可用
     *
     * @param innerEnable
     * @param outterEnable
     */
    private void updateUIAbled(boolean innerEnable, boolean outterEnable) {
        // Returns early once the views are unbound. innerEnable drives the member header and
        // account rows. outterEnable selects which other controls are touched: (true, false) from
        // event 11006 re-enables the radios and promotions but leaves order toggles and pay
        // entries alone, and (false, true) from event 11076 "false-all" disables everything, pay
        // entries included.
        if (itemMemberLogo == null) return;
        itemMemberLogo.setEnabled(innerEnable);
        itemMemberTitle.setEnabled(innerEnable);
        etSearch.setEnabled(innerEnable);
        ivClose.setEnabled(innerEnable);
        btnSearch.setEnabled(innerEnable);

        itemAccountName.setEnabled(innerEnable);
        itemAccountType.setEnabled(innerEnable);
        itemAccountPhone.setEnabled(innerEnable);
        itemAccountDiscount.setEnabled(innerEnable);

        // When both flags are true the radios and promotion chips are left as initDiscount and
        // initPromotion set them, so a full enable cannot switch on an option those methods turned
        // off.
        if (!innerEnable || !outterEnable) {
            discountRadio1.setEnabled(innerEnable);
            discountRadio2.setEnabled(innerEnable);
            discountRadio3.setEnabled(innerEnable);
            discount1.setEnabled(innerEnable);
            discount2.setEnabled(innerEnable);
            discount3.setEnabled(innerEnable);
        }

        if (outterEnable) {

            itemAllDiscount.setEnabled(innerEnable);
            itemPersonalReduce.setEnabled(innerEnable);
            itemHexiaoquan.setEnabled(innerEnable);
            // Disabling marks each pay entry disabled in place; nothing here re-enables them, only
            // the next setPayList rebuild does.
            if (!innerEnable) {
                if (payList != null && payList.size() > 0) {
                    for (PayTypeBean typeBean : payList) {
                        typeBean.setEnabled(false);
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    private void changeUIAbled() {
        // When the order's pay_type is 36 (the same type the member-card entry uses) and pay_type2
        // is -1, the member and promotion controls are locked. The order-level toggles and the pay
        // grid stay as they were, because outterEnable is false.
        if (mOrderDetailResponse == null) return;
        if (mOrderDetailResponse.getPay_type() == 36
                && mOrderDetailResponse.getPay_type2() == -1
        ) {
            updateUIAbled(false, false);
        }
    }

    /**
     * 权限展示
     */
    private void initAuthPage() {
        // INVISIBLE keeps the header's space in the layout, while GONE is used for the order
        // discount row below.
        qmHeader.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_MEMBER_PROMOTION.getKey()) ?
                View.VISIBLE : View.INVISIBLE);
        // Without the member permission any member state is dropped. Clearing the text fires
        // afterTextChanged, which also asks the server to detach the member when an order is
        // loaded.
        if (!SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_MEMBER_PROMOTION.getKey())) {
            curentVipDiscount = 0f;
            curentVipNum = "";
            if (StringUtils.isNotEmpty(etSearch.getText().toString())) {
                etSearch.setText("");
            }
            showVipDetail(false);
            showNoAccount(false, "");
        }
        llOrderDiscount.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_DISCOUNT_PROMOTION.getKey()) ?
                View.VISIBLE : View.GONE);
        // The shop discount list is loaded only for users allowed to see order discounts;
        // otherwise mDiscountList stays empty and the discount sheet gets no preset rows.
        if (SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_DISCOUNT_PROMOTION.getKey())) {
            getDiscountList();
        }
    }

    /**
     * 活动列表
     */
    private void getDiscountList() {
        // The list is cleared before the request, so a failed or empty response leaves no preset
        // discounts rather than stale ones.
        mDiscountList.clear();
        Map map = new HashMap();
        map.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "getDiscountList", new BaseVpObserver<BaseObj<List<AllDiscountItemBean>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<AllDiscountItemBean>> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                // Any code of 1 or above counts as success here, while several other requests
                // accept only exactly 1.
                if (baseObj.getCode() >= 1) {
                    List<AllDiscountItemBean> discountListResponses = baseObj.getData();
                    if (discountListResponses != null && discountListResponses.size() > 0) {
                        mDiscountList.addAll(discountListResponses);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // RxJava does not call onComplete after onError, so it is called by hand to hide
                // the progress HUD.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * Dispatches on the event type. Most bundle branches ignore a null object, and several return
     * early when no order is loaded yet.
     */
    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        int msgType = event.getType();
        // Event 11006 loads a table and its order from the bundle. Promotions, order toggles and
        // member state are rebuilt in that order; the pay methods, print logo and dialog listener
        // are then loaded even when the bundle was absent.
        if (msgType == 11006) {
            if (event.getObj() != null && event.getObj() != "") {
                Bundle bundle = (Bundle) event.getObj();
                if (bundle != null) {
                    mCurentTables = (Tables) bundle.getSerializable("K_SELECT_TABLE");
                    mOrderDetailResponse = (OrderDetailResponse) bundle.getSerializable("K_OEDER_DETAIL");
                    // The promotion summary must be taken before initPromotion runs, which reads
                    // only the field.
                    promotionPageBean = mOrderDetailResponse != null ? mOrderDetailResponse.getPmt_page_bean() : null;

                    if (mOrderDetailResponse != null) {
                        useMember = StringUtils.isNotEmpty(mOrderDetailResponse.getDiscount_set())
                                && mOrderDetailResponse.getDiscount_set().equals("1");
                        memberPhone = StringUtils.getStringText(mOrderDetailResponse.getMember_phone());
                    }
                    updateUIAbled(true, false);

                    initPromotion();
                    if (mOrderDetailResponse != null) initOrderDiscount();
                    initVip();
                }
            }

            getPayType();
            getBusinessInfo();
            initListener();
        } else if (msgType == 11008) {
            if (event.getObj() != null && event.getObj() != "") {
                boolean isMemberOnly;
                Bundle bundle = (Bundle) event.getObj();
                if (bundle != null) {
                    boolean cancel = bundle.getBoolean("cancel", false);
                    //当选择了全单折扣时的，传递过来的数据是isMemberOnly=false
                    //当选择了全单会员折扣时的，传递过来的数据是isMemberOnly=true
                    isMemberOnly = bundle.getBoolean("isMemberOnly");
                    if (cancel) {
                        dazhe("", -1, -1, true, isMemberOnly);
                    } else {
                        String dazhereason = bundle.getString("dazhereason");
                        int curentDiscount = bundle.getInt("curentDiscount");
                        int checkedIndex = bundle.getInt("checkedIndex");
                        int discountId = -1;
                        KeyboardUtils.hideSoftInput(mActivity);
                        // The member rate is taken from the single member entry rather than from
                        // the sheet. A stored text of 90 (a rate of 0.9 times 100) becomes 90,
                        // which dazhe sends as 0.9. The list must have been filled by initVip.
                        if (isMemberOnly) {
                            curentDiscount = Float.valueOf(mMemberDiscountList.get(0).getFull_dis_rate()).intValue();
                            dazhereason = "";
                        } else {
                            if (mDialogDiscountList.size() > 0) {
                                // The last row of the dialog list is the custom entry added in
                                // showCustomDaZheDialog. Any other row has the same position in
                                // mDiscountList, so its id is sent and the typed reason is
                                // dropped; the custom row keeps discountId -1 and sends the typed
                                // percentage.
                                if (checkedIndex != mDialogDiscountList.size() - 1) {
                                    discountId = mDiscountList.get(checkedIndex).getId();
                                    dazhereason = "";
                                }
                            }
                        }
                        dazhe(dazhereason, curentDiscount, discountId, cancel, isMemberOnly);
                    }
                }
            }
        } else if (msgType == 11009) {
            if (event.getObj() != null && event.getObj() != "") {
                Bundle bundle = (Bundle) event.getObj();
                if (bundle != null) {
                    String jianjiareason = bundle.getString("jianjiareason");
                    float curentReduce = bundle.getFloat("curentReduce");
                    boolean cancel = bundle.getBoolean("cancel", false);
                    KeyboardUtils.hideSoftInput(mActivity);
                    jianjia(cancel, jianjiareason, curentReduce);
                }
            }
        } else if (msgType == 11024) {
            if (event.getObj() != null && event.getObj() != "") {
                Bundle bundle = (Bundle) event.getObj();
                if (bundle != null) {
                    String coupon_code = bundle.getString("coupon_code");
                    boolean isChecked = bundle.getBoolean("isChecked");
                    boolean cancel = bundle.getBoolean("cancel", false);
                    KeyboardUtils.hideSoftInput(mActivity);
                    useHeXiaoQuan(cancel, coupon_code, isChecked);
                }
            }
        } else if (msgType == 11010) {
            if (event.getObj() != null && event.getObj() != "") {
                Bundle bundle = (Bundle) event.getObj();
                if (bundle != null) {
                    String content = bundle.getString("content");
                    String totalMoney = bundle.getString("totalMoney");
                    String balanceMoney = bundle.getString("balanceMoney");
                    if (mOrderDetailResponse == null) return;
                    getLeftDealTotal(mOrderDetailResponse.getTotal_price(),
                            StringUtils.formatMoneyNoPreWithRegx(totalMoney),
                            StringUtils.formatMoneyNoPreWithRegx(balanceMoney));

                }
            }
        } else if (msgType == 11025) {
            // Event 11025 carries the scan pay type as a boxed int. The flag -1 selects the
            // general success dialog; the type only supplies the receipt label.
            int payType = (int) event.getObj();
            L.d(TAG, "scan pay type ===>payType=" + payType + ",typeName=" + PayType.getPayTypeName(payType, ""));
            if (mOrderDetailResponse == null) return;
            printPayOrderDetail("", mDeptLogo, mOrderDetailResponse, PayType.getPayTypeName(payType, ""), "", "", -1);
        } else if (msgType == 11060) {
            if (mOrderDetailResponse == null) return;
            printPayOrderDetail("", mDeptLogo, mOrderDetailResponse, getString(R.string.pay_member_card), "", "", 0);
        } else if (msgType == 11061) {
            mOrderDetailResponse = (OrderDetailResponse) event.getObj();
            if (mOrderDetailResponse == null) return;
            if (mHandler == null) return;
            EventBus.getDefault().post(new BaseEventbusBean(11066, mOrderDetailResponse));
            if (allList != null && !allList.isEmpty()) {
                setPayList(allList, false);
            }
            mHandler.sendEmptyMessage(MESSAGE_SHOW_PAY_PART_DIALOG);
        } else if (msgType == 11012) {
            if (event.getObj() != null && event.getObj() != "") {
                Bundle bundle = (Bundle) event.getObj();
                if (bundle != null) {
                    int payType = bundle.getInt("payType", 0);
                    int requestType = bundle.getInt("requestType", 0);
                    // The value read here is discarded.
                    bundle.getInt("isTakeAwary", 4);
                    String creditId = bundle.getString("creditId");
                    if (mOrderDetailResponse == null) return;
                    if (requestType == 0) {
                        setPayType(payType, StringUtils.getStringText(creditId), mOrderDetailResponse);
                    }
                }
            }
        } else if (msgType == 11066) {
            mOrderDetailResponse = (OrderDetailResponse) event.getObj();
            if (mOrderDetailResponse != null) {
                EventBus.getDefault().post(new BaseEventbusBean(11076, "true-all"));
                initData();
            }
        } else if (msgType == 11076) {
            String disAbled = event.getObj().toString();
            if (disAbled.equals("true-all")) {
                updateUIAbled(true, true);
            } else if (disAbled.equals("false-all")) {
                updateUIAbled(false, true);
            }
        } else if (msgType == 10065) {
            initAuthPage();
        } else if (msgType == 11043) {
            if (event.getObj() != null && event.getObj() != "") {
                Bundle bundle = (Bundle) event.getObj();
                if (bundle != null) {
                    curentScore = bundle.getInt("curentScore", 0);
                    memberScoreDiscount();
                }
            }
        }
    }

    /**
     * Callers must pass a non-null order, since the first line reads it before the check below.
     */
    private void initData() {
        promotionPageBean = mOrderDetailResponse.getPmt_page_bean();

        if (mOrderDetailResponse != null) {
            useMember = StringUtils.isNotEmpty(mOrderDetailResponse.getDiscount_set())
                    && mOrderDetailResponse.getDiscount_set().equals("1");
            memberPhone = StringUtils.getStringText(mOrderDetailResponse.getMember_phone());
        }
        // The promotion amounts are refreshed first so the points cap works from the new order.
        initTotalDiscount();

        updateUIAbled(true, false);
        initVip();
        getPayType();

    }

    /**
     * Resets the three amounts, then copies each promotion's price by name. Given promotions
     * discount 5 and reduce 2, the result is 5, 2 and 0; when a name repeats, the last entry wins.
     */
    private void initTotalDiscount() {
        discountMoney = 0f;
        reduceMoney = 0f;
        couponMoney = 0f;

        if (mOrderDetailResponse != null
                && mOrderDetailResponse.getPromotions() != null
                && mOrderDetailResponse.getPromotions().size() > 0) {
            for (PromotionBean bean : mOrderDetailResponse.getPromotions()) {
                String promotionsTitle = bean.getPmt_name();
                float pmt_price = bean.getPmt_price();
                if (promotionsTitle.equals("discount")) {
                    discountMoney = pmt_price;
                } else if (promotionsTitle.equals("reduce")) {
                    reduceMoney = pmt_price;
                } else{
                    if (promotionsTitle.equals("coupon")) {
                        couponMoney = pmt_price;
                    }
                }
            }
        }
    }

    /**
     * Takes points already used from the order, and a non-numeric value there throws
     * NumberFormatException. With permission and a member phone on the order it fills the search
     * box and account panel from the order's own fields; otherwise member state is cleared.
     */
    private void initVip() {
        if (mOrderDetailResponse != null && StringUtils.isNotEmpty(mOrderDetailResponse.getMember_point_used())) {
            curentScore = Integer.valueOf(mOrderDetailResponse.getMember_point_used());
        } else {
            curentScore = -1;
        }
        if (SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_MEMBER_PROMOTION.getKey())
                && mOrderDetailResponse != null
                && StringUtils.isNotEmpty(mOrderDetailResponse.getMember_phone())) {
            // Setting the text fires afterTextChanged, which sets mVipInfoResponse back to null.
            // For that reason the object is usually rebuilt below rather than reused.
            etSearch.setText(mOrderDetailResponse.getMember_phone());
            etSearch.setSelection(mOrderDetailResponse.getMember_phone().length());
            // discount_set "0" to "4" maps to the same number; any other value leaves
            // selectDiscount unchanged.
            if (StringUtils.isNotEmpty(mOrderDetailResponse.getDiscount_set())
                    && mOrderDetailResponse.getDiscount_set().equals("1")) {
                selectDiscount = 1;
            } else if (StringUtils.isNotEmpty(mOrderDetailResponse.getDiscount_set())
                    && mOrderDetailResponse.getDiscount_set().equals("2")) {
                selectDiscount = 2;
            } else if (StringUtils.isNotEmpty(mOrderDetailResponse.getDiscount_set())
                    && mOrderDetailResponse.getDiscount_set().equals("3")) {
                selectDiscount = 3;
            } else if (StringUtils.isNotEmpty(mOrderDetailResponse.getDiscount_set())
                    && mOrderDetailResponse.getDiscount_set().equals("4")) {
                selectDiscount = 4;
            } else if (StringUtils.isNotEmpty(mOrderDetailResponse.getDiscount_set())
                    && mOrderDetailResponse.getDiscount_set().equals("0")) {
                selectDiscount = 0;
            }
            if (StringUtils.isNotEmpty(mOrderDetailResponse.getMember_point_set())
                    && mOrderDetailResponse.getMember_point_set().equals("1")) {
                selectScoreDiscount = 1;
            } else {
                selectScoreDiscount = 0;
            }
            String discountText = "";
            // The member list holds at most one entry: the order's rate times 100, formatted, plus
            // the label text shown in the account panel.
            if (mOrderDetailResponse.getFull_dis_rate() != null) {
                mMemberDiscountList.clear();
                String discondString = StringUtils.formatMoneyNoPre(mOrderDetailResponse.getFull_dis_rate() * 100f);
                discountText = String.format(getString(R.string.member_discount_model), discondString);
                mMemberDiscountList.add(new AllDiscountItemBean(discondString, discountText));
            }
            initDiscount(discountText);
            // totalScore here is still the last member's score; initVipInfo below sets both the
            // score and this flag again.
            discountRadio3.setEnabled(totalScore > 0);
            discountRadio3.choose(selectScoreDiscount == 1 ? true : false);
            memberName = StringUtils.getStringText(mOrderDetailResponse.getMember_name());
            memberPhone = StringUtils.getStringText(mOrderDetailResponse.getMember_phone());
            memberGrade = StringUtils.getStringText(mOrderDetailResponse.getMember_grade());
            memberGradeName = StringUtils.getStringText(mOrderDetailResponse.getMember_grade_name());
            if (mVipInfoResponse == null) {
                mVipInfoResponse = new VipInfoResponse();
            }
            mVipInfoResponse.setNick_name(memberName);
            mVipInfoResponse.setPhone(memberPhone);
            mVipInfoResponse.setGrade(memberGrade);
            mVipInfoResponse.setGrade_name(memberGradeName);
            // The order carries no balance, so the last searched balance is reused.
            mVipInfoResponse.setAmount(memberAmount);
            // A null or non-numeric member_point leaves the score at whatever the object already
            // held.
            try {
                mVipInfoResponse.setScore(Integer.valueOf(mOrderDetailResponse.getMember_point()));
            } catch (Exception e) {

            }
            // The phone passed in equals the order's member phone, so initVipInfo sends no
            // changeMemberInfo request. This matters because that request's success calls initVip
            // again.
            initVipInfo(mVipInfoResponse);


        } else {
            curentVipDiscount = 0f;
            curentVipNum = "";
            if (StringUtils.isNotEmpty(etSearch.getText().toString())) {
                etSearch.setText("");
            }
            showVipDetail(false);
            showNoAccount(false, "");
        }

        // Run last so the member-card lock overrides the enabling done above.
        changeUIAbled();
    }


    /**
     * 促销的东西
     */
    private void initPromotion() {
        // The local selectDiscount shadows the field and counts chosen promotions. Take on_sale
        // "1", give_total_pmt 2 with give_have_pmt 0, and x_off2nd_total_pmt 0: total is 2 and
        // selected is 1. With no summary both counts stay 0, the section hides, and the chips keep
        // their old state.
        int totalDiscount = 0;
        int selectDiscount = 0;
        if (promotionPageBean != null) {

            // Any non-empty on_sale_status makes the chip visible; only "1" marks it chosen.
            if (StringUtils.isNotEmpty(promotionPageBean.getOn_sale_status())) {
                discount1.setEnabled(true);
                discount1.setVisibility(View.VISIBLE);
                totalDiscount += 1;
                if (promotionPageBean.getOn_sale_status().equals("1")) {
                    selectDiscount += 1;
                    discount1.choose(true);
                } else {
                    discount1.choose(false);
                }
            } else {
                discount1.setEnabled(false);
                discount1.setVisibility(View.GONE);
            }
            if (promotionPageBean.getGive_total_pmt() > 0) {
                totalDiscount += 1;
                discount2.setEnabled(true);
                discount2.setVisibility(View.VISIBLE);
                if (promotionPageBean.getGive_have_pmt() > 0) {
                    selectDiscount += 1;
                    discount2.choose(true);
                } else {
                    discount2.choose(false);
                }
            } else {
                discount2.setEnabled(false);
                discount2.setVisibility(View.GONE);
            }
            if (promotionPageBean.getX_off2nd_total_pmt() > 0) {
                totalDiscount += 1;
                discount3.setEnabled(true);
                discount3.setVisibility(View.VISIBLE);
                if (promotionPageBean.getX_off2nd_have_pmt() > 0) {
                    discount3.choose(true);
                    selectDiscount += 1;
                } else {
                    discount3.choose(false);
                }
            } else {
                discount3.setEnabled(false);
                discount3.setVisibility(View.GONE);
            }
        }

        if (itemDishDiscountTitle != null) {
            String title;
            // The English format takes selected before total, and every other locale takes total
            // before selected, so the two counts are swapped.
            if (SPUtil.getLocaleStr().equals("en")) {
                title = String.format(mActivity.getString(R.string.header_sub_title_model), selectDiscount, totalDiscount);
            } else {
                title = String.format(mActivity.getString(R.string.header_sub_title_model), totalDiscount, selectDiscount);
            }
            itemDishDiscountTitle.setText(title);
        }
        showHideChangeDiscount(totalDiscount > 0 ? true : false);

    }

    private void initOrderDiscount() {
        // An empty flag or "1" shows the whole-order discount as not chosen, and any other value
        // shows it chosen. Reduce counts when above 0, and the coupon when its code is not empty.
        // The order must be non-null.
        if (StringUtils.isEmpty(mOrderDetailResponse.getFull_dis_rate_flag())
                ||  mOrderDetailResponse.getFull_dis_rate_flag().equals("1")) {
            itemAllDiscount.choose(false);
        } else {
            itemAllDiscount.choose(true);
        }
        itemPersonalReduce.choose(mOrderDetailResponse.getReduce() > 0);
        itemHexiaoquan.choose(mOrderDetailResponse.getTaken_coupon() != null
                && StringUtils.isNotEmpty(mOrderDetailResponse.getTaken_coupon().getCoupon_code()));
    }

    private void showHideChangeDiscount(boolean isShow) {
        if (llDishDiscount != null) {
            llDishDiscount.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 获取用户待处理菜品总金额
     */
    private void getLeftDealTotal(float order_price, String oldText, final String newText) {
        // Posts the order price to "cashleftdeal" and treats the returned figure as the handled
        // total. With after_sst_price 100 and a result of 60, left_deal becomes 40 and
        // after_sst_price becomes 60 on the shared order before the receipt is printed with the
        // cash label.
        Map map = new HashMap();
        map.put("order_price", order_price);
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "cashleftdeal", new BaseVpObserver<BaseObj<Float>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Float> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                // Only code 1 counts as success; a null figure gives neither a print nor a
                // message.
                if (baseObj.getCode() == 1) {
                    if (baseObj.getData() != null) {
                        float left_deal_total = baseObj.getData();
                        float left_deal = mOrderDetailResponse.getAfter_sst_price() - left_deal_total; // 剩余代处理金额
                        mOrderDetailResponse.setLeft_deal(left_deal);
                        mOrderDetailResponse.setAfter_sst_price(left_deal_total);
                        printPayOrderDetail("", mDeptLogo, mOrderDetailResponse, getString(R.string.cash_payment), oldText, newText, -1);
                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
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
     * 搜索条监听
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
                // Any edit drops the cached member so the next search asks the server again.
                mVipInfoResponse = null;
                ivClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Emptying the box resets balance, discount and points state, asks the server to
                // detach the member with point "0", and hides both member panels.
                if (s.length() == 0) {
                    curentVipNum = "";
                    memberAmount = 0.0f;
                    selectDiscount = 0;
                    selectScoreDiscount = 0;
                    mVipInfoResponse = null;
                    discountRadio3.choose(selectScoreDiscount == 1);
                    changeMemberInfo(curentVipNum, "", "", "", "0");
                    showVipDetail(false);
                    showNoAccount(false, "");
                }
            }
        });
        // Phone keypad, one line.
        etSearch.setMaxLines(1);
        etSearch.setInputType(InputType.TYPE_CLASS_PHONE);
        // Any IME action consumes the event. A non-empty keyword goes through btnSearch's click
        // handler so it gets the same double-click guard and search path.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                kword = etSearch.getText().toString().trim();
                KeyboardUtils.hideSoftInput(mActivity);
                if (!StringUtils.isEmpty(kword)) {
                    btnSearch.performClick();
                }
                return true;
            }
        });
    }

    private void getViewHeight() {
        // Measuring with UNSPECIFIED gives the panel's natural height even while it is GONE, which
        // the expand animation needs.
        width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llAccountDetail.measure(width, height);
        height = llAccountDetail.getMeasuredHeight();

    }

    private void getAccountViewHeight() {
        // Measures the no-account panel's natural height for its show and hide animation.
        widthAccount = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        heightAccount = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llNoAccount.measure(width, height);
        heightAccount = llNoAccount.getMeasuredHeight();
    }


    private void initQMUI() {
        // Zero corner radius, the shared elevation, and shadow alpha 0.3.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius,
                QMLayoutConstance.mShadowElevation,
                0.3f);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which inflates getLayout(); the unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 获取支付方式
     */
    private void getPayType() {
        // Returns with no message when login or waiter info is absent.
        LoginResponse loginInfo = SPUtil.getLoginInfo();
        if (loginInfo == null) return;
        if (loginInfo.getWaiter_info() == null) return;
        final DepIdRequest request = new DepIdRequest(SPUtil.getCurentDept().getDep_ID());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<PayTypeResponse>>() {
            @Override
            public Observable<BaseObj<List<PayTypeResponse>>> selectM(ApiService service) {
                return service.getPayType(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<PayTypeResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<PayTypeResponse>> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                if (baseObj.getCode() == 1) {
                    allList = baseObj.getData();
                    if (allList != null && !allList.isEmpty()) {
                        // A fresh load allows the credit entry; event 11061 rebuilds the list with
                        // canUseCredit false after a partial charge.
                        setPayList(allList, true);
                    }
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
     * 设置支付方式
     *
     * @param payTypes
     */
    private void setPayList(List<PayTypeResponse> payTypes, boolean canUseCredit) {
        // Server positions 0 to 3 are cash, bank card, scan and e-wallet. Each is added only with
        // its permission and when its E_wallet text is neither empty nor "[]", and for bank, scan
        // and e-wallet that text is parsed into the wallet lists. Every entry rebuilt here starts
        // enabled unless its own rule says otherwise.
        payList.clear();
        if (SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_CASH.getKey())) {
            if (payTypes.size() > 0) {
                if (StringUtils.isNotEmpty(payTypes.get(0).getE_wallet()) && !"[]".equals(payTypes.get(0).getE_wallet())) {
                    //现金支付
                    payList.add(new PayTypeBean(0, payTypes.get(0).getSort_id(), true, payTypes.get(0).getName()));
                }
            }
        }

        if (SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_BANK_CARD.getKey())) {
            if (payTypes.size() > 1) {
                if (StringUtils.isNotEmpty(payTypes.get(1).getE_wallet()) && !"[]".equals(payTypes.get(1).getE_wallet())) {
                    payList.add(new PayTypeBean(1, payTypes.get(1).getSort_id(), true, payTypes.get(1).getName()));
                    bankCardBeanList = JSON.parseArray(payTypes.get(1).getE_wallet(), EWalletBean.class);
                }
            }
        }

        if (SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_SCAN.getKey())) {
            if (payTypes.size() > 2) {
                if (StringUtils.isNotEmpty(payTypes.get(2).getE_wallet()) && !"[]".equals(payTypes.get(2).getE_wallet())) {
                    payList.add(new PayTypeBean(2, payTypes.get(2).getSort_id(), true, payTypes.get(2).getName()));
                    scanWalletBeanList = JSON.parseArray(payTypes.get(2).getE_wallet(), EWalletBean.class);
                }
            }
        }

        if (SPUtil.getPermissions(RoleEnums.ROLE_ORDER_COLLECTION_E_WALLET.getKey())) {
            if (payTypes.size() > 3) {
                if (StringUtils.isNotEmpty(payTypes.get(3).getE_wallet()) && !"[]".equals(payTypes.get(3).getE_wallet())) {
                    payList.add(new PayTypeBean(3, payTypes.get(3).getSort_id(), true, payTypes.get(3).getName()));
                    eWalletBeanList = JSON.parseArray(payTypes.get(3).getE_wallet(), EWalletBean.class);
                }
            }
        }
        // Positions from 4 on need no permission. Their type is the list index, which the click
        // handler uses to find the entry in allList again.
        if (payTypes.size() > 4) {
            for (int i = 4; i < payTypes.size(); i++) {
                if (StringUtils.isNotEmpty(payTypes.get(i).getE_wallet()) && !"[]".equals(payTypes.get(i).getE_wallet())) {
                    int sort_id = payTypes.get(i).getSort_id();
                    boolean enabled = true;
                    // The entry with id 111 is given sort id 111 and is enabled only when credit
                    // is enabled and the caller allows it.
                    if (payTypes.get(i).getId() == 111) {
                        enabled = StringUtils.isEnableCredit() && canUseCredit;
                        sort_id = 111;
                    }
                    payList.add(new PayTypeBean(i, sort_id, enabled, payTypes.get(i).getName()));
                }
            }
        }


        // The member-card entry is enabled when a member phone is known and either member charging
        // is on or the balance is above 0. With no phone it is always disabled.
        boolean isEnabled = (StringUtils.isNotEmpty(memberPhone)) && (ViewShowUtils.isVipCharge() || memberAmount > 0);
        // getString needs the fragment attached; when it is detached the member-card entry is
        // skipped and the adapter is not refreshed.
        if (isAdded()) {
            payList.add(new PayTypeBean(36, 36,
                    isEnabled, getString(R.string.pay_member_card)));
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 打印用的
     */
    private void getBusinessInfo() {
        // The logo is fetched once per event 11006 and passed to the local receipt printer; it
        // stays null without an activity.
        if (mActivity != null) {
            mDeptLogo = mActivity.getmDeptLogo();
        }
    }

    /**
     * 收银台收款粒表
     */
    private void initRecycleView() {
        payList = new ArrayList<>();
        mAdapter = new PayTypeAdapter(mActivity, payList);
        // Three columns; nested scrolling is off so the grid scrolls with its parent.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Double taps are dropped before any check.
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                // Payment is blocked while the points already applied exceed the cap worked out
                // from the current amounts.
                if (checkUseAvaliableScore()) {
                    showDialog(getString(R.string.maxscore_ischange));
                    return;
                }
                // Disabled entries ignore taps. The switch dispatches on the type setPayList
                // assigned, and each branch opens a side sheet.
                PayTypeBean item = payList.get(position);
                if (item == null) return;
                if (!item.isEnabled()) return;
                switch (item.getType()) {
                    case 0: // 现金支付
                        BaseVcFragment cashPayFragment = (BaseVcFragment) ARouter.getInstance()
                                .build("/cash/pay/fragment")
                                .withInt("K_IS_MEMBER_RECHARGE", 0)
                                .withSerializable("K_OEDER_DETAIL", mOrderDetailResponse)
                                .withString("K_CURENT_VIP_NUM", curentVipNum)
                                .withInt("K_CURENT_LEFT_DEL_INDEX", 0)
                                .navigation();
                        mActivity.showRightFragmentSheet(cashPayFragment);
                        break;
                    case 1: // 银行卡支付
                        // The bank branch needs a loaded order with is_pay set, and opens only
                        // when bank wallets were parsed.
                        if (mOrderDetailResponse == null || mOrderDetailResponse.getIs_pay() == null) {
                            return;
                        }
                        if (bankCardBeanList != null && bankCardBeanList.size() > 0) {
                            BaseVcFragment eWalletFragment = (BaseVcFragment) ARouter.getInstance()
                                    .build("/ewallet/fragment")
                                    .withInt("K_IS_TAKE_AWARY", 1)
                                    .withInt("K_CURENT_TYPE", 0)
                                    .withSerializable("K_PAY_TYPE_LIST", (Serializable) bankCardBeanList)
                                    .navigation();
                            mActivity.showRightFragmentSheet(eWalletFragment);
                        }

                        break;
                    case 2: //  扫码支付
                        // The scan sheet gets the parsed scan wallets, the order and the member
                        // phone; its result returns as event 11025.
                        BaseVcFragment scanReceiveMoneyFragment = (BaseVcFragment) ARouter.getInstance()
                                .build("/scan/receive/fragment")
                                .withSerializable("K_PAY_TYPE_LIST", (Serializable) scanWalletBeanList)
                                .withInt("K_CURENT_TYPE", 0)
                                .withSerializable("K_OEDER_DETAIL", mOrderDetailResponse)
                                .withString("K_CURENT_VIP_NUM", curentVipNum)
                                .navigation();
                        mActivity.showRightFragmentSheet(scanReceiveMoneyFragment);
                        break;
                    case 3: // 电子支付
                        if (eWalletBeanList != null && eWalletBeanList.size() > 0) {
                            BaseVcFragment eWalletFragment = (BaseVcFragment) ARouter.getInstance()
                                    .build("/ewallet/fragment")
                                    .withInt("K_IS_TAKE_AWARY", 4)
                                    .withInt("K_CURENT_TYPE", 0)
                                    .withSerializable("K_PAY_TYPE_LIST", (Serializable) eWalletBeanList)
                                    .navigation();
                            mActivity.showRightFragmentSheet(eWalletFragment);
                        }
                        break;
                    case 36: // 会员储值卡
                        // With member pay on, the user first picks between scanning and a phone
                        // code; otherwise the card sheet opens at once.
                        if (ViewShowUtils.isMemberPay()) {
                            selectVip();
                        } else {
                            BaseVcFragment memberCardFragment = (BaseVcFragment) ARouter.getInstance()
                                    .build("/member/card/receive/fragment")
                                    .withSerializable("K_OEDER_DETAIL", mOrderDetailResponse)
                                    .withString("K_CURENT_VIP_NUM", curentVipNum)
                                    .navigation();
                            mActivity.showRightFragmentSheet(memberCardFragment);
                        }

                        break;
                    default:
                        // Type 5 is server position 5 and opens the credit search with the order
                        // total as text. Other positions open the wallet sheet with their parsed
                        // sub-list, and an empty sub-list only writes a log line.
                        if (item.getType() == 5) {
                            BaseVcFragment creditSearchFragment = (BaseVcFragment) ARouter.getInstance()
                                    .build("/credit/search/fragment")
                                    .withString("K_OEDER_DETAIL", StringUtils.formatMoneyNoPre(mOrderDetailResponse.getTotal_price()))
                                    .withSerializable("K_PAY_TYPE_LIST", (Serializable) JSON.parseArray(allList.get(item.getType()).getE_wallet(), EWalletBean.class))
                                    .withString("K_CURENT_VIP_NUM", curentVipNum)
                                    .navigation();
                            mActivity.showRightFragmentSheet(creditSearchFragment);
                        } else {
                            List<EWalletBean> tempList = JSON.parseArray(allList.get(item.getType()).getE_wallet(), EWalletBean.class);
                            if (tempList != null && tempList.size() > 0) {
                                BaseVcFragment eWalletFragment = (BaseVcFragment) ARouter.getInstance()
                                        .build("/ewallet/fragment")
                                        .withInt("K_IS_TAKE_AWARY", 5)
                                        .withInt("K_CURENT_TYPE", 0)
                                        .withSerializable("K_PAY_TYPE_LIST", (Serializable) tempList)
                                        .navigation();
                                mActivity.showRightFragmentSheet(eWalletFragment);
                            } else {
                                Logger.d("管家未设置 外卖等其他子集");
                            }

                        }
                        break;
                }
            }
        });
    }

    /**
     * Works out the points cap and returns true when the points applied exceed it. Without
     * business info it returns false. It updates oneChange, maxRate and maxScore as a side effect
     * and needs a loaded order; non-numeric settings throw.
     */
    private boolean checkUseAvaliableScore() {
        BussinessResponse mBussinessResponse = SPUtil.getBussinessInfo();
        if (mBussinessResponse == null) return false;
        String deduct_one_coin_points = mBussinessResponse.getDeduct_one_coin_points();
        if (StringUtils.isNotEmpty(deduct_one_coin_points)) {
            oneChange = Integer.valueOf(deduct_one_coin_points);
        }
        String maxRateStr = mBussinessResponse.getWithdrawal_not_more_than_order();
        if (StringUtils.isNotEmpty(maxRateStr)) {
            maxRate = Float.parseFloat(maxRateStr);
        }
        // Amount points may cover: the payable amount minus the order's discount, reduce and
        // coupon amounts.
        float maxMoney = (mOrderDetailResponse.getShould_pay() - discountMoney - reduceMoney - couponMoney);
        // Floored to whole currency units, then converted to points. With maxRate 50, maxMoney
        // 99.5 and oneChange 100: 0.5 × 99.5 = 49.75, and times 100 divided by 100 is still 49.75,
        // which truncates to 49, so the cap is 4900 points. A points value of -1 never exceeds it.
        int canuseScore = (int) (maxRate / 100f * maxMoney * oneChange / oneChange) * oneChange;
        maxScore = canuseScore;
        return curentScore > maxScore ? true : false;
    }


    /**
     * 设置支付方式
     *
     * @param payType
     * @param credit_user_id
     */
    private void setPayType(final int payType, String credit_user_id, final OrderDetailResponse mOrderDetailResponse) {
        // Reads the table id from mCurentTables and sends it with the pay type, credit user, queue
        // number and member phone to "oderpayover".
        Map request = new HashMap();
        request.put("param", mCurentTables.getTable_id());
        request.put("param1", payType);
        request.put("credit_user_id", credit_user_id);
        request.put("queue_num", MainApplication.getQueue_num());
        request.put("str_param", StringUtils.getStringText(curentVipNum));
        request.put("token", SPUtil.getToken());
        // The parameter name shadows the field, so the order printed is the one the caller passed.
        final String credit_user_id_final = credit_user_id;
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.oderpayover(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                if (baseObj.getCode() > 0) {
                    // A non-empty credit user adds a credit-success line to the success dialog;
                    // other payments show no extra text.
                    String tip = StringUtils.isEmpty(credit_user_id_final) ? "" : getString(R.string.credit_success);
                    printPayOrderDetail(tip, mDeptLogo, mOrderDetailResponse,
                            PayType.getPayTypeName(payType, ""), "", "", -1);
                } else {
                    ToastUtils.showTipsFail(baseObj.getMsg());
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
     * 打印支付信息
     */
    private void printPayOrderDetail(String oldText, final Bitmap mDeptLogo, OrderDetailResponse orderDetailResponse,
                                     final String payType, final String totalMoney, final String balanceMoney, final int memberCardPaySuccess) {
        // Needs an order with order_id_show. It fetches the completed order, then shows the
        // general success dialog for flag -1 or the member-card dialog for 0, and prints the
        // receipt. Any other flag fetches without showing or printing.
        if (orderDetailResponse == null) return;
        if (StringUtils.isNotEmpty(orderDetailResponse.getOrder_id_show())) {
            final CompleteOrderDetailRequest request = new CompleteOrderDetailRequest(orderDetailResponse.getOrder_id_show());
            HttpUtil.sendRequest(new HttpUtil.MethodSelect<CompleteOrderDetailResponse>() {
                @Override
                public Observable<BaseObj<CompleteOrderDetailResponse>> selectM(ApiService service) {
                    return service.getCompleteOrderDetail(request);
                }
            }).subscribeWith(new BaseVpObserver<BaseObj<CompleteOrderDetailResponse>>() {
                @Override
                protected void onStart() {
                    super.onStart();
                    showHUD();
                }

                @Override
                public void onNextSuccess(BaseObj<CompleteOrderDetailResponse> baseObj) {
                    L.d("成功返回数据" + baseObj.getData());
                    if (baseObj.getCode() == 1) {
                        // Stored before the dialog opens, because an auto-production dialog calls
                        // printmenu at once and reads this field.
                        mPrintOrderDetailResponse = baseObj.getData();
                        if (mPrintOrderDetailResponse != null) {
                            if (memberCardPaySuccess == -1) {
                                showCustomPaySuccessDialog(oldText, StringUtils.formatMoneyNoPre(mPrintOrderDetailResponse.getTotal_price()));
                                printPayOrderDetail(mDeptLogo, mPrintOrderDetailResponse, payType, totalMoney, balanceMoney);
                            } else if (memberCardPaySuccess == 0) {
                                showCustomMemberCardPaySuccessDialog(StringUtils.formatMoneyNoPre(mPrintOrderDetailResponse.getTotal_price()));
                                printPayOrderDetail(mDeptLogo, mPrintOrderDetailResponse, payType, totalMoney, balanceMoney);
                            }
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
            });
        }
    }

    /**
     * 打印支付信息
     */
    private void printPayOrderDetail(final Bitmap mDeptLogo, CompleteOrderDetailResponse orderDetailResponse, String payType,
                                     String totalMoney, String balanceMoney) {
        // Rebuilds the discount lines first. With print setting 3 on, the receipt goes through the
        // server's "printInvoice" to a Wi-Fi printer and the local printer is skipped; otherwise
        // the local printer gets the logo and both discount lists.
        initTotalDiscount(orderDetailResponse);
        if (SPUtil.getPrintSetting(3)) {
            Map map = new HashMap();
            map.put("dep_id", orderDetailResponse.getDep_id());
            map.put("dep_name", orderDetailResponse.getDep_name());
            map.put("order_id_show", orderDetailResponse.getOrder_id_show());
            map.put("table_id", orderDetailResponse.getTable_id());
            map.put("payType", payType);
            map.put("totalMoney", totalMoney);
            map.put("balanceMoney", balanceMoney);
            map.put("token", SPUtil.getToken());
            WifiPrintUtil.getInstance().printWifiOrder(mActivity, "printInvoice", map, new WifiPrintBackListener() {
                @Override
                public void onBack(BaseObj<Object> baseObject) {
                    if (baseObject.getCode() > 0) {
                        ToastUtils.showTipsSuccess(getString(R.string.print_success));
                    } else {
                        ToastUtils.showTipsFail(baseObject.getMsg());
                    }

                }
            });
            return;
        }
        AidlUtil.getInstance().printPayOrderDetail(mDeptLogo, orderDetailResponse, payType, totalMoney, balanceMoney, dishDiscountList, orderDiscountList);
    }


    private void initTotalDiscount(CompleteOrderDetailResponse printOrderDetailResponse) {
        // Sorts promotions into dish lines and order lines by pmt_type. A positive amount gets a
        // minus sign, so 5 shows as minus 5 and 0 shows unsigned. A "discount" order line can add
        // a note row of kind 1 under it.
        dishDiscountList.clear();
        orderDiscountList.clear();
        if (printOrderDetailResponse != null && printOrderDetailResponse.getPromotions() != null
                && printOrderDetailResponse.getPromotions().size() > 0) {
            for (PromotionBean bean : printOrderDetailResponse.getPromotions()) {
                String promotionsTitle = StringUtils.getPromotionsTitle(mActivity, bean.getPmt_name());
                String pmt_type = bean.getPmt_type();
                float pmt_price = bean.getPmt_price();
                if (pmt_type.equals("dish")) {
                    String sign = "";
                    if (pmt_price > 0) {
                        sign = "-";
                    }
                    dishDiscountList.add(new DiscountItemBean(promotionsTitle, sign + StringUtils.formatMoneyNoPreWithRegx(pmt_price)));
                } else {
                    String sign = "";
                    if (pmt_price > 0) {
                        sign = "-";
                    }
                    orderDiscountList.add(new DiscountItemBean(promotionsTitle, sign + StringUtils.formatMoneyNoPreWithRegx(pmt_price)));
                    if (StringUtils.getStringText(bean.getPmt_name()).equals("discount")) {
                        String discountNote = StringUtils.getDiscountNote(mActivity, bean);
                        if (StringUtils.isNotEmpty(discountNote)) {
                            String note = String.format("(%s)", discountNote);
                            orderDiscountList.add(new DiscountItemBean(1, "", note));
                        }

                    }

                }
            }
        }
    }

    /**
     * 支付成功弹窗
     *
     * @param msg
     */
    private void showCustomPaySuccessDialog(String msg, String totalPrice) {
        // When the queue-mode style is off, the saved current table is cleared and the dialog runs
        // in table mode with a clear button. Otherwise the button text depends on auto production,
        // and auto production prints the production list at once without leaving the page.
        isTableMode = false;
        if (!OrderMordeUtils.showQueenModeStyle()) {
            if (mActivity != null) {
                SPUtil.setCurentTabble(mActivity, null);
                isTableMode = true;
            }
        }
        // Everything below needs the activity; the listener attached is the one built by
        // initListener.
        if (mActivity == null) return;
        CustomPaySuccessDialog customPaySuccessDialog = new CustomPaySuccessDialog(mActivity);
        customPaySuccessDialog.setCanceledOnTouchOutside(false);
        customPaySuccessDialog.setDeptNmae(SPUtil.getCurentDept().getDep_comp_name());
        if (isTableMode) {
            customPaySuccessDialog.setShowClearBtn(true);
        } else {
            if (ViewShowUtils.showPrintMakeAuto()) { // 自动出品
                customPaySuccessDialog.setBtnStr(getString(R.string.back_menu_list));
                customPaySuccessDialog.setShowClearBtn(true);
                printmenu(false);

            } else {   // 非自动出品
                customPaySuccessDialog.setBtnStr(getString(R.string.print_make_list));
                customPaySuccessDialog.setShowClearBtn(true);
            }
        }
        customPaySuccessDialog.setMsg(msg);
        customPaySuccessDialog.setTotalPrice(totalPrice);
        customPaySuccessDialog.setCustomMsgDialogListener(paySuccessDialogListener);
        if (mActivity != null && !mActivity.isFinishing()) {
            customPaySuccessDialog.show();
            // Also announces the received amount by voice when the dialog is shown.
            mActivity.speak(String.format(getString(R.string.voice_receive_success), totalPrice));
        }
    }

    /**
     * 会员卡支付成功弹窗
     */
    private void showCustomMemberCardPaySuccessDialog(String totalPrice) {
        // Same table-mode and auto-production rules as the general dialog. It adds the member's
        // name, phone and grade text from the order and speaks nothing.
        isTableMode = false;
        if (!OrderMordeUtils.showQueenModeStyle()) {
            if (mActivity != null) {
                SPUtil.setCurentTabble(mActivity, null);
                isTableMode = true;
            }
        }
        if (mActivity == null) return;
        CustomMemberCardPaySuccessDialog customMemberCardPaySuccessDialog = new CustomMemberCardPaySuccessDialog(mActivity);
        customMemberCardPaySuccessDialog.setCanceledOnTouchOutside(false);
        if (isTableMode) {
            customMemberCardPaySuccessDialog.setShowClearBtn(true);
        } else {
            if (ViewShowUtils.showPrintMakeAuto()) { // 自动出品
                customMemberCardPaySuccessDialog.setBtnStr(getString(R.string.back_menu_list));
                customMemberCardPaySuccessDialog.setShowClearBtn(true);
                printmenu(false);

            } else {   // 非自动出品
                customMemberCardPaySuccessDialog.setBtnStr(getString(R.string.print_make_list));
                customMemberCardPaySuccessDialog.setShowClearBtn(true);
            }
        }
        customMemberCardPaySuccessDialog.setTotalPrice(totalPrice);
        if (mOrderDetailResponse != null) {
            String memberName = StringUtils.getStringText(mOrderDetailResponse.getMember_name());
            String memberPhone = StringUtils.getStringText(mOrderDetailResponse.getMember_phone());
            String mMember_grade = StringUtils.getStringText(mOrderDetailResponse.getMember_grade());
            String mMember_grade_name = StringUtils.getStringText(mOrderDetailResponse.getMember_grade_name());
            customMemberCardPaySuccessDialog.setMemberName(memberName);
            customMemberCardPaySuccessDialog.setMemberPhone(memberPhone);
            customMemberCardPaySuccessDialog.setMemberGrade(StringUtils.getMemberGrade(mMember_grade_name));
        }
        customMemberCardPaySuccessDialog.setCustomMsgDialogListener(paySuccessDialogListener);
        if (mActivity != null && !mActivity.isFinishing()) {
            customMemberCardPaySuccessDialog.show();
        }
    }

    /**
     * 会员卡部分支付成功弹窗
     */
    private void showCustomMemberCardPartPaySuccessDialog() {
        // Shows the total, the amount paid so far from pay_type_amount, and the amount still due,
        // read from the order that event 11061 stored before queuing this call. Both buttons only
        // close the dialog.
        if (mActivity == null) return;
        CustomMemberCardPartPaySuccessDialog customMemberCardPaySuccessDialog = new CustomMemberCardPartPaySuccessDialog(mActivity);
        customMemberCardPaySuccessDialog.setCanceledOnTouchOutside(false);
        customMemberCardPaySuccessDialog.setTotalPrice(StringUtils.formatMoneyNoPre(mOrderDetailResponse.getTotal_price()));
        customMemberCardPaySuccessDialog.setHasPay(StringUtils.formatMoneyNoPre(mOrderDetailResponse.getPay_type_amount()));

        customMemberCardPaySuccessDialog.setStillPay(StringUtils.formatMoneyNoPre(mOrderDetailResponse.getStill_pay()));
        customMemberCardPaySuccessDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
            }

            @Override
            public void onClickCancel() {
            }
        });
        if (mActivity != null && !mActivity.isFinishing()) {
            customMemberCardPaySuccessDialog.show();
        }
    }

    private void initListener() {
        // Shared by both success dialogs. Cancel always returns to the list page.
        paySuccessDialogListener = new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                // In table mode confirm clears the table, but only when a table is loaded;
                // clearTable then returns home.
                if (isTableMode) {
                    // 确定就是 清台
                    if (mCurentTables != null) {
                        clearTable(mCurentTables.getTable_id(), mOrderDetailResponse.getOrder_id_show());
                    }
                } else {
                    // Without auto production confirm prints the production list and finishes
                    // afterwards. With auto production it was already printed when the dialog
                    // opened, so confirm only goes home.
                    if (!ViewShowUtils.showPrintMakeAuto()) {
                        // 确定就是打印出品
                        if (mOrderDetailResponse != null) {
                            printmenu(true);
                        } else {
                            onBackHome(true);
                        }
                    } else {
                        onBackHome(true);
                    }

                }
            }

            @Override
            public void onClickCancel() {
                // 取消按钮 不管怎样都是退到订单列表
                onBackHome(true);
            }
        };


    }

    /**
     * 打印出品单
     */
    private void printmenu(final boolean autoFinish) {
        // Needs the completed order. Dishes not yet sent to production go to the Wi-Fi printer.
        // When there are none, the user is asked whether to print the whole list again, and the
        // request then passes "1" instead of an empty string.
        if (mPrintOrderDetailResponse == null) return;
        final Map<String, DishBean> printMap = getPrintListMap(false);
        if (printMap.size() == 0) {
            repeatDialog(new CustomMsgDialogListener() {
                @Override
                public void onClickSure() {
                    // On success the local printer also prints, the printed cart keys returned by
                    // the server are reported, and updatePrint navigates home. On failure the
                    // local printer is tried with its own report, followed by a direct return
                    // home.
                    WifiPrintUtil.getInstance().printMakeList(mActivity, "1", mPrintOrderDetailResponse, new WifiPrintCallBackListener() {
                        @Override
                        public void onBack(BaseObj<List<String>> baseObj) {
                            if (baseObj.getCode() > 0) {
                                ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.print_make_list_success));
                                Map<String, DishBean> innerMap = getPrintListMap(true);
                                printInnerMake(innerMap, false, autoFinish);
                                updatePrint(mPrintOrderDetailResponse.getOrder_id_show(), baseObj.getData(), autoFinish);
                            } else {
                                Map<String, DishBean> innerMap = getPrintListMap(true);
                                printInnerMake(innerMap, true, autoFinish);
                                onBackHome(autoFinish);
                            }
                        }
                    });
                }

                @Override
                public void onClickCancel() {
                    onBackHome(autoFinish);
                }
            });
        } else {
            WifiPrintUtil.getInstance().printMakeList(mActivity, "", mPrintOrderDetailResponse, new WifiPrintCallBackListener() {
                @Override
                public void onBack(BaseObj<List<String>> baseObj) {
                    if (baseObj.getCode() > 0) {
                        ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.print_make_list_success));
                        printInnerMake(printMap, false, autoFinish);
                        updatePrint(mPrintOrderDetailResponse.getOrder_id_show(), baseObj.getData(), autoFinish);
                    } else {
                        printInnerMake(printMap, true, autoFinish);
                        onBackHome(autoFinish);
                    }
                }
            });
        }

    }

    /**
     * 获取本地串口打印的菜单数据
     *
     * @return
     */
    private Map<String, DishBean> getPrintListMap(boolean isRemote) {
        // With isRemote true it keeps every dish whose status is neither 2 nor 4. With false it
        // keeps status 0, or dish_cook 0 with status not 2 or 4. A dish with status 1 and
        // dish_cook 0 is in both maps; with dish_cook 1 it is only in the first. Each stored dish
        // also gets its map key as cart key.
        Map<String, DishBean> mPrintListMap = new HashMap<>();
        if (mPrintOrderDetailResponse.getDish_data() != null) {
            Map<String, DishBean> dish_data = mPrintOrderDetailResponse.getDish_data();
            for (Map.Entry<String, DishBean> entry : dish_data.entrySet()) {
                String cartKey = entry.getKey();
                DishBean item = entry.getValue();
                item.setCartKey(cartKey);
                if (isRemote) {
                    if (item != null && item.getDish_status() != 2
                            && item.getDish_status() != 4) {
                        mPrintListMap.put(cartKey, item);
                    }
                } else {
                    if (item != null && (item.getDish_status() == 0 ||
                            (item.getDish_cook() == 0 && item.getDish_status() != 2
                                    && item.getDish_status() != 4)
                    )) {
                        mPrintListMap.put(cartKey, item);
                    }
                }

            }
        }
        return mPrintListMap;
    }


    /**
     * 打印菜单
     *
     * @param isRemote
     * @param autoFinish
     */
    private void printInnerMake(Map<String, DishBean> mPrintListMap, boolean isRemote, boolean autoFinish) {
        // With isRemote true the local printer stands in for a failed Wi-Fi print: it needs a
        // connected AIDL printer, inner print setting 1 and an order, and any gap shows a warning
        // and stops. With false it prints only when the setting allows and reports nothing.
        if (isRemote) {
            if (!AidlUtil.getInstance().isConnect()) {
                ToastUtils.showTipsWarning(LanguageUtils.getResStr(R.string.no_dial_model));
                return;
            }

            if (!ViewShowUtils.showPrintInner(1)) {
                ToastUtils.showTipsWarning(LanguageUtils.getResStr(R.string.no_dial_model));
                return;
            }
            if (mPrintOrderDetailResponse == null) {
                ToastUtils.showTipsWarning(LanguageUtils.getResStr(R.string.no_dial_model));
                return;
            }
            AidlUtil.getInstance().printInnerList(1, mPrintOrderDetailResponse, mPrintListMap, "");
        } else {
            if (ViewShowUtils.showPrintInner(1) && null != mPrintOrderDetailResponse) {
                AidlUtil.getInstance().printInnerList(1, mPrintOrderDetailResponse, mPrintListMap, "");
            }
        }


        if (isRemote && AidlUtil.getInstance().isConnect()) {
            List<String> remoteList = new ArrayList(mPrintListMap.keySet());
            updatePrint(mPrintOrderDetailResponse.getOrder_id_show(), remoteList, autoFinish);
        }


    }

    private void repeatDialog(CustomMsgDialogListener customMsgDialogListener) {
        // Two-button confirm that cannot be dismissed by an outside tap; the caller's listener
        // decides both outcomes.
        RepeatDialog customNoTitleDialog = new RepeatDialog(mActivity);
        customNoTitleDialog.setmTitle(getString(R.string.repeat_title));
        customNoTitleDialog.setSureText(getString(R.string.yes));
        customNoTitleDialog.setCancelText(getString(R.string.no));
        customNoTitleDialog.setMsg(getString(R.string.repeat_print));
        customNoTitleDialog.setCanceledOnTouchOutside(false);
        customNoTitleDialog.setCustomMsgDialogListener(customMsgDialogListener);
        if (mActivity != null && !mActivity.isFinishing()) {
            customNoTitleDialog.show();
        }
    }


    /**
     * 更新本地串口打印状态
     *
     * @param orderShowId
     * @param remoteList
     * @param autoFinish
     */
    private void updatePrint(String orderShowId, List<String> remoteList, final boolean autoFinish) {
        // Reports which cart keys were printed for the order. Only code 1 continues to onBackHome;
        // any other result leaves the page open with a message.
        Map map = new HashMap();
        map.put("list", remoteList);
        map.put("order_id", orderShowId);
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.updatePrint(map);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                if (baseObj.getCode() == 1) {
                    onBackHome(autoFinish);
                } else {
                    ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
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
     * 清台 自动释放桌位
     */
    private void clearTable(int table_id, String order_id_show) {
        // Needs login and waiter info. It releases one table tied to order_id_show.
        LoginResponse loginInfo = SPUtil.getLoginInfo();
        if (loginInfo == null) return;
        if (loginInfo.getWaiter_info() == null) return;
        CleanTableRequest request = new CleanTableRequest();
        request.setDep_id(SPUtil.getCurentDept().getDep_ID());
        request.setComp_id(loginInfo.getWaiter_info().getCompany_id());
        request.setOrder_id_show(order_id_show);
        List<CleanTableRequest.TableBean> list = new ArrayList<>();
        CleanTableRequest.TableBean table = new CleanTableRequest.TableBean(table_id);
        list.add(table);
        request.setList(list);
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.cleanTable(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                if (baseObj.getCode() != 1) {
                    ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                // Reached only when the request completes normally. After an error RxJava skips
                // onComplete, so the page stays open.
                onBackHome(true);
            }
        });
    }

    private void onBackHome(final boolean isAll) {
        // false means stay on this page; printing paths pass false when printing started
        // automatically from the success dialog.
        if (!isAll) return;
        // Order mode 0 goes back to the menu tab and shop cart. Other modes go to the tables home
        // tab and post two more events. Both paths show the bottom buttons again.
        if (MainApplication.getOrderMode() == 0) {
            EventBus.getDefault().post(new BaseEventbusBean(10012, ""));
            EventBus.getDefault().post(new BaseEventbusBean(10001, new MenuItem(
                    R.id.item_tab_menu,
                    "/shop/cart/fragment",
                    "/menu/list/fragment")));

            Bundle bundle = new Bundle();
            bundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
            EventBus.getDefault().post(new BaseEventbusBean(11014, bundle));

        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
            EventBus.getDefault().post(new BaseEventbusBean(11014, bundle));

            EventBus.getDefault().post(new BaseEventbusBean(10012, ""));
            EventBus.getDefault().post(new BaseEventbusBean(10001, new MenuItem(
                    R.id.item_tab_home,
                    "/open/table/fragment",
                    "/tables/fragment"
            )));
            EventBus.getDefault().post(new BaseEventbusBean(11001, ""));

            EventBus.getDefault().post(new BaseEventbusBean(10026, ""));
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a queued partial-payment message so no dialog opens after the view is gone, then
        // releases the bindings.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /**
     * 搜索会员
     */
    private void searchVip() {
        // A cached member is shown again with no request; the cache is cleared by any edit to the
        // search text.
        if (mVipInfoResponse != null) {
            initVipInfo(mVipInfoResponse);
        } else {
            LoginResponse loginInfo = SPUtil.getLoginInfo();
            if (loginInfo == null) return;
            if (loginInfo.getWaiter_info() == null) return;
            final SearchVipRequest request = new SearchVipRequest(SPUtil.getCurentDept().getDep_ID(), kword);
            // Registered with addDisposable so the request can be released with the fragment.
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
                    if (baseObj.getCode() == 1) {
                        // A success with null data means no such member. The frozen-card code gets
                        // its own message. Any other code shows the server message and hides both
                        // panels. Each miss also detaches the member from the order.
                        mVipInfoResponse = baseObj.getData();
                        if (mVipInfoResponse != null) {
                            initVipInfo(mVipInfoResponse);
                        } else {
                            memberAmount = 0.0f;
                            curentVipNum = "";
                            changeMemberInfo(curentVipNum, "", "", "", "0");
                            showVipDetail(false);
                            showNoAccount(true, getString(R.string.not_find_vip));
                        }
                    } else if (baseObj.getCode() == AppResultEnums.MEMBER_USER_CARD_IS_FROZEN.getValue()) {
                        memberAmount = 0.0f;
                        curentVipNum = "";
                        changeMemberInfo(curentVipNum, "", "", "", "0");
                        showVipDetail(false);
                        showNoAccount(true, getString(R.string.not_find_vip_avaliable));
                    } else {
                        ToastUtils.showTipsWarning(baseObj.getMsg());
                        memberAmount = 0.0f;
                        curentVipNum = "";
                        changeMemberInfo(curentVipNum, "", "", "", "0");
                        showVipDetail(false);
                        showNoAccount(false, "");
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

    }

    private void initVipInfo(VipInfoResponse data) {
        // Stops once views are unbound. Score, grade, grade name and balance are taken from the
        // member, and oneChange is refreshed from business info.
        if (itemAccountName == null) return;
        itemAccountName.setText(StringUtils.getStringText(data.getNick_name()));
        itemAccountPhone.setText(data.getScore() + getString(R.string.vip_score));
        totalScore = data.getScore();
        memberGrade = data.getGrade();
        memberGradeName = data.getGrade_name();
        memberAmount = data.getAmount();
        itemAccountType.setText(StringUtils.getMemberGrade(memberGradeName));
        BussinessResponse baseResponse = SPUtil.getBussinessInfo();
        if (baseResponse != null) {
            String deduct_one_coin_points = baseResponse.getDeduct_one_coin_points();
            String discount_status = baseResponse.getDiscount_status();
            String is_member_points = baseResponse.getIs_member_points();
            if (StringUtils.isNotEmpty(deduct_one_coin_points)) {
                oneChange = Integer.valueOf(deduct_one_coin_points);
            }
        }
        discountRadio3.setEnabled(totalScore > 0);
        // The member's phone becomes the current member number used by payment and points
        // requests.
        curentVipNum = StringUtils.getStringText(data.getPhone());
        showVipDetail(true);
        showNoAccount(false, "");
        if (mOrderDetailResponse == null) return;
        // The server is told about the member only when the order has none or a different one,
        // which keeps initVip and changeMemberInfo from calling each other without end.
        if (StringUtils.isEmpty(mOrderDetailResponse.getMember_phone())
                || !mOrderDetailResponse.getMember_phone().equals(curentVipNum)) {
            changeMemberInfo(curentVipNum, data.getNick_name(), memberGrade, memberGradeName, totalScore + "");
        }

        changeUIAbled();
    }


    private void showVipDetail(boolean isShow) {
        // HiddenAnimUtils toggles, so each branch acts only when the panel is in the opposite
        // state; calling twice in a row would otherwise undo the first call.
        getViewHeight();
        if (isShow) {
            L.d("===>isShow=" + isShow);
            if (llAccountDetail.getVisibility() == View.GONE) {
                HiddenAnimUtils.newInstance(mActivity, height)
                        .setHideView(llAccountDetail)
                        .toggle();
            }

        } else {
            L.d("===>isShow=" + isShow);
            if (llAccountDetail.getVisibility() == View.VISIBLE) {
                // Hiding the panel also forgets the member number, so later payment sheets get an
                // empty one.
                curentVipDiscount = 0f;
                curentVipNum = "";
                HiddenAnimUtils.newInstance(mActivity, height)
                        .setHideView(llAccountDetail)
                        .toggle();
            }
        }
    }

    private void showNoAccount(boolean isShow, String msg) {
        getAccountViewHeight();
        if (isShow) {
            if (llNoAccount.getVisibility() == View.GONE) {
                HiddenAnimUtils.newInstance(mActivity, heightAccount)
                        .setHideView(llNoAccount)
                        .toggle();
            }
        } else {
            if (llNoAccount.getVisibility() == View.VISIBLE) {
                HiddenAnimUtils.newInstance(mActivity, heightAccount)
                        .setHideView(llNoAccount)
                        .toggle();
            }
        }
        // An empty message keeps the text already shown.
        if (itemNoAccount != null && StringUtils.isNotEmpty(msg)) {
            itemNoAccount.setText(msg);
        }
    }


    private void showCustomJianJiaDialog(String reason, float curentReduce) {
        // Caps the reduce at the order's payable amount; needs a loaded order.
        BaseVcFragment fragement = (BaseVcFragment) ARouter.getInstance()
                .build("/custom/jianjia/fragment")
                .withString("jianjiareason", reason)
                .withFloat("curentReduce", curentReduce)
                .withFloat("maxReduce", mOrderDetailResponse.getShould_pay())
                .navigation();
        mActivity.showRightFragmentSheet(fragement);
    }

    private void showCustomHeXiaoQuanDialog() {
        // Passes the whole order so the coupon sheet can show its current coupon.
        BaseVcFragment fragement = (BaseVcFragment) ARouter.getInstance()
                .build("/custom/youhuiquan/fragment")
                .withSerializable("K_OEDER_DETAIL", mOrderDetailResponse)
                .navigation();
        mActivity.showRightFragmentSheet(fragement);
    }

    /**
     * 使用核销券
     *
     * @param cancel
     * @param coupon_code
     * @param isChecked
     */
    private void useHeXiaoQuan(boolean cancel, String coupon_code, boolean isChecked) {
        // Needs a loaded order. The same request both applies and removes a coupon, and cancel
        // only changes the success message.
        if (mOrderDetailResponse == null) return;
        final Map request = new HashMap();
        request.put("coupon_code", isChecked ? StringUtils.getStringText(coupon_code) : "");
        request.put("company_id", mOrderDetailResponse.getCompany_id());
        request.put("dep_id", mOrderDetailResponse.getDep_id());
        request.put("table_id", mOrderDetailResponse.getTable_id());
        // The queue number is added only for the virtual table id kept in preferences.
        if (mOrderDetailResponse.getTable_id() == SPUtil.getCurentXuNiTabble()) {
            //虚拟餐桌才加 queue_num操作,正式餐桌请勿操作此数据
            request.put("queue_num", MainApplication.getQueue_num());
        }
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.useHeXiaoQuan(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                if (baseObj.getCode() >= 1) {
                    if (cancel) {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.cancel_success));
                    } else {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.use_success));
                    }
                    EventBus.getDefault().post(new BaseEventbusBean(11007, "true"));
                } else {
                    showDialog(baseObj.getMsg());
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
     * 修改实收
     *
     * @param cancel
     * @param reason
     * @param reduce
     */
    private void jianjia(boolean cancel, String reason, float reduce) {
        // Reads the table id from mCurentTables. A zero reduce without cancel still succeeds and
        // posts the refresh, but shows no message.
        ParamRequest request = new ParamRequest(mCurentTables.getTable_id());
        request.setStr_param(reason);
        request.setFloat_param(reduce);
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.reduce(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                if (baseObj.getCode() == 1) {
                    if (cancel) {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.cancel_success));
                    } else {
                        if (reduce > 0) {
                            ToastUtils.showTipsSuccess(mActivity, getString(R.string.reduce_success));
                        }
                    }
                    EventBus.getDefault().post(new BaseEventbusBean(11007, "true"));
                } else {
                    ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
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
     * 折扣弹窗
     *
     * @param reason
     * @param curentDiscount
     * @param selectMemberOnly
     */
    private void showCustomDaZheDialog(String reason, int curentDiscount, boolean selectMemberOnly) {
        // Prepares the list and preselected row for the discount sheet and opens it; the result
        // returns as event 11008.
        L.d("=====》discount=" + curentDiscount);
        String discountId = mOrderDetailResponse.getDiscount_id();
        int checkIndex = 0;
        // Member-only copies the single member entry and selects the row whose id matches
        // discount_id, else row 0. An empty member list leaves the previous dialog list as it was.
        if (selectMemberOnly) {
            if (mMemberDiscountList.size() > 0) {
                mDialogDiscountList.clear();
                mDialogDiscountList.addAll(mMemberDiscountList);
                if (StringUtils.isEmpty(discountId) || discountId.equals("cancel")) {
                    checkIndex = 0;
                } else {
                    for (int i = 0; i < mDialogDiscountList.size(); i++) {
                        int id = mDialogDiscountList.get(i).getId();
                        String aa = String.valueOf(id);
                        if (aa.equals(discountId)) {
                            checkIndex = i;
                            break;
                        }
                    }
                }

            }
        } else {
            // The general case appends a custom row with id -1 and selects it by default. With
            // shop discounts of ids 7, 8 and 9 and discount_id "8", row 1 is selected; an empty id
            // or "cancel" selects row 3. With no shop discounts the list is empty and row 0 is
            // passed.
            mDialogDiscountList.clear();
            if (mDiscountList.size() > 0) {
                mDialogDiscountList.addAll(mDiscountList);
                mDialogDiscountList.add(new AllDiscountItemBean(-1, getString(R.string.custom_discount)));
                checkIndex = mDialogDiscountList.size() - 1; // 默认选中最后一条
                if (!StringUtils.isEmpty(discountId) && !discountId.equals("cancel")) {
                    for (int i = 0; i < mDialogDiscountList.size(); i++) {
                        int id = mDialogDiscountList.get(i).getId();
                        String aa = String.valueOf(id);
                        if (aa.equals(discountId)) {
                            checkIndex = i;
                            break;
                        }
                    }
                } else {
                    checkIndex = mDialogDiscountList.size() - 1;
                }
            }
        }
        BaseVcFragment fragement = (BaseVcFragment) ARouter.getInstance()
                .build("/custom/dazhe/fragment")
                .withString("dazhereason", reason)
                .withInt("curentDiscount", curentDiscount)
                .withBoolean("isMemberOnly", selectMemberOnly)
                .withString("title", getString(selectMemberOnly ? R.string.all_discount_member_only : R.string.all_discount))
                .withInt("checkedIndex", checkIndex)
                .withSerializable("mDiscountList", (Serializable) mDialogDiscountList)
                .navigation();
        mActivity.showRightFragmentSheet(fragement);

    }


    /**
     * 折扣请求
     */
    private void dazhe(String dazhereason, int curentDiscount, int discountId, boolean cancel, boolean isMemberOnly) {
        // Reads the table id from mCurentTables. Cancel sends discount_id "cancel". A preset sends
        // its id with an empty rate. A custom value sends the percentage as a rate, so 85 becomes
        // "0.85".
        Map request = new HashMap();
        request.put("table_id", mCurentTables.getTable_id());
        if (mCurentTables.getTable_id() == SPUtil.getCurentXuNiTabble()) {
            //虚拟餐桌才加 queue_num操作,正式餐桌请勿操作此数据
            request.put("queue_num", MainApplication.getQueue_num());
        }

        if (cancel) {
            // 取消全单折扣
            request.put("discount_id", "cancel");
        } else if (discountId > 0) {
            request.put("discount_id", String.valueOf(discountId));
            request.put("discount_rate", "");
        } else {
            request.put("discount_rate", String.valueOf(curentDiscount / 100f));
        }
        request.put("note", dazhereason);
        // 选择了全单会员折扣时的，传递过来的数据是isMemberOnly=true，传递给后台discount_type=1
        // 选择了全单折扣时的，传递过来的数据是isMemberOnly=false，传递给后台discount_type=0
        request.put("discount_type", isMemberOnly ? "1" : "0");
        request.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(request, "discount", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                // Success shows a message only when an id or a positive percentage was sent; code
                // 206 is handled as a successful cancel. Both post the refresh.
                if (baseObj.getCode() == 1) {
                    if (discountId > 0 || curentDiscount > 0) {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.discount_success));
                    }
                    EventBus.getDefault().post(new BaseEventbusBean(11007, "true"));
                } else if (baseObj.getCode() == 206) {//取消全单会员折扣或者全单折扣成功需要全部更新界面
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.cancel_success));
                    EventBus.getDefault().post(new BaseEventbusBean(11007, "true"));
                } else {
                    ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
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


    @OnClick({R.id.btn_search, R.id.discount_1, R.id.discount_2, R.id.discount_3,
            R.id.discount_radio_1, R.id.discount_radio_2, R.id.discount_radio_3,
            R.id.item_all_discount, R.id.item_hexiaoquan, R.id.item_personal_reduce,
            R.id.iv_close
    })
    public void onViewClicked(View view) {
        // Double taps are dropped. Each case checks that its view is enabled, except the search
        // button and the close icon.
        if (ClickUtil.getInstance().isDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.btn_search:
                // An empty keyword only warns; otherwise searchVip uses the cache or asks the
                // server.
                kword = etSearch.getText().toString().trim();
                if (StringUtils.isEmpty(kword)) {
                    ToastUtils.showTipsWarning(getString(R.string.enter_vip_num));
                } else {
                    searchVip();
                }
                break;
            case R.id.discount_1: // 会员价
                // Toggles the on_sale promotion from the chip's current state.
                if (discount1.isEnabled()) {
                    setDiscountType1(discount1);
                }
                break;
            case R.id.discount_2: // 赠菜
                if (discount2.isEnabled()) {
                    discountType = 1;
                    curentVipStyleView = discount2;
                    setSelectDiscountDish();
                }
                break;
            case R.id.discount_3: // 优惠销
                if (discount3.isEnabled()) {
                    discountType = 2;
                    curentVipStyleView = discount3;
                    setSelectDiscountDish();
                }
                break;
            case R.id.discount_radio_1: //用账户折扣
                if (discountRadio1.isEnabled()) {
                    // Cancels member prices when selectDiscount is 1 and sets them otherwise.
                    setMemberDiscount(selectDiscount == 1 ? false : true);
                }
                break;
            case R.id.discount_radio_2: // 仅会员折扣
                if (discountRadio2.isEnabled()) {
                    // Needs the member entry built by initVip. When selectDiscount is 4 the member
                    // rate is applied; for any other state the same radio cancels the member
                    // whole-order discount.
                    int curentDiscount = Float.valueOf(mMemberDiscountList.get(0).getFull_dis_rate()).intValue();
                    dazhe("", selectDiscount == 4 ? curentDiscount : -1, -1, selectDiscount == 4 ? false : true, true);
                }
                break;
            case R.id.discount_radio_3: // 积分抵扣
                if (discountRadio3.isEnabled()) {
                    showCustomScoreDiscountDialog();
                }
                break;
            case R.id.item_all_discount:
                // The whole-order discount cannot be combined with an active reduce.
                if (!itemAllDiscount.isEnabled() || mOrderDetailResponse == null) {
                    return;
                }
                if (itemPersonalReduce.isClick()) {
                    ToastUtils.showTipsWarning(getString(R.string.has_reduce));
                } else {
                    // State 2, the member whole-order discount, asks for confirmation before the
                    // general discount sheet opens.
                    if (selectDiscount == 2) {
                        mActivity.showSureMsgDialog(getString(R.string.change_member_discount_tips), new CustomMsgDialogListener() {
                            @Override
                            public void onClickSure() {
                                int curentDiscount = 0;
                                if (StringUtils.isNotEmpty(mOrderDetailResponse.getDiscount_ratio())) {
                                    // BigDecimal keeps "0.85" exactly as 85 rather than a float's
                                    // 84.99; the decimals are dropped, so "0.855" gives 85, and a
                                    // negative result is passed as -1.
                                    BigDecimal mBigDecimal = new BigDecimal(mOrderDetailResponse.getDiscount_ratio());
                                    curentDiscount = mBigDecimal.multiply(new BigDecimal(100)).intValue();
                                }
                                showCustomDaZheDialog(
                                        mOrderDetailResponse.getDiscount_reason(),
                                        curentDiscount < 0 ? -1 : curentDiscount, false);
                            }

                            @Override
                            public void onClickCancel() {
                            }
                        });

                        return;
                    }
                    int curentDiscount = 0;
                    if (StringUtils.isNotEmpty(mOrderDetailResponse.getDiscount_ratio())) {
                        BigDecimal mBigDecimal = new BigDecimal(mOrderDetailResponse.getDiscount_ratio());
                        curentDiscount = mBigDecimal.multiply(new BigDecimal(100)).intValue();
                    }
                    showCustomDaZheDialog(
                            mOrderDetailResponse.getDiscount_reason(),
                            curentDiscount < 0 ? -1 : curentDiscount, false);
                }
                break;
            case R.id.item_personal_reduce: // 实收减价
                if (!itemPersonalReduce.isEnabled()) return;
                // A reduce cannot be combined with an active whole-order discount; the order must
                // be loaded.
                if (itemAllDiscount.isClick()) {
                    ToastUtils.showTipsWarning(getString(R.string.has_discount));
                } else {
                    showCustomJianJiaDialog(mOrderDetailResponse.getReduce_reason(), mOrderDetailResponse.getReduce());
                }

                break;
            case R.id.iv_close:
                // Clearing the text sends the reset through afterTextChanged.
                if (StringUtils.isNotEmpty(etSearch.getText().toString())) {
                    etSearch.setText("");
                }
                break;
            case R.id.item_hexiaoquan:
                if (itemHexiaoquan.isEnabled()) {
                    showCustomHeXiaoQuanDialog();
                }

                break;
        }
    }


    /**
     * 会员折扣请求
     *
     * @param set
     */
    private void setMemberDiscount(boolean set) {
        // Sends "set" or "cancel". The returned order is applied at once, redrawing promotions,
        // toggles and member state, and the refresh event is also posted.
        if (mOrderDetailResponse == null) return;
        Map map = new HashMap();
        map.put("table_id", mOrderDetailResponse.getTable_id());
        if (mOrderDetailResponse.getTable_id() == SPUtil.getCurentXuNiTabble()) {
            //虚拟餐桌才加 queue_num操作,正式餐桌请勿操作此数据
            map.put("queue_num", MainApplication.getQueue_num());
        }
        map.put("flag", set ? "set" : "cancel");
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "memberDiscount", new BaseVpObserver<BaseObj<OrderDetailResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();

            }

            @Override
            public void onNextSuccess(BaseObj<OrderDetailResponse> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                if (baseObj.getCode() >= 1) {
                    mOrderDetailResponse = baseObj.getData();
                    if (mOrderDetailResponse != null) {
                        promotionPageBean = mOrderDetailResponse.getPmt_page_bean();
                        initPromotion();
                        initOrderDiscount();
                        initVip();
                        EventBus.getDefault().post(new BaseEventbusBean(11007, "true"));
                    }
                } else {
                    showDialog(baseObj.getMsg());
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
     * 积分抵扣
     */
    private void memberScoreDiscount() {
        // Sends the points to apply for the current member; -1 is sent as an empty string.
        if (mOrderDetailResponse == null) return;
        Map map = new HashMap();
        map.put("table_id", mOrderDetailResponse.getTable_id());
        if (mOrderDetailResponse.getTable_id() == SPUtil.getCurentXuNiTabble()) {
            //虚拟餐桌才加 queue_num操作,正式餐桌请勿操作此数据
            map.put("queue_num", MainApplication.getQueue_num());
        }

        map.put("point", curentScore >= 0 ? curentScore : "");
        map.put("phone", curentVipNum);
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "memberScoreDiscount", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                if (baseObj.getCode() >= 1) {
                    EventBus.getDefault().post(new BaseEventbusBean(11007, "true"));
                } else {
                    showDialog(baseObj.getMsg());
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
     * 修改客人信息
     *
     * @param member_phone
     * @param member_name
     * @param member_grade
     * @param member_grade_name
     * @param member_point
     */
    private void changeMemberInfo(String member_phone, String member_name, String member_grade, String member_grade_name, String member_point) {
        // Writes the member fields onto the order; an empty phone with point "0" detaches the
        // member. On success the returned order replaces the loaded one and the pane redraws
        // through initVip.
        if (mOrderDetailResponse == null) return;
        Map map = new HashMap();
        map.put("table_id", mOrderDetailResponse.getTable_id());
        if (mOrderDetailResponse.getTable_id() == SPUtil.getCurentXuNiTabble()) {
            //虚拟餐桌才加 queue_num操作,正式餐桌请勿操作此数据
            map.put("queue_num", MainApplication.getQueue_num());
        }
        map.put("member_phone", member_phone);
        map.put("member_name", member_name);
        map.put("member_grade", member_grade);
        map.put("member_grade_name", member_grade_name);
        map.put("member_point", member_point);
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "changeMemberInfo", new BaseVpObserver<BaseObj<OrderDetailResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<OrderDetailResponse> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                if (baseObj.getCode() >= 1) {
                    mOrderDetailResponse = baseObj.getData();
                    if (mOrderDetailResponse != null) {
                        promotionPageBean = mOrderDetailResponse.getPmt_page_bean();
                        initPromotion();
                        initOrderDiscount();
                        initVip();
                        EventBus.getDefault().post(new BaseEventbusBean(11007, "true"));
                    }
                } else {
                    showDialog(baseObj.getMsg());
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


    private void initDiscount(String discount) {
        // Sets both member radios and the discount text from selectDiscount; any value outside 0
        // to 4 changes nothing.
        switch (selectDiscount) {
            case 0://未选中任何折扣状态
                discountRadio1.choose(false);
                discountRadio2.choose(false);
                discountRadio1.setEnabled(false);
                discountRadio2.setEnabled(false);
                itemAccountDiscount.setText(getString(R.string.no_discount));
                break;
            case 1: // 会员
                discountRadio1.choose(true);
                discountRadio2.choose(false);
                discountRadio1.setEnabled(true);
                discountRadio2.setEnabled(false);
                itemAccountDiscount.setText(getString(R.string.discount_dish_member_price));
                break;
            case 2: // 全单会员折扣
                discountRadio1.choose(false);
                discountRadio2.choose(true);
                discountRadio1.setEnabled(false);
                discountRadio2.setEnabled(true);
                itemAccountDiscount.setText(discount);
                break;
            // Member prices in use but not chosen: radio 1 is enabled so it can be turned on, and
            // radio 2 stays off.
            case 3: // 仅会员
                discountRadio1.choose(false);
                discountRadio2.choose(false);
                discountRadio1.setEnabled(true);
                discountRadio2.setEnabled(false);
                itemAccountDiscount.setText(getString(R.string.discount_dish_member_price));
                break;
            // Radio 2 is enabled so the member whole-order discount can replace the general one,
            // unless the whole-order chip is active.
            case 4: // 全单折扣
                discountRadio1.choose(false);
                discountRadio2.choose(false);
                discountRadio1.setEnabled(false);
                discountRadio2.setEnabled(true);
                itemAccountDiscount.setText(discount);
                if (itemAllDiscount != null) {
                    if (itemAllDiscount.isClick()) {
                        discountRadio2.setEnabled(false);
                    }
                }
                break;
        }

    }

    private void showCustomScoreDiscountDialog() {
        // Reloads points used from the order, works out the same cap as checkUseAvaliableScore,
        // and opens the points sheet; its result returns as event 11043. Without an order or
        // business info nothing opens.
        if (mOrderDetailResponse == null) return;
        if (StringUtils.isNotEmpty(mOrderDetailResponse.getMember_point_used())) {
            curentScore = Integer.valueOf(mOrderDetailResponse.getMember_point_used());
        } else {
            curentScore = -1;
        }
        BussinessResponse mBussinessResponse = SPUtil.getBussinessInfo();
        if (mBussinessResponse == null) return;
        String deduct_one_coin_points = mBussinessResponse.getDeduct_one_coin_points();
        if (StringUtils.isNotEmpty(deduct_one_coin_points)) {
            oneChange = Integer.valueOf(deduct_one_coin_points);
        }
        String maxRateStr = mBussinessResponse.getWithdrawal_not_more_than_order();
        if (StringUtils.isNotEmpty(maxRateStr)) {
            maxRate = Float.parseFloat(maxRateStr);
        }

        float maxMoney = (mOrderDetailResponse.getShould_pay() - discountMoney - reduceMoney - couponMoney);
        // Same rounding as above: rate 50 on 99.5 with 100 points per unit caps at 4900 points.
        int canuseScore = (int) (maxRate / 100f * maxMoney * oneChange / oneChange) * oneChange;
        maxScore = canuseScore;

        BaseVcFragment fragment = (BaseVcFragment) ARouter.getInstance()
                .build("/custom/score/discount/fragment")
                .withInt("curentScore", curentScore)
                .withInt("totalScore", totalScore)
                .withInt("maxScore", maxScore)
                .withInt("oneChange", oneChange)
                .withFloat("maxRate", maxRate)
                .navigation();
        mActivity.showRightFragmentSheet(fragment);
    }

    private void showDialog(String msg) {
        // Message with one confirm button whose handler does nothing.
        CustomTipsDialog customMsgDialog = new CustomTipsDialog(mActivity);
        customMsgDialog.setSureText(getString(R.string.sure));
        customMsgDialog.setMsg(msg);
        customMsgDialog.setCanceledOnTouchOutside(false);
        customMsgDialog.setShowCancel(false);

        customMsgDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {

            }

            @Override
            public void onClickCancel() {

            }
        });
        if (mActivity != null && !mActivity.isFinishing()) {
            customMsgDialog.show();
        }
    }


    private void setDiscountType1(final VipStyleView discount) {
        // The chip's state is read before the request. A chosen chip cancels on_sale and an
        // unchosen one sets it. On success the chip flips at once and the refresh event is posted;
        // a failure code shows nothing.
        final boolean isClick = discount.isClick();
        // Reads the table from preferences, not mCurentTables, and does nothing when none is
        // saved.
        Tables curentTabble = SPUtil.getCurentTabble();
        if (curentTabble == null) {
            return;
        }
        final Map map = new HashMap();
        map.put("table_id", curentTabble.getTable_id());
        if (curentTabble.getTable_id() == SPUtil.getCurentXuNiTabble()) {
            //虚拟餐桌才加 queue_num操作,正式餐桌请勿操作此数据
            map.put("queue_num", MainApplication.getQueue_num());
        }
        map.put("promotion_name", "on_sale");
        map.put("flag", "order");
        map.put("set_cancel", isClick ? "cancel" : "set");
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "setPromotion", new BaseVpObserver<BaseObj<PromotionPageBean>>() {

            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<PromotionPageBean> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                if (baseObj.getCode() >= 1) {
                    discount.choose(isClick ? false : true);
                    EventBus.getDefault().post(new BaseEventbusBean(11007, "true"));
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
     * 增菜和优惠销处理
     */
    private void setSelectDiscountDish() {
        Tables curentTabble = SPUtil.getCurentTabble();
        if (curentTabble == null) {
            return;
        }
        // Builds the request for buy_give (type 1) or xoff2nd (type 2) and hands it to the
        // selection sheet instead of sending it here.
        final String title = getString(discountType == 1 ? R.string.cancel_discount_zengcai : R.string.cancel_discount_youhui);
        final Map map = new HashMap();
        map.put("table_id", curentTabble.getTable_id());
        if (curentTabble.getTable_id() == SPUtil.getCurentXuNiTabble()) {
            //虚拟餐桌才加 queue_num操作,正式餐桌请勿操作此数据
            map.put("queue_num", MainApplication.getQueue_num());
        }
        map.put("promotion_name", discountType == 1 ? "buy_give" : "xoff2nd");
        map.put("flag", "order");
        map.put("pmt_name_tmp", discountType == 1 ? "buy_give" : "xoff2nd");
        map.put("pmt_type_tmp", "order");
        map.put("token", SPUtil.getToken());
        BaseVcFragment actionFragmment = (BaseVcFragment) ARouter.getInstance()
                .build("/custom/select/discount/fragment")
                .withString("title", title)
                .withInt("type", discountType)
                .withSerializable("request", (Serializable) map)
                .withBoolean("fromChangeDiscount", false)
                .navigation();
        mActivity.showRightFragmentSheet(actionFragmment);
    }

    /**
     * 显示会员类型 扫码 还是手机号码
     */
    private void selectVip() {
        // Confirm opens the card scan sheet; cancel moves to phone code entry.
        VerticalSureDialog customMsgDialog = new VerticalSureDialog(mActivity);
        customMsgDialog.setSureText(getString(R.string.scan));
        customMsgDialog.setCancelText(getString(R.string.phone_code));
        customMsgDialog.setMsg(getString(R.string.title_member_card_receive_type));
        customMsgDialog.setBgSure(true);
        customMsgDialog.setCanceledOnTouchOutside(false);
        // The scan path carries the order and member number, as the direct member-card route does.
        customMsgDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                BaseVcFragment memberCardFragment = (BaseVcFragment) ARouter.getInstance()
                        .build("/member/card/receive/fragment")
                        .withSerializable("K_OEDER_DETAIL", mOrderDetailResponse)
                        .withString("K_CURENT_VIP_NUM", curentVipNum)
                        .navigation();
                mActivity.showRightFragmentSheet(memberCardFragment);
            }

            @Override
            public void onClickCancel() {
                sendCode();
            }
        });
        customMsgDialog.show();
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // Shows only the last four digits of the member phone, or the whole number when it is
        // shorter than four.
        PhoneCodeDialog phoneCodeDialog = new PhoneCodeDialog(mActivity);
        String phoneString = curentVipNum;
        if (phoneString.length() >= 4) {
            phoneString = phoneString.substring(phoneString.length() - 4);
        }
        phoneCodeDialog.setPhone(phoneString);
        phoneCodeDialog.setCanceledOnTouchOutside(false);
        // Send asks the server for a code; confirm spends the typed code on the charge.
        phoneCodeDialog.setDialogListener(new PhoneCodeListener() {
            @Override
            public void onClickSure(String content) {
                saveReceiveMoney(content);
            }

            @Override
            public void onClickSend() {
                sendPhoneCode();
            }

            @Override
            public void onClickCancel() {

            }
        });
        phoneCodeDialog.show();
    }

    /**
     * 发送验证码
     */
    private void sendPhoneCode() {
        // The requested amount is the order's still-due value, so a loaded order is required.
        Map map = new HashMap();
        map.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        map.put("company_id", SPUtil.getCurentDept().getFaher_ID());
        map.put("phone", curentVipNum);
        map.put("amount", StringUtils.formatMoneyNoPre(mOrderDetailResponse.getStill_pay()));
        map.put("token", SPUtil.getToken());
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.verifycode(map);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> baseObj) {
                if (baseObj.getCode() != 1) {
                    ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // Hides the HUD by hand because RxJava skips onComplete after an error.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }


    /**
     * 确认收款
     */
    private void saveReceiveMoney(final String bar_code_no) {
        // Charges the whole amount with the typed code; the bar code stays empty and the device
        // serial identifies the terminal.
        if (mOrderDetailResponse == null) return;

        final Map map = new HashMap();
        map.put("table_id", mOrderDetailResponse.getTable_id());
        if (mOrderDetailResponse.getTable_id() == SPUtil.getCurentXuNiTabble()) {
            //虚拟餐桌才加 queue_num操作,正式餐桌请勿操作此数据
            map.put("queue_num", MainApplication.getQueue_num());
        }
        map.put("bar_code", "");
        map.put("verify_code", bar_code_no);
        map.put("terminal_id", DeviceUtils.getDeviceSerial());
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "memberCardBeforePay", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                // Any positive code posts event 11060, which fetches, shows and prints the result.
                if (baseObj.getCode() > 0) {  // 操作成功
                    payAllSuccess();
                } else {
                    // A low balance offers a partial charge with the same code; any other failure
                    // shows the server message.
                    if (baseObj.getCode() == AppResultEnums.MEMBER_USER_CARD_AMOUNT_RUNNING_LOW.getValue()) {
                        // 余额不足
                        showNoAvaliableMemberDialog(bar_code_no);
                    } else {
                        mActivity.showSureMsgDialog(baseObj.getMsg());
                    }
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
     * 会员扣款
     */
    private void payPartMoney(final String bar_code_no) {
        // Deducts what the card holds. Only the ORDER_NEED_PAY_SECOND code with returned data
        // counts as progress; every other code, success included, shows the server message.
        if (mOrderDetailResponse == null) return;
        final Map map = new HashMap();
        map.put("table_id", mOrderDetailResponse.getTable_id());
        if (mOrderDetailResponse.getTable_id() == SPUtil.getCurentXuNiTabble()) {
            //虚拟餐桌才加 queue_num操作,正式餐桌请勿操作此数据
            map.put("queue_num", MainApplication.getQueue_num());
        }

        map.put("bar_code", "");
        map.put("verify_code", bar_code_no);
        map.put("terminal_id", DeviceUtils.getDeviceSerial());
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "memberCardPay", new BaseVpObserver<BaseObj<OrderDetailResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<OrderDetailResponse> baseObj) {
                L.d("成功返回数据" + baseObj.getData());
                if (baseObj.getCode() == AppResultEnums.ORDER_NEED_PAY_SECOND.getValue()) {  // 部分支付
                    OrderDetailResponse orderDetailResponse = baseObj.getData();
                    if (orderDetailResponse != null) {
                        payPartSuccess(orderDetailResponse);
                    }
                } else {
                    mActivity.showSureMsgDialog(baseObj.getMsg());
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


    private void payAllSuccess() {
        // Routed through onEvent's 11060 branch, which prints with the member-card label.
        EventBus.getDefault().post(new BaseEventbusBean(11060, ""));
    }

    private void payPartSuccess(OrderDetailResponse orderDetailResponse) {
        // Routed through onEvent's 11061 branch, which stores the order and shows the partial
        // dialog.
        EventBus.getDefault().post(new BaseEventbusBean(11061, orderDetailResponse));
    }

    /**
     * 余额不足的时候必须去组合支付 支付方式 不创建订单
     */
    private void showNoAvaliableMemberDialog(final String bar_code_no) {
        // Confirm takes a partial charge with the code already entered; cancel only closes so
        // another method can be chosen.
        VerticalSureDialog customMsgDialog = new VerticalSureDialog(mActivity);
        customMsgDialog.setSureText(getString(R.string.compose_pay_type));
        customMsgDialog.setCancelText(getString(R.string.change_pay_type));
        customMsgDialog.setMsg(getString(R.string.no_avaliable_member_value));
        customMsgDialog.setCanceledOnTouchOutside(false);
        customMsgDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                payPartMoney(bar_code_no);
            }

            @Override
            public void onClickCancel() {
            }
        });
        customMsgDialog.show();
    }

    /**
     * No page name is given for this fragment.
     */
    @Override
    protected String getCurentPageName() {
        return null;
    }
}
