/*
 * Holds one lunch box entry: its owning company and branch ids, name, price, count, image, record
 * status and time string. The fields are exposed through plain getters and setters, and the whole
 * object is Serializable.
 */
package com.alvolio.waiterhd.base.bean;

import java.io.Serializable;

/**
 * 餐盒数据
 */
public class LunchBox implements Serializable {

    /**
     * An instance built by the implicit no-arg constructor reports -1 here until setId is called.
     * The other int fields start at 0 and the String fields at null.
     */
    private int id = -1;//id
    private int company_id;//商家ID
    private int dep_id;//分店ID
    private int sort;
    private String box_name;
    /**
     * The price is kept as a String and nothing in this class parses it, so callers must convert
     * it themselves before doing arithmetic.
     */
    private String box_price;
    private int box_num;
    private String box_image;
    private String rec_sts;
    private String cur_time;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getBox_name() {
        return box_name;
    }

    public void setBox_name(String box_name) {
        this.box_name = box_name;
    }

    public String getBox_price() {
        return box_price;
    }

    public void setBox_price(String box_price) {
        this.box_price = box_price;
    }

    public int getBox_num() {
        return box_num;
    }

    public void setBox_num(int box_num) {
        this.box_num = box_num;
    }

    public String getBox_image() {
        return box_image;
    }

    public void setBox_image(String box_image) {
        this.box_image = box_image;
    }

    public String getCur_time() {
        return cur_time;
    }

    public void setCur_time(String cur_time) {
        this.cur_time = cur_time;
    }

    public String getRec_sts() {
        return rec_sts;
    }

    public void setRec_sts(String rec_sts) {
        this.rec_sts = rec_sts;
    }
}
