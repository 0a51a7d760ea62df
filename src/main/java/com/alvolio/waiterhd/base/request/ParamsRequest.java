/*
 * Turns a request object into a key-value map: it sets the time to the current epoch seconds,
 * serializes the object with Gson and reads the JSON back with fastjson. The map sits in one
 * static field shared by all instances, so each constructor replaces the map the last one left,
 * and put adds entries to that same map.
 */
package com.alvolio.waiterhd.base.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 统一数据转化
 * */
public class ParamsRequest extends BaseRequest{
    static Gson gson = new Gson();
    static Map<String,Object> params = null;

    public static Map<String, Object> getParams() {
        return params;
    }

    public static void setParams(Map<String, Object> params) {
        ParamsRequest.params = params;
    }

    public ParamsRequest(Context context) {
        if (params== null){
            params = new HashMap<>();
        }else {
            params.clear();
        }
        params = convertRequest(context,this);
    }

    public static Map<String, Object> convertRequest(Context context, BaseRequest baseRequest){
       // Integer division gives seconds, not milliseconds: 1700000000999 ms becomes "1700000000".
       baseRequest.setTime(new StringBuffer(String.valueOf(System.currentTimeMillis() / 1000)).toString());
        return parseJSON2Map(gson.toJson(baseRequest));
    }

    public static Map<String,Object> parseJSON2Map (String jsonStr){
        Map<String,Object> map = new HashMap<>();
        JSONObject jsonObject = JSONObject.parseObject(jsonStr);
        for (Object k :jsonObject.keySet()){
            Object v = jsonObject.get(k);
            map.put(k.toString(),v);
        }
        return map;
    }


    public static Map<String, Object> put(String key, Object value){
        if (params== null){
            params = new HashMap<>();
        }
        params.put(key,value);
        return params;
    }

}
