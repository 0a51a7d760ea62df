/*
 * Groups four payment entries of a daily report: online, credit repayment, offline and member-card
 * recharge, each a DailyDetailItem. Each pair of accessors only stores or returns its own field,
 * so the scattered declaration order has no effect on behaviour.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

public class DailyPayDetailItem implements Serializable {

    /**
     * All four entries start null, so any entry never set comes back null and must be checked
     * before its fields are read.
     */
    private DailyDetailItem pay_detail_online=null;       //在线收款
    private DailyDetailItem pay_detail_credit_repay=null; //在线扣账还账


    public DailyDetailItem getPay_detail_credit_repay() {
        return pay_detail_credit_repay;
    }

    public void setPay_detail_credit_repay(DailyDetailItem pay_detail_credit_repay) {
        this.pay_detail_credit_repay = pay_detail_credit_repay;
    }

    private DailyDetailItem pay_detail_offline=null;      //线下收款

    public DailyDetailItem getPay_detail_online() {
        return pay_detail_online;
    }

    public void setPay_detail_online(DailyDetailItem pay_detail_online) {
        this.pay_detail_online = pay_detail_online;
    }

    public DailyDetailItem getPay_detail_offline() {
        return pay_detail_offline;
    }

    public void setPay_detail_offline(DailyDetailItem pay_detail_offline) {
        this.pay_detail_offline = pay_detail_offline;
    }

    private DailyDetailItem pay_detail_mc_recharge=null;  //在线充会员卡

    public DailyDetailItem getPay_detail_mc_recharge() {
        return pay_detail_mc_recharge;
    }

    public void setPay_detail_mc_recharge(DailyDetailItem pay_detail_mc_recharge) {
        this.pay_detail_mc_recharge = pay_detail_mc_recharge;
    }
}
