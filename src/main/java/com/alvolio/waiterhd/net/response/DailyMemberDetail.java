/*
 * Groups the member-card figures of a daily report into three maps, for changes, recharges and
 * consumption, each mapping a string key to a DailyDetailItem. Every map is null until its setter
 * runs. Each setter keeps the caller's map itself, so later edits to that map show through.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;
import java.util.Map;

public class DailyMemberDetail implements Serializable {

    private Map<String,DailyDetailItem> member_change;
    public Map<String,DailyDetailItem> getMember_change() {
        return member_change;
    }

    public void setMember_change(Map<String,DailyDetailItem> member_change) {
        this.member_change = member_change;
    }

    private Map<String,DailyDetailItem> member_recharge;

    public Map<String, DailyDetailItem> getMember_recharge() {
        return member_recharge;
    }

    public void setMember_recharge(Map<String, DailyDetailItem> member_recharge) {
        this.member_recharge = member_recharge;
    }

    private Map<String,DailyDetailItem> member_consume;

    public Map<String, DailyDetailItem> getMember_consume() {
        return member_consume;
    }

    public void setMember_consume(Map<String, DailyDetailItem> member_consume) {
        this.member_consume = member_consume;
    }



}
