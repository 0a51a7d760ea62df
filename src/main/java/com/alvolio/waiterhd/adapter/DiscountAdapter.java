/*
 * Keeps the chosen row in its own checkedIndex rather than in the beans. convert works out each
 * row's check from that index and wires a click that moves the index, redraws the whole list and
 * informs the optional listener. The caller seeds the index through the constructor and registers
 * the listener afterwards to hear taps.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.OnDiscountAdapterClickListener;
import com.alvolio.waiterhd.net.response.AllDiscountItemBean;

import java.util.List;

/**
 * Single-choice list of discount rates, starting at checkedIndex. A tap checks the row and
 * reports its position with the entry's id as the flag (-1 is the custom-rate row).
 */
public class DiscountAdapter extends BaseQuickAdapter<AllDiscountItemBean, BaseViewHolder> {
    private Activity mActivity = null;
    /**
     * An index into mData, not an id: 0 checks the first row, and a value outside the list leaves
     * every row unchecked.
     */
    private int checkedIndex = 0;
    private OnDiscountAdapterClickListener mOnDiscountAdapterClickListener = null;

    public DiscountAdapter(Activity activity, @Nullable List<AllDiscountItemBean> data, int checkedIndex) {
        super(R.layout.item_discount, data);
        this.mActivity = activity;
        this.checkedIndex = checkedIndex;
    }

    public void setOnDiscountAdapterClickListener(OnDiscountAdapterClickListener listener) {
        this.mOnDiscountAdapterClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AllDiscountItemBean item) {
        // indexOf returns the first equal entry, so duplicate entries all map to that one
        // position.
        final int position = mData.indexOf(item);
        helper.setText(R.id.item_check, item.getPmt_name())
                .setChecked(R.id.item_check, position == checkedIndex);
        helper.getView(R.id.item_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedIndex = position;
                // A full refresh is needed because the previously checked row, wherever it sits,
                // must be redrawn unchecked.
                notifyDataSetChanged();
                if (mOnDiscountAdapterClickListener != null) {
                    mOnDiscountAdapterClickListener.onItemClick(position, item.getId());
                }
            }
        });
    }
}
