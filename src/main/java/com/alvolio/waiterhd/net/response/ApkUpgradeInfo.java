/*
 * Upgrade record with plain getters and setters and no checks. It is Serializable, so it can be
 * put into an Intent or Bundle, which also writes every field listed here.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

/**
 * Latest version of one app, from the upgrade content of the login answer.
 */
public class ApkUpgradeInfo implements Serializable {
    private int versionCode;
    private String versionName;
    /**
     * A boolean field starts false, so an answer without this value reads as an upgrade that is
     * not required.
     */
    private boolean mustUpdate;
    private String upgrade_info;
    /**
     * Stored as text as sent; it is not parsed into a date here.
     */
    private String upgrade_time;
    /**
     * Kept as given; nothing here checks that it is a usable URL.
     */
    private String apkUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public boolean getMustUpdate() {
        return mustUpdate;
    }

    public void setMustUpdate(boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

    public String getUpgrade_info() {
        return upgrade_info;
    }

    public void setUpgrade_info(String upgrade_info) {
        this.upgrade_info = upgrade_info;
    }

    public String getUpgrade_time() {
        return upgrade_time;
    }

    public void setUpgrade_time(String upgrade_time) {
        this.upgrade_time = upgrade_time;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }
}
