package com.alvolio.waiterhd.interfaces;

import com.alvolio.waiterhd.net.request.CartInfoRequest;
import com.alvolio.waiterhd.net.response.DishBean;

/**
 * Two add-to-cart paths with identical arguments; selectIdx holds the chosen attribute indexes,
 * passed alongside the dish and map.
 */
public interface FoodDetailDialogListener {

    /**取消
     */
    void onClickCancel();

    /**加入购物车
     * @param selectIdx 选中的属性
     * @param mDishBean 菜品
     * @param mapBean 属性集合
     */
    void onClickAddCart(int[] selectIdx, DishBean mDishBean, CartInfoRequest.MapBean mapBean);

    /**加入购物车2
     * @param selectIdx 选中的属性
     * @param mDishBean 菜品
     * @param mapBean 属性集合
     */
    void onClickAddCartShopCart(int[] selectIdx, DishBean mDishBean, CartInfoRequest.MapBean mapBean);


}
