/*
 * General-purpose request body with generic slots (param, param1, param2, str_param, str_param1,
 * float_param, flag, code_mode, order_source, take_out) that callers fill for each call; fastjson
 * serializes it through the getters. Both the one-argument constructor and setParam apply one
 * rule: a param equal to SPUtil.getCurentXuNiTabble() copies MainApplication.getQueue_num() into
 * queue_num. Constructors finish by calling the inherited setToken.
 */
package com.alvolio.waiterhd.net.request;

import com.alibaba.fastjson.JSON;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.util.SPUtil;

public class ParamRequest extends BaseRequest {

    private int param = 0;
    private String queue_num="";
    private String str_param ="";
 //请求存储路径专用
     private String str_param1 ="";
    private String order_source="";


    /**
     * flag is a String whose default is "0", so it serializes as the text "0" rather than as a
     * number.
     */
    private String flag="0";
    private int param2 =0;
    private int param1 =0;
   //判断是否是自提的移动支付
    private int take_out=0;
    /**
     * As a primitive, float_param is written to the JSON even when no caller sets it, just like
     * param, param1, param2 and take_out.
     */
    private float float_param=0;
    private String code_mode ="";

    public ParamRequest() {
        super();
        setToken();
    }
    public ParamRequest(int param) {
        super();
        this.param = param;
        if(param==SPUtil.getCurentXuNiTabble()){
            this.setQueue_num(MainApplication.getQueue_num());
        }
        setToken();
    }

    public String getQueue_num() {
        return queue_num;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setQueue_num(String queue_num) {
        this.queue_num = queue_num;
    }

    public String getCode_mode() {
        return code_mode;
    }

    public void setCode_mode(String code_mode) {
        this.code_mode = code_mode;
    }

    public float getFloat_param() {
        return float_param;
    }

    public void setFloat_param(float float_param) {
        this.float_param = float_param;
    }

    public int getParam1() {
        return param1;
    }

    public void setParam1(int param1) {
        this.param1 = param1;
    }

    public String getOrder_source() {
        return order_source;
    }

    public void setOrder_source(String order_source) {
        this.order_source = order_source;
    }

    public String getStr_param1() {
        return str_param1;
    }

    public void setStr_param1(String str_param1) {
        this.str_param1 = str_param1;
    }

    public int getParam() {
        return param;
    }

    /**
     * The SPUtil value is read again on every call. A non-matching value keeps whatever queue_num
     * was set before instead of clearing it.
     */
    public void setParam(int param) {
        this.param = param;
        if(param==SPUtil.getCurentXuNiTabble()){
            this.setQueue_num(MainApplication.getQueue_num());
        }
    }

    public String getStr_param() {
        return str_param;
    }

    public void setStr_param(String str_param) {
        this.str_param = str_param;
    }

    public int getParam2() {
        return param2;
    }

    public void setParam2(int param2) {
        this.param2 = param2;
    }

    public int getTake_out() {
        return take_out;
    }

    public void setTake_out(int take_out) {
        this.take_out = take_out;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
