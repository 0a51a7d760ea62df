/*
 * Holds one message record as ten String fields with plain getters and setters, and renders itself
 * as JSON through fastjson in toString. Nothing validates or converts the values, so anything that
 * looks numeric stays text and must be parsed by whoever reads it.
 */
package com.alvolio.waiterhd.base.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class MessageContentBean implements Serializable {

    private String serial_num;
    private String scan_sts;
    private String print_sts;
    /**
     * order_type is the only field given a starting value, "1"; the other nine stay null until
     * their setter runs.
     */
    private String order_type = "1";
    private String table_name;
    private String pay_price;
    private String take_food_code;
    private String order_id_show;
    private String table_is_sit;
    private String content;

    public String getSerial_num() {
        return serial_num;
    }

    public void setSerial_num(String serial_num) {
        this.serial_num = serial_num;
    }

    public String getScan_sts() {
        return scan_sts;
    }

    public void setScan_sts(String scan_sts) {
        this.scan_sts = scan_sts;
    }

    public String getPrint_sts() {
        return print_sts;
    }

    public void setPrint_sts(String print_sts) {
        this.print_sts = print_sts;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getTake_food_code() {
        return take_food_code;
    }

    public void setTake_food_code(String take_food_code) {
        this.take_food_code = take_food_code;
    }

    public String getOrder_id_show() {
        return order_id_show;
    }

    public void setOrder_id_show(String order_id_show) {
        this.order_id_show = order_id_show;
    }

    public String getTable_is_sit() {
        return table_is_sit;
    }

    public void setTable_is_sit(String table_is_sit) {
        this.table_is_sit = table_is_sit;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * fastjson builds the JSON from the public getters, so each key is the getter name without
     * "get" and with its first letter lowercased; for example, getSerial_num gives "serial_num",
     * and renaming a getter changes the key. Null values are left out by default, so a freshly
     * created bean prints as {"order_type":"1"}.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
