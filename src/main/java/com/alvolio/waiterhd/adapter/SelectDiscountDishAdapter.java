/*
 * Binds a list of promotion-range dishes, each with a plus/minus shop button that records how many
 * of that dish are chosen. With type 1, all rows share one pool of totalNum picks, of which hasNum
 * are already taken; any other type limits each row by its own maximum. Each tap updates the
 * control and the item's chose_num, then reports a step of one to the optional
 * SelectDiscountDishListener.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.CustomShopButtonListener;
import com.alvolio.waiterhd.interfaces.SelectDiscountDishListener;
import com.alvolio.waiterhd.net.response.PromotionRangeBean;
import com.alvolio.waiterhd.widget.CustomShopButton;

import java.util.List;

/**
 * 折扣选择菜品
 */

public class SelectDiscountDishAdapter extends BaseQuickAdapter<PromotionRangeBean,BaseViewHolder> {

    private Activity mActivity = null;
    /**
     * Pool size and picks already used across all rows; they are read only for the type-1 limit,
     * and taps in this adapter do not change them.
     */
    private int totalNum = 0;
    private int hasNum = 0;
    private int type = 1;

    private SelectDiscountDishListener mSelectDiscountDishListener = null;

    public SelectDiscountDishAdapter(Activity mActivity, @Nullable List<PromotionRangeBean> data) {
        super(R.layout.item_select_discount_dish, data);
        this.mActivity = mActivity;
    }

    public SelectDiscountDishAdapter(Activity mActivity, @Nullable List<PromotionRangeBean> data , int type , int totalNum , int hasNum) {
        super(R.layout.item_select_discount_dish, data);
        this.mActivity = mActivity;
        this.type = type;
        this.totalNum = totalNum;
        this.hasNum = hasNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getHasNum() {
        return hasNum;
    }

    public void setHasNum(int hasNum) {
        this.hasNum = hasNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SelectDiscountDishListener getSelectDiscountDishListener() {
        return mSelectDiscountDishListener;
    }

    public void setSelectDiscountDishListener(SelectDiscountDishListener selectDiscountDishListener) {
        mSelectDiscountDishListener = selectDiscountDishListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionRangeBean item) {

        CustomShopButton itemEleBtn = (CustomShopButton) helper.getView(R.id.item_ele_btn);

        helper.setText(R.id.item_dish_name,item.getDish_name());

        if (type == 1){
            /** 剩余可选数量 */
            int surplus = totalNum - (hasNum - item.getChose_num());
            itemEleBtn.setMaxCount(surplus);
            itemEleBtn.setCount(item.getChose_num());
        }else {
            itemEleBtn.setMaxCount(item.getMax_chose_num());
            itemEleBtn.setCount(item.getChose_num());
        }

        // hasNum is not updated in these callbacks, so other rows keep the limit from their last
        // bind until setHasNum is called and they are rebound.
        itemEleBtn.setCustomShopButtonListener(new CustomShopButtonListener() {
            @Override
            public void onClickAdd() {
                itemEleBtn.addSucess(1);
                item.setChose_num(item.getChose_num() + 1);
                // The listener is optional; without one, the change is recorded only on the item.
                if (mSelectDiscountDishListener != null){
                    mSelectDiscountDishListener.onAdd(1);
                }
            }

            @Override
            public void onClickDel() {
                itemEleBtn.delSucess(1);;
                item.setChose_num(item.getChose_num() - 1);
                if (mSelectDiscountDishListener != null){
                    mSelectDiscountDishListener.onDel(1);
                }
            }
        });
    }
}
