package com.alvolio.waiterhd.interfaces;

/**
 * Item clicks pass an int flag together with the position.
 */
public interface OnDiscountAdapterClickListener {

    /**item点击
     * @param position 位置
     */
    void onItemClick(int position,int flag);
}
