/*
 * Maps each MemberItem to a row and registers two buttons as child views. A tap on either reaches
 * the child-click listener with the view id ll_manage or ll_recharge, which is how the two actions
 * are told apart.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.net.response.MemberItem;
import com.alvolio.waiterhd.util.StringUtils;

import java.util.List;

/**
 * Member search results: name, phone, level, balance and points, with "manage" and "recharge"
 * buttons reported to the child-click listener.
 */
public class MemberListAdapter extends BaseQuickAdapter<MemberItem, BaseViewHolder> {
    private Activity mActivity = null;

    public MemberListAdapter(Activity activity, @Nullable List<MemberItem> data) {
        super(R.layout.item_member_list, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberItem item) {
        helper.setText(R.id.item_name, StringUtils.getStringText(item.getNick_name()))
                .setText(R.id.item_phone, StringUtils.getStringText(item.getPhone()))
                .setText(R.id.item_level, StringUtils.getStringText(item.getMemlevelname()))
                .setText(R.id.item_balance, StringUtils.formatMoneyNoPreWithRegx(item.getAmount()))
                .setText(R.id.item_score, String.valueOf(item.getScore()))
                .addOnClickListener(R.id.ll_manage)
                .addOnClickListener(R.id.ll_recharge);
    }
}
