/*
 * Binds one row per dish in a takeaway dish-return list, showing its name with any special note, a
 * price clamped at zero and a quantity. The quantity is either a weighed amount with its unit or a
 * plain dish count.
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

public class TakeAwayBackDishListAdapter extends BaseQuickAdapter<DishBean, BaseViewHolder> {

    private Activity mActivity = null;

    public TakeAwayBackDishListAdapter(Activity activity, @Nullable List<DishBean> data) {
        super(R.layout.item_take_away_back_dish_list, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DishBean item) {
        String special_pwd = DishFormatUtils.getSpecial(item);
        String dish_name = item.getDish_name();

        // A non-empty special note is joined with a hyphen: dish "Soup" with note "spicy" shows
        // "Soup-spicy".
        if (StringUtils.isNotEmpty(special_pwd)) {
            helper.setText(R.id.item_title, String.format("%s-%s", dish_name, special_pwd));
        } else {
            helper.setText(R.id.item_title, dish_name);
        }

        // Negative prices show as the fixed text "0.00" instead of being formatted.
        if (item.getDish_price() < 0) {
            helper.setText(R.id.item_price, "0.00");
        } else {
            helper.setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(item.getDish_price()));
        }

        String weight_spec = StringUtils.getStringText(item.getWeight_spec());
        String spec_detail = StringUtils.getStringText(item.getSpec_detail());
        String unit_type = StringUtils.getStringText(item.getUnit_type());
        // Weighed dishes, with weight_spec exactly "1", show spec_detail plus the unit type. All
        // others show dish_num as text passed through formatMoneyOne.
        if (StringUtils.isNotEmpty(weight_spec) && weight_spec.equals("1")) {
            helper.setText(R.id.item_num, StringUtils.formatMoneyOne(spec_detail) + unit_type);
        } else {
            String num = "" + item.getDish_num();
            helper.setText(R.id.item_num, StringUtils.formatMoneyOne(num));
        }
    }
}
