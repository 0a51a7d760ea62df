package com.alvolio.waiterhd.base.bean;

/**
 * Message types whose msgType text the message handler compares.
 */
public enum MsgTypeEnums {
    CHECKOUT("CHECKOUT"),
    SAFE_KEY("SAFE_KEY");

    private final String msg;

    MsgTypeEnums(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
