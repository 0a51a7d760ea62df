/*
 * Callback for a message dialog's cancel and confirm buttons, neither of which passes any data.
 */
package com.alvolio.waiterhd.interfaces;

public interface CustomMsgDialogListener {

    /**点击取消
     */
    void onClickCancel();

    /**点击确定
     */
    void onClickSure();
}
