/*
 * Holds three online entries of a daily report, for refunds, orders and collected payments, each a
 * DailyDetailItem stored and returned by reference.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

public class DailyOnlinePayItem implements Serializable {
    /**
     * Every entry starts null, and any entry whose setter never runs stays null, so callers need a
     * null check before reading its fields.
     */
    private DailyDetailItem ipay88_online_refund=null;  //线上退货

    public DailyDetailItem getIpay88_online_refund() {
        return ipay88_online_refund;
    }

    public void setIpay88_online_refund(DailyDetailItem ipay88_online_refund) {
        this.ipay88_online_refund = ipay88_online_refund;
    }

    private DailyDetailItem ipay88_online_order=null;    //在线下单

    public DailyDetailItem getIpay88_online_order() {
        return ipay88_online_order;
    }

    public void setIpay88_online_order(DailyDetailItem ipay88_online_order) {
        this.ipay88_online_order = ipay88_online_order;
    }

    private DailyDetailItem ipay88_online_jinshou=null;    //在线收款

    public DailyDetailItem getIpay88_online_jinshou() {
        return ipay88_online_jinshou;
    }

    public void setIpay88_online_jinshou(DailyDetailItem ipay88_online_jinshou) {
        this.ipay88_online_jinshou = ipay88_online_jinshou;
    }
}
