package com.alvolio.waiterhd.interfaces;

/**
 * Generic result callback: onNext receives T on success, onOther a message.
 */
public interface OnDishList<T> {

    /**成功返回
     * @param dishBeanList
     */
    void onNext(T dishBeanList);

    /**失败
     * @param msg message
     */
    void onOther(String msg);
}
