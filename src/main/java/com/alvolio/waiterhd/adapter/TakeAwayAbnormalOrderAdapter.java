/*
 * Binds the cards of an abnormal takeaway order list in one of three modes: dish refund (0), order
 * refund (1) or order stop (2). The three-argument constructor picks a layout for the mode, and
 * convert then fills the shared header fields before the fields of that mode. Every card fills the
 * same header: order number, creation time, a status label from rec_sts and the selection border.
 * setSelectOrderId changes which card has the border and redraws the whole list.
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

public class TakeAwayAbnormalOrderAdapter extends BaseQuickAdapter<TakeAwayOrderResponse, BaseViewHolder> {

    private Activity mActivity = null;

    public TakeAwayAbnormalOrderAdapter(Activity activity, @Nullable List<TakeAwayOrderResponse> data) {
        super(R.layout.layout_item_takeaway_abnormal_order, data);
        this.mActivity = activity;
    }

    /**
     * Read by convert through this.status, because convert also has a local String named status.
     */
    private int status = 0;//0 退菜处理；1 退单处理；2 停单处理;

    /**
     * Passes only the data to the superclass and sets the layout id afterwards. Modes other than 0
     * to 2 keep the mode-0 layout and bind no mode-specific fields.
     */
    public TakeAwayAbnormalOrderAdapter(Activity activity, @Nullable List<TakeAwayOrderResponse> data, int status) {
        super(data);
        int layoutResId = R.layout.layout_item_takeaway_abnormal_order;
        switch (status) {
            case 0://退菜处理
                layoutResId = R.layout.layout_item_takeaway_abnormal_order;
                break;
            case 1:
                layoutResId = R.layout.layout_item_takeaway_abnormal_order1;
                break;
            case 2:
                layoutResId = R.layout.layout_item_takeaway_abnormal_order2;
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
     * Refreshes every row so the old card loses its border and the new one gains it.
     */
    public void setSelectOrderId(String selectOrderId) {
        this.selectOrderId = selectOrderId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeAwayOrderResponse item) {
        QMUILinearLayout itemQmui = helper.getView(R.id.item_qmui);
        itemQmui.setRadiusAndShadow(QMLayoutConstance.mRadius, 0, QMLayoutConstance.mShadowElevation, mActivity.getResources().getColor(R.color.colortakeawayhome), 0.08F);
        // Matches the selection on the displayed order id, not on another key.
        if (selectOrderId.equals(item.getOrder_id_show())) {
            itemQmui.setBorderColor(mActivity.getResources().getColor(R.color.colortakeawayhome));
        } else {
            itemQmui.setBorderColor(mActivity.getResources().getColor(R.color.transparent));
        }
        String time = "";
        String order_taking_time = "";

        boolean showLoad = false;
        if (StringUtils.isNotEmpty(item.getCreate_time())) {
            order_taking_time = TimeUtils.longDateWithTime2EnglishTimeNoYear(item.getCreate_time());
            // Creation time is shortened to date and time without the year, then put into the
            // order-time template. With no create time the row shows an empty string.
            time = String.format(mActivity.getString(R.string.order_time_model), order_taking_time);
        }


        helper.setText(R.id.item_order_num, StringUtils.getStringText(item.getOrder_id_show()))
                .setText(R.id.item_order_time, time)
                .addOnClickListener(R.id.item_qmui);


        String status = "";
        if (StringUtils.isNotEmpty(item.getRec_sts())) {
            // rec_sts comes as text and is parsed as an integer. A value that is not a number
            // throws NumberFormatException here.
            int status_code = Integer.valueOf(item.getRec_sts());
            switch (status_code) {
                case 5:
                    status = mActivity.getString(R.string.doing_order_status2);
                    break;
                case 6:
                    status = mActivity.getString(R.string.doing_order_status3);
                    break;
                case 7:
                    status = mActivity.getString(R.string.done_order_status1);
                    break;
                case 8:
                    status = mActivity.getString(R.string.done_order_status2);
                    break;
                case 17:
                    status = mActivity.getString(R.string.doing_order_status4);
                    // Only code 17 shows the item_location control. Every other code hides it,
                    // which also resets recycled rows.
                    showLoad = true;
                    break;
                default:
                    // Unknown codes and an empty rec_sts both fall back to the first "doing"
                    // label.
                    status = mActivity.getString(R.string.doing_order_status1);
                    break;
            }
        } else {
            status = mActivity.getString(R.string.doing_order_status1);
        }

        helper.setText(R.id.item_order_status, status)
                .setVisible(R.id.item_location, showLoad);


        switch (this.status) {
            case 0:
                // Empty times are set to "" explicitly so a recycled row does not keep the
                // previous order's time.
                if (StringUtils.isNotEmpty(item.getRefund_apply_time())) {
                    String request_time = TimeUtils.longDateWithTime2EnglishTimeNoYear(item.getRefund_apply_time());
                    helper.setText(R.id.item_request_time, request_time);
                } else {
                    helper.setText(R.id.item_request_time, "");
                }

                // Dish-refund mode shows the amount actually paid and is the only mode that
                // registers the agree and disagree buttons.
                helper.setText(R.id.item_receive_amount, StringUtils.formatMoneyNoPreWithRegx(item.getActually_pay()))
                        .setText(R.id.item_back_money_amount, PayType.refundPrice(item.getRefund_price(), item.getTotal_price()))
                        .setText(R.id.item_back_money_reason, StringUtils.getStringText(item.getRefund_reason()))
                        .addOnClickListener(R.id.item_unagree)
                        .addOnClickListener(R.id.item_agree)
                        .addOnClickListener(R.id.item_location);
                break;
            case 1:
                if (StringUtils.isNotEmpty(item.getRefund_apply_time())) {
                    String request_time = TimeUtils.longDateWithTime2EnglishTimeNoYear(item.getRefund_apply_time());
                    helper.setText(R.id.item_request_time, request_time);
                } else {
                    helper.setText(R.id.item_request_time, "");
                }

                // Order-refund mode shows the total price as the received amount and adds the
                // refund time.
                helper.setText(R.id.item_receive_amount, StringUtils.formatMoneyNoPreWithRegx(item.getTotal_price()))
                        .setText(R.id.item_back_money_amount, PayType.refundPrice(item.getRefund_price(), item.getTotal_price()))
                        .setText(R.id.item_back_money_reason, StringUtils.getStringText(item.getRefund_reason()))
                        .addOnClickListener(R.id.item_location);

                String back_money_time = "";
                if (StringUtils.isNotEmpty(item.getRefund_time())) {
                    back_money_time = TimeUtils.longDateWithTime2EnglishTimeNoYear(item.getRefund_time());
                    helper.setText(R.id.item_back_money_time, back_money_time);
                } else {
                    helper.setText(R.id.item_back_money_time, "");
                }
                break;
            case 2:
                if (StringUtils.isNotEmpty(item.getCancel_apply_time())) {
                    String cancel_time = TimeUtils.longDateWithTime2EnglishTimeNoYear(item.getCancel_apply_time());
                    helper.setText(R.id.item_cancel_time, cancel_time);
                } else {
                    helper.setText(R.id.item_cancel_time, "");
                }
                // Stop mode uses its own fields: cancel apply time, should_pay, is_pay and the
                // exception note as the reason.
                helper.setText(R.id.item_order_amount, StringUtils.formatMoneyNoPreWithRegx(item.getShould_pay()))
                        .setText(R.id.item_receive_amount, StringUtils.formatMoneyNoPreWithRegx(item.getIs_pay()))
                        .setText(R.id.item_cancel_reason, StringUtils.getStringText(item.getException_note()))
                        .addOnClickListener(R.id.item_location);
                break;
        }

    }
}
