/*
 * Shows the detail page of one take-away order and runs the actions its status allows. The order
 * arrives in a Bundle through an EventBus event: onEvent stores the order id, order object, status
 * type and origin flag, then initData redraws every section from curentOrder. initOrderType resets
 * the toggled views to their first-seen visibility and switches on the sections for the current
 * type. For type 2 it starts a one-second countdown on mHandler that leaves the page through
 * onClickBack. The bottom buttons go through onViewClicked to either a routed fragment shown in
 * the activity's right sheet or an HTTP request whose result posts EventBus events.
 */
package com.alvolio.waiterhd.fragment.takeaway;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.adapter.TakeAwayTableDishListAdapter;
import com.alvolio.waiterhd.animation.ButtonSwing;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.PayType;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.TakeAwayOrderResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this route path; ButterKnife fills the fields below in onCreateView and sets
 * them back to null in onDestroyView, so handler callbacks must check them before use.
 */
@Route(path = "/take/away/order/detail/fragment")
public class TakeAwayOrderDetailFragment extends BaseVcFragment {


    @BindView(R.id.item_total_amount)
    TextView itemTotalAmount;
    @BindView(R.id.item_tableware_num)
    TextView itemTablewareNum;
    @BindView(R.id.item_customer_info)
    TextView itemCustomerInfo;
    @BindView(R.id.item_order_user)
    TextView itemOrderUser;
    /**
     * Receives the same taker text as itemOrderUser, for a second layout section.
     */
    @BindView(R.id.item_order_user1)
    TextView itemOrderUser1;
    @BindView(R.id.item_order_time)
    TextView itemOrderTime;
    @BindView(R.id.item_order_num)
    TextView itemOrderNum;
    @BindView(R.id.item_pay_type)
    TextView itemPayType;
    @BindView(R.id.item_pay_time)
    TextView itemPayTime;
    @BindView(R.id.item_ordered_time)
    TextView itemOrderedTime;
    @BindView(R.id.item_ordered_time1)
    TextView itemOrderedTime1;
    @BindView(R.id.item_print_make_time)
    TextView itemPrintMakeTime;
    @BindView(R.id.item_print_tips_time)
    TextView itemPrintTipsTime;
    @BindView(R.id.ll_running_info)
    LinearLayout llRunningInfo;
    @BindView(R.id.item_service_title)
    TextView itemServiceTitle;
    @BindView(R.id.item_service)
    TextView itemService;
    @BindView(R.id.item_baozhuangfei)
    TextView itemBaozhuangfei;
    @BindView(R.id.item_peisongfei)
    TextView itemPeisongfei;
    @BindView(R.id.item_yunfeijianmian)
    TextView itemYunfeijianmian;
    @BindView(R.id.item_shoudanyouhui)
    TextView itemShoudanyouhui;
    @BindView(R.id.item_total_receive)
    TextView itemTotalReceive;
    @BindView(R.id.item_running_runer)
    TextView itemRunningRuner;
    @BindView(R.id.item_running_info)
    TextView itemRunningInfo;
    @BindView(R.id.item_running_time)
    TextView itemRunningTime;
    @BindView(R.id.item_running_distance)
    TextView itemRunningDistance;
    @BindView(R.id.item_running_service)
    TextView itemRunningService;
    @BindView(R.id.item_running_pay)
    TextView itemRunningPay;
    @BindView(R.id.item_running_time_limit)
    TextView itemRunningTimeLimit;
    @BindView(R.id.item_get_goods_time)
    TextView itemGetGoodsTime;
    @BindView(R.id.item_jingshou)
    TextView itemJingshou;

    /**
     * The fields ending in 1 mirror values also written to their unsuffixed twins, so both copies
     * of a section show the same data.
     */
    @BindView(R.id.item_receive_time1)
    TextView itemReceiveTime1;
    @BindView(R.id.item_get_goods_time1)
    TextView itemGetGoodsTime1;
    @BindView(R.id.item_running_service1)
    TextView itemRunningService1;
    @BindView(R.id.item_running_runer1)
    TextView itemRunningRuner1;
    @BindView(R.id.item_running_pay1)
    TextView itemRunningPay1;
    /**
     * Shown only during the last minLimit seconds, with the remaining seconds followed by S.
     */
    @BindView(R.id.item_timer)
    TextView itemTimer;
    /**
     * Refund section; initOrderType shows it only for type 15, and initBackMoneyInfo fills it for
     * every order.
     */
    @BindView(R.id.ll_back_money_detail)
    LinearLayout llBackMoneyDetail;
    @BindView(R.id.item_back_amount)
    TextView itemBackAmount;
    @BindView(R.id.item_back_money_amount)
    TextView itemBackMoneyAmount;
    @BindView(R.id.item_pre_back_amount)
    TextView itemPreBackAmount;
    @BindView(R.id.item_back_money_time)
    TextView itemBackMoneyTime;
    @BindView(R.id.item_request_time)
    TextView itemRequestTime;
    @BindView(R.id.item_back_money_reason)
    TextView itemBackMoneyReason;
    @BindView(R.id.item_back_money_person)
    TextView itemBackMoneyPerson;
    @BindView(R.id.ll_dish_info)
    LinearLayout llDishInfo;
    @BindView(R.id.item_get_goods_label)
    TextView itemGetGoodsLabel;
    @BindView(R.id.item_complete_time)
    TextView itemCompleteTime;
    @BindView(R.id.ll_order_info_order_user)
    LinearLayout llOrderInfoOrderUser;
    @BindView(R.id.item_customer_remark)
    TextView itemCustomerRemark;
    @BindView(R.id.item_get_goods_title)
    TextView itemGetGoodsTitle;
    @BindView(R.id.ll_get_goods_time)
    LinearLayout llGetGoodsTime;
    @BindView(R.id.ll_print_tips_time)
    LinearLayout llPrintTipsTime;
    @BindView(R.id.ll_shoudanyouhui)
    LinearLayout llShoudanyouhui;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.ll_order_info_receive_time)
    LinearLayout llOrderInfoReceiveTime;
    @BindView(R.id.ll_order_info_complete_time)
    LinearLayout llOrderInfoCompleteTime;
    @BindView(R.id.ll_order_info_running_info)
    LinearLayout llOrderInfoRunningInfo;
    @BindView(R.id.ll_pay_info)
    LinearLayout llPayInfo;
    @BindView(R.id.ll_customer_info)
    LinearLayout llCustomerInfo;
    @BindView(R.id.item_layout_runer)
    LinearLayout itemLayoutRuner;
    @BindView(R.id.item_layout_pay)
    LinearLayout itemLayoutPay;
    @BindView(R.id.ll_service_info)
    LinearLayout llServiceInfo;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_pay_time_other_info)
    LinearLayout llPayTimeOtherInfo;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.item_layout_detail)
    QMUILinearLayout itemLayoutDetail;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    /**
     * itemLeft, itemRight and itemCenter form the bottom menu; initOrderType sets the right label
     * per type and clickRight acts on the same type.
     */
    @BindView(R.id.item_left)
    TextView itemLeft;
    @BindView(R.id.item_right)
    TextView itemRight;
    @BindView(R.id.item_center)
    TextView itemCenter;
    @BindView(R.id.item_dish_table)
    RecyclerView mRecyclerView;
    @BindView(2131232126)
    QMUITopBarLayout mTopBar;
    @BindView(2131231948)
    QMUILinearLayout qmHeader;


    /**
     * Built in initDishListRecycle over mList; initDishList refills that same list instance, so a
     * notify is enough to redraw.
     */
    private TakeAwayTableDishListAdapter mAdapter = null;
    private List<DishBean> mList = new ArrayList<>();

    /**
     * When true, onClickBack posts only its first event and skips the second.
     */
    private boolean fromBackMoneyDetail = false;
    /**
     * Starts empty; the click actions that need an id test it with isNotEmpty first.
     */
    private String orderId = "";
    /**
     * Null until an order event arrives; initData and startTimer return at once while it is null.
     */
    private TakeAwayOrderResponse curentOrder = null;
    /**
     * The start value is replaced by the Bundle value in onEvent, which falls back to 0 when the
     * key is absent.
     */
    private int orderType = 2;

    /**
     * Seconds left on the countdown, loaded from getOut_time_confirm and lowered by one on each
     * tick message.
     */
    private int limitTime = 0;
    /**
     * Threshold in seconds at or below which the countdown moves from the text row to the swinging
     * itemTimer.
     */
    private int minLimit = 10;
    private MainActivity mActivity = null;
    /**
     * Non-null once startAnimation has played the swing and scheduled the return message; initData
     * resets it so a new order can schedule its own.
     */
    private ButtonSwing mSwing = null;
    /**
     * The label's original colors, captured once so a paid order can restore them after an unpaid
     * order changed the color.
     */
    private ColorStateList mPayTypeColors = null;
    /**
     * First-seen visibility of each view that initOrderType and the init methods toggle, keyed by
     * the view object itself.
     */
    private final Map<View, Integer> mDefaultVisibility = new HashMap<>();
    /**
     * Tick message: each one lowers limitTime and lets setDelaySecond post the next tick one
     * second later.
     */
    public final int MESSAGE_START_COUNT = -10010;
    /**
     * Posted once by startAnimation; when it is handled the page leaves through backView.
     */
    private static final int MESSAGE_TO_BACK = 1010;
    /**
     * Created with the no-argument Handler constructor, so it runs on the Looper of the thread
     * that constructs the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (MESSAGE_START_COUNT == msg.what) {
                limitTime--;
                setDelaySecond();
            } else if (MESSAGE_TO_BACK == msg.what) {
                backView();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void initTitle() {
        // Throws ClassCastException if the host is not MainActivity; initDishListRecycle later
        // passes this field as the list context, so it must be set first.
        mActivity = (MainActivity) getActivity();
        // The back arrow leaves the page the same way the countdown and the print and accept
        // requests do.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickBack();
            }
        });
        mTopBar.setTitle(getString(R.string.order_detail));

    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        // Only event type 11039 is handled here, and its payload must be a Bundle, or the cast
        // below throws.
        if (11039 == event.getType()) {
            // Ignores the event while no activity is attached yet or when it carries no payload.
            if (mActivity == null || event.getObj() == null || event.getObj() == ("")) {
                return;
            }
            Bundle b = (Bundle) event.getObj();
            if (b != null) {
                // The four keys must match the ones the sender puts into the Bundle; a missing
                // boolean or int falls back to false or 0.
                orderId = b.getString("K_ORDER_ID");
                curentOrder = (TakeAwayOrderResponse) b.getSerializable("K_ORDER_DATA");
                orderType = b.getInt("K_ORDER_TYPE", 0);
                fromBackMoneyDetail = b.getBoolean("K_ORDER_FROM_BACK_MONEY_DETAIL", false);
                // Each event redraws the whole page, so the same fragment can be reused for one
                // order after another.
                initData();
            }
        }
    }


    /**
     * Posts event 10067 every time, and 11040 too unless the page was opened from the refund
     * detail; the back button, backView and the request callbacks all leave through here.
     */
    private void onClickBack() {
        EventBus.getDefault().post(new BaseEventbusBean(10067, ""));
        if (!fromBackMoneyDetail) {
            EventBus.getDefault().post(new BaseEventbusBean(11040, ""));
        }

    }

    @Override
    protected void initView() {
        regEvent = true;

        initQMUI();
        initDishListRecycle();
    }

    private void initDishListRecycle() {
        mAdapter = new TakeAwayTableDishListAdapter(mActivity, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        // Disabled so the dish list does not scroll by itself inside an enclosing scroll
        // container, and the page scrolls as one.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Runs the section fillers in a fixed order on each new order; with no order loaded nothing is
     * changed.
     */
    private void initData() {
        if (curentOrder == null) {
            return;
        }
        // Drops any tick or return message left from the previous order, otherwise its countdown
        // would keep running and could close this page.
        mHandler.removeCallbacksAndMessages(null);
        mSwing = null;
        // Must run before initPayInfo and initRunningInfo, because it resets visibility and those
        // methods then hide rows such as llPrintTipsTime and itemLayoutRuner; run later, it would
        // show those rows again.
        initOrderType();
        initOrderInfo();
        initCustomerInfo();
        initDishList();
        initServiceInfo();
        initPayInfo();
        initRunningInfo();
        initBackMoneyInfo();
    }


    /**
     * Fills the order block; the delivery time text comes from PayType.getDlyTime.
     */
    private void initOrderInfo() {
        itemRunningTime.setText(PayType.getDlyTime(curentOrder.getDelivery_time()));
        itemOrderNum.setText(StringUtils.getStringText(curentOrder.getOrder_id_show()));
        // An empty create time clears the label, so the previous order's time does not remain on
        // the reused view.
        if (StringUtils.isNotEmpty(curentOrder.getCreate_time())) {
            itemOrderTime.setText(TimeUtils.longDateWithTime2EnglishTimeNoYear(curentOrder.getCreate_time()));
        } else {
            itemOrderTime.setText("");
        }
        itemRunningInfo.setText(StringUtils.getStringText(curentOrder.getCust_address()));
        itemRunningDistance.setText(StringUtils.getStringText(curentOrder.getAway()));
    }

    private void initCustomerInfo() {
        // Joins the customer label from PayType.getCustomer with the phone, separated by a space.
        itemCustomerInfo.setText(String.format("%s %s", PayType.getCustomer(curentOrder.getCust_concat_name(),
                curentOrder.getSex()), StringUtils.getStringText(curentOrder.getCust_concat_mobile())));
        itemCustomerRemark.setText(StringUtils.getStringText(curentOrder.getNotes()));
        itemTablewareNum.setText(StringUtils.getStringText(curentOrder.getTableware_num()));
    }

    private void initServiceInfo() {
        // The sst_model string resource is formatted with the order's tax rate to make the
        // service-tax title.
        itemServiceTitle.setText(String.format(getString(R.string.sst_model), curentOrder.getTaxes_rate()));
        itemService.setText(StringUtils.formatMoneyNoPreWithRegx(curentOrder.getSst_price()));
        itemBaozhuangfei.setText(StringUtils.formatMoneyNoPreWithRegx(curentOrder.getPacking_fee()));
        itemPeisongfei.setText(StringUtils.formatMoneyNoPreWithRegx(curentOrder.getDelivery_fee()));
        itemYunfeijianmian.setText(StringUtils.formatMoneyNoPreWithRegx(curentOrder.getFreight_relief()));
        itemShoudanyouhui.setText(StringUtils.formatMoneyNoPreWithRegx(curentOrder.getFirst_discount()));
        // The total received label is the resource text followed directly by the formatted total
        // price.
        itemTotalReceive.setText(String.format("%s%s", getString(R.string.total_already_receive),
                StringUtils.formatMoneyNoPre(curentOrder.getTotal_price())));
    }

    /**
     * Any pay_type above 0 counts as paid; 0 or below shows the unpaid text in the
     * colortakeawayhome color.
     */
    private void initPayInfo() {
        boolean hasPayed = (curentOrder.getPay_type() > 0) ? true : false;
        // Captured before either branch changes the color, so the saved value is the layout's own
        // color.
        if (mPayTypeColors == null) {
            mPayTypeColors = itemPayType.getTextColors();
        }
        if (hasPayed) {
            // A paid order shows the pay time row here even when its type did not switch it on.
            llPayTime.setVisibility(View.VISIBLE);
            itemPayType.setTextColor(mPayTypeColors);
            itemPayType.setText(String.format(getString(R.string.has_pay_type_model), PayType.getDlyPayTypeStr(curentOrder.getPay_type())));
        } else {
            itemPayType.setTextColor(getResources().getColor(R.color.colortakeawayhome));
            itemPayType.setText(getString(R.string.un_payid));
        }
        if (StringUtils.isNotEmpty(curentOrder.getPay_time())) {
            itemPayTime.setText(TimeUtils.longDateWithTime2EnglishTimeNoYear(curentOrder.getPay_time()));
        }
        String taker = PayType.getTaker(curentOrder.getWaiter_name());
        itemOrderUser.setText(taker);
        itemOrderUser1.setText(taker);
        // The accept time is shown in both places, falling back to the pay time when it is empty.
        if (StringUtils.isNotEmpty(curentOrder.getAccept_time())) {
            itemOrderedTime.setText(TimeUtils.longDateWithTime2EnglishTimeNoYear(curentOrder.getAccept_time()));
            itemOrderedTime1.setText(TimeUtils.longDateWithTime2EnglishTimeNoYear(curentOrder.getAccept_time()));
        } else {
            itemOrderedTime.setText(TimeUtils.longDateWithTime2EnglishTimeNoYear(curentOrder.getPay_time()));
            itemOrderedTime1.setText(TimeUtils.longDateWithTime2EnglishTimeNoYear(curentOrder.getPay_time()));
        }
        // A make-list time is shown as stored, without formatting; only the pay-time fallback is
        // formatted.
        if (StringUtils.isNotEmpty(curentOrder.getMake_list_time())) {
            itemPrintMakeTime.setText(curentOrder.getMake_list_time());
        } else {
            itemPrintMakeTime.setText(TimeUtils.longDateWithTime2EnglishTimeNoYear(curentOrder.getPay_time()));
        }
        // Without a brief bill time the row is hidden; restoreDefaultVisibility shows it again for
        // the next order.
        if (StringUtils.isNotEmpty(curentOrder.getBrief_bill_time())) {
            itemPrintTipsTime.setText(TimeUtils.longDateWithTime2EnglishTimeNoYear(curentOrder.getBrief_bill_time()));
        } else {
            llPrintTipsTime.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the delivery block and both copies of its runner, fee and time rows.
     */
    private void initRunningInfo() {
        String dlyTypeTitle = PayType.getDlyType(curentOrder.getDelivery_type());
        itemRunningService.setText(dlyTypeTitle);
        itemRunningService1.setText(dlyTypeTitle);
        String dlyPhone = StringUtils.getStringText(curentOrder.getDelivery_mobile());
        String dlyName = StringUtils.getStringText(curentOrder.getDelivery_ride_name());
        // Runner label is name then phone with one space between them; either part may be blank.
        itemRunningRuner.setText(String.format("%s %s", dlyName, dlyPhone));
        itemRunningRuner1.setText(String.format("%s %s", dlyName, dlyPhone));
        itemRunningPay.setText(StringUtils.formatMoneyNoPreWithRegx(curentOrder.getDelivery_fee()));
        itemRunningPay1.setText(StringUtils.formatMoneyNoPreWithRegx(curentOrder.getDelivery_fee()));

        if (StringUtils.isNotEmpty(curentOrder.getGet_goods_time())) {
            itemGetGoodsTime.setText(TimeUtils.longDateWithTime2EnglishTimeNoYear(curentOrder.getGet_goods_time()));
            itemGetGoodsTime1.setText(TimeUtils.longDateWithTime2EnglishTimeNoYear(curentOrder.getGet_goods_time()));
        }
        if (StringUtils.isNotEmpty(curentOrder.getReach_time())) {
            itemCompleteTime.setText(TimeUtils.longDateWithTime2EnglishTimeNoYear(curentOrder.getReach_time()));
        }
        if (StringUtils.isNotEmpty(curentOrder.getCheck_time())) {
            itemReceiveTime1.setText(curentOrder.getCheck_time());
        }
        // The delivery type, read as text, is compared with "18"; only a match takes the branch
        // below.
        String ownCurier = "18";
        boolean ownerCurier = false;
        if (ownCurier.equals(StringUtils.getStringText(curentOrder.getDelivery_type()))) {
            ownerCurier = true;
        }
        // On a match the runner and fee rows are hidden, both labels are changed, and an empty
        // get-goods time falls back to the pay time.
        if (ownerCurier) {
            itemLayoutRuner.setVisibility(View.GONE);
            itemLayoutPay.setVisibility(View.GONE);
            itemGetGoodsTitle.setText(getString(R.string.store_delivery_time));
            itemGetGoodsLabel.setText(getString(R.string.running_time));
            if (StringUtils.isEmpty(curentOrder.getGet_goods_time())) {
                itemGetGoodsTime.setText(TimeUtils.longDateWithTime2EnglishTimeNoYear(curentOrder.getPay_time()));
                itemGetGoodsTime1.setText(TimeUtils.longDateWithTime2EnglishTimeNoYear(curentOrder.getPay_time()));
            }
        }
    }

    /**
     * Fills the refund section and the net received amount from the total and refund prices.
     */
    private void initBackMoneyInfo() {
        String total_price = curentOrder.getTotal_price();
        String refund_price = curentOrder.getRefund_price();

        // Net received is total minus refund as float: if the two parse to 20.00 and 5.00, the
        // label is formatted from 15.0.
        float jingshou = StringUtils.formatMoneyFloat(total_price) - StringUtils.formatMoneyFloat(refund_price);
        itemJingshou.setText(StringUtils.formatMoneyNoPreWithRegx(jingshou));
        // The amount before refund shows the order total, not the net value.
        itemPreBackAmount.setText(StringUtils.formatMoneyNoPreWithRegx(total_price));

        itemBackAmount.setText(StringUtils.formatMoneyNoPreWithRegx(refund_price));
        if (StringUtils.isNotEmpty(curentOrder.getRefund_apply_time())) {
            itemRequestTime.setText(TimeUtils.longDateWithTime2EnglishTimeNoYear(curentOrder.getRefund_apply_time()));
        } else {
            itemRequestTime.setText("");
        }
        String backAmountStr = PayType.refundPrice(curentOrder.getRefund_price(), curentOrder.getTotal_price());
        itemBackMoneyAmount.setText(backAmountStr);
        itemBackMoneyReason.setText(StringUtils.getStringText(curentOrder.getRefund_reason()));
        if (StringUtils.isNotEmpty(curentOrder.getRefund_time())) {
            itemBackMoneyTime.setText(TimeUtils.longDateWithTime2EnglishTimeNoYear(curentOrder.getRefund_time()));
        }
        itemBackMoneyPerson.setText(StringUtils.getStringText(curentOrder.getRefund_people_name()));
    }

    private void initDishList() {
        // Cleared first so a new order replaces the dishes of the previous one instead of adding
        // to them.
        mList.clear();
        if (curentOrder.getDish_data() != null) {
            // Each dish is tagged with its map key as cart key; the list follows the iteration
            // order of the map returned by getDish_data.
            for (Map.Entry<String, DishBean> entry : curentOrder.getDish_data().entrySet()) {
                String putKey = entry.getKey();
                DishBean putDateBean = entry.getValue();
                putDateBean.setCartKey(putKey);
                mList.add(putDateBean);
            }
            mAdapter.notifyDataSetChanged();
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        // The dish total header uses should_pay, while the service block above uses total_price.
        String totalDishAmount = StringUtils.formatMoneyNoPre(curentOrder.getShould_pay());
        itemTotalAmount.setText(String.format(getString(R.string.total_dish_amount_model), totalDishAmount));

    }

    /**
     * Each case only switches views on, or hides the left button. The sections are first returned
     * to the visibility they had when first shown. The right-button text set
     * in each case matches the action clickRight takes for the same type. An unknown type,
     * including the default 0 read from the Bundle, leaves the sections as first shown.
     */
    private void initOrderType() {
        // On the first call it only records each view's layout visibility; on later calls it
        // resets the views to those values.
        restoreDefaultVisibility();
        switch (orderType) {
            case 15:
                llBackMoneyDetail.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                llPayTimeOtherInfo.setVisibility(View.VISIBLE);
                llPrintTipsTime.setVisibility(View.VISIBLE);
                llRunningInfo.setVisibility(View.VISIBLE);
                llOrderInfoCompleteTime.setVisibility(View.VISIBLE);
                llOrderInfoReceiveTime.setVisibility(View.VISIBLE);
                break;
            case 2:
                itemRunningTimeLimit.setVisibility(View.VISIBLE);
                llBottomTitleMenu.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                // Only type 2 starts the countdown; initData has already cleared any earlier tick
                // messages.
                startTimer();
                break;
            case 4: {
                llPayTime.setVisibility(View.VISIBLE);
                llBottomTitleMenu.setVisibility(View.VISIBLE);
                llOrderInfoOrderUser.setVisibility(View.VISIBLE);
                itemRight.setText(getString(R.string.print_make_list));
                break;
            }
            case 6: {
                llPayTime.setVisibility(View.VISIBLE);
                llPayTimeOtherInfo.setVisibility(View.VISIBLE);
                llBottomTitleMenu.setVisibility(View.VISIBLE);
                llCenter.setVisibility(View.VISIBLE);
                itemRight.setText(getString(R.string.print_tips));
                llOrderInfoRunningInfo.setVisibility(View.VISIBLE);
                break;
            }
            case 5: {
                llPayTime.setVisibility(View.VISIBLE);
                llPayTimeOtherInfo.setVisibility(View.VISIBLE);
                llBottomTitleMenu.setVisibility(View.VISIBLE);
                llCenter.setVisibility(View.VISIBLE);
                itemRight.setText(getString(R.string.start_running));
                break;
            }
            case 8: {
                llPayTime.setVisibility(View.VISIBLE);
                llPayTimeOtherInfo.setVisibility(View.VISIBLE);
                llPrintTipsTime.setVisibility(View.VISIBLE);
                llBottomTitleMenu.setVisibility(View.VISIBLE);
                // Types 7, 8, 17 and 30 hide the left button, so clickLeft cannot be reached for
                // them.
                itemLeft.setVisibility(View.GONE);
                itemRight.setText(getString(R.string.order_location));
                llRunningInfo.setVisibility(View.VISIBLE);
                llOrderInfoCompleteTime.setVisibility(View.VISIBLE);
                llOrderInfoReceiveTime.setVisibility(View.VISIBLE);

                break;
            }
            case 7: {
                llPayTime.setVisibility(View.VISIBLE);
                llPayTimeOtherInfo.setVisibility(View.VISIBLE);
                llPrintTipsTime.setVisibility(View.VISIBLE);
                llBottomTitleMenu.setVisibility(View.VISIBLE);
                itemLeft.setVisibility(View.GONE);
                itemRight.setText(getString(R.string.order_location));
                llGetGoodsTime.setVisibility(View.VISIBLE);
                llOrderInfoCompleteTime.setVisibility(View.VISIBLE);
                break;
            }
            case 17: {
                llPayTime.setVisibility(View.VISIBLE);
                llPayTimeOtherInfo.setVisibility(View.VISIBLE);
                llPrintTipsTime.setVisibility(View.VISIBLE);
                llBottomTitleMenu.setVisibility(View.VISIBLE);
                itemLeft.setVisibility(View.GONE);
                itemRight.setText(getString(R.string.order_location));
                llGetGoodsTime.setVisibility(View.VISIBLE);
                break;
            }
            case 30: {
                llPayTime.setVisibility(View.VISIBLE);
                llPayTimeOtherInfo.setVisibility(View.VISIBLE);
                llPrintTipsTime.setVisibility(View.VISIBLE);
                llRunningInfo.setVisibility(View.VISIBLE);
                llOrderInfoCompleteTime.setVisibility(View.VISIBLE);
                llOrderInfoReceiveTime.setVisibility(View.VISIBLE);
                llBottomTitleMenu.setVisibility(View.VISIBLE);
                itemLeft.setVisibility(View.GONE);
                itemRight.setText(getString(R.string.look_coment));
                break;
            }
            default:

        }
    }

    /**
     * Every view that initOrderType or the init methods change must be listed here, or its state
     * from one order carries over to the next.
     */
    private void restoreDefaultVisibility() {
        View[] views = {itemLeft, itemTimer, itemRunningTimeLimit, llBackMoneyDetail, llPayTime, llPayTimeOtherInfo,
                llPrintTipsTime, llRunningInfo, llOrderInfoCompleteTime, llOrderInfoReceiveTime, llBottomTitleMenu,
                llOrderInfoOrderUser, llCenter, llOrderInfoRunningInfo, llGetGoodsTime, itemLayoutRuner, itemLayoutPay};
        for (View v : views) {
            // Recording happens only the first time a view is seen, before any case has changed
            // it, so the stored value is the layout's own value.
            if (!mDefaultVisibility.containsKey(v)) {
                mDefaultVisibility.put(v, v.getVisibility());
            } else {
                v.setVisibility(mDefaultVisibility.get(v));
            }
        }
    }

    private void initQMUI() {
        // The header gets no corner radius and a 0.3 shadow alpha; both cards share the standard
        // radius with a lighter 0.08 alpha.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        itemLayoutDetail.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }


    /**
     * 开启动画
     *
     * @param seconds
     */
    private void startAnimation(int seconds) {
        // Updated on every tick within the window, for example 7S with seven seconds left.
        itemTimer.setText(seconds + "S");
        itemTimer.setVisibility(View.VISIBLE);
        // Only the first tick within the window plays the swing and schedules the return; later
        // ticks just change the text.
        if (mSwing == null) {
            mSwing = new ButtonSwing();
            mSwing.duration(1000L).playOn(itemTimer);
            // The return is scheduled seconds * 1000 ms ahead (10 * 1000 = 10000 ms at the start
            // of the window), which is when the countdown itself reaches zero.
            mHandler.sendEmptyMessageDelayed(MESSAGE_TO_BACK, seconds * 1000L);
        }
    }

    /**
     * Loads the countdown from the order's confirm limit in seconds and shows the first value at
     * once.
     */
    private void startTimer() {
        L.d(TAG, "开启定时===>");
        if (curentOrder == null) {
            return;
        }
        limitTime = curentOrder.getOut_time_confirm();
        setDelaySecond();
    }

    /**
     * 开启最后十秒显示
     */
    private void setDelaySecond() {
        // Stops when the fragment has no activity or its views have been unbound, since
        // ButterKnife's unbind sets the bound fields to null.
        if (mHandler == null || mActivity == null || itemRunningTimeLimit == null) {
            return;
        }
        // A count at or below zero removes both pending messages and posts no new tick, so the
        // countdown ends here.
        if (limitTime <= 0) {
            mHandler.removeMessages(MESSAGE_START_COUNT);
            mHandler.removeMessages(MESSAGE_TO_BACK);
            return;
        }
        // With limitTime 11 the text row is updated; on the next tick, 10, the row is hidden and
        // itemTimer shows 10S and starts to swing.
        if (limitTime > 0 && limitTime <= minLimit) {
            itemRunningTimeLimit.setVisibility(View.GONE);
            startAnimation(limitTime);
        } else {
            itemTimer.setVisibility(View.GONE);
            // The text row is written only while it is visible, and initOrderType shows it only
            // for type 2.
            if (itemRunningTimeLimit.getVisibility() == View.VISIBLE) {
                String timeStr = TimeUtils.secondTime2MinuteSecond(limitTime);
                itemRunningTimeLimit.setText(String.format(getString(R.string.limit_cancel_order_model), timeStr));
            }
        }
        // Removing the pending tick before posting keeps at most one tick queued, even when
        // startTimer runs while a tick is still waiting.
        mHandler.removeMessages(MESSAGE_START_COUNT);
        mHandler.sendEmptyMessageDelayed(MESSAGE_START_COUNT, 1000L);
    }

    /**
     * Clears every pending message so no further tick runs, then leaves the page.
     */
    private void backView() {
        if (mHandler == null || mActivity == null || itemRunningTimeLimit == null) {
            return;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        onClickBack();
    }


    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the layout, so every @BindView field refers to
        // this view tree.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_take_away_order_detail;
    }


    /**
     * Removes pending messages so no callback touches unbound views, and clears the visibility map
     * because a new view tree brings new view objects as keys.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        mDefaultVisibility.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 点击右边按钮的操作
     */
    private void clickRight() {
        // Each type sends the right button to the action matching the label initOrderType gave it;
        // other types do nothing.
        switch (orderType) {
            case 7:
            case 8:
            case 17: {
                if (StringUtils.isNotEmpty(orderId)) {
                    // Types 7, 8 and 17 open the map route with the order, its type and its id,
                    // shown in the activity's right sheet.
                    BaseVcFragment locationFragment = (BaseVcFragment) ARouter.getInstance().build("/google/map/fragment")
                            .withSerializable("K_ORDER_DATA", curentOrder)
                            .withInt("K_ORDER_TYPE", orderType)
                            .withString("K_ORDER_ID", orderId)
                            .navigation();
                    ((MainActivity) mActivity).showRightFragmentSheet(locationFragment);
                }
                break;
            }
            case 4: {
                if (StringUtils.isNotEmpty(orderId)) {
                    printMakeOrder(orderId);
                }
                break;
            }
            case 6: {
                // Type 6 prints the customer ticket, and unlike the other cases does not check
                // orderId first.
                printConsumer(orderId);
                break;
            }
            case 5: {
                // Type 5 opens the start-running route with the order id and order object.
                BaseVcFragment startRunningFragment = (BaseVcFragment) ARouter.getInstance().build("/start/running/fragment")
                        .withString("K_ORDER_ID", orderId)
                        .withSerializable("K_ORDER_TYPE", curentOrder)
                        .navigation();
                ((MainActivity) mActivity).showRightFragmentSheet(startRunningFragment);
                break;
            }
            case 2: {
                if (StringUtils.isNotEmpty(orderId)) {
                    // Type 2 accepts the order; on success the page closes and the countdown stops
                    // with it.
                    acceptOrder(orderId);
                }
                break;
            }
            case 30: {
                if (StringUtils.isNotEmpty(orderId)) {
                    // Type 30 opens the comment route for this order id.
                    BaseVcFragment commentFragment = (BaseVcFragment) ARouter.getInstance().build("/comment/detail/fragment")
                            .withString("K_ORDER_ID", orderId)
                            .navigation();
                    ((MainActivity) mActivity).showRightFragmentSheet(commentFragment);
                }
                break;
            }
        }
    }

    /**
     * Sends the printOrder request with order_type 1 and the stored token; the page is left after
     * any server reply, but not on a network error.
     */
    private void printMakeOrder(String order_id_show) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id_show", order_id_show);
        map.put("order_type", "1");
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(map, "printOrder", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                // A code of 1 or more means success: event 11036 is posted once with 4 and once
                // with 5.
                if (obj.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.print_make_list_success));
                    EventBus.getDefault().post(new BaseEventbusBean(11036, 4));
                    EventBus.getDefault().post(new BaseEventbusBean(11036, 5));
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
                onClickBack();
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends acceptOrder with rec_sts 3; only a success code posts event 11036 with the current
     * type and leaves the page.
     */
    private void acceptOrder(String order_id_show) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id_show", order_id_show);
        map.put("rec_sts", "3");
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(map, "acceptOrder", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                if (obj.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.accept_success));
                    EventBus.getDefault().post(new BaseEventbusBean(11036, orderType));

                    onClickBack();
                } else {
                    // On a failure code the page stays open, so the countdown keeps running.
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

            }
        });
    }

    /**
     * 点击左边按钮的操作
     */
    private void clickLeft() {
        if (StringUtils.isNotEmpty(orderId)) {
            BaseVcFragment cancelFragement = (BaseVcFragment) ARouter.getInstance().build("/cancel/takeaway/order/fragment")
                    .withInt("K_ORDER_TYPE", orderType)
                    .withSerializable("K_ORDER_ID", curentOrder)
                    .navigation();
            ((MainActivity) mActivity).showRightFragmentSheet(cancelFragement);
        }
    }

    /**
     * Opens the warning-dish route with the current order; initOrderType shows llCenter only for
     * types 5 and 6.
     */
    private void clickCenter() {
        BaseVcFragment warningDishFragment = (BaseVcFragment) ARouter.getInstance().build("/warning/dish/fragment")
                .withSerializable("K_ORDER_DATA", curentOrder)
                .navigation();
        ((MainActivity) mActivity).showRightFragmentSheet(warningDishFragment);
    }

    /**
     * Sends printconsumer with the order's department id; the page stays open whether the request
     * succeeds or fails.
     */
    private void printConsumer(String order_id_show) {
        Map<String, String> map = new HashMap<>();
        map.put("dep_id", "" + curentOrder.getDep_id());
        map.put("order_id_show", order_id_show);
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(map, "printconsumer", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                if (obj.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.print_tip_success));
                    // 是否自动打印商家小票
                    if (PayType.isMerchantBill()) {
                        printinvoice(order_id_show);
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

            }
        });
    }

    /**
     * Sends printinvoice with the pay type text taken from PayType.getDlyPayTypeStr and shows a
     * toast for the result.
     */
    private void printinvoice(String order_id_show) {
        Map<String, String> map = new HashMap<>();
        map.put("dep_id", "" + curentOrder.getDep_id());
        map.put("payType", PayType.getDlyPayTypeStr(curentOrder.getPay_type()));
        map.put("order_id_show", order_id_show);
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(map, "printinvoice", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                if (obj.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(getString(R.string.print_invoice_success));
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

            }
        });
    }


    @OnClick({R.id.item_left, R.id.item_center, R.id.ll_center, R.id.item_right, R.id.item_running_distance})
    public void onViewClicked(View view) {
        // A repeated tap on the same view, as judged by ClickUtil, is dropped so a request or
        // route is not started twice.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            // The center text and its container lead to the same action, so a tap anywhere in the
            // center area works.
            case R.id.item_center:
            case R.id.ll_center:
                clickCenter();
                break;
            case R.id.item_left:
                clickLeft();
                break;
            case R.id.item_right:
                clickRight();
                break;
            // The distance label opens the map route for any order type, unlike the right button,
            // which does so only for types 7, 8 and 17.
            case R.id.item_running_distance: {
                if (StringUtils.isNotEmpty(orderId)) {
                    BaseVcFragment locationFragment = (BaseVcFragment) ARouter.getInstance().build("/google/map/fragment")
                            .withSerializable("K_ORDER_DATA", curentOrder)
                            .withInt("K_ORDER_TYPE", orderType)
                            .withString("K_ORDER_ID", orderId)
                            .navigation();
                    ((MainActivity) mActivity).showRightFragmentSheet(locationFragment);
                }
                break;
            }
            default:
                break;
        }
    }
}
