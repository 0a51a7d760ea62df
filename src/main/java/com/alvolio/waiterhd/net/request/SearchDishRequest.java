/*
 * Builds a dish search request from company_id, dep_id, the keyword str_param, param and
 * queue_num; toString turns it into JSON through fastjson's getters. The only constructor sets no
 * fields and calls the inherited setToken, so callers fill everything through the setters.
 */
package com.alvolio.waiterhd.net.request;

import com.alibaba.fastjson.JSON;

public class SearchDishRequest extends BaseRequest {

    // company_id 餐厅id
    private int company_id;

    // dep_id 0为默认
    private int dep_id;

    // str_param 搜索关键词
    private String str_param="";

    private String queue_num="";

    private int param;

    public int getParam() {
        return param;
    }

    /**
     * Unlike ParamRequest.setParam, this setter does not look up queue_num, so callers that need
     * it must call setQueue_num themselves.
     */
    public void setParam(int param) {
        this.param = param;
    }

    public String getQueue_num() {
        return queue_num;
    }

    public void setQueue_num(String queue_num) {
        this.queue_num = queue_num;
    }

    public SearchDishRequest(){
        super();
        setToken();
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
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
