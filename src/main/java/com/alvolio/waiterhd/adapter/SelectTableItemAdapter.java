/*
 * Binds one table per row as a single check text and registers that view as a child click target
 * for the parent adapter's handler.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.net.response.AttentionTableListResponse;
import com.alvolio.waiterhd.util.StringUtils;

import java.util.List;

public class SelectTableItemAdapter extends BaseQuickAdapter<AttentionTableListResponse.ListBean, BaseViewHolder> {
    private Activity mActivity = null;

    public SelectTableItemAdapter(Activity context, @Nullable List<AttentionTableListResponse.ListBean> data) {
        super(R.layout.layout_item_select_table_item, data);
        mActivity = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final AttentionTableListResponse.ListBean item) {
        String name = item.getTable_name();
        Object canSit = item.getTable_can_sit();
        // Capacity is left blank when can_sit is null or prints as "0"; for example 4 gives "4",
        // which is formatted with the name into select_table_model, while 0 shows only the name.
        String capacity = (canSit == null || "0".equals(canSit+"")) ? "" : canSit+"";

        helper.setText(R.id.item_check, StringUtils.isNotEmpty(capacity)?
                String.format(mActivity.getString(R.string.select_table_model),name,capacity):name);

        // Makes taps on this view reach the OnItemChildClickListener that SelectTableAdapter
        // installs.
        helper.addOnClickListener(R.id.item_check);
    }


}
