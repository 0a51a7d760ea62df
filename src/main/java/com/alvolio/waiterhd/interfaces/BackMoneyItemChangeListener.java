package com.alvolio.waiterhd.interfaces;

/**
 * 找零数金额输入
 */
public interface BackMoneyItemChangeListener {

    /**数量增减触发
     */
    void onChange();

    /**找零变化
     */
    void onTextChanged();
}
