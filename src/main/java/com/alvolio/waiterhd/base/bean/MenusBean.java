/*
 * Fixed after construction: all five values come from the constructor and only getters follow.
 * Price, count and total are ready strings, so PresentMenusAdapter sets them straight into
 * TextViews.
 */
package com.alvolio.waiterhd.base.bean;

import java.io.Serializable;

/**
 * One line of the customer display: unit price, quantity and line total, as formatted texts.
 */
public class MenusBean implements Serializable {
    /**
     * An int id that PresentMenusAdapter does not display.
     */
    private int dish_id;
    private String dish_name;
    private String price;
    private String count;
    private String total;

    public MenusBean(int dish_id, String dish_name, String price, String count, String total) {
        this.dish_id = dish_id;
        this.dish_name = dish_name;
        this.price = price;
        this.count = count;
        this.total = total;
    }

    public int getDish_id() {
        return dish_id;
    }

    public String getDish_name() {
        return dish_name;
    }

    public String getPrice() {
        return price;
    }

    public String getCount() {
        return count;
    }

    public String getTotal() {
        return total;
    }
}
