/*
 * Binds the cards of an in-progress takeaway order list in one of four modes chosen at
 * construction, each with its own layout. The existing comment names modes 0 to 2 as awaiting
 * acceptance, awaiting dispatch and awaiting delivery, and mode 3 also has a layout. Every card
 * gets the same header: order number, creation time and a border when the displayed order id
 * equals selectOrderId. Then the mode decides which child-click listeners are registered and which
 * delivery fields are filled.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.PayType;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.response.TakeAwayOrderResponse;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;

import java.util.List;

public class TakeAwayDoingOrderAdapter extends BaseQuickAdapter<TakeAwayOrderResponse, BaseViewHolder> {

    private Activity mActivity = null;

    public TakeAwayDoingOrderAdapter(Activity activity, @Nullable List<TakeAwayOrderResponse> data) {
        super(R.layout.layout_item_takeaway_doing_order, data);
        this.mActivity = activity;
    }

    private int status = 0;//0 待接受；1 待配送；2 待送达

    /**
     * Only the data goes to the superclass, and the layout is set afterwards. A mode outside 0 to
     * 3 keeps the mode-0 layout and gets only the header and the card click.
     */
    public TakeAwayDoingOrderAdapter(Activity activity, @Nullable List<TakeAwayOrderResponse> data, int status) {
        super(data);
        int layoutResId = R.layout.layout_item_takeaway_doing_order;
        switch (status) {
            case 0://待接受
                layoutResId = R.layout.layout_item_takeaway_doing_order;
                break;
            case 1:
                layoutResId = R.layout.layout_item_takeaway_doing_order1;
                break;
            case 2:
                layoutResId = R.layout.layout_item_takeaway_doing_order2;
                break;
            case 3:
                layoutResId = R.layout.layout_item_takeaway_doing_order3;
                break;
        }
        if (layoutResId != 0) {
            mLayoutResId = layoutResId;
        }
        this.status = status;
        this.mActivity = activity;
    }

    private String selectOrderId = "";

    public String getSelectOrderId() {
        return selectOrderId;
    }

    /**
     * Calls notifyDataSetChanged so the previously selected card loses its border along with the
     * new one gaining it.
     */
    public void setSelectOrderId(String selectOrderId) {
        this.selectOrderId = selectOrderId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeAwayOrderResponse item) {
        QMUILinearLayout itemQmui = helper.getView(R.id.item_qmui);
        itemQmui.setRadiusAndShadow(QMLayoutConstance.mRadius, 0, QMLayoutConstance.mShadowElevation, mActivity.getResources().getColor(R.color.colortakeawayhome), 0.08F);
        if (selectOrderId.equals(item.getOrder_id_show())) {
            itemQmui.setBorderColor(mActivity.getResources().getColor(R.color.colortakeawayhome));
        } else {
            itemQmui.setBorderColor(mActivity.getResources().getColor(R.color.transparent));
        }


        helper.setText(R.id.item_order_num, StringUtils.getStringText(item.getOrder_id_show()));


        // An empty create time clears the field so recycled cards don't show another order's time.
        if (StringUtils.isNotEmpty(item.getCreate_time())) {
            String time = TimeUtils.longDateWithTime2EnglishTimeNoYear(item.getCreate_time());
            helper.setText(R.id.item_order_time, String.format(mActivity.getString(R.string.order_time_model), time));
        } else {
            helper.setText(R.id.item_order_time, "");
        }


        // The card click is registered in every mode, and the buttons of each mode are added in
        // the switch below.
        helper.addOnClickListener(R.id.item_qmui);
        switch (status) {
            case 0:
                helper.addOnClickListener(R.id.item_cancel_order);
                helper.addOnClickListener(R.id.item_print_make_order);
                helper.addOnClickListener(R.id.item_running_distance);

                helper.setText(R.id.item_running_time, PayType.getDlyTime(item.getDelivery_time()));
                helper.setText(R.id.item_running_info, StringUtils.getStringText(item.getCust_address()));
                helper.setText(R.id.item_running_distance, StringUtils.getStringText(item.getAway()));
                helper.setText(R.id.item_order_user, PayType.getTaker(item.getWaiter_name()));
                // Prefers the accept time and falls back to pay_time when no accept time is set.
                if (StringUtils.isNotEmpty(item.getAccept_time())) {
                    String finish_time = TimeUtils.longDateWithTime2EnglishTimeNoYear(item.getAccept_time());
                    helper.setText(R.id.item_ordered_time, finish_time);
                } else {
                    String finish_time = TimeUtils.longDateWithTime2EnglishTimeNoYear(item.getPay_time());
                    helper.setText(R.id.item_ordered_time, finish_time);
                }
                break;
            case 1:
                helper.addOnClickListener(R.id.item_running_distance);
                helper.addOnClickListener(R.id.item_cancel_order);
                helper.addOnClickListener(R.id.item_warning_order);
                helper.addOnClickListener(R.id.item_start_running);
                helper.setText(R.id.item_running_time, PayType.getDlyTime(item.getDelivery_time()));
                helper.setText(R.id.item_running_info, StringUtils.getStringText(item.getCust_address()));
                helper.setText(R.id.item_running_distance, StringUtils.getStringText(item.getAway()));
                break;
            case 2:
                helper.addOnClickListener(R.id.item_running_runer);
                helper.addOnClickListener(R.id.item_cancel_order);
                helper.addOnClickListener(R.id.item_warning_order);
                helper.addOnClickListener(R.id.item_print_tips);
                helper.setText(R.id.item_running_time, PayType.getDlyTime(item.getDelivery_time()));
                // Shows the rider name and phone joined as "name / phone". Missing parts pass
                // through getStringText before formatting.
                helper.setText(R.id.item_running_runer, String.format("%s / %s", StringUtils.getStringText(item.getDelivery_ride_name()), StringUtils.getStringText(item.getDelivery_mobile())));
                helper.setText(R.id.item_running_service, PayType.getDlyType(item.getDelivery_type()));
                helper.setText(R.id.item_running_pay, StringUtils.formatMoneyNoPreWithRegx(item.getDelivery_fee()));
                break;
            case 3:
                helper.addOnClickListener(R.id.item_running_distance);
                // A delivery_type of exactly "18" counts as a rider delivery. That shows the
                // has-delivery control in place of the goods pickup time.
                boolean isRider = StringUtils.isNotEmpty(item.getDelivery_type()) && "18".equals(item.getDelivery_type());
                helper.addOnClickListener(R.id.item_order_location)
                        .setVisible(R.id.item_has_delivery, StringUtils.isNotEmpty(item.getDelivery_type()) && "18".equals(item.getDelivery_type()))
                        .setVisible(R.id.item_has_delivery, isRider)
                        .setVisible(R.id.item_get_goods_time, !isRider)
                        .addOnClickListener(R.id.item_has_delivery);

                helper.setText(R.id.item_running_info, StringUtils.getStringText(item.getCust_address()));
                helper.setText(R.id.item_running_distance, StringUtils.getStringText(item.getAway()));

                // The pickup time row as a whole shows only when get_goods_time is set. Otherwise
                // the layout is hidden instead of cleared.
                if (StringUtils.isNotEmpty(item.getGet_goods_time())) {
                    String time = TimeUtils.longDateWithTime2EnglishTimeNoYear(item.getGet_goods_time());
                    helper.setText(R.id.item_get_goods_time, time);
                    helper.setVisible(R.id.item_get_goods_layout, true);
                } else {
                    helper.setVisible(R.id.item_get_goods_layout, false);
                }
                helper.setText(R.id.item_running_time, PayType.getDlyTime(item.getDelivery_time()));
                break;
        }
    }
}
