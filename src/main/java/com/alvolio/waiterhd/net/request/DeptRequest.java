/*
 * Request body keyed by dep_id plus an optional string parameter. Constructors call the inherited
 * setToken after setting fields.
 */
package com.alvolio.waiterhd.net.request;

import com.alibaba.fastjson.JSON;

public class DeptRequest extends BaseRequest {

    private int dep_id=0;
    /**
     * No constructor sets str_param, so it stays null and is absent from fastjson's default output
     * until setStr_param gives it a value.
     */
    private String str_param;


    public DeptRequest() {
        super();
        setToken();
    }

    public DeptRequest(int dep_id) {
        super();
        this.dep_id = dep_id;
        setToken();
    }


    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public String getStr_param() {
        return str_param;
    }

    public void setStr_param(String str_param) {
        this.str_param = str_param;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
