package com.alvolio.waiterhd.net.request;

import com.alibaba.fastjson.JSON;

/**
 * Sent as the "params" text part of a face-image upload, so toString gives the JSON.
 */
public class FaceTokenRequest extends BaseRequest {
    private int type;

    public FaceTokenRequest(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
