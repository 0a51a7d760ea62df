package com.alvolio.waiterhd.interfaces;

import com.alvolio.waiterhd.widget.CustomShopButton;

/**
 * Plus and minus pass both group and child positions with the CustomShopButton.
 */
public interface OnZixunListener {
    /** +添加
     * @param groupPositon
     * @param childPositon
     * @param ccsb
     */
    void onClickAdd(int groupPositon, int childPositon, CustomShopButton ccsb);

    /**-减少
     * @param groupPositon
     * @param childPositon
     * @param ccsb
     */
    void onClickDel(int groupPositon, int childPositon, CustomShopButton ccsb);
}
