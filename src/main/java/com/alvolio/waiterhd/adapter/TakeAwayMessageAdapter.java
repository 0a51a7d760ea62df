/*
 * Binds take-away message rows as cards that only show selection state. Each card gets the same
 * shadow, and its border is highlighted when its displayed order id matches selectOrderId. Setting
 * the selection redraws the whole list, and taps on a card go out as child clicks on item_top_ll.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.response.TakeAwayOrderResponse;

import java.util.List;

public class TakeAwayMessageAdapter extends BaseQuickAdapter<TakeAwayOrderResponse, BaseViewHolder> {

    private Activity mActivity = null;

    private String selectOrderId = "";

    public TakeAwayMessageAdapter(Activity mActivity, @Nullable List<TakeAwayOrderResponse> data) {
        super(R.layout.layout_item_takeaway_message, data);
        this.mActivity = mActivity;
    }

    public String getSelectOrderId() {
        return selectOrderId;
    }

    /**
     * The whole list is redrawn so that both the old and the new selected card update their
     * border.
     */
    public void setSelectOrderId(String selectOrderId) {
        this.selectOrderId = selectOrderId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeAwayOrderResponse item) {
        QMUILinearLayout qmUILinearLayout = helper.getView(R.id.item_top_ll);
        qmUILinearLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, 0, QMLayoutConstance.mShadowElevation,
                mActivity.getResources().getColor(R.color.colortakeawayhome), 0.08f);
        // Both branches set the border so that a recycled card drops any earlier highlight.
        if (selectOrderId.equals(item.getOrder_id_show())) {
            qmUILinearLayout.setBorderColor(mActivity.getResources().getColor(R.color.colortakeawayhome));
        } else {
            qmUILinearLayout.setBorderColor(mActivity.getResources().getColor(R.color.transparent));
        }
        helper.addOnClickListener(R.id.item_top_ll);
    }
}
