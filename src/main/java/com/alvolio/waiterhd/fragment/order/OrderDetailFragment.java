/*
 * Shows the detail screen for one order. An EventBus event supplies the order id and display
 * flags. The screen first renders any cached copy of the order, then fetches it from the server,
 * renders it again and saves it back to the activity cache. loadData(boolean) is the render pass:
 * it fills the refund, reject and cancel cards, the table or pickup header, the price rows, the
 * payment label, the two discount lists and the grouped dish list, using initBtn,
 * initTotalDiscount, initPayTypeData, initListData and initVipInfo as steps.
 * mCompleteOrderDetailResponse is the state every button handler reads. The buttons print (WiFi
 * first, then the built-in printer) and report what was printed, clear the table, or post route
 * and Bundle events that open another fragment with this order's data.
 */
package com.alvolio.waiterhd.fragment.order;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.OrderDiscountAdapter;
import com.alvolio.waiterhd.adapter.OrderDishListAdapter;
import com.alvolio.waiterhd.base.bean.BackMoneySuccessBean;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.mvc.BaseVcLoadFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.PayType;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.interfaces.RoleEnums;
import com.alvolio.waiterhd.interfaces.WifiPrintCallBackListener;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.CleanTableRequest;
import com.alvolio.waiterhd.net.request.CompleteOrderDetailRequest;
import com.alvolio.waiterhd.net.response.CompleteOrderDetailResponse;
import com.alvolio.waiterhd.net.response.DiscountItemBean;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.DishSection;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.net.response.PromotionBean;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.print.utils.WifiPrintUtil;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.HiddenAnimUtils;
import com.alvolio.waiterhd.util.ImageLoaderHelper;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.LanguageUtils;
import com.alvolio.waiterhd.util.ListUtil;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.alvolio.waiterhd.widget.CircularImageView;
import com.alvolio.waiterhd.widget.ItemOrderDetailLeftContentView;
import com.alvolio.waiterhd.widget.ItemOrderDetailView;
import com.alvolio.waiterhd.widget.RepeatDialog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情页面
 */
@Route(path = "/order/detail/fragment")
public class OrderDetailFragment extends BaseVcLoadFragment {

    /**
     * Assigned in initTitle. It is the context for adapters, toasts and the cache calls, so
     * anything that uses it must run after initTitle.
     */
    private MainActivity mActivity;
    /**
     * Starts as an UNSPECIFIED measure spec, then getViewHeight replaces it with llDetail's
     * measured pixel height. That height is what HiddenAnimUtils receives when the detail block is
     * toggled.
     */
    private int height = 0;
    /**
     * Holds the UNSPECIFIED measure spec built in getViewHeight; it is reused when llDetail is
     * measured again on toggle.
     */
    private int width = 0;
    //是否显示为查看模式（显示打印和退款按钮）
    private boolean isHideBtn = false;
    //是否全部隐藏（没有任何按钮）
    private boolean hideAll = false;
    //是否是从主页面进入
    private boolean isFromHome = false;
    /**
     * Built in initRecyclerView over mList, so mList must stay the same list instance; it is
     * cleared and refilled in place.
     */
    private OrderDishListAdapter mAdapter = null;
    /**
     * Flattened rows for the dish RecyclerView: a header section for each group, followed by one
     * section per dish.
     */
    private List<DishSection> mList = new ArrayList<>();
    /**
     * Scratch list, rebuilt from the response's dish map on every render before it is grouped.
     */
    private List<DishBean> dishBeanList = new ArrayList<>();
    private DishBean mCurentDish = null;
    /**
     * Null until a cache hit or a successful network load. After that it is replaced on each new
     * load and read by rendering, printing, clear-table and refund handlers.
     */
    private CompleteOrderDetailResponse mCompleteOrderDetailResponse = null;
    /**
     * Set only from the 10014 event bundle; while it is empty, initData does nothing.
     */
    private String orderId = "";
    /**
     * Adapter for dish-level promotion lines. It is bound to dishDiscountList, which
     * initTotalDiscount clears and refills in place.
     */
    private OrderDiscountAdapter mDishDiscountAdapter = null;
    private List<DiscountItemBean> dishDiscountList = new ArrayList<>();
    /**
     * Adapter for bill-level discount lines. It is bound to orderDiscountList in the same in-place
     * way.
     */
    private OrderDiscountAdapter mOrderDiscountAdapter = null;
    private List<DiscountItemBean> orderDiscountList = new ArrayList<>();
    /**
     * True only when the response's discount_set equals "1". It is passed to
     * ListUtil.groupOrderDishList to choose how dishes are grouped.
     */
    private boolean useMember = false;//是否使用会员模式
    /**
     * These member fields are copied from the response in initListData and read only by
     * initVipInfo; an empty phone hides the member header.
     */
    private String memberPhone = "";
    private String memberGrade = "";
    private String memberGradeName = "";
    private String memberName = "";

    /**
     * Caches the hosting MainActivity, which the rest of the class depends on, and wires the top
     * bar back button to onClickBack.
     */
    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickBack();
                    }
                });
        mTopBar.setTitle(getString(R.string.order_detail));
    }

    /**
     * Chooses where to return by posting an event. View mode (isHideBtn) goes back to order
     * management when entered from home, or to the checkout detail otherwise. Any other mode goes
     * back to the table detail.
     */
    private void onClickBack() {
        if (isHideBtn) {
            if (isFromHome) {
                //返回订单管理页面
                EventBus.getDefault().post(new BaseEventbusBean<String>(10020, ""));
            } else {
                //返回结账详情
                EventBus.getDefault().post(new BaseEventbusBean<String>(10028, ""));
            }
        } else {
            //返回客桌详情
            EventBus.getDefault().post(new BaseEventbusBean<String>(10032, ""));
            // The table-detail return path posts a second event after 10032, so both reach
            // subscribers in this order.
            EventBus.getDefault().post(new BaseEventbusBean<String>(10063, ""));
        }
    }

    /**
     * Sets the base-class flag regEvent, styles the cards, measures llDetail and wires the three
     * adapters. getViewHeight runs before any data render, so the block is measured before
     * loadData collapses it.
     */
    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();
        getViewHeight();
        initRecyclerView();
    }

    /**
     * Base load hook. initData has no effect until an order id has arrived through the 10014
     * event.
     */
    @Override
    protected void loadData() {
        super.loadData();
        initData();
    }

    /**
     * Event 10014 carries a Bundle holding the order id and the three display flags, then triggers
     * a reload. Event 10062 only hides the bottom menu. Both are ignored until initTitle has set
     * mActivity.
     */
    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        super.onEvent(baseEventbusBean);
        int key = baseEventbusBean.getType();
        if (key == 10014 && mActivity != null) {
            if (baseEventbusBean.getObj() != null && baseEventbusBean.getObj() != "") {
                Bundle bundle = (Bundle) baseEventbusBean.getObj();
                if (bundle != null) {
                    // Any of the three flags missing from the bundle resets to false, so the flags
                    // from an earlier event do not carry over.
                    orderId = bundle.getString("K_ORDER_ID");
                    isHideBtn = bundle.getBoolean("K_HIDE_BOTTOM_BTN", false);
                    hideAll = bundle.getBoolean("K_HIDE_ALL", false);
                    isFromHome = bundle.getBoolean("K_IS_FROM_HOME", false);
                    initData();
                }
            }
        } else if (10062 == key && mActivity != null) {
            if (llBottomTitleMenu != null) {
                llBottomTitleMenu.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Gives the header zero corner radius with a stronger shadow alpha (0.3), and the content
     * cards the standard radius with a light shadow (0.08).
     */
    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        itemLayout1.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        itemLayout2.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        itemLayout3.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        itemLayoutBottom.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }

    /**
     * Shows the refund button when the user holds either the cash-refund or the other-refund
     * permission; with neither, it is hidden.
     */
    private void initBootom() {
        if (SPUtil.getPermissions(RoleEnums.ROLE_ORDER_REFUND_CASH.getKey()) || SPUtil.getPermissions(RoleEnums.ROLE_ORDER_REFUND_OTHERS.getKey())) {
            itemBackMoney.setVisibility(View.VISIBLE);
        } else {
            itemBackMoney.setVisibility(View.GONE);
        }
    }

    /**
     * Measures llDetail with unbounded specs to get its natural height while it is still laid out;
     * that pixel height later drives the toggle animation.
     */
    private void getViewHeight() {
        width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llDetail.measure(width, height);
        height = llDetail.getMeasuredHeight();
    }

    /**
     * Nested scrolling is turned off on all three lists because they sit inside itemScroll, so the
     * outer scroll view handles scrolling. Each adapter is bound once to its backing list.
     */
    private void initRecyclerView() {
        mAdapter = new OrderDishListAdapter(mActivity, mList, false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        //菜品折扣
        mDishDiscountAdapter = new OrderDiscountAdapter(mActivity, dishDiscountList);
        mRecycleDishOffer.setNestedScrollingEnabled(false);
        mRecycleDishOffer.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycleDishOffer.setAdapter(mDishDiscountAdapter);
        //账单折扣
        mOrderDiscountAdapter = new OrderDiscountAdapter(mActivity, orderDiscountList);
        mRecycleOutDiscount.setNestedScrollingEnabled(false);
        mRecycleOutDiscount.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycleOutDiscount.setAdapter(mOrderDiscountAdapter);
    }

    /**
     * Empty or null ids are skipped, so no request is sent before the 10014 event provides an id.
     */
    private void initData() {
        if (StringUtils.isNotEmpty(orderId)) {
            getOrderByNative(orderId);
        }
    }

    /**
     * Cache first, then network. On a hit, the cached response is rendered at once and the network
     * result later replaces it. On a miss, only the network load runs. Either way getOrderByNet
     * ends up saving the fresh copy.
     */
    private void getOrderByNative(String id) {
        showLoading();
        // The key must match the one getOrderByNet saves under; a null return is taken to mean
        // nothing is cached.
        Object o = mActivity.lodeNativeCache("ORDER_DETAIL_" + id);
        if (o != null) {
            mCompleteOrderDetailResponse = (CompleteOrderDetailResponse) o;
            loadData(true);
            getOrderByNet(id);
        } else {
            //缓存中不存在，直接走接口请求数据
            getOrderByNet(id);
        }
    }

    /**
     * Requests the full order. Only a code of 1 counts as success: it replaces the stored
     * response, shows the scroll view, renders and caches. Any other code only shows the server
     * message.
     */
    private void getOrderByNet(String orderId) {
        CompleteOrderDetailRequest request = new CompleteOrderDetailRequest(orderId);
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<CompleteOrderDetailResponse>() {
            @Override
            public Observable<BaseObj<CompleteOrderDetailResponse>> selectM(ApiService as) {
                return as.getCompleteOrderDetail(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<CompleteOrderDetailResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // The scroll view is hidden while the request runs. Only the success branch makes
                // it visible again, so a non-1 code leaves any cache-rendered content out of view.
                if (null != itemScroll) itemScroll.setVisibility(View.GONE);
                showLoading();
            }

            @Override
            public void onNextSuccess(BaseObj<CompleteOrderDetailResponse> bean) {
                L.d("成功返回数据" + bean.getData());
                if (bean.getCode() == 1) {
                    mCompleteOrderDetailResponse = bean.getData();
                    if (null != itemScroll) itemScroll.setVisibility(View.VISIBLE);
                    loadData(false);
                    // Only a non-null response is written back under the same key that
                    // getOrderByNative reads.
                    if (null != mCompleteOrderDetailResponse) {
                        mActivity.saveNativeCache("ORDER_DETAIL_" + orderId, mCompleteOrderDetailResponse);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, bean.getMsg());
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
                showNormalView();
            }
        });
    }

    /**
     * Two modes. View mode (isHideBtn) shows the customer copy and clear-table buttons and hides
     * make-list and refund. Any other mode shows both print buttons, hides clear-table and defers
     * the refund button to the permission check. hideAll then hides all three print and clear
     * buttons, but leaves itemBackMoney as set.
     */
    private void initBtn() {
        if (isHideBtn) {
            itemPrintMakeList.setVisibility(View.GONE);
            itemPrintCustomerCopy.setVisibility(View.VISIBLE);
            itemClearTable.setVisibility(View.VISIBLE);
            itemBackMoney.setVisibility(View.GONE);
        } else {
            itemPrintMakeList.setVisibility(View.VISIBLE);
            itemPrintCustomerCopy.setVisibility(View.VISIBLE);
            itemClearTable.setVisibility(View.GONE);
            initBootom();
        }
        if (hideAll) {
            itemPrintMakeList.setVisibility(View.GONE);
            itemPrintCustomerCopy.setVisibility(View.GONE);
            itemClearTable.setVisibility(View.GONE);
        }

    }

    /**
     * Renders the stored response into every view. It returns early when there is no response, or
     * when itemTitle is null because the views were unbound after onDestroyView and a late
     * callback arrives. The cache flag is passed through to initListData.
     */
    private void loadData(boolean cache) {
        if (null == mCompleteOrderDetailResponse) return;
        if (null == itemTitle) return;
        //挂账
        itemOrderRealPrice.setVisibility(View.VISIBLE);
        // The credit (挂账) case. credit_type "0" shows a person's name and mobile; any other value
        // shows the company name and "contact / mobile".
        if (mCompleteOrderDetailResponse.getPay_type() == 112) {
            if (StringUtils.getStringText(mCompleteOrderDetailResponse.getCredit_type()).equals("0")) {
                itemOrderCreditName.setTitle(getString(R.string.credit_person_name));
                itemOrderCreditName.setValue(StringUtils.getStringText(mCompleteOrderDetailResponse.getCredit_name()));
                itemOrderCreditPhone.setValue(StringUtils.getStringText(mCompleteOrderDetailResponse.getCredit_mobile()));
            } else {
                itemOrderCreditName.setTitle(getString(R.string.credit_company_name));
                itemOrderCreditName.setValue(StringUtils.getStringText(mCompleteOrderDetailResponse.getCredit_company_name()));
                itemOrderCreditPhone.setValue(StringUtils.getStringText(mCompleteOrderDetailResponse.getCredit_contact()) + " / " + StringUtils.getStringText(mCompleteOrderDetailResponse.getCredit_mobile()));
            }
            // The take-out check further down can replace this credit icon with the take-out icon.
            itemWaidai.setImageResource(R.mipmap.icon_order_credit);
            itemWaidai.setVisibility(View.VISIBLE);
            itemOrderRealPrice.setVisibility(View.GONE);//挂账隐藏实付
            itemOrderCreditName.setVisibility(View.VISIBLE);
            itemOrderCreditPhone.setVisibility(View.VISIBLE);
        } else {
            itemOrderCreditName.setVisibility(View.GONE);
            itemOrderCreditPhone.setVisibility(View.GONE);
        }

        //退菜|退单
        if (mCompleteOrderDetailResponse.getOrder_status() == 1 || mCompleteOrderDetailResponse.getOrder_status() == 3) {
            if (mCompleteOrderDetailResponse.getRefund_price() > 0) {
                itemRealPrice.setText(StringUtils.formatMoneyNoPre(mCompleteOrderDetailResponse.getTotal_price()));
                itemRefundPrice.setText(StringUtils.formatMoneyNoPre(mCompleteOrderDetailResponse.getRefund_price()));
                itemTotalPrice.setText(StringUtils.formatMoneyNoPre((mCompleteOrderDetailResponse.getTotal_price() - mCompleteOrderDetailResponse.getRefund_price())));
                refundTime.setText(TimeUtils.fullTime(mCompleteOrderDetailResponse.getRefund_time()));
                refundType.setText(StringUtils.getStringText(mCompleteOrderDetailResponse.getRefund_type_name()));
                refundReason.setText(StringUtils.getStringText(mCompleteOrderDetailResponse.getRefund_reason()));
                refundPerson.setText(StringUtils.getStringText(mCompleteOrderDetailResponse.getRefund_people_name()));
                itemLayout1.setVisibility(View.VISIBLE);
            } else {
                itemLayout1.setVisibility(View.GONE);
            }
        } else {
            itemLayout1.setVisibility(View.GONE);
        }
        //整单退掉
        if (mCompleteOrderDetailResponse.getOrder_status() == 4 || mCompleteOrderDetailResponse.getOrder_status() == 5) {
            rejectTime.setText(TimeUtils.fullTime(mCompleteOrderDetailResponse.getReject_time()));
            rejectReason.setText(StringUtils.getStringText(mCompleteOrderDetailResponse.getReject_reason()));
            rejectPrice.setText(StringUtils.formatMoneyNoPre(mCompleteOrderDetailResponse.getRefund_price()));
            rejectType.setText(StringUtils.getStringText(mCompleteOrderDetailResponse.getRefund_type_name()));
            rejectPerson.setText(StringUtils.getStringText(mCompleteOrderDetailResponse.getReject_waiter_name()));
            if (mCompleteOrderDetailResponse.getOrder_status() == 4) {
                itemLayout4.setVisibility(View.GONE);
                itemLayout5.setVisibility(View.GONE);
            } else {
                itemLayout4.setVisibility(View.VISIBLE);
                itemLayout5.setVisibility(View.VISIBLE);
            }
            itemLayout2.setVisibility(View.VISIBLE);
        } else {
            itemLayout2.setVisibility(View.GONE);
        }

        //退掉
        if (mCompleteOrderDetailResponse.getOrder_status() == 2) {
            itemLayout3.setVisibility(View.VISIBLE);
            llShowReceivedDetail.setVisibility(View.GONE);
            itemCancelOrderTime.setTitle(getString(R.string.cancel_order_time));
            itemCancelOrderTime.setValue(TimeUtils.fullTime(mCompleteOrderDetailResponse.getWithdraw_time()));
            itemCancelOrderReason.setValue(StringUtils.getStringText(mCompleteOrderDetailResponse.getWithdraw_reason()));
            itemCancelOrderPerson.setValue(StringUtils.getStringText(mCompleteOrderDetailResponse.getWithdraw_operator_name()));
        } else {
            itemLayout3.setVisibility(View.GONE);
            llShowReceivedDetail.setVisibility(View.VISIBLE);
        }

        // The received-payment block is also hidden whenever the reject card is shown, so statuses
        // 4 and 5 hide it too.
        if (itemLayout2.getVisibility() == View.VISIBLE && llShowReceivedDetail.getVisibility() == View.VISIBLE) {
            llShowReceivedDetail.setVisibility(View.GONE);
        }
        //退掉
        if (null != llBottomTitleMenu)
            llBottomTitleMenu.setVisibility(mCompleteOrderDetailResponse.getOrder_status() == 2 ? View.GONE : View.VISIBLE);

        // Runs after the status cards and before the refund-button checks below, which may only
        // hide itemBackMoney further.
        initBtn();
        StringBuilder show = new StringBuilder("");
        // A non-empty take-food code takes priority over the table name. A leading "#" selects the
        // 餐牌号 title and every "#" is removed, so "#12" becomes "12". Otherwise the 取餐号 title is
        // used. Take-out appends the localized take-away tag.
        String table_name = mCompleteOrderDetailResponse.getTake_food_code();
        boolean isShareOrder = false;
        if (StringUtils.isNotEmpty(table_name)) {
            if (table_name.startsWith("#")) {
                itemTitle.setText(getString(R.string.canpaihao) + ":");
                table_name = table_name.replaceAll("#", "");
            } else itemTitle.setText(getString(R.string.qucanhao) + ":");
            show.append(StringUtils.getStringText(table_name));
            if (mCompleteOrderDetailResponse.getTake_out() == 1) {
                show.append(" #").append(mActivity.getString(R.string.bill_tab_takeaway));
            }
            itemTableName.setText(show.toString());
            itemPersonNum.setVisibility(View.GONE);
        } else if (StringUtils.isNotEmpty(mCompleteOrderDetailResponse.getTable_name())) {
            isShareOrder = StringUtils.getStringText(mCompleteOrderDetailResponse.getIs_share_order()).equals("1");
            itemTitle.setText(getString(R.string.TableNo));
            show.append(StringUtils.getStringText(mCompleteOrderDetailResponse.getTable_name()));
            if (mCompleteOrderDetailResponse.getTake_out() == 1) {
                // For take-out on a table, the take-out number is preferred after " #", falling
                // back to the localized take-away word.
                if (StringUtils.isNotEmpty(mCompleteOrderDetailResponse.getTakeOutNumber())) {
                    show.append(" #").append(mCompleteOrderDetailResponse.getTakeOutNumber());
                } else {
                    show.append(" #").append(mActivity.getString(R.string.bill_tab_takeaway));
                }
            }
            itemTableName.setText(show.toString());
            StringBuilder personStr = new StringBuilder();
            // Pads diner counts below 10 with a leading zero, so 5 shows as "05" and 12 stays
            // "12".
            if (mCompleteOrderDetailResponse.getDiner_num() < 10) {
                personStr.append("0");
            }
            personStr.append(mCompleteOrderDetailResponse.getDiner_num());
            itemPersonNum.setText(String.format(getString(R.string.person_num_mode2), personStr.toString()));
            itemPersonNum.setVisibility(View.VISIBLE);
        }
        // isShareOrder is set only in the table branch, so take-food-code orders never show the
        // shared-table label.
        itemShrareTable.setVisibility(isShareOrder ? View.VISIBLE : View.GONE);
        // The PIN row is visible only when table_key is non-empty; its text is set regardless.
        llPin.setVisibility(StringUtils.isNotEmpty(mCompleteOrderDetailResponse.getTable_key()) ? View.VISIBLE : View.GONE);
        itemOrderPin.setText(StringUtils.getStringText(mCompleteOrderDetailResponse.getTable_key()));
        itemOrderTime.setValue(StringUtils.getStringText(mCompleteOrderDetailResponse.getCreate_time()));
        itemOrderNum.setValue(StringUtils.getStringText(mCompleteOrderDetailResponse.getOrder_id_show()));
        itemDishTotalAmount.setValue(StringUtils.formatMoneyNoPreWithRegx(mCompleteOrderDetailResponse.getDish_original_total_price()));
        itemOrderPrice.setValue(StringUtils.formatMoneyNoPreWithRegx(mCompleteOrderDetailResponse.getShould_pay()));
        //折扣
        initTotalDiscount();
        if (dishDiscountList.size() > 0) {
            itemDishOffer.setVisibility(View.VISIBLE);
            itemDishOffer.setValue("-" + StringUtils.formatMoneyNoPreWithRegx(mCompleteOrderDetailResponse.getTotal_dish_pmt_price()));
        } else {
            itemDishOffer.setVisibility(View.GONE);
        }

        if (orderDiscountList.size() > 0) {
            itemOutDiscount.setVisibility(View.VISIBLE);
            itemOutDiscount.setValue("-" + StringUtils.formatMoneyNoPreWithRegx(mCompleteOrderDetailResponse.getTotal_off()));
        } else {
            itemOutDiscount.setVisibility(View.GONE);
        }
        // The SST title inserts the tax rate into the localized format string.
        itemSstPrice.setTitle(String.format(getString(R.string.sst_model), mCompleteOrderDetailResponse.getTaxes_rate()));
        itemSstPrice.setValue(StringUtils.formatMoneyNoPreWithRegx(mCompleteOrderDetailResponse.getSst_price()));
        //外卖费用是否收取
        if (StringUtils.getStringText(mCompleteOrderDetailResponse.getTake_out_service_charge()).equals("1") || !StringUtils.isNotEmpty(mCompleteOrderDetailResponse.getCost_rate()) || !(Float.valueOf(mCompleteOrderDetailResponse.getCost_rate()) > 0.0f) || !(mCompleteOrderDetailResponse.getTotal_take_price() > 0.0f)) {
            itemServicePrice.setTitle(String.format(getString(R.string.service_model), mCompleteOrderDetailResponse.getCost_rate()));
        } else {
            itemServicePrice.setTitle(String.format(getString(R.string.service_model2), mCompleteOrderDetailResponse.getCost_rate(), StringUtils.formatMoneyNoPreWithRegx(mCompleteOrderDetailResponse.getTotal_take_price()), getString(R.string.no_service_for_take_out)));
        }
        itemServicePrice.setValue(StringUtils.formatMoneyNoPre(mCompleteOrderDetailResponse.getServer_price()));
        itemOrderRealPrice.setValue(StringUtils.formatMoneyNoPreWithRegx(mCompleteOrderDetailResponse.getIs_pay()));
        //支付方式
        initPayTypeData();
        itemOrderRealReceive.setValue(StringUtils.formatMoneyNoPreWithRegx(mCompleteOrderDetailResponse.getTotal_price()));
        // Notes are written only when non-empty, so an empty note leaves the view's existing text.
        if (StringUtils.isNotEmpty(mCompleteOrderDetailResponse.getNotes()))
            itemOrderExplain.setText(mCompleteOrderDetailResponse.getNotes());
        itemAccount.setText(StringUtils.getStringText(mCompleteOrderDetailResponse.getNick_name()));
        // Falls back to the bundled avatar when the user logo is empty.
        if (StringUtils.isNotEmpty(mCompleteOrderDetailResponse.getUser_logo())) {
            ImageLoaderHelper.getInstance().loadAvatar(mActivity, mCompleteOrderDetailResponse.getUser_logo(), itemAvatar);
        } else {
            ImageLoaderHelper.getInstance().loadAvatar(mActivity, R.mipmap.avatar, itemAvatar);
        }
        itemDishNum.setText(String.format(getString(R.string.total_dish_num_1), mCompleteOrderDetailResponse.getTotal_dish_num()));
        // Take-out always shows the take-out icon, which overrides a credit icon. A credit order
        // without take-out keeps its credit icon. Any other order hides the icon.
        if (mCompleteOrderDetailResponse.getTake_out() == 1) {
            itemWaidai.setImageResource(R.mipmap.waidai);
            itemWaidai.setVisibility(View.VISIBLE);
        } else if (mCompleteOrderDetailResponse.getPay_type() != 112) {
            itemWaidai.setVisibility(View.GONE);
        }
        // With a positive refund, the button becomes the "already refunded" entry to the success
        // page. Otherwise it reads "refund", and if it is currently visible it is hidden when the
        // pay time parses to a day other than today; for example, an order paid yesterday loses
        // the button.
        if (mCompleteOrderDetailResponse.getRefund_price() > 0) {
            itemBackMoney.setEnabled(true);
            itemBackMoney.setText(getString(R.string.has_back_money));
        } else {
            itemBackMoney.setEnabled(true);
            itemBackMoney.setText(getString(R.string.back_money));
            if (itemBackMoney.getVisibility() == View.VISIBLE) {
                if (StringUtils.isNotEmpty(mCompleteOrderDetailResponse.getPay_time())) {
                    if (!TimeUtils.isToday(TimeUtils.string2Date(mCompleteOrderDetailResponse.getPay_time(), TimeUtils.DEFAULT_FORMAT))) {
                        itemBackMoney.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Sets llDetail to GONE and then clicks the open row. onViewClicked runs its GONE branch,
        // which rotates the arrow to 360, shows the pack-up label and toggles through
        // HiddenAnimUtils, so every render starts the detail block from that same state.
        if (null != llDetail && null != llOpenDetail) {
            llDetail.setVisibility(View.GONE);
            llOpenDetail.performClick();
        }
        // Rebuilds the member header and the grouped dish list from the same response.
        initListData(mCompleteOrderDetailResponse, cache);
        //挂账
        if (mCompleteOrderDetailResponse.getPay_type() == 112) {
            itemBackMoney.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the payment label from up to two pay types, where -1 in pay_type2 means there is no
     * second type. For a single-type payment with a zero pay_type_amount, the total price is shown
     * instead; for example, amount 0 and total 58 shows 58. Cash (28) shows actually_pay instead
     * of the pay amount and turns on the change and round-off rows.
     */
    private void initPayTypeData() {
        int payType1 = mCompleteOrderDetailResponse.getPay_type();//支付类型1
        int payType2 = mCompleteOrderDetailResponse.getPay_type2();//会员支付后类型2
        String payAmout1 = StringUtils.formatMoneyNoPreWithRegx(mCompleteOrderDetailResponse.getPay_type_amount());
        if (payType2 == -1) {
            if (mCompleteOrderDetailResponse.getPay_type_amount() == 0) {
                payAmout1 = StringUtils.formatMoneyNoPreWithRegx(mCompleteOrderDetailResponse.getTotal_price());
            }
        }
        String payAmout2 = StringUtils.formatMoneyNoPreWithRegx(mCompleteOrderDetailResponse.getPay_type2_amount());
        String actuallyPay = StringUtils.formatMoneyNoPreWithRegx(mCompleteOrderDetailResponse.getActually_pay());//实付现金
        String changeReturn = StringUtils.formatMoneyNoPreWithRegx(mCompleteOrderDetailResponse.getChange_return());//找零
        //现金支付的时候、显示现金剩余多少
        String payString = "";
        String payString2 = "";
        boolean isShowCash = false;
        // Member card (36): the card amount comes first. If a positive second type follows, it is
        // added with its own amount, or with the cash amount when it is cash.
        if (payType1 == 36) {
            //会员卡支付
            if (payType2 > 0) {
                payString = String.format("%s (%s)", getString(R.string.pay_member_card), payAmout1);
                if (payType2 != 28) {
                    //会员卡后面连接其他支付方式
                    payString2 = String.format("%s (%s)", PayType.getPayTypeName(payType2, mCompleteOrderDetailResponse.getPay_type_name2()), payAmout2);
                } else {
                    //会员卡之后支付方式是现金支付  需要显示剩余现金数量
                    payString2 = String.format("%s (%s)", getString(R.string.cash_payment), actuallyPay);
                    isShowCash = true;
                }
            } else {
                payString = String.format("%s (%s)", getString(R.string.pay_member_card), payAmout1);
            }
        } else {
            //非会员卡支付
            if (payType2 == -1) {
                if (payType1 == 28) {
                    //直接现金支付 需要显示剩余现金
                    payString = String.format("%s (%s)", getString(R.string.cash_payment), actuallyPay);
                    isShowCash = true;
                } else {
                    payString = String.format("%s (%s)", PayType.getPayTypeName(payType1, mCompleteOrderDetailResponse.getPay_type_name()), payAmout1);
                }
            }
        }
        //设置支付方式
        if (StringUtils.isNotEmpty(payString) && StringUtils.isNotEmpty(payString2)) {
            itemReceiveType.setValue(String.format("%s + %s", payString, payString2));
        } else if (StringUtils.isNotEmpty(payString)) {
            itemReceiveType.setValue(payString);
        }
        if (isShowCash) {
            itemCashChange.setValue(changeReturn);
            itemCashLeftDel.setValue(StringUtils.formatMoneyLeftDel(mCompleteOrderDetailResponse.getLeft_deal()));
            itemCashChange.setVisibility(View.VISIBLE);
            itemCashLeftDel.setVisibility(View.VISIBLE);
        } else {
            itemCashChange.setVisibility(View.GONE);
            itemCashLeftDel.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the member fields, then turns the response's dish map into section rows. Each dish
     * gets its map key as its cart key, dishes are grouped by ListUtil.groupOrderDishList, and
     * every group becomes a header followed by its dishes. The parameter shadows the field of the
     * same name.
     */
    private void initListData(CompleteOrderDetailResponse mCompleteOrderDetailResponse, boolean cache) {
        if (mCompleteOrderDetailResponse != null) {
            useMember = StringUtils.isNotEmpty(mCompleteOrderDetailResponse.getDiscount_set()) && mCompleteOrderDetailResponse.getDiscount_set().equals("1") ? true : false;
            memberName = StringUtils.getStringText(mCompleteOrderDetailResponse.getMember_name());
            memberPhone = StringUtils.getStringText(mCompleteOrderDetailResponse.getMember_phone());
            memberGrade = StringUtils.getStringText(mCompleteOrderDetailResponse.getMember_grade());
            memberGradeName = StringUtils.getStringText(mCompleteOrderDetailResponse.getMember_grade_name());
        }
        // Called after the member fields are assigned, because initVipInfo reads them.
        initVipInfo();
        // Both lists are cleared in place so the adapter keeps its original list instance.
        mList.clear();
        dishBeanList.clear();
        if (mCompleteOrderDetailResponse.getDish_data() != null) {
            for (Map.Entry<String, DishBean> entry : mCompleteOrderDetailResponse.getDish_data().entrySet()) {
                String cartKey = entry.getKey();
                DishBean detailBean = entry.getValue();
                detailBean.setCartKey(cartKey);
                dishBeanList.add(detailBean);
            }
        }

        if (dishBeanList.size() > 0) {
            // Groups are added in the map's iteration order. The header name comes from the first
            // dish of each group.
            Map<Integer, List<DishBean>> map = ListUtil.groupOrderDishList(dishBeanList, useMember);
            for (Map.Entry<Integer, List<DishBean>> entry : map.entrySet()) {
                List<DishBean> value = entry.getValue();
                String dish_second_name = value.get(0).getDish_second_name();
                String dish_second_name_en = value.get(0).getDish_second_name_en();
                // If the group's first dish is a promotion with promotion_range 1, the header
                // becomes the fixed promotion label instead of the dish category.
                if (value.get(0).isCuxiao() && value.get(0).getPromotion_range() == 1) {
                    //促销
                    dish_second_name = "促销";
                    dish_second_name_en = "Promotional";
                }
                addGroupList(mList, dish_second_name, dish_second_name_en, value);
            }
        }
        // A single full refresh after the rebuild, because the list contents are replaced
        // wholesale.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns when the views are unbound. Status 2 hides the member header. Otherwise the header
     * appears only when a member phone exists and shows "name / phone / grade name".
     */
    private void initVipInfo() {
        if (null == llHeadMemberInfo || null == itemMemberInfo) return;

        if (null != mCompleteOrderDetailResponse && mCompleteOrderDetailResponse.getOrder_status() == 2) {
            llHeadMemberInfo.setVisibility(View.GONE);
            return;
        }
        llHeadMemberInfo.setVisibility(StringUtils.isNotEmpty(memberPhone) ? View.VISIBLE : View.GONE);
        itemMemberInfo.setText(String.format("%s / %s / %s", memberName, memberPhone, StringUtils.getMemberGrade(memberGradeName)));
    }

    /**
     * Adds one header section, "English   local" when an English name exists (for example
     * "Promotional   促销"), or the local name alone, followed by one item section per dish.
     */
    private void addGroupList(List<DishSection> mList, String name, String nameEn, List<DishBean> orders) {
        String menuName = name;
        if (StringUtils.isNotEmpty(nameEn)) menuName = String.format("%s   %s", nameEn, name);
        mList.add(new DishSection(true, menuName));
        if (orders.size() > 0) {
            for (DishBean strabean : orders) {
                mList.add(new DishSection(strabean));
            }
        }
    }

    /**
     * Rebuilds both discount lists from the promotions. Each line reads "· title（note）", or "·
     * title" when there is no note. A "discount" promotion gets its note from
     * StringUtils.getDiscountNote. The amount is prefixed with "-" only when it is above 0.
     * pmt_type "dish" goes to the dish list; every other type goes to the bill list.
     */
    private void initTotalDiscount() {
        dishDiscountList.clear();
        orderDiscountList.clear();
        if (mCompleteOrderDetailResponse != null) {
            if (mCompleteOrderDetailResponse.getPromotions() != null && mCompleteOrderDetailResponse.getPromotions().size() > 0) {
                for (PromotionBean discountBean : mCompleteOrderDetailResponse.getPromotions()) {
                    String pmt_name = String.format("· %s", StringUtils.getPromotionsTitle(mActivity, discountBean.getPmt_name()));
                    String pmt_note = discountBean.getNote();
                    if (discountBean.getPmt_name().equals("discount")) {
                        pmt_note = StringUtils.getDiscountNote(mActivity, discountBean);
                    }
                    String pmt_type = discountBean.getPmt_type();
                    float pmt_price = discountBean.getPmt_price();
                    String price = pmt_price > 0 ? "-" : "";
                    if (StringUtils.isNotEmpty(pmt_note))
                        pmt_name = String.format("%s（%s）", pmt_name, pmt_note);
                    if (pmt_type.equals("dish")) {
                        dishDiscountList.add(new DiscountItemBean(pmt_name, price + StringUtils.formatMoneyNoPreWithRegx(pmt_price)));
                    } else {
                        orderDiscountList.add(new DiscountItemBean(pmt_name, price + StringUtils.formatMoneyNoPreWithRegx(pmt_price)));
                    }
                }
            }
        }
        // Adapters are null before initRecyclerView, so the null checks let this run even before
        // that.
        if (mDishDiscountAdapter != null) mDishDiscountAdapter.notifyDataSetChanged();
        if (mOrderDiscountAdapter != null) mOrderDiscountAdapter.notifyDataSetChanged();
    }

    @BindView(R.id.item_back_money)
    Button itemBackMoney;//退款按钮
    @BindView(R.id.ll_top_btn)
    LinearLayout llTopBtn;
    //打印账单
    @BindView(R.id.item_print_make_list)
    Button itemPrintMakeList;
    //打印顾客单
    @BindView(R.id.item_print_customer_copy)
    Button itemPrintCustomerCopy;
    //清台
    @BindView(R.id.item_clear_table)
    Button itemClearTable;
    /**
     * Hidden while a network load runs and shown again only after a successful response.
     */
    @BindView(R.id.item_scroll)
    NestedScrollView itemScroll;
    //会员和退单人信息
    @BindView(R.id.refund_time)
    TextView refundTime;
    @BindView(R.id.refund_type)
    TextView refundType;
    @BindView(R.id.refund_reason)
    TextView refundReason;
    @BindView(R.id.refund_person)
    TextView refundPerson;

    //退菜信息
    @BindView(R.id.reject_time)
    TextView rejectTime;
    @BindView(R.id.reject_reason)
    TextView rejectReason;
    @BindView(R.id.reject_price)
    TextView rejectPrice;
    @BindView(R.id.reject_type)
    TextView rejectType;
    @BindView(R.id.reject_person)
    TextView rejectPerson;

    //退单
    @BindView(R.id.item_cancel_order_time)
    ItemOrderDetailLeftContentView itemCancelOrderTime;
    @BindView(R.id.item_cancel_order_reason)
    ItemOrderDetailLeftContentView itemCancelOrderReason;
    @BindView(R.id.item_cancel_order_person)
    ItemOrderDetailLeftContentView itemCancelOrderPerson;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_waidai)
    ImageView itemWaidai;
    @BindView(R.id.item_table_name)
    TextView itemTableName;
    @BindView(R.id.item_detail_arrow)
    ImageView itemDetailArrow;
    @BindView(R.id.item_layout)
    QMUIRelativeLayout itemLayout;
    @BindView(R.id.item_layout1)
    QMUILinearLayout itemLayout1;
    @BindView(R.id.item_layout2)
    QMUILinearLayout itemLayout2;
    @BindView(R.id.item_cancel_member)
    TextView itemCancelMember;
    @BindView(R.id.item_layout3)
    QMUILinearLayout itemLayout3;
    @BindView(R.id.item_layout_bottom)
    QMUILinearLayout itemLayoutBottom;

    //订单信息
    @BindView(R.id.item_order_time)
    ItemOrderDetailView itemOrderTime;
    @BindView(R.id.item_order_num)
    ItemOrderDetailView itemOrderNum;
    @BindView(R.id.ll_head_member_info)
    LinearLayout llHeadMemberInfo;
    @BindView(R.id.item_member_info)
    TextView itemMemberInfo;
    @BindView(R.id.item_person_num)
    TextView itemPersonNum;
    @BindView(R.id.item_order_price)
    ItemOrderDetailView itemOrderPrice;
    @BindView(R.id.ll_show_received_detail)
    LinearLayout llShowReceivedDetail;
    /**
     * The collapsible detail block. Its natural height is measured in getViewHeight and again on
     * every toggle.
     */
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_open_detail)
    LinearLayout llOpenDetail;
    @BindView(R.id.item_order_explain)
    TextView itemOrderExplain;
    @BindView(R.id.item_account)
    TextView itemAccount;
    @BindView(R.id.item_detail)
    TextView itemDetail;
    /**
     * Shown only for order status 5, inside the reject card.
     */
    @BindView(R.id.item_layout4)
    LinearLayout itemLayout4;
    @BindView(R.id.item_layout5)
    LinearLayout itemLayout5;
    @BindView(R.id.item_order_real_price)
    ItemOrderDetailView itemOrderRealPrice;
    @BindView(R.id.item_order_credit_name)
    ItemOrderDetailView itemOrderCreditName;
    @BindView(R.id.item_order_credit_phone)
    ItemOrderDetailView itemOrderCreditPhone;
    @BindView(R.id.item_order_real_receive)
    ItemOrderDetailView itemOrderRealReceive;
    @BindView(R.id.item_avatar)
    CircularImageView itemAvatar;
    @BindView(R.id.item_dish_num)
    TextView itemDishNum;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.item_service_price)
    ItemOrderDetailView itemServicePrice;
    @BindView(R.id.item_sst_price)
    ItemOrderDetailView itemSstPrice;
    /**
     * Hidden for order status 2 and on event 10062; shown by loadData for all other statuses.
     */
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.item_real_price)
    TextView itemRealPrice;
    @BindView(R.id.item_refund_price)
    TextView itemRefundPrice;
    @BindView(R.id.item_total_price)
    TextView itemTotalPrice;
    @BindView(R.id.item_dish_total_amount)
    ItemOrderDetailView itemDishTotalAmount;
    @BindView(R.id.item_dish_offer)
    ItemOrderDetailView itemDishOffer;
    @BindView(R.id.item_out_discount)
    ItemOrderDetailView itemOutDiscount;

    @BindView(R.id.ll_pin)
    LinearLayout llPin;
    @BindView(R.id.item_order_pin)
    TextView itemOrderPin;

    @BindView(R.id.item_shrare_table)
    TextView itemShrareTable;

    @BindView(R.id.item_receive_type)
    ItemOrderDetailView itemReceiveType;
    @BindView(R.id.item_cash_left_del)
    ItemOrderDetailView itemCashLeftDel;//现金抹零
    @BindView(R.id.item_cash_change)
    ItemOrderDetailView itemCashChange;//现金找零

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.item_recycle_dish_offer)
    RecyclerView mRecycleDishOffer;
    @BindView(R.id.item_recycle_out_discount)
    RecyclerView mRecycleOutDiscount;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    /**
     * Returns no page name to the base fragment.
     */
    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_detail;
    }

    /**
     * Binds the ButterKnife fields and click handlers to the root view built by the base class.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * After unbind the bound view fields are null, which loadData's itemTitle check accounts for
     * when a network callback arrives late.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //打印制作清单
    private void printmenu() {
        if (null == mCompleteOrderDetailResponse) return;
        //终端打印
        WifiPrintUtil.getInstance().printMakeList(mActivity, "2", mCompleteOrderDetailResponse, new WifiPrintCallBackListener() {
            @Override
            public void onBack(BaseObj<List<String>> baseObj) {
                if (baseObj.getCode() > 0) {
                    ToastUtils.showTipsSuccess(BaseApplication.getAppContext(), getString(R.string.print_make_list_success));
                    Map<String, DishBean> hasDishList = getPrintListMap(true);
                    printInnerMake(hasDishList, false);
                    updatePrint(mCompleteOrderDetailResponse.getOrder_id_show(), baseObj.getData());
                } else {
                    Map<String, DishBean> hasDishList = getPrintListMap(true);
                    printInnerMake(hasDishList, true);
                }
            }
        });
    }

    /**
     * Forced mode needs a connected built-in printer and showPrintInner(1); otherwise it warns and
     * returns without reporting. Unforced mode prints only when allowed and never reports. Only a
     * forced print that ran sends the printed cart keys through updatePrint.
     */
    private void printInnerMake(Map<String, DishBean> map, boolean isForce) {
        if (isForce) {
            //强制打印
            if (AidlUtil.getInstance().isConnect()) {
                if (ViewShowUtils.showPrintInner(1) && mCompleteOrderDetailResponse != null) {
                    AidlUtil.getInstance().printInnerList(4, mCompleteOrderDetailResponse, map, "");
                } else {
                    ToastUtils.showTipsWarning(LanguageUtils.getResStr(R.string.no_dial_model));
                    return;
                }
            } else {
                ToastUtils.showTipsWarning(LanguageUtils.getResStr(R.string.no_dial_model));
                return;
            }
        } else {
            if (ViewShowUtils.showPrintInner(1) && mCompleteOrderDetailResponse != null) {
                AidlUtil.getInstance().printInnerList(4, mCompleteOrderDetailResponse, map, "");
            }
        }
        if (isForce) {
            if (AidlUtil.getInstance().isConnect()) {
                List<String> cartKeyArray = new ArrayList<>(map.keySet());
                updatePrint(mCompleteOrderDetailResponse.getOrder_id_show(), cartKeyArray);
            }
        }
    }

    /**
     * Builds a cart-key to dish map from the response. With hasPrinter true, every dish except
     * status 2 or 4 is kept. With false, a dish is kept when its status is 0, or when dish_cook is
     * 0 and its status is neither 2 nor 4. As a side effect it also writes the cart key onto each
     * dish.
     */
    private Map<String, DishBean> getPrintListMap(boolean hasPrinter) {
        Map<String, DishBean> hasPrinterMap = new HashMap<>();
        if (mCompleteOrderDetailResponse.getDish_data() != null) {
            for (Map.Entry<String, DishBean> mapEntry : mCompleteOrderDetailResponse.getDish_data().entrySet()) {
                String key = mapEntry.getKey();//cartkey
                DishBean cartOrderBean = mapEntry.getValue();
                cartOrderBean.setCartKey(key);
                if (hasPrinter) {
                    if (null == cartOrderBean || cartOrderBean.getDish_status() == 2 || cartOrderBean.getDish_status() == 4)
                        continue;
                    hasPrinterMap.put(key, cartOrderBean);
                } else {
                    if (null == cartOrderBean || !(cartOrderBean.getDish_status() == 0 || (cartOrderBean.getDish_cook() == 0 && cartOrderBean.getDish_status() != 2 && cartOrderBean.getDish_status() != 4)))
                        continue;
                    hasPrinterMap.put(key, cartOrderBean);
                }
            }
        }
        return hasPrinterMap;
    }

    /**
     * Shows a non-dismissable yes/no dialog asking whether to reprint; the caller's listener
     * receives the choice.
     */
    private void repeatDialog(CustomMsgDialogListener listener) {
        RepeatDialog repeatDialog = new RepeatDialog(mActivity);
        repeatDialog.setmTitle(getString(R.string.repeat_title));
        repeatDialog.setSureText(getString(R.string.yes));
        repeatDialog.setCancelText(getString(R.string.no));
        repeatDialog.setMsg(getString(R.string.repeat_print));
        repeatDialog.setCanceledOnTouchOutside(false);
        repeatDialog.setCustomMsgDialogListener(listener);
        repeatDialog.show();
    }


    //更新打印状态
    private void updatePrint(String order_id_show, List<String> list) {
        Map<String, Object> map = new HashMap<>();
        map.put("list", list);
        map.put("order_id", order_id_show);
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {

            @Override
            public Observable<BaseObj<Object>> selectM(ApiService as) {
                return as.updatePrint(map);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> serverObj) {
                L.d("成功返回数据" + serverObj.getData());
                if (serverObj.getCode() == 1) {
                    initData();
                } else {
                    ToastUtils.showTipsFail(mActivity, serverObj.getMsg());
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

    //设置清台
    private void clearTable() {
        if (mCompleteOrderDetailResponse == null || mCompleteOrderDetailResponse.getTable_id() <= 0)
            return;
        LoginResponse loginResponse = SPUtil.getLoginInfo();
        if (null == loginResponse || null == loginResponse.getWaiter_info()) return;
        CleanTableRequest request = new CleanTableRequest();
        request.setDep_id(SPUtil.getCurentDept().getDep_ID());
        request.setComp_id(loginResponse.getWaiter_info().getCompany_id());
        request.setOrder_id_show(mCompleteOrderDetailResponse.getOrder_id_show());
        List<CleanTableRequest.TableBean> tableBeanList = new ArrayList<>();
        CleanTableRequest.TableBean bean = new CleanTableRequest.TableBean(mCompleteOrderDetailResponse.getTable_id());
        tableBeanList.add(bean);
        request.setList(tableBeanList);
        //清台
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService as) {
                return as.cleanTable(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> bean) {
                L.d("成功返回数据" + bean.getData());
                if (bean.getCode() == 1) {
                    EventBus.getDefault().post(new BaseEventbusBean<String>(10002, ""));
                    onClickBack();
                } else {
                    ToastUtils.showTipsFail(mActivity, bean.getMsg());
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
     * ClickUtil guards every button except the detail toggle against double taps. Navigation posts
     * a route event first and then the Bundle event, so the new page is opened before its data
     * arrives.
     */
    @OnClick({R.id.item_print_make_list, R.id.item_print_customer_copy, R.id.item_clear_table, R.id.item_detail_arrow, R.id.ll_open_detail, R.id.item_back_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_back_money:
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                if (null == mCompleteOrderDetailResponse) return;
                // A positive refund opens the refund-success page with a summary bean of amounts,
                // type, reason, times, person, department and order. Otherwise the refund page
                // receives the whole response.
                if (mCompleteOrderDetailResponse.getRefund_price() > 0) {
                    //退款成功界面
                    String refundType = PayType.getPayTypeName(mCompleteOrderDetailResponse.getRefund_type(), "");
                    BackMoneySuccessBean bean = new BackMoneySuccessBean(StringUtils.formatMoneyNoPreWithRegx(mCompleteOrderDetailResponse.getRefund_price_before()), StringUtils.formatMoneyNoPreWithRegx(mCompleteOrderDetailResponse.getRefund_price()), refundType, mCompleteOrderDetailResponse.getRefund_reason());
                    bean.setBackTime(TimeUtils.parsePrintTime(StringUtils.getStringText(mCompleteOrderDetailResponse.getRefund_time())));
                    bean.setBackPerson(StringUtils.getStringText(mCompleteOrderDetailResponse.getRefund_people_name()));
                    bean.setDepId(mCompleteOrderDetailResponse.getDep_id());
                    bean.setOrderId(StringUtils.getStringText(mCompleteOrderDetailResponse.getOrder_id_show()));
                    bean.setDeptName(StringUtils.getStringText(mCompleteOrderDetailResponse.getDep_name()));
                    bean.setOrderTime(TimeUtils.parsePrintTime(StringUtils.getStringText(mCompleteOrderDetailResponse.getCreate_time())));
                    EventBus.getDefault().post(new BaseEventbusBean<String>(10031, "/success/money/back/fragment"));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("K_CURENT_BACK_MONEY_SUCCESS", bean);
                    EventBus.getDefault().post(new BaseEventbusBean<Bundle>(11029, bundle));
                } else {
                    //退款详情界面
                    EventBus.getDefault().post(new BaseEventbusBean<String>(10031, "/money/back/fragment"));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("K_OEDER_DETAIL", mCompleteOrderDetailResponse);
                    EventBus.getDefault().post(new BaseEventbusBean<Bundle>(11013, bundle));
                }
                break;
            case R.id.item_clear_table:
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                clearTable();
                break;
            case R.id.item_detail_arrow:
            case R.id.ll_open_detail:
                // Re-measures before toggling so the animation uses the block's current content
                // height. The arrow turns to 360 when opening and 180 when closing.
                llDetail.measure(width, height);
                height = llDetail.getMeasuredHeight();
                if (llDetail.getVisibility() == View.GONE) {
                    itemDetailArrow.animate().setDuration(500).rotation(360).start();
                    itemDetail.setText(getString(R.string.pack_up));
                } else {
                    itemDetailArrow.animate().setDuration(500).rotation(180).start();
                    itemDetail.setText(getString(R.string.pack_down));
                }
                HiddenAnimUtils.newInstance(mActivity, height).setHideView(llDetail).toggle();
                break;
            case R.id.item_print_make_list:
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                //制作清单
                printmenu();
                break;
            case R.id.item_print_customer_copy:
                if (ClickUtil.getInstance().isDoubleClick(view)) return;
                //面单结账
                Bundle bundle = new Bundle();
                // Entry from home routes with event 10018, any other entry with 10031. Both pass
                // the from-home flag and the full response in the 11034 bundle.
                if (isFromHome) {
                    EventBus.getDefault().post(new BaseEventbusBean<String>(10018, "/invoice/detail/fragment"));
                    bundle.putBoolean("K_IS_FROM_HOME", true);
                } else {
                    EventBus.getDefault().post(new BaseEventbusBean<String>(10031, "/invoice/detail/fragment"));
                    bundle.putBoolean("K_IS_FROM_HOME", false);
                }
                bundle.putSerializable("K_OEDER_DETAIL", mCompleteOrderDetailResponse);
                EventBus.getDefault().post(new BaseEventbusBean<Bundle>(11034, bundle));
                break;
        }
    }
}
