/*
 * Holds one payment entry: an id, three name strings, an int sort value and a checkOut flag. It
 * prints itself as JSON through fastjson.
 */
package com.alvolio.waiterhd.base.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class TakeawayPay implements Serializable {
    private String id;
    private String dict_name_cn;
    private String dict_name_en;
    private String dict_name_my;
    /**
     * An int, so an unset value reads as 0 and ties with any entry whose sort value is 0.
     */
    private int wallet_sort;
    private boolean checkOut;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDict_name_cn() {
        return dict_name_cn;
    }

    public void setDict_name_cn(String dict_name_cn) {
        this.dict_name_cn = dict_name_cn;
    }

    public String getDict_name_en() {
        return dict_name_en;
    }

    public void setDict_name_en(String dict_name_en) {
        this.dict_name_en = dict_name_en;
    }

    public String getDict_name_my() {
        return dict_name_my;
    }

    public void setDict_name_my(String dict_name_my) {
        this.dict_name_my = dict_name_my;
    }

    public int getWallet_sort() {
        return wallet_sort;
    }

    public void setWallet_sort(int wallet_sort) {
        this.wallet_sort = wallet_sort;
    }

    public boolean isCheckOut() {
        return checkOut;
    }

    public void setCheckOut(boolean checkOut) {
        this.checkOut = checkOut;
    }

    /**
     * fastjson names the boolean key "checkOut", from isCheckOut, and leaves out null strings. A
     * new bean therefore prints as {"checkOut":false,"wallet_sort":0}.
     */
    @Override
    public String toString() {
       return JSON.toJSONString(this);
    }
}
