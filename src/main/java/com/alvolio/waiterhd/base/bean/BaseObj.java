package com.alvolio.waiterhd.base.bean;

/**
 * Envelope of every API answer: code 1 means success, msg is the server's text, data the payload.
 * The login answer also carries the session token.
 */
public class BaseObj<T> {
    private int code;
    private String msg;
    private T data;
    private String token;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getToken() {
        return token;
    }
}
