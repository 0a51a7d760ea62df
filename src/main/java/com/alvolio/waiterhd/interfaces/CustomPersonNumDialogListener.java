package com.alvolio.waiterhd.interfaces;

/**
 * Confirm passes the chosen number of diners as an int.
 */
public interface CustomPersonNumDialogListener {

    /**点击取消
     */
    void onClickCancel();

    /**点击确定
     * @param num 用餐人数
     */
    void onClickSure(int num);
}
