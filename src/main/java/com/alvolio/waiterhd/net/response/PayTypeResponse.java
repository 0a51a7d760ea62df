package com.alvolio.waiterhd.net.response;

/**
 * A pay-method group; e_wallet is the JSON array of its methods (EWalletBean).
 */
public class PayTypeResponse {
    private int id;
    private String name;
    private int sort_id;
    private String e_wallet;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSort_id() {
        return sort_id;
    }

    public String getE_wallet() {
        return e_wallet;
    }
}
