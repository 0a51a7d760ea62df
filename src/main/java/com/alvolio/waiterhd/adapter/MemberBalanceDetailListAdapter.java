/*
 * Fills each MemberBalanceResponse row by direct field mapping, with no click wiring; rows change
 * only when the caller changes the data and refreshes.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.net.response.MemberBalanceResponse;
import com.alvolio.waiterhd.util.StringUtils;

import java.util.List;

/**
 * Member balance history, one row per change: time, store, kind, amount and balance after it.
 */
public class MemberBalanceDetailListAdapter extends BaseQuickAdapter<MemberBalanceResponse, BaseViewHolder> {
    private Activity mActivity = null;

    public MemberBalanceDetailListAdapter(Activity activity, @Nullable List<MemberBalanceResponse> data) {
        super(R.layout.item_member_balance_detail, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBalanceResponse item) {
        // The text fields go through StringUtils.getStringText and both money fields through
        // formatMoneyNoPreWithRegx, so the changed amount and the resulting balance share one
        // format.
        helper.setText(R.id.item_time, StringUtils.getStringText(item.getCreate_time()))
                .setText(R.id.item_dep, StringUtils.getStringText(item.getDep_name()))
                .setText(R.id.item_type, StringUtils.getStringText(item.getChange_type()))
                .setText(R.id.item_amount, StringUtils.formatMoneyNoPreWithRegx(item.getAmount()))
                .setText(R.id.item_balance, StringUtils.formatMoneyNoPreWithRegx(item.getBalance()));
    }
}
