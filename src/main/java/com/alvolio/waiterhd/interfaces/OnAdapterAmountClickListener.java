package com.alvolio.waiterhd.interfaces;

import com.alvolio.waiterhd.widget.CustomAmountView;

/**
 * Item callbacks keyed by position; plus and minus pass the CustomAmountView, while onAmountChange
 * passes the amount directly.
 */
public interface OnAdapterAmountClickListener {

    /**item点击效果
     * @param position 位置
     */
    void onItemClick(int position);

    /**加号
     * @param position postion
     * @param customAmountView view
     */
    void onClickAdd(int position, CustomAmountView customAmountView);

    /**减号
     * @param position 位置
     * @param customAmountView view
     */
    void onClickDel(int position, CustomAmountView customAmountView);

    /**item数量变化
     * @param position 位置
     * @param amount 数量
     */
    void onAmountChange(int position, int amount);
}
