/*
 * Read-only record: create_time, dep_name, change_type, amount and balance are all strings with
 * getters and no setters.
 */
package com.alvolio.waiterhd.net.response;

/**
 * One change of a member's card balance.
 */
public class MemberBalanceResponse {
    private String create_time;
    private String dep_name;
    private String change_type;
    /**
     * Amount and balance are text; parse them before arithmetic.
     */
    private String amount;
    private String balance;

    public String getCreate_time() {
        return create_time;
    }

    public String getDep_name() {
        return dep_name;
    }

    public String getChange_type() {
        return change_type;
    }

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }
}
