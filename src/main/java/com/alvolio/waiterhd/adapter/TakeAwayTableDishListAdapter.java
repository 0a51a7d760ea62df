/*
 * Binds the dish lines of a take-away order. Each line shows a title that joins the name and any
 * special notes, a price that never shows as negative, and a quantity that is either a weight with
 * its unit or a plain count.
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

public class TakeAwayTableDishListAdapter extends BaseQuickAdapter<DishBean, BaseViewHolder> {

    private Activity mActivity = null;

    public TakeAwayTableDishListAdapter(Activity mActivity, @Nullable List<DishBean> data) {
        super(R.layout.item_take_away_table_dish_list, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DishBean item) {
        String temp_special = DishFormatUtils.getSpecial(item);
        String temp_title = item.getDish_name();
        // For example, name "Rice" with special "large" shows "Rice-large", and an empty special
        // shows only the name.
        if (StringUtils.isNotEmpty(temp_special)) {
            helper.setText(R.id.item_title, String.format("%s-%s", temp_title, temp_special));
        } else {
            helper.setText(R.id.item_title, temp_title);
        }
        // A negative price is displayed as 0.00 instead of being formatted.
        if (item.getDish_price() < 0) {
            helper.setText(R.id.item_price, "0.00");
        } else {
            helper.setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(item.getDish_price()));
        }

        String temp_weight_spec = StringUtils.getStringText(item.getWeight_spec());
        String temp_weight = StringUtils.getStringText(item.getSpec_detail());
        String temp_weight_unit = StringUtils.getStringText(item.getUnit_type());
        // A weight spec of "1" marks a weighed dish, which shows spec_detail formatted by
        // formatMoneyOne followed by unit_type; any other dish shows its dish count formatted the
        // same way.
        if (StringUtils.isNotEmpty(temp_weight_spec) && temp_weight_spec.equals("1")) {
            helper.setText(R.id.item_num, StringUtils.formatMoneyOne(temp_weight) + temp_weight_unit);
        } else {
            helper.setText(R.id.item_num, StringUtils.formatMoneyOne(item.getDish_num() + ""));
        }

    }
}
