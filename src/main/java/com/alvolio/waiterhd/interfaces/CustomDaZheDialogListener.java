package com.alvolio.waiterhd.interfaces;

/**
 * Confirm passes the received amount as text and the percentage as an int.
 */
public interface CustomDaZheDialogListener {

    /**点击取消
     */
    void onClickCancel();

    /**点击确定
     * @param shishou 实收
     * @param bfb 百分比
     */
    void onClickSure(String shishou, int bfb);
}
