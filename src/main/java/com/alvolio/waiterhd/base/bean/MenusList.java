/*
 * Holds an order summary: total, discount, count and amount due as strings, plus the list of
 * MenusBean items. toString renders the object as JSON through fastjson.
 */
package com.alvolio.waiterhd.base.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenusList implements Serializable {
    private String total;
    private String discount;
    private String count;
    private String mustpay;
    /**
     * The list starts as an empty ArrayList, so the no-arg and four-argument constructors give a
     * usable list. The five-argument constructor and the setter store the caller's list itself
     * rather than a copy, so later changes through either reference show in both.
     */
    private List<MenusBean> menusBeanList = new ArrayList<>();

    public MenusList(){

    }
    public MenusList(String total, String discount, String count, String mustpay){
        this.total = total;
        this.discount = discount;
        this.count = count;
        this.mustpay = mustpay;
    }

    public MenusList(String total, String discount, String count, String mustpay, List<MenusBean> menusBeanList){
        this.total = total;
        this.discount = discount;
        this.count = count;
        this.mustpay = mustpay;
        this.menusBeanList = menusBeanList;
    }

    @Override
    public String toString() {
        // fastjson builds the string from the getters, so every getter value, including the nested
        // MenusBean list, appears in the output. Null fields are left out under fastjson's default
        // settings.
        return JSON.toJSONString(this);
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getMustpay() {
        return mustpay;
    }

    public void setMustpay(String mustpay) {
        this.mustpay = mustpay;
    }

    public List<MenusBean> getMenusBeanList() {
        return menusBeanList;
    }

    public void setMenusBeanList(List<MenusBean> menusBeanList) {
        this.menusBeanList = menusBeanList;
    }
}
