/*
 * Groups three ApkUpgradeInfo entries, stored under waiter, waiterHD and manager. Each entry stays
 * null until set. toString renders the whole object as JSON through fastjson.
 */
package com.alvolio.waiterhd.net.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class UpgradeContent implements Serializable{

    private ApkUpgradeInfo waiter;
    private ApkUpgradeInfo waiterHD;
    private ApkUpgradeInfo manager;

    public ApkUpgradeInfo getWaiter() {
        return waiter;
    }

    public void setWaiter(ApkUpgradeInfo waiter) {
        this.waiter = waiter;
    }

    public ApkUpgradeInfo getWaiterHD() {
        return waiterHD;
    }

    public void setWaiterHD(ApkUpgradeInfo waiterHD) {
        this.waiterHD = waiterHD;
    }

    public ApkUpgradeInfo getManager() {
        return manager;
    }

    public void setManager(ApkUpgradeInfo manager) {
        this.manager = manager;
    }

    @Override
    public String toString() {
        // fastjson leaves out null properties by default, so an entry that was never set is
        // missing from this string rather than shown as null.
        return JSON.toJSONString(this);
    }
}
