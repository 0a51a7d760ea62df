/*
 * Pairs an authority string with an isChosen flag stored as text that starts at "0", and renders
 * itself as JSON.
 */
package com.alvolio.waiterhd.net.response;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class AuthoritiesBean implements Serializable {
    private String authority = "";
    private String isChosen = "0";

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getIsChosen() {
        return isChosen;
    }

    public void setIsChosen(String isChosen) {
        this.isChosen = isChosen;
    }

    /**
     * fastjson reads the getters, so the keys are authority and isChosen, e.g.
     * {"authority":"","isChosen":"0"} for a new instance.
     */
    @NonNull
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
