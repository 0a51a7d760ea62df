package com.alvolio.waiterhd.interfaces;

import com.alvolio.waiterhd.widget.CustomShopButton;

/**
 * Position-based list callbacks; plus and minus also hand over the row's CustomShopButton.
 */
public interface OnAdapterClickListener {

    /**item点击
     * @param position 位置
     */
    void onItemClick(int position);

    /**item加号
     * @param position 位置
     * @param csab view
     */
    void onClickAdd(int position, CustomShopButton csab);

    /**item减号
     * @param position 位置
     * @param csab view
     */
    void onClickDel(int position, CustomShopButton csab);


}
