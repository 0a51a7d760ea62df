package com.alvolio.waiterhd.net.request;

/**
 * Member lookup in a department by phone or card number.
 */
public class SearchVipRequest extends BaseRequest {
    private int dep_id;
    private String phone;

    public SearchVipRequest(int dep_id, String phone) {
        this.dep_id = dep_id;
        this.phone = phone;
    }
}
