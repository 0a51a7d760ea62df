/*
 * Serializable entry pairing an index with a week label and an enable value kept as text. After
 * construction only the index can change.
 */
package com.alvolio.waiterhd.base.bean;

import java.io.Serializable;

public class WeekBean implements Serializable {
    private int index;
    private String week;
    private String enable;

    public WeekBean(int index, String week, String enable) {
        this.index = index;
        this.week = week;
        this.enable = enable;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getWeek() {
        return week;
    }

    public String getEnable() {
        return enable;
    }
}
