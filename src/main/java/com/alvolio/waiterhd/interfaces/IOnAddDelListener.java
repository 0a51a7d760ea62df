/*
 * Callback that reports each quantity increase or decrease with the resulting count. On failure it
 * also passes a FailType telling whether the maximum or the minimum was hit.
 */
package com.alvolio.waiterhd.interfaces;

public interface IOnAddDelListener {

    enum FailType {
        /**
         * 数量最大
         */
        COUNT_MAX,
        /**
         * 数量最小
         */
        COUNT_MIN
    }

    /**
     * 增加成功
     */
    void onAddSuccess(int count);

    /**
     * 增加失败
     */
    void onAddFailed(int count, FailType failType);

    /**
     * 减少
     */
    void onDelSuccess(int count);

    /**
     * 减少失败
     */
    void onDelFaild(int count, FailType failType);
}
