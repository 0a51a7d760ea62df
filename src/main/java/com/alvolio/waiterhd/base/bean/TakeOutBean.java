/*
 * Pairs two strings, dish_id_cart and take_num, with no parsing or checks. The no-argument
 * constructor leaves both null.
 */
package com.alvolio.waiterhd.base.bean;

import java.io.Serializable;

public class TakeOutBean implements Serializable {
    private String dish_id_cart;
    private String take_num;

    public String getDish_id_cart() {
        return dish_id_cart;
    }

    public void setDish_id_cart(String dish_id_cart) {
        this.dish_id_cart = dish_id_cart;
    }

    public String getTake_num() {
        return take_num;
    }

    public void setTake_num(String take_num) {
        this.take_num = take_num;
    }

    public TakeOutBean() {
    }

    /**
     * Stores both values as given, so a null or non-numeric take_num passes through unchanged.
     */
    public TakeOutBean(String dish_id_cart, String take_num) {
        this.dish_id_cart = dish_id_cart;
        this.take_num = take_num;
    }
}
