/*
 * Carries one order's details as a serializable bean, mixing values read from the backend with
 * flags set locally, such as list selection and take-out settings. Every accessor stores or
 * returns its field unchanged except getTake_food_code, which passes the stored code through
 * StringUtils.formatDishCode on each call. Several fields start with set values: share serial -1,
 * order status 0, queue number empty, code mode "1" and table id 0. A fresh instance returns these
 * until a setter runs.
 */
package com.alvolio.waiterhd.net.response;

import com.alvolio.waiterhd.util.StringUtils;

import java.io.Serializable;

public class CompleteOrderResponse implements Serializable {


    /**
     * 根据此字段判断是否为分桌账单，等于1时为分桌账单
     */
    private String is_share_order;

    /**
     * The flag is kept as text, so callers compare it with the string "1". A fresh instance
     * returns null.
     */
    public String getIs_share_order() {
        return is_share_order;
    }

    public void setIs_share_order(String is_share_order) {
        this.is_share_order = is_share_order;
    }

    /**
     * 如果为分桌账单，此字段为分桌序号，通过此字段调起分桌账单查询的接口
     */
    private int share_table_serial=-1;
    /**
     * A fresh instance returns -1 until the setter runs, so callers can tell an unset serial from
     * 0.
     */
    public int getShare_table_serial() {
        return share_table_serial;
    }

    public void setShare_table_serial(int share_table_serial) {
        this.share_table_serial = share_table_serial;
    }

    /**
     * 订单状态--后端获取
     */
    private int order_status=0;

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    /**
     * 排队取餐号
     */
    private String queue_num = "";

    public String getQueue_num() {
        return queue_num;
    }

    public void setQueue_num(String queue_num) {
        this.queue_num = queue_num;
    }

    /**
     * 设置是否是指定桌台
     */
    private String code_mode = "1";

    public String getCode_mode() {
        return code_mode;
    }

    public void setCode_mode(String code_mode) {
        this.code_mode = code_mode;
    }

    /**
     * 桌台id--后端获取
     */
    private int table_id = 0;

    public int getTable_id() {
        return table_id;
    }

    public void setTable_id(int table_id) {
        this.table_id = table_id;
    }

    /**
     * 是否选中--本地配置（数据列表项）
     */
    private boolean selected = false;

    /**
     * This is purely local list state: nothing in this class ties it to the backend fields, and it
     * starts false.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 取餐配置--本地配置
     */
    private int take_out;

    public int getTake_out() {
        return take_out;
    }

    public void setTake_out(int take_out) {
        this.take_out = take_out;
    }

    /**
     * Unlike take_food_code, this value is returned exactly as stored, with no formatting.
     */
    private String takeOutNumber;

    public String getTakeOutNumber() {
        return takeOutNumber;
    }

    public void setTakeOutNumber(String takeOutNumber) {
        this.takeOutNumber = takeOutNumber;
    }

    /**
     * 取餐号--后端获取
     */
    private String take_food_code;

    public String getTake_food_code() {
        // Formatting runs on every read while the field keeps the raw value, so passing a value
        // from this getter back into the setter would store the formatted form.
        return StringUtils.formatDishCode(take_food_code);
    }

    public void setTake_food_code(String take_food_code) {
        this.take_food_code = take_food_code;
    }

    /**
     * 应付金额
     */
    private String should_pay;

    /**
     * The amount stays a String, so callers must parse it before any arithmetic.
     */
    public String getShould_pay() {
        return should_pay;
    }

    public void setShould_pay(String should_pay) {
        this.should_pay = should_pay;
    }

    /**
     * 桌台名称
     */
    private String table_name;

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    /**
     * 内部订单号
     */
    private String order_id_show;

    public String getOrder_id_show() {
        return order_id_show;
    }

    public void setOrder_id_show(String order_id_show) {
        this.order_id_show = order_id_show;
    }

    /**
     * 支付状态 1：已结账  2/null：未结账
     */
    private String is_pay;

    /**
     * Because the field note counts null as unpaid, callers cannot assume a non-null value when
     * checking for "1".
     */
    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    /**
     * 下单时间
     */
    private String create_time;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * 门店logo
     */
    private String dept_logo;

    public String getDept_logo() {
        return dept_logo;
    }

    public void setDept_logo(String dept_logo) {
        this.dept_logo = dept_logo;
    }

    /**
     * 利用waiterservice字段--0 为本地订单 1 为服务器订单(未下单) 2,本地订单（已下单）3，服务器订单(已下单),4,本地订单(已支付) 5，服务器订单（已支付）
     */

    private int waiter_service;

    /**
     * A fresh instance holds 0, the first state listed in the field note.
     */
    public int getWaiter_service() {
        return waiter_service;
    }

    public void setWaiter_service(int waiter_service) {
        this.waiter_service = waiter_service;
    }
}
