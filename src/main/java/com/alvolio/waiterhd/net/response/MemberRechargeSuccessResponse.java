/*
 * Carries the result of a member recharge: the operator, the amount paid, the bonus money and
 * points given, the pay method, the time and the branch. Only operator has a setter, so every
 * other field keeps whatever the object was built or deserialized with.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

public class MemberRechargeSuccessResponse implements Serializable {
    private String operator;
    private String recharge_amount;
    private String give_amount;
    private String give_score;
    private String pay_method;
    private String recharge_time;
    /**
     * The one numeric field; unset, it reads 0 rather than null.
     */
    private int dep_id;
    private String dep_name;

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getRecharge_amount() {
        return recharge_amount;
    }

    public String getGive_amount() {
        return give_amount;
    }

    public String getGive_score() {
        return give_score;
    }

    public String getPay_method() {
        return pay_method;
    }

    public String getRecharge_time() {
        return recharge_time;
    }

    public int getDep_id() {
        return dep_id;
    }

    public String getDep_name() {
        return dep_name;
    }
}
