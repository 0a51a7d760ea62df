/*
 * Carries an order count and a total amount, both as strings that callers must parse before doing
 * arithmetic.
 */
package com.alvolio.waiterhd.base.bean;

public class CreditTotal {
    private String order_count;
    private String total_amount;

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
