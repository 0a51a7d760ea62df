package com.alvolio.waiterhd.base.request;

/**
 * The token body of net.request plus the request time (whole seconds) that ParamsRequest sets.
 */
public class BaseRequest extends com.alvolio.waiterhd.net.request.BaseRequest {
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
