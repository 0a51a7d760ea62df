/*
 * Binds each DishListResponse category to one text row. The highlight comes only from the item's
 * isSeleted flag, so the caller moves the selection by changing flags and refreshing.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.net.response.DishListResponse;
import com.alvolio.waiterhd.util.StringUtils;

import java.util.List;

/**
 * Category column of the dish picker. The name is "English Chinese" when both are set; the
 * selected category is highlighted. A tap reaches the child-click listener.
 */
public class CategoryAdapter extends BaseQuickAdapter<DishListResponse, BaseViewHolder> {
    private Activity mActivity = null;

    public CategoryAdapter(Activity activity, @Nullable List<DishListResponse> data) {
        super(R.layout.item_category, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DishListResponse item) {
        String name = StringUtils.getStringText(item.getType_name());
        // Only a non-empty English name adds a prefix: en "Soup" with type name "汤" shows "Soup
        // 汤"; without it just the getStringText result of type_name is shown.
        if (StringUtils.isNotEmpty(item.getType_name_en())) {
            name = String.format("%s %s", item.getType_name_en(), name);
        }
        TextView itemName = helper.getView(R.id.item_name);
        itemName.setText(name);
        itemName.setSelected(item.isSeleted());
        // Colour and selected state follow the same flag on every bind, so a recycled row never
        // keeps a previous category's highlight; mActivity must be non-null for this resource
        // lookup.
        itemName.setTextColor(mActivity.getResources().getColor(item.isSeleted() ? R.color.colorFE813C : R.color.color505050));
        helper.addOnClickListener(R.id.item_name);
    }
}
