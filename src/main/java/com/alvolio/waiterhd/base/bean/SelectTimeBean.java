/*
 * Holds a date range, a time range, a boolean array and a list of WeekBean objects as plain stored
 * values with getters and setters. Dates and times stay as strings. Nothing parses them or checks
 * that a start comes before its end.
 */
package com.alvolio.waiterhd.base.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectTimeBean implements Serializable {

    private String startDateStr = "";
    private String endDateStr = "";
    private String startTimeStr = "";
    private String endTimeStr = "";
    /**
     * Each instance gets its own seven-entry array of false. setWeekStatus and the five-argument
     * constructor replace it with whatever array is passed, of any length, or null.
     */
    private boolean[] weekStatus = new boolean[]{false, false, false, false, false, false,false};



    /**
     * Package-private, so classes in the same package can reach it without the getter. It starts
     * as an empty list, and no constructor fills it.
     */
    List<WeekBean> tagWeek = new ArrayList<>();

    public SelectTimeBean() {
    }

    /**
     * Keeps the default all-false array and the empty tagWeek list.
     */
    public SelectTimeBean(String startDateStr, String endDateStr, String startTimeStr, String endTimeStr) {
        this.startDateStr = startDateStr;
        this.endDateStr = endDateStr;
        this.startTimeStr = startTimeStr;
        this.endTimeStr = endTimeStr;
    }

    public SelectTimeBean(String startDateStr, String endDateStr, String startTimeStr, String endTimeStr, boolean[] weekStatus) {
        this.startDateStr = startDateStr;
        this.endDateStr = endDateStr;
        this.startTimeStr = startTimeStr;
        this.endTimeStr = endTimeStr;
        this.weekStatus = weekStatus;
    }

    /**
     * Returns the array itself, so writing an element through it changes this bean's state.
     */
    public boolean[] getWeekStatus() {
        return weekStatus;
    }

    public void setWeekStatus(boolean[] weekStatus) {
        this.weekStatus = weekStatus;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public List<WeekBean> getTagWeek() {
        return tagWeek;
    }

    public void setTagWeek(List<WeekBean> tagWeek) {
        this.tagWeek = tagWeek;
    }
}
