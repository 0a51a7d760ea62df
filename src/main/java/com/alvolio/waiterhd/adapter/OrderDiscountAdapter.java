/*
 * Shows an order's discount lines, one layout_item_order_discount row per DiscountItemBean, each
 * drawn by an ItemOrderDetailView.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.net.response.DiscountItemBean;
import com.alvolio.waiterhd.widget.ItemOrderDetailView;

import java.util.List;

public class OrderDiscountAdapter extends BaseQuickAdapter<DiscountItemBean, BaseViewHolder> {
    private Activity mActivity = null;

    public OrderDiscountAdapter(Activity activity, @Nullable List<DiscountItemBean> data) {
        super(R.layout.layout_item_order_discount, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountItemBean item) {
        // Title and value pass to the view as the bean returns them, with no formatting here.
        ItemOrderDetailView itemOrderDetail = helper.getView(R.id.item_order_discount);
        itemOrderDetail.setTitle(item.getTitle());
        itemOrderDetail.setValue(item.getValue());
    }
}
