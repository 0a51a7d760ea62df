/*
 * Binds pending take-away orders that count down toward a confirmation deadline. Each row shows
 * the order details, a selection border and the remaining seconds as minutes and seconds. Each
 * call to setDelaySecond takes one second off every order, drops the expired ones, posts the new
 * count on EventBus and redraws the list. The card and the cancel, receive and distance buttons
 * are reported as child clicks.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.interfaces.PayType;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.response.TakeAwayOrderResponse;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TakeAwayPendingOrderAdapter extends BaseQuickAdapter<TakeAwayOrderResponse, BaseViewHolder> {

    private Activity mActivity = null;

    /**
     * Scratch list reused by setDelaySecond to collect the orders still within time; it is cleared
     * at the start of each call.
     */
    private List<TakeAwayOrderResponse> tempList = new ArrayList<>();

    private String selectOrderId = "";

    public TakeAwayPendingOrderAdapter(Activity mActivity, @Nullable List<TakeAwayOrderResponse> data) {
        super(R.layout.layout_item_takeaway_pending_order, data);
        this.mActivity = mActivity;
    }

    public String getSelectOrderId() {
        return selectOrderId;
    }

    public void setSelectOrderId(String selectOrderId) {
        this.selectOrderId = selectOrderId;
        notifyDataSetChanged();

    }

    /**
     * Changes the shared data list in place: each order's out_time_confirm drops by one, and
     * orders that reach zero or below are removed. For example, counts 3, 1 and 5 become 2 and 4,
     * and the order that was at 1 is dropped. An empty list returns early, with no event and no
     * redraw.
     */
    public void setDelaySecond() {
        if (getData().size() > 0) {
            tempList.clear();
            for (TakeAwayOrderResponse takeAwayOrderResponse : getData()) {
                int second = takeAwayOrderResponse.getOut_time_confirm() - 1;
                takeAwayOrderResponse.setOut_time_confirm(second);
                if (second > 0) {
                    tempList.add(takeAwayOrderResponse);
                }
            }
            // The list is cleared and refilled rather than replaced, so the adapter keeps the same
            // list instance that getData returns.
            getData().clear();
            getData().addAll(tempList);
            // Posts event code 11037 carrying the remaining order count after removal, which is 2
            // in the example above.
            EventBus.getDefault().post(new BaseEventbusBean<Integer>(11037, getData().size()));
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeAwayOrderResponse item) {
        QMUILinearLayout qmUILinearLayout = helper.getView(R.id.item_top_ll);
        qmUILinearLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, 0, QMLayoutConstance.mShadowElevation,
                mActivity.getResources().getColor(R.color.colortakeawayhome), 0.08f);
        if (selectOrderId.equals(item.getOrder_id_show())) {
            qmUILinearLayout.setBorderColor(mActivity.getResources().getColor(R.color.colortakeawayhome));
        } else {
            qmUILinearLayout.setBorderColor(mActivity.getResources().getColor(R.color.transparent));
        }
        helper.setText(R.id.item_order_num, StringUtils.getStringText(item.getOrder_id_show()));
        if (StringUtils.isNotEmpty(item.getCreate_time())) {
            helper.setText(R.id.item_order_time, String.format(mActivity.getString(R.string.order_time_model), TimeUtils.longDateWithTime2EnglishTimeNoYear(item.getCreate_time())));
        } else {
            helper.setText(R.id.item_order_time, "");
        }
        helper.setText(R.id.item_running_time, PayType.getDlyTime(item.getDelivery_time()));
        helper.setText(R.id.item_running_info, StringUtils.getStringText(item.getCust_address()));
        helper.setText(R.id.item_running_distance, StringUtils.getStringText(item.getAway()));
        // Both amounts are turned into strings by concatenation before formatting, so they are
        // formatted from their string form.
        helper.setText(R.id.item_dish_total_amount, StringUtils.formatMoneyNoPre("" + item.getTotal_price()));
        helper.setText(R.id.item_receive_amount, StringUtils.formatMoneyNoPre("" + item.getIs_pay()));
        helper.addOnClickListener(R.id.item_top_ll)
                .addOnClickListener(R.id.item_cancel_order)
                .addOnClickListener(R.id.item_receive_order)
                .addOnClickListener(R.id.item_running_distance);
        // Because setDelaySecond redraws every row, this countdown text is refreshed on each tick.
        helper.setText(R.id.item_running_time_limit, TimeUtils.secondTime2MinuteSecond(item.getOut_time_confirm()));

    }
}
