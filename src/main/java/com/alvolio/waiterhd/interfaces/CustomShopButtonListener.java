/*
 * Callback fired by the minus and plus controls that change a dish quantity.
 */
package com.alvolio.waiterhd.interfaces;

public interface CustomShopButtonListener {


    /**菜品数量减
     */
    void onClickDel();

    /**菜品数量加
     */
    void onClickAdd();
}
