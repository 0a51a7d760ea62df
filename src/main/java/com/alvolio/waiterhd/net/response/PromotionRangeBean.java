/*
 * Describes one dish entry inside a promotion: its id, name and spec, how many are chosen and the
 * most that may be chosen, the ids of dishes to buy, and the sale promotion id it belongs to.
 * PromotionPageBean holds these entries in its list and map.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 优惠活动的详情，活动名称，活动项（N件项，赠菜项）
 */
public class PromotionRangeBean implements Serializable {
    private int dish_id;
    private String dish_name;
    private int chose_num;
    /**
     * chose_num and max_chose_num both start at 0, and no setter compares them, so keeping
     * chose_num within max_chose_num is up to the caller.
     */
    private int max_chose_num;

    public String getDish_spec() {
        return dish_spec;
    }

    public void setDish_spec(String dish_spec) {
        this.dish_spec = dish_spec;
    }

    private String dish_spec;
    public int getDish_id() {
        return dish_id;
    }

    public void setDish_id(int dish_id) {
        this.dish_id = dish_id;
    }

    public String getDish_name() {
        return dish_name;
    }

    public void setDish_name(String dish_name) {
        this.dish_name = dish_name;
    }

    public int getChose_num() {
        return chose_num;
    }

    public void setChose_num(int chose_num) {
        this.chose_num = chose_num;
    }

    public int getMax_chose_num() {
        return max_chose_num;
    }

    public void setMax_chose_num(int max_chose_num) {
        this.max_chose_num = max_chose_num;
    }

    public List<Integer> getBuy_dish_ids() {
        return buy_dish_ids;
    }

    public void setBuy_dish_ids(List<Integer> buy_dish_ids) {
        this.buy_dish_ids = buy_dish_ids;
    }

    /**
     * Starts null. Its elements are boxed Integer, so unboxing a null element would throw a
     * NullPointerException.
     */
    private List<Integer> buy_dish_ids;
    private String salepmt_id;

    public String getSalepmt_id() {
        return salepmt_id;
    }

    public void setSalepmt_id(String salepmt_id) {
        this.salepmt_id = salepmt_id;
    }
}
