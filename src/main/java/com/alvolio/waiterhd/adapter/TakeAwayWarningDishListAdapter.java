/*
 * Binds dishes as checkable rows in a warning list. Each title shows the name plus any specials,
 * and its checked state mirrors the dish's selected flag. A tap on a title is sent as a child
 * click, and this adapter never changes selected itself.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.util.DishFormatUtils;
import com.alvolio.waiterhd.util.StringUtils;

import java.util.List;

public class TakeAwayWarningDishListAdapter extends BaseQuickAdapter<DishBean, BaseViewHolder> {

    private Activity mActivity = null;

    public TakeAwayWarningDishListAdapter(Activity mActivity, @Nullable List<DishBean> data) {
        super(R.layout.item_take_away_warning_dish_list, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DishBean item) {
        String temp_special = DishFormatUtils.getSpecial(item);
        String temp_title = item.getDish_name();
        if (StringUtils.isNotEmpty(temp_special)) {
            helper.setText(R.id.item_title, String.format("%s-%s", temp_title, temp_special));
        } else {
            helper.setText(R.id.item_title, temp_title);
        }
        // The checked state is rebound from the bean on every bind, so the bean's selected flag,
        // not the view, holds the state across recycling.
        helper.setChecked(R.id.item_title, item.isSelected())
                .addOnClickListener(R.id.item_title);
    }
}
