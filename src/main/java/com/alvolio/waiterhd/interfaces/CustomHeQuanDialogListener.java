package com.alvolio.waiterhd.interfaces;

/**
 * Typed coupon codes arrive through onClickSure; scanning starts from onClickQrCode instead.
 */
public interface CustomHeQuanDialogListener {

    /**点击取消
     */
    void onClickCancel();

    /**点击确定
     * @param code 输入的券内容
     */
    void onClickSure(String code);

    /**点击二维码的扫描
     */
    void onClickQrCode();
}
