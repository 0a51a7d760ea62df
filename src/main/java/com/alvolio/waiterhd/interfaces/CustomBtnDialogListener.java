package com.alvolio.waiterhd.interfaces;

/**
 * Confirm also reports whether the dialog's option was checked; cancel reports nothing.
 */
public interface CustomBtnDialogListener {

    /**点击取消
     */
    void onClickCancel();

    /**点击确定
     * @param isSure 是否选中
     */
    void onClickSure(boolean isSure);
}
