/*
 * Holds a push message as six String fields, each starting as "" rather than null, and renders it
 * as JSON through fastjson in toString. The public constants are fixed string codes. Because they
 * are Strings, matching one against a field such as operation needs equals, not ==, since ==
 * compares references.
 */
package com.alvolio.waiterhd.base.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class PushMessage implements Serializable {

    /**
     * The codes run "0" to "11" and then "15" to "17". Being text, they order as strings if
     * sorted, so "10" comes before "2".
     */
    public static final String NEW_GUS = "0";
    public static final String NEW_DISH = "1";
    public static final String ADD_DISH_NUM = "2";
    public static final String SUB_DISH_NUM = "3";
    public static final String MODIFY_SHOPPINGCART_DISH_DETAIL = "4";
    public static final String CLEAR_SHOPPINGCART = "5";
    public static final String COMMIT_ORDER = "6";
    public static final String PAY_ORDER = "7";
    public static final String DEL_DISH_IN_SHOPPINGCART = "8";
    public static final String PAY_CODE_SUCESS = "9";
    public static final String RECEIVE_CODE_SUCESS = "10";
    public static final String SERVICE_BELL = "11";
    public static final String CHANGE_TABLE_STATUS = "15";
    public static final String RECEIVE_NEW_ORDER = "16";
    public static final String REFRESH_MESSAGE= "17";

    /**
     * 台位名称
     */
    private String table_name = "";
    /**
     * 操作菜品ID
     */
    private String dish_id = "";
    /**
     * 操作对应的订单ID
     */
    private String order_id = "";
    /**
     * 操作
     */
    private String operation = "";

    /**
     *  菜品数量
     */
    private String dish_num = "";

    /**
     *  消息内容
     */
    private String message = "";


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public String getDish_id() {
        return dish_id;
    }

    public void setDish_id(String dish_id) {
        this.dish_id = dish_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getDish_num() {
        return dish_num;
    }

    public void setDish_num(String dish_num) {
        this.dish_num = dish_num;
    }

    /**
     * Every field starts as "", so a new message serialises with all six keys present as empty
     * strings instead of dropping them. fastjson sorts keys and takes them from getter names,
     * giving output that begins {"dish_id":"","dish_num":"",...}.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
