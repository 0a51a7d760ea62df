/*
 * Binds finished take-away orders into list rows, choosing one of three row layouts by a status
 * value and filling different time fields for each status. The selected order id is set from
 * outside and decides which row gets a highlighted border; changing it redraws every row. Rows
 * report taps on the card and on a location or comment view through the quick adapter's child
 * click mechanism, so the host must register a child click listener to react to them.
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

public class TakeAwayDoneOrderAdapter extends BaseQuickAdapter<TakeAwayOrderResponse, BaseViewHolder> {

    /**
     * Source of the colours and strings used in convert, so it must be set before any row is
     * bound.
     */
    private Activity mActivity = null;

    /**
     * Row mode: 0 binds pickup, delivery and completion times; 1 and 2 pick other layouts and bind
     * only the completion and receive times.
     */
    private int status = 0;

    private String selectOrderId = "";

    /**
     * This constructor leaves status at 0, so its rows always take the status 0 branch in convert.
     */
    public TakeAwayDoneOrderAdapter(Activity mActivity, @Nullable List<TakeAwayOrderResponse> data) {
        super(R.layout.layout_item_takeaway_done_order, data);
        this.mActivity = mActivity;
    }

    public TakeAwayDoneOrderAdapter(Activity mActivity, @Nullable List<TakeAwayOrderResponse> data, int status) {
        // Calls super without a layout id; the id is written to mLayoutResId below, before any row
        // view is inflated. Any status other than 1 or 2 keeps the default layout, and a value
        // such as 5 also matches no branch in convert, so those rows show only the shared fields.
        super(data);
        int temLayoutId = R.layout.layout_item_takeaway_done_order;
        switch (status) {
            case 1:
                temLayoutId = R.layout.layout_item_takeaway_done_order1;
                break;
            case 2:
                temLayoutId = R.layout.layout_item_takeaway_done_order2;
                break;
        }
        if (temLayoutId != 0) {
            this.mLayoutResId = temLayoutId;
        }
        this.status = status;
        this.mActivity = mActivity;
    }

    public String getSelectOrderId() {
        return selectOrderId;
    }

    /**
     * A full redraw is used because both the previously selected row and the newly selected row
     * need their border changed.
     */
    public void setSelectOrderId(String selectOrderId) {
        this.selectOrderId = selectOrderId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeAwayOrderResponse item) {
        QMUILinearLayout qmUILinearLayout = helper.getView(R.id.item_top_ll);
        // Rounded corners and a shadow in the take-away colour at 0.08 alpha are applied to every
        // card.
        qmUILinearLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, 0, QMLayoutConstance.mShadowElevation,
                mActivity.getResources().getColor(R.color.colortakeawayhome), 0.08f);
        // Both branches set the border, so a recycled view never keeps the highlight of the row it
        // showed before.
        if (selectOrderId.equals(item.getOrder_id_show())) {
            qmUILinearLayout.setBorderColor(mActivity.getResources().getColor(R.color.colortakeawayhome));
        } else {
            qmUILinearLayout.setBorderColor(mActivity.getResources().getColor(R.color.transparent));
        }
        helper.setText(R.id.item_order_num, StringUtils.getStringText(item.getOrder_id_show()));
        // Order time is set when create_time is present, otherwise cleared.
        if (StringUtils.isNotEmpty(item.getCreate_time())) {
            helper.setText(R.id.item_order_time, String.format(mActivity.getString(R.string.order_time_model), TimeUtils.longDateWithTime2EnglishTimeNoYear(item.getCreate_time())));
        } else {
            helper.setText(R.id.item_order_time, "");
        }
        // The card tap is sent as a child click, and the host tells it apart from other taps by
        // view id.
        helper.addOnClickListener(R.id.item_top_ll);
        switch (status) {
            case 0:
                // When the delivery type is "18", the pickup time is replaced by the formatted
                // delivery time and the title switches to the store delivery label. If the chosen
                // time is still empty, the pay time is shown instead. For example, type "18" with
                // an empty formatted delivery time shows the pay time under the store delivery
                // title.
                boolean isServiceType = StringUtils.isNotEmpty(item.getDelivery_type()) && "18".equals(item.getDelivery_type());
                String getGoodsTime = item.getGet_goods_time();
                if (isServiceType) {
                    getGoodsTime = PayType.getDlyTime(item.getDelivery_time());
                }
                if (StringUtils.isEmpty(getGoodsTime)) {
                    getGoodsTime = StringUtils.getStringText(item.getPay_time());
                }
                helper.setText(R.id.item_get_goods_title, isServiceType ? mActivity.getString(R.string.store_delivery_time) : mActivity.getString(R.string.get_goods_time))
                        .setText(R.id.item_get_goods_time, getGoodsTime)
                        .setText(R.id.item_complete_time, TimeUtils.longDateWithTime2EnglishTimeNoYear(item.getReach_time()));

                helper.addOnClickListener(R.id.item_order_location);
                break;
            case 1:
                helper.addOnClickListener(R.id.item_order_location);
                if (StringUtils.isNotEmpty(item.getReach_time())) {
                    helper.setText(R.id.item_complete_time, TimeUtils.longDateWithTime2EnglishTimeNoYear(item.getReach_time()));
                }
                if (StringUtils.isNotEmpty(item.getCheck_time())) {
                    // The receive time shows the raw check_time string, while the completion time
                    // goes through the no-year formatter.
                    helper.setText(R.id.item_receive_time, item.getCheck_time());
                }
                break;
            case 2:
                // Mode 2 exposes a click on the comment view where mode 1 uses the location view.
                helper.addOnClickListener(R.id.item_look_coment);
                if (StringUtils.isNotEmpty(item.getReach_time())) {
                    helper.setText(R.id.item_complete_time, TimeUtils.longDateWithTime2EnglishTimeNoYear(item.getReach_time()));
                }
                if (StringUtils.isNotEmpty(item.getCheck_time())) {
                    helper.setText(R.id.item_receive_time, item.getCheck_time());
                }
                break;
        }
    }
}
