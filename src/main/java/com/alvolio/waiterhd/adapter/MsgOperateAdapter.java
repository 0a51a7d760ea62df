/*
 * Binds a list of DictValueBean items into RecyclerView rows built from item_msg_operate_rv,
 * putting each item's name into the item_text view; the Activity given to the constructor is only
 * stored.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.DictValueBean;

import java.util.List;

public class MsgOperateAdapter extends BaseQuickAdapter<DictValueBean, BaseViewHolder> {
    private Activity mActivity = null;

    public MsgOperateAdapter(Activity activity, @Nullable List<DictValueBean> data) {
        super(R.layout.item_msg_operate_rv, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictValueBean item) {
        helper.setText(R.id.item_text, item.getName());
    }
}
