package com.alvolio.waiterhd.interfaces;

import com.alvolio.waiterhd.widget.CustomShopAddView;

/**
 * Add clicks also pass the CustomShopAddView that was tapped.
 */
public interface OnMenuAdapterClickListener {

    /**item点击
     * @param position 位置
     */
    void onItemClick(int position);

    /**item点击添加
     * @param position 位置
     * @param ccsa 加号
     */
    void onClickAdd(int position, CustomShopAddView ccsa);

}
