/*
 * Binds a plain list of departments, each row showing its name and a checked or unchecked icon
 * taken from the item's check field.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.net.response.SupportDep;

import java.util.List;

/**
 * 选择档口
 */

public class SelectDepAdapter extends BaseQuickAdapter<SupportDep,BaseViewHolder> {

    private Activity mActivity = null;

    public SelectDepAdapter(Activity mActivity, @Nullable List<SupportDep> data) {
        super(R.layout.item_select_dep, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SupportDep selectPadItemBean) {

        int checkResId = R.mipmap.icon_normal_check_false;

        // Only the exact string "1" counts as checked; null or any other value shows the unchecked
        // icon, and putting the literal first avoids a null dereference.
        if ("1".equals(selectPadItemBean.getCheck())){
            checkResId = R.mipmap.icon_normal_check_true;
        }

        helper.setText(R.id.item_text,selectPadItemBean.getDep_name())
                .setImageResource(R.id.item_img,checkResId);
    }
}
