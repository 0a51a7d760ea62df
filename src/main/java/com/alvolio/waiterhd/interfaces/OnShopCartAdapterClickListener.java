package com.alvolio.waiterhd.interfaces;

import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.widget.CustomAmountView;

/**
 * Cart callbacks are keyed by DishBean rather than position; plus and minus also pass the row's
 * CustomAmountView.
 */
public interface OnShopCartAdapterClickListener {

    /**item点击
     * @param dishBean dish
     */
    void onItemClick(DishBean dishBean);

    /** +添加
     * @param dishBean
     * @param customAmountView
     */
    void onClickAdd(DishBean dishBean, CustomAmountView customAmountView);

    /**-减少
     * @param dishBean
     * @param customAmountView
     */
    void onClickDel(DishBean dishBean, CustomAmountView customAmountView);

    /**item数量变化
     * @param dishBean 变化的菜品
     * @param amount 数量
     */
    void onAmountChange(DishBean dishBean, int amount);
}
