package com.alvolio.waiterhd.interfaces;

/**
 * Confirm passes the reduction's name and its amount as a float.
 */
public interface CustomJianJiaDialogListener {

    /**点击取消
     */
    void onClickCancel();

    /**点击确定
     * @param xiangmu 减价名字
     * @param jine 金额
     */
    void onClickSure(String xiangmu, float jine);
}
