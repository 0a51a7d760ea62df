/*
 * Holds the count and total amount of unpaid orders as two plain, independent fields with
 * accessors.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

public class UnPayResponse implements Serializable {

    private int not_pay_count;
    /**
     * Unlike the count, which starts at 0, this Float has no initialiser and stays null until set.
     * Unboxing it before a value arrives throws NullPointerException.
     */
    private Float not_pay_total;

    public int getNot_pay_count() {
        return not_pay_count;
    }

    public void setNot_pay_count(int not_pay_count) {
        this.not_pay_count = not_pay_count;
    }

    public Float getNot_pay_total() {
        return not_pay_total;
    }

    public void setNot_pay_total(Float not_pay_total) {
        this.not_pay_total = not_pay_total;
    }
}
