/*
 * Carries one row of figures for a payment type: seven display strings plus an optional
 * DailyPayDetailItem and three boolean flags. The seven-argument constructor fills only the
 * strings, while the eleven-argument one also sets the item and the flags. Every figure is kept as
 * the text it was given, so any totals must be worked out before construction. Nothing here parses
 * the strings or checks them against each other.
 */
package com.alvolio.waiterhd.base.bean;

import com.alvolio.waiterhd.net.response.DailyPayDetailItem;

import java.io.Serializable;

/**
 * 打印当日交出现，实体类
 */
public class PrintPayTypeBean implements Serializable {
    /**
     * Both constructors overwrite all seven of these strings, so the "" initialisers never survive
     * construction. Passing null for one leaves that field null rather than empty.
     */
    private String type = "";//支付方式名称
    private String realReceiveCount = "";//实收笔数
    private String realReceiveAmount = "";//实收金额
    private String backMoneyCount = "";//退款笔数
    private String backMoneyAmount = "";//退款金额
    private String lastReceiveCount = "";//最终实收笔数
    private String lastReceiveAmount = "";//最终实收金额

    /**
     * Stays null when the seven-argument constructor is used, so callers of getPayDetailItem must
     * handle null.
     */
    private DailyPayDetailItem payDetailItem = null;//该项金额数据
    /**
     * The three flags start false and change only through the eleven-argument constructor or their
     * setters.
     */
    private boolean showOnLine = false;
    private boolean showMember = false;
    private boolean showCredit = false;

    /**
     * Leaves payDetailItem null and all three flags false.
     */
    public PrintPayTypeBean(String type, String realReceiveCount, String realReceiveAmount, String backMoneyCount, String backMoneyAmount, String lastReceiveCount, String lastReceiveAmount) {
        this.type = type;
        this.realReceiveCount = realReceiveCount;
        this.realReceiveAmount = realReceiveAmount;
        this.backMoneyCount = backMoneyCount;
        this.backMoneyAmount = backMoneyAmount;
        this.lastReceiveCount = lastReceiveCount;
        this.lastReceiveAmount = lastReceiveAmount;
    }

    /**
     * Arguments follow the field order above. The first seven are all Strings in fixed positions,
     * so swapping two of them still compiles and silently stores each value in the wrong field.
     */
    public PrintPayTypeBean(String type, String realReceiveCount, String realReceiveAmount, String backMoneyCount, String backMoneyAmount, String lastReceiveCount, String lastReceiveAmount, DailyPayDetailItem payDetailItem, boolean showOnLine, boolean showMember, boolean showCredit) {
        this.type = type;
        this.realReceiveCount = realReceiveCount;
        this.realReceiveAmount = realReceiveAmount;
        this.backMoneyCount = backMoneyCount;
        this.backMoneyAmount = backMoneyAmount;
        this.lastReceiveCount = lastReceiveCount;
        this.lastReceiveAmount = lastReceiveAmount;
        this.payDetailItem = payDetailItem;
        this.showOnLine = showOnLine;
        this.showMember = showMember;
        this.showCredit = showCredit;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRealReceiveCount() {
        return realReceiveCount;
    }

    public void setRealReceiveCount(String realReceiveCount) {
        this.realReceiveCount = realReceiveCount;
    }

    public String getRealReceiveAmount() {
        return realReceiveAmount;
    }

    public void setRealReceiveAmount(String realReceiveAmount) {
        this.realReceiveAmount = realReceiveAmount;
    }

    public String getBackMoneyCount() {
        return backMoneyCount;
    }

    public void setBackMoneyCount(String backMoneyCount) {
        this.backMoneyCount = backMoneyCount;
    }

    public String getBackMoneyAmount() {
        return backMoneyAmount;
    }

    public void setBackMoneyAmount(String backMoneyAmount) {
        this.backMoneyAmount = backMoneyAmount;
    }

    public String getLastReceiveCount() {
        return lastReceiveCount;
    }

    public void setLastReceiveCount(String lastReceiveCount) {
        this.lastReceiveCount = lastReceiveCount;
    }

    public String getLastReceiveAmount() {
        return lastReceiveAmount;
    }

    public void setLastReceiveAmount(String lastReceiveAmount) {
        this.lastReceiveAmount = lastReceiveAmount;
    }

    /**
     * Returns the stored reference itself, so changes made through it show up in this bean.
     */
    public DailyPayDetailItem getPayDetailItem() {
        return payDetailItem;
    }

    public void setPayDetailItem(DailyPayDetailItem payDetailItem) {
        this.payDetailItem = payDetailItem;
    }

    public boolean isShowOnLine() {
        return showOnLine;
    }

    public void setShowOnLine(boolean showOnLine) {
        this.showOnLine = showOnLine;
    }

    public boolean isShowMember() {
        return showMember;
    }

    public void setShowMember(boolean showMember) {
        this.showMember = showMember;
    }

    public boolean isShowCredit() {
        return showCredit;
    }

    public void setShowCredit(boolean showCredit) {
        this.showCredit = showCredit;
    }
}
