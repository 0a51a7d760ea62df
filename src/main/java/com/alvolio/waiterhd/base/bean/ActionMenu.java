package com.alvolio.waiterhd.base.bean;

import java.io.Serializable;

/**
 * One entry of an action popup: tag tells the handler which action, title is shown.
 */
public class ActionMenu implements Serializable {
    private int tag;
    private String title;

    public ActionMenu(int tag, String title) {
        this.tag = tag;
        this.title = title;
    }

    public int getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }
}
