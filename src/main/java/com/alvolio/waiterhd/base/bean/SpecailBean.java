/*
 * Holds the fields of one special-price record: string flags and statuses, integer ids and counts,
 * float prices and a list of GiveDishsBean. It has only getters and setters and no logic. Unset
 * numbers therefore read as 0, and unset strings and the list read as null.
 */
package com.alvolio.waiterhd.base.bean;

import com.alvolio.waiterhd.net.response.GiveDishsBean;

import java.io.Serializable;
import java.util.List;

/**
 * 特价菜相关实体
 */
public class SpecailBean implements Serializable {
    private String buy_dishes;
    /**
     * setGive_dishs stores the list by reference and the getter returns it as-is, so the caller
     * and this bean share one list and either can change it.
     */
    private List<GiveDishsBean> give_dishs;
    private String spec_unit;
    /**
     * Prices are float, which holds most decimal amounts only approximately; for example, 0.1f is
     * stored as about 0.100000001. Sums of these values drift and need rounding for display or
     * comparison.
     */
    private float spec_price;
    private float member_price;
    private int least_number;
    private int buy_num;
    /**
     * An unset id reads as 0, the same as a real id of 0, so these int fields cannot tell an
     * absent value from zero.
     */
    private int company_id;
    private int dep_id;
    private int dish_id;
    private int give_num;
    private int id;
    private int salepmt_id;
    private int user_id;
    private float salepmt_price;
    private int default_choice;
    /**
     * These four status strings are free text; no setter restricts what they hold.
     */
    private String salepmt_sts;
    private String salepmt_type;
    private String salepmt_bg_flag;
    private String rec_sts;

    private float give_dish_price;
    private float give_dish_member_price;

    /**
     * default_choice is an int and starts at 0 until set.
     */
    public int getDefault_choice() {
        return default_choice;
    }

    public void setDefault_choice(int default_choice) {
        this.default_choice = default_choice;
    }

    public String getBuy_dishes() {
        return buy_dishes;
    }

    public void setBuy_dishes(String buy_dishes) {
        this.buy_dishes = buy_dishes;
    }

    public List<GiveDishsBean> getGive_dishs() {
        return give_dishs;
    }

    public void setGive_dishs(List<GiveDishsBean> give_dishs) {
        this.give_dishs = give_dishs;
    }

    public String getSpec_unit() {
        return spec_unit;
    }

    public void setSpec_unit(String spec_unit) {
        this.spec_unit = spec_unit;
    }

    public float getSpec_price() {
        return spec_price;
    }

    public void setSpec_price(float spec_price) {
        this.spec_price = spec_price;
    }

    public float getMember_price() {
        return member_price;
    }

    public void setMember_price(float member_price) {
        this.member_price = member_price;
    }

    public int getLeast_number() {
        return least_number;
    }

    public void setLeast_number(int least_number) {
        this.least_number = least_number;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public int getDish_id() {
        return dish_id;
    }

    public void setDish_id(int dish_id) {
        this.dish_id = dish_id;
    }

    public int getGive_num() {
        return give_num;
    }

    public void setGive_num(int give_num) {
        this.give_num = give_num;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSalepmt_id() {
        return salepmt_id;
    }

    public void setSalepmt_id(int salepmt_id) {
        this.salepmt_id = salepmt_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public float getSalepmt_price() {
        return salepmt_price;
    }

    public void setSalepmt_price(float salepmt_price) {
        this.salepmt_price = salepmt_price;
    }

    public String getSalepmt_sts() {
        return salepmt_sts;
    }

    public void setSalepmt_sts(String salepmt_sts) {
        this.salepmt_sts = salepmt_sts;
    }

    public String getSalepmt_type() {
        return salepmt_type;
    }

    public void setSalepmt_type(String salepmt_type) {
        this.salepmt_type = salepmt_type;
    }

    public String getSalepmt_bg_flag() {
        return salepmt_bg_flag;
    }

    public void setSalepmt_bg_flag(String salepmt_bg_flag) {
        this.salepmt_bg_flag = salepmt_bg_flag;
    }

    public String getRec_sts() {
        return rec_sts;
    }

    public void setRec_sts(String rec_sts) {
        this.rec_sts = rec_sts;
    }
}
