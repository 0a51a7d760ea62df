/*
 * Stores a count and an amount as text, with zero defaults that the two-argument constructor
 * replaces together.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

/**
 * 每日交班相关金额数量对象
 */
public class DailySimpleItem implements Serializable {

    /**
     * The defaults let a no-argument instance show zero figures. The two-argument constructor
     * overwrites both, even with null.
     */
    private String detail_value="0";
    private String detail_amount="0.00";



    public String getDetail_value() {
        return detail_value;
    }

    public void setDetail_value(String detail_value) {
        this.detail_value = detail_value;
    }

    public String getDetail_amount() {
        return detail_amount;
    }

    public void setDetail_amount(String detail_amount) {
        this.detail_amount = detail_amount;
    }

    public DailySimpleItem() {
    }

    public DailySimpleItem(String detail_value, String detail_amount) {
        this.detail_value = detail_value;
        this.detail_amount = detail_amount;
    }
}
