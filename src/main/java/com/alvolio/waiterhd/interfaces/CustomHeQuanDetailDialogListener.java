package com.alvolio.waiterhd.interfaces;

/**
 * Confirm passes the entered code plus isQuan, which marks a confirmed coupon count.
 */
public interface CustomHeQuanDetailDialogListener {

    /**点击取消
     */
    void onClickCancel();

    /**点击确定
     * @param code
     * @param isQuan 是否确定券数量
     */
    void onClickSure(String code, boolean isQuan);
}
