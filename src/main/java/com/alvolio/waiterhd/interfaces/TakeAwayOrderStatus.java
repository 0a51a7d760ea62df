/*
 * Takeaway order status codes grouped into pending, in-progress, done and abnormal stages. Several
 * codes share a stage, and the numbers are not in stage order.
 */
package com.alvolio.waiterhd.interfaces;

/**
 * Description:take away order status
 */
public interface TakeAwayOrderStatus {

    int ORDER_STATUS_PENDING = 2;

    int ORDER_STATUS_DOING_1 = 4;

    int ORDER_STATUS_DOING_2 = 5;

    int ORDER_STATUS_DOING_3 = 6;

    int ORDER_STATUS_DONE_1 = 7;

    int ORDER_STATUS_DONE_2 = 8;

    int ORDER_STATUS_ABNORMAL_1 = 12;

    int ORDER_STATUS_ABNORMAL_2 = 15;

    int ORDER_STATUS_ABNORMAL_3 = 11;

    int ORDER_STATUS_DOING_4 = 17;

    int ORDER_STATUS_DONE_3 = 30;

}
