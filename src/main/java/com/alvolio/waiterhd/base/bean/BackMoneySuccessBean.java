/*
 * Carries one refund's result. The total, refunded amount, type and reason are fixed at
 * construction; time, person, order and store details are set afterwards, before the success
 * screen or a printed slip reads them. It is Serializable, so it can travel in an Intent or
 * Bundle.
 */
package com.alvolio.waiterhd.base.bean;

import java.io.Serializable;

/**
 * 退款成功信息，用于退款成功界面和打印退款单
 */
public class BackMoneySuccessBean implements Serializable {
    private String totalAmount;//总消费金额
    private String backAmount;//退款金额
    private String backType;//退款方式
    private String backReason;//退款原因
    private String backTime;//退款时间
    private String backPerson;//退款人
    private String orderId;//订单号
    private String orderTime;//下单时间
    private String deptName;//店铺名称
    /**
     * Numeric store id; it stays 0 until setDepId is called, and the getter below reads it.
     */
    private int depId;

    /**
     * Only four fields are set here; the other strings stay null until their setters run, so a
     * bean used right after construction has no time, person, order or store.
     */
    public BackMoneySuccessBean(String totalAmount, String backAmount, String backType, String backReason) {
        this.totalAmount = totalAmount;
        this.backAmount = backAmount;
        this.backType = backType;
        this.backReason = backReason;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getBackAmount() {
        return backAmount;
    }

    public String getBackType() {
        return backType;
    }

    public String getBackReason() {
        return backReason;
    }

    public String getBackTime() {
        return backTime;
    }

    public void setBackTime(String backTime) {
        this.backTime = backTime;
    }

    public String getBackPerson() {
        return backPerson;
    }

    public void setBackPerson(String backPerson) {
        this.backPerson = backPerson;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    //JSON.toJSONString 发送云打印时读取
    public int getDepId() {
        return depId;
    }

    public void setDepId(int depId) {
        this.depId = depId;
    }
}
