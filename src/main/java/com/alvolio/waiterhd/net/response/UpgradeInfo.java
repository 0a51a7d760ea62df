package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

/**
 * Where the app's server and downloads are; content is the JSON of an UpgradeContent.
 */
public class UpgradeInfo implements Serializable {
    private String serverUrl;
    private String apkUrl;
    private String content;

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
