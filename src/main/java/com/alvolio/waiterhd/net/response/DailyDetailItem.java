/*
 * Models one line of a daily report: its type, names in three languages, a sign marker, a count
 * and an amount kept as strings, an integer sort key, and an optional list of child lines of the
 * same type, which lets lines nest into a tree. Ordering comes only from sort, so sorting a list
 * puts the lines in ascending order of that key. Lines with equal keys compare as equal whatever
 * their other fields hold. Child lists are not sorted here.
 */
package com.alvolio.waiterhd.net.response;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class DailyDetailItem implements Serializable,Comparable<DailyDetailItem>{


    private String detail_type;
    private String detail_name_en;
    private String detail_name_zh;
    private String detail_name_my;
    private String positive_negative;
    private String detail_value;
    private String detail_amount;
    private int sort;
    /**
     * May be null until set, and the setter keeps the given list itself rather than a copy.
     */
    private List<DailyDetailItem> sub_items;

    public String getDetail_type() {
        return detail_type;
    }

    public void setDetail_type(String detail_type) {
        this.detail_type = detail_type;
    }

    public String getDetail_name_en() {
        return detail_name_en;
    }

    public void setDetail_name_en(String detail_name_en) {
        this.detail_name_en = detail_name_en;
    }

    public String getDetail_name_zh() {
        return detail_name_zh;
    }

    public void setDetail_name_zh(String detail_name_zh) {
        this.detail_name_zh = detail_name_zh;
    }

    public String getDetail_name_my() {
        return detail_name_my;
    }

    public void setDetail_name_my(String detail_name_my) {
        this.detail_name_my = detail_name_my;
    }

    public String getPositive_negative() {
        return positive_negative;
    }

    public void setPositive_negative(String positive_negative) {
        this.positive_negative = positive_negative;
    }

    public String getDetail_value() {
        return detail_value;
    }

    public void setDetail_value(String detail_value) {
        this.detail_value = detail_value;
    }

    public String getDetail_amount() {
        return detail_amount;
    }

    public void setDetail_amount(String detail_amount) {
        this.detail_amount = detail_amount;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public List<DailyDetailItem> getSub_items() {
        return sub_items;
    }

    public void setSub_items(List<DailyDetailItem> sub_items) {
        this.sub_items = sub_items;
    }

    /**
     * 按sort字段比较对象
     * @param item  传入对象
     * @return  1：大于   -1：小于   0：相等
     */
    @Override
    public int compareTo(@NonNull DailyDetailItem item) {
        // @NonNull is only an annotation, so this explicit check is what makes a null argument
        // throw, as the Comparable contract expects.
        if(item==null){
            throw new NullPointerException();
        }
        // Direct comparisons avoid the overflow that subtracting two ints could cause; for
        // example, sort 3 against 7 yields -1.
        if(this.sort>item.sort) return 1;
        if(this.sort<item.sort) return -1;
        return 0;
    }
}
