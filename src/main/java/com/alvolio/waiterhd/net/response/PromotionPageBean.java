/*
 * Carries the state of a promotion query for one table: department, company and table ids, flags
 * saying which promotion kinds exist, and, for each kind, counters and the dishes that can take
 * part. The N-item-second kind keeps a total, a used count and a flat list of PromotionRangeBean
 * entries. The buy-give kind keeps the same pair of counters plus a map from a string key to lists
 * of PromotionRangeBean. Every member is a plain field with accessors, so keeping counters and
 * lists consistent is left to the code that fills them.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Description: 查询优惠响应传递数据
 */
public class PromotionPageBean implements Serializable {
    private int dep_id;
    private int company_id;
    private String table_id;
    /**
     * serial_num and both status flags start as the string "1" rather than null, so a fresh
     * instance already reads as set until something overwrites them.
     */
    private String serial_num = "1";
    private String on_sale_status = "1"; //是否存在   【N件任意】【N件第二】
    private String buy_give_status = "1";//是否存在   【买A、B赠C】

    public int getOn_sale_have_pmt() {
        return on_sale_have_pmt;
    }

    public void setOn_sale_have_pmt(int on_sale_have_pmt) {
        this.on_sale_have_pmt = on_sale_have_pmt;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getTable_id() {
        return table_id;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public String getSerial_num() {
        return serial_num;
    }

    public void setSerial_num(String serial_num) {
        this.serial_num = serial_num;
    }

    public String getOn_sale_status() {
        return on_sale_status;
    }

    public void setOn_sale_status(String on_sale_status) {
        this.on_sale_status = on_sale_status;
    }

    public String getBuy_give_status() {
        return buy_give_status;
    }

    public void setBuy_give_status(String buy_give_status) {
        this.buy_give_status = buy_give_status;
    }

    public String getPmt_type_tmp() {
        return pmt_type_tmp;
    }

    public void setPmt_type_tmp(String pmt_type_tmp) {
        this.pmt_type_tmp = pmt_type_tmp;
    }

    public String getPmt_name_tmp() {
        return pmt_name_tmp;
    }

    public void setPmt_name_tmp(String pmt_name_tmp) {
        this.pmt_name_tmp = pmt_name_tmp;
    }


    /**
     * N件任意
     */
    private int on_sale_have_pmt;
    private String pmt_type_tmp; //类别临时字段
    private String pmt_name_tmp; //名称临时字段

    /**
     * N件第二
     */
    private int x_off2nd_total_pmt; //此优惠总数
    /**
     * Nothing here keeps the used count at or below the total; the two are independent ints that
     * both start at 0.
     */
    private int x_off2nd_have_pmt; //此优惠已使用数

    public int getX_off2nd_total_pmt() {
        return x_off2nd_total_pmt;
    }

    public void setX_off2nd_total_pmt(int x_off2nd_total_pmt) {
        this.x_off2nd_total_pmt = x_off2nd_total_pmt;
    }

    public int getX_off2nd_have_pmt() {
        return x_off2nd_have_pmt;
    }

    public void setX_off2nd_have_pmt(int x_off2nd_have_pmt) {
        this.x_off2nd_have_pmt = x_off2nd_have_pmt;
    }

    /**
     * The getter returns the stored list itself, not a copy, so a caller that edits it changes
     * this bean's state.
     */
    public List<PromotionRangeBean> getX_off2nd_list() {
        return x_off2nd_list;
    }

    public void setX_off2nd_list(List<PromotionRangeBean> x_off2nd_list) {
        this.x_off2nd_list = x_off2nd_list;
    }

    //列表中可选、已选菜品数量
    private List<PromotionRangeBean> x_off2nd_list;

    /**
     * 买A、B赠C
     */
    private int  give_total_pmt;
    private int  give_have_pmt;
    /**
     * Keyed by String and starting null; its lists hold the same PromotionRangeBean type used for
     * x_off2nd_list, and its getter also returns the stored map, not a copy.
     */
    private Map<String, List<PromotionRangeBean>> give_dish_map;

    public int getGive_total_pmt() {
        return give_total_pmt;
    }

    public void setGive_total_pmt(int give_total_pmt) {
        this.give_total_pmt = give_total_pmt;
    }

    public int getGive_have_pmt() {
        return give_have_pmt;
    }

    public void setGive_have_pmt(int give_have_pmt) {
        this.give_have_pmt = give_have_pmt;
    }

    public Map<String, List<PromotionRangeBean>> getGive_dish_map() {
        return give_dish_map;
    }

    public void setGive_dish_map(Map<String, List<PromotionRangeBean>> give_dish_map) {
        this.give_dish_map = give_dish_map;
    }
}
