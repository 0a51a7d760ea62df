/*
 * Binds each MemberScoreResponse to a read-only row of item_member_score_detail, with no click
 * handling.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.net.response.MemberScoreResponse;
import com.alvolio.waiterhd.util.StringUtils;

import java.util.List;

/**
 * Member points history, one row per change: time, store, kind and points.
 */
public class MemberScoreDetailListAdapter extends BaseQuickAdapter<MemberScoreResponse, BaseViewHolder> {
    private Activity mActivity = null;

    public MemberScoreDetailListAdapter(Activity activity, @Nullable List<MemberScoreResponse> data) {
        super(R.layout.item_member_score_detail, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberScoreResponse item) {
        // Unlike the balance list, the points value passes through getStringText like the other
        // fields rather than through a money formatter.
        helper.setText(R.id.item_time, StringUtils.getStringText(item.getCreate_time()))
                .setText(R.id.item_dep, StringUtils.getStringText(item.getDep_name()))
                .setText(R.id.item_type, StringUtils.getStringText(item.getChange_type()))
                .setText(R.id.item_score, StringUtils.getStringText(item.getScore()));
    }
}
