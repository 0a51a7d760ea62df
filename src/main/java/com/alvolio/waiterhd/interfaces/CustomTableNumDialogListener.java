package com.alvolio.waiterhd.interfaces;

/**
 * Confirm passes the table number as a String, not a number.
 */
public interface CustomTableNumDialogListener {

    /**点击取消
     */
    void onClickCancel();

    /**点击确定
     * @param tableNum 桌子号
     */
    void onClickSure(String tableNum);
}
