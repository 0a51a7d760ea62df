/*
 * Serializable pair of a numeric id and a text content. Both fields can be set after construction;
 * until then id is 0 and content is null.
 */
package com.alvolio.waiterhd.base.bean;

import java.io.Serializable;

public class NoteItemBean implements Serializable {
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
