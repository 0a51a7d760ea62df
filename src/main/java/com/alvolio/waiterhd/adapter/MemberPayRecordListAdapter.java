/*
 * Binds each MemberPayRecordResponse to a read-only row. Four text fields go through
 * StringUtils.getStringText, and the total and refunded prices go through
 * formatMoneyNoPreWithRegx; no clicks are wired.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.net.response.MemberPayRecordResponse;
import com.alvolio.waiterhd.util.StringUtils;

import java.util.List;

/**
 * Member consumption records: time, order number, store, pay type, amount and refunded amount.
 */
public class MemberPayRecordListAdapter extends BaseQuickAdapter<MemberPayRecordResponse, BaseViewHolder> {
    private Activity mActivity = null;

    public MemberPayRecordListAdapter(Activity activity, @Nullable List<MemberPayRecordResponse> data) {
        super(R.layout.item_member_pay_record, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberPayRecordResponse item) {
        // The refund column is filled on every row, so a record with nothing refunded still shows
        // whatever formatMoneyNoPreWithRegx returns for its refund value.
        helper.setText(R.id.item_time, StringUtils.getStringText(item.getPay_time()))
                .setText(R.id.item_order_no, StringUtils.getStringText(item.getOrder_id_show()))
                .setText(R.id.item_dep, StringUtils.getStringText(item.getDep_name()))
                .setText(R.id.item_pay_type, StringUtils.getStringText(item.getPay_type_name()))
                .setText(R.id.item_amount, StringUtils.formatMoneyNoPreWithRegx(item.getTotal_price()))
                .setText(R.id.item_refund, StringUtils.formatMoneyNoPreWithRegx(item.getRefund_price()));
    }
}
