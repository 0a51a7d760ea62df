package com.alvolio.waiterhd.net.request;

import com.alvolio.waiterhd.util.SPUtil;

/**
 * Every body carries the login token, read from SPUtil when the request is built.
 */
public class BaseRequest {
    private String token;

    public BaseRequest() {
        setToken();
    }

    public void setToken() {
        this.token = SPUtil.getToken();
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
