/*
 * Holds one member payment record: when and where it was paid, payment type names and id, the
 * shown order id, total, status and refund details, all stored and returned unchanged.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

public class MemberPayRecordResponse implements Serializable {
    private String pay_time;
    private String dep_name;
    private String pay_type_name;
    /**
     * pay_type_id is an int held beside the name in pay_type_name; nothing here keeps the two in
     * step.
     */
    private int pay_type_id;
    private String order_id_show;

    /**
     * total_price is a float while refund_price is a String, so comparing or subtracting them
     * needs a parse step first; the float also rounds, so 19.99f is held as about 19.98999977.
     */
    private float total_price;
    private String pay_type2_name;
    private String order_status;
    /**
     * Refund fields and order_status stay null until set, including for records with no refund.
     */
    private String refund_price;
    private String refund_reason;

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public String getRefund_price() {
        return refund_price;
    }

    public void setRefund_price(String refund_price) {
        this.refund_price = refund_price;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getPay_type2_name() {
        return pay_type2_name;
    }

    public void setPay_type2_name(String pay_type2_name) {
        this.pay_type2_name = pay_type2_name;
    }

    public float getTotal_price() {
        return total_price;
    }

    public void setTotal_price(float total_price) {
        this.total_price = total_price;
    }

    public String getOrder_id_show() {
        return order_id_show;
    }

    public void setOrder_id_show(String order_id_show) {
        this.order_id_show = order_id_show;
    }

    public String getPay_type_name() {
        return pay_type_name;
    }

    public void setPay_type_name(String pay_type_name) {
        this.pay_type_name = pay_type_name;
    }

    public int getPay_type_id() {
        return pay_type_id;
    }

    public void setPay_type_id(int pay_type_id) {
        this.pay_type_id = pay_type_id;
    }

    public String getDep_name() {
        return dep_name;
    }

    public void setDep_name(String dep_name) {
        this.dep_name = dep_name;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }
}
