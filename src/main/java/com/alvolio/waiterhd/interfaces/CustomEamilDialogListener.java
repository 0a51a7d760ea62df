package com.alvolio.waiterhd.interfaces;

/**
 * Only a confirm callback; it reports the e-mail and whether to save it.
 */
public interface CustomEamilDialogListener {

    /**点击确定
     * @param name 输入的邮箱名字
     * @param isChecked 是否保存为常用邮箱
     */
    void onClickSure(String name, boolean isChecked);
}
