/*
 * Serializable record of one repayment, with an id, an operator name, three amounts and a pay
 * type. Every field has a getter and a setter, and the no-argument constructor leaves them null or
 * 0. The money values are kept as the text they were given, so this class does no rounding or
 * number checking. Any sums must parse them first.
 */
package com.alvolio.waiterhd.base.bean;

import java.io.Serializable;

/**
 * One repayment of a credit account.
 */
public class RepayBean implements Serializable {
    private String id;
    private String operator_name;
    /**
     * Discount, paid and credit amounts are plain Strings. A null or non-numeric value reaches
     * whoever parses them.
     */
    private String discount_amount;
    private String pay_amount;
    private String credit_amount;
    private int pay_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getCredit_amount() {
        return credit_amount;
    }

    public void setCredit_amount(String credit_amount) {
        this.credit_amount = credit_amount;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
}
