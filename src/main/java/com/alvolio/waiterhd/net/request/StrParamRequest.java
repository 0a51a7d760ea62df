/*
 * Wraps a single android_token string as a request. The constructor stores it and then calls the
 * inherited setToken, and no toString override is declared here.
 */
package com.alvolio.waiterhd.net.request;

public class StrParamRequest extends BaseRequest
{
    //android_token(*不为空) 下划线命名是在网络请求的时候前台需要的
    private String android_token="";

    public StrParamRequest(String android_token)
    {
        super();
        this.android_token = android_token;
        setToken();
    }

    public String getAndroid_token()
    {
        return android_token;
    }

    public void setAndroid_token(String android_token)
    {
        this.android_token = android_token;
    }
}
