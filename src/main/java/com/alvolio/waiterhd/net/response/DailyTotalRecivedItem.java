/*
 * Holds three received-money entries of a daily report, for member-card top-ups, order payments
 * and credit repayments, each a DailyDetailItem kept by reference.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

public class DailyTotalRecivedItem implements Serializable {
    /**
     * Each entry starts null and only its setter changes it, so callers must null-check before
     * reading its fields.
     */
    private DailyDetailItem receive_member_card=null;    //会员卡充值

    public DailyDetailItem getReceive_member_card() {
        return receive_member_card;
    }

    public void setReceive_member_card(DailyDetailItem receive_member_card) {
        this.receive_member_card = receive_member_card;
    }

    private DailyDetailItem receive_order=null;        //订单收款
    public DailyDetailItem getReceive_order() {
        return receive_order;
    }

    public void setReceive_order(DailyDetailItem receive_order) {
        this.receive_order = receive_order;
    }


    private DailyDetailItem receive_credit_repay=null; //挂账还款
    public DailyDetailItem getReceive_credit_repay() {
        return receive_credit_repay;
    }

    public void setReceive_credit_repay(DailyDetailItem receive_credit_repay) {
        this.receive_credit_repay = receive_credit_repay;
    }
}
