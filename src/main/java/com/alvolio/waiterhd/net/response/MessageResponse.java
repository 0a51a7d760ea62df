package com.alvolio.waiterhd.net.response;

import com.alvolio.waiterhd.base.bean.MessageBean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of messages and the count of unhandled ones.
 */
public class MessageResponse implements Serializable {
    private int count;
    private List<MessageBean> msgList;

    public int getCount() {
        return count;
    }

    public List<MessageBean> getMsgList() {
        return msgList;
    }
}
