/*
 * Holds two offline entries of a daily report, a credit repayment and a member-card recharge, each
 * a DailyDetailItem.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

public class DailyOfflinePayItem implements Serializable {

    /**
     * Both entries start null and stay null if never set, so readers must check for null before
     * touching their fields.
     */
    private DailyDetailItem ipay88_offline_credit_repay=null;  //线下扣账还账

    public DailyDetailItem getIpay88_offline_credit_repay() {
        return ipay88_offline_credit_repay;
    }

    public void setIpay88_offline_credit_repay(DailyDetailItem ipay88_offline_credit_repay) {
        this.ipay88_offline_credit_repay = ipay88_offline_credit_repay;
    }

    private DailyDetailItem ipay88_offline_mc_recharge=null;   //线下充会员卡

    public DailyDetailItem getIpay88_offline_mc_recharge() {
        return ipay88_offline_mc_recharge;
    }

    public void setIpay88_offline_mc_recharge(DailyDetailItem ipay88_offline_mc_recharge) {
        this.ipay88_offline_mc_recharge = ipay88_offline_mc_recharge;
    }
}
