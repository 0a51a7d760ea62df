/*
 * Holds one chosen promotion as plain data: its name, type, price, permission and note, plus
 * display strings for multi-line descriptions, member and rate. It has no logic, and each accessor
 * reads or writes a single field directly.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

/**
 * Description: 已选优惠信息
 */
public class PromotionBean implements Serializable {
    private String pmt_name;
    private String pmt_type;
    /**
     * The discount amount is a float starting at 0, while no_pmt_price below is a String starting
     * at "0". Arithmetic that uses both has to parse the string first.
     */
    private float pmt_price = 0.0f;
    private String pmt_permission;
    private String note;

    //多条描述展示
    private String dis_note = "";
    /**
     * member and rate start as empty strings, like dis_note, so their getters return an empty
     * string rather than null until they are set.
     */
    private String member = "";
    private String rate = "";

    public String getDis_note() {
        return dis_note;
    }

    public void setDis_note(String dis_note) {
        this.dis_note = dis_note;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getNo_pmt_price() {
        return no_pmt_price;
    }

    public void setNo_pmt_price(String no_pmt_price) {
        this.no_pmt_price = no_pmt_price;
    }

    private String no_pmt_price = "0";

    public String getPmt_name() {
        return pmt_name;
    }

    public void setPmt_name(String pmt_name) {
        this.pmt_name = pmt_name;
    }

    public String getPmt_type() {
        return pmt_type;
    }

    public void setPmt_type(String pmt_type) {
        this.pmt_type = pmt_type;
    }

    public float getPmt_price() {
        return pmt_price;
    }

    public void setPmt_price(float pmt_price) {
        this.pmt_price = pmt_price;
    }

    public String getPmt_permission() {
        return pmt_permission;
    }

    public void setPmt_permission(String pmt_permission) {
        this.pmt_permission = pmt_permission;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
