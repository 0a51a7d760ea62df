/*
 * Shows one shift handover record per row: on-duty time, shift time, receiving person's name, cash
 * over or short amount, and note.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.net.response.ShiftInfoResponse;
import com.alvolio.waiterhd.util.StringUtils;

import java.util.List;

public class ShiftListAdapter extends BaseQuickAdapter<ShiftInfoResponse, BaseViewHolder> {

    private Activity mActivity = null;

    public ShiftListAdapter(Activity context, @Nullable List<ShiftInfoResponse> data) {
        super(R.layout.layout_item_record_shift, data);
        mActivity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShiftInfoResponse item) {

        String begin = item.getHand_over_on_duty_time();
        String end = item.getShift_time();

        // Times are shown as the strings the response holds, without parsing; only the cash amount
        // goes through money formatting.
        helper
                .setText(R.id.item_start_time, StringUtils.getStringLine(begin))
                .setText(R.id.item_end_time, StringUtils.getStringLine(end))
                .setText(R.id.item_name, StringUtils.getStringLine(item.getTake_over_name()))
                .setText(R.id.item_money, StringUtils.formatMoneyWithPrex(item.getCash_over_short()))
                .setText(R.id.item_tips, StringUtils.getStringLine(item.getNote()));
    }

}
