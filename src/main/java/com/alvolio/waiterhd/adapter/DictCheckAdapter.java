package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.Dict;

import java.util.List;

/**
 * Single-choice list of reasons. The check box shows the entry's checked flag; a tap reaches the
 * child-click listener, which moves the check and refreshes.
 */
public class DictCheckAdapter extends BaseQuickAdapter<Dict, BaseViewHolder> {
    private Activity mActivity = null;

    public DictCheckAdapter(Activity activity, @Nullable List<Dict> data) {
        super(R.layout.item_dict_check, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Dict item) {
        helper.setText(R.id.item_check, item.getName())
                .setChecked(R.id.item_check, item.isChecked())
                .addOnClickListener(R.id.item_check);
    }
}
