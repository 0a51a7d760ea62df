package com.alvolio.waiterhd.base.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Filter of the credit list. type 0 is a person, 1 a company; cycle and status are -1 when not
 * filtered. The range texts are public fields (Kotlin reads bean.sLimit) with getsLimit-style
 * accessors.
 */
public class BrushBean implements Serializable {
    private int type = 0;
    private int cycle = -1;
    private int status = -1;
    private String name;
    public String sLimit;
    public String eLimit;
    public String sAmount;
    public String eAmount;
    public String sTime;
    public String eTime;
    // null until the waiter picks a start: an end date alone is not checked against it
    private Date startDate;
    private Date endDate = new Date();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getsLimit() {
        return sLimit;
    }

    public void setsLimit(String sLimit) {
        this.sLimit = sLimit;
    }

    public String geteLimit() {
        return eLimit;
    }

    public void seteLimit(String eLimit) {
        this.eLimit = eLimit;
    }

    public String getsAmount() {
        return sAmount;
    }

    public void setsAmount(String sAmount) {
        this.sAmount = sAmount;
    }

    public String geteAmount() {
        return eAmount;
    }

    public void seteAmount(String eAmount) {
        this.eAmount = eAmount;
    }

    public String getsTime() {
        return sTime;
    }

    public void setsTime(String sTime) {
        this.sTime = sTime;
    }

    public String geteTime() {
        return eTime;
    }

    public void seteTime(String eTime) {
        this.eTime = eTime;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
