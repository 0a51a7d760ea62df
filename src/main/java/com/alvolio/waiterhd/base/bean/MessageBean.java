package com.alvolio.waiterhd.base.bean;

import java.io.Serializable;

/**
 * One message of the message centre. msgType is ORDERING, PRE_PAY, AFTER_PAY, STORE_PAY, NOTIFY,
 * SERVICE_BELL, SAFE_KEY, CHECKOUT or PRINT_ERROR; timeKey is the numeric key used to mark it handled.
 */
public class MessageBean implements Serializable {
    private String msgType;
    private String msgSource;
    private String msgTime;
    private String timeKey;
    private int table_id;
    private String order_show_id;
    private String print_error_id;
    private MessageContentBean input_content;

    public String getMsgType() {
        return msgType;
    }

    public String getMsgSource() {
        return msgSource;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getTimeKey() {
        return timeKey;
    }

    public int getTable_id() {
        return table_id;
    }

    public String getOrder_show_id() {
        return order_show_id;
    }

    public String getPrint_error_id() {
        return print_error_id;
    }

    public MessageContentBean getInput_content() {
        return input_content;
    }
}
