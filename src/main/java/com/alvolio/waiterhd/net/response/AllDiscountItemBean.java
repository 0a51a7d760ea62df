/*
 * Holds one discount entry as an int id and two strings, full_dis_rate and pmt_name, with a getter
 * and setter for each; each filling constructor sets pmt_name plus one other field.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

public class AllDiscountItemBean implements Serializable {
    /**
     * Defaults of 0 and "" mean the field a constructor skips reads as 0 or empty, not null.
     */
    private int id = 0;
    private String full_dis_rate = "";
    private String pmt_name = "";

    public AllDiscountItemBean() {

    }

    public AllDiscountItemBean(String full_dis_rate, String pmt_name) {
        this.full_dis_rate = full_dis_rate;
        this.pmt_name = pmt_name;
    }

    public AllDiscountItemBean(int id, String pmt_name) {
        this.id = id;
        this.pmt_name = pmt_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFull_dis_rate() {
        return full_dis_rate;
    }

    public void setFull_dis_rate(String full_dis_rate) {
        this.full_dis_rate = full_dis_rate;
    }

    public String getPmt_name() {
        return pmt_name;
    }

    public void setPmt_name(String pmt_name) {
        this.pmt_name = pmt_name;
    }
}
