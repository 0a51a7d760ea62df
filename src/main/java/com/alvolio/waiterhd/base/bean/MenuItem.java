/*
 * Records which menu is selected, together with tags for its left and content parts. These default
 * to 0 and empty strings; the three constructors set progressively more of them, and the setters
 * can change them later.
 */
package com.alvolio.waiterhd.base.bean;

import java.io.Serializable;

public class MenuItem implements Serializable {
    private int selectMenuId = 0;
    private String selectLeftTag = "";
    private String selectContentTag = "";

    public MenuItem () {

    }

    /**
     * Leaves both tags as empty strings, so their getters return "" rather than null.
     */
    public MenuItem (int selectMenuId) {
        this.selectMenuId = selectMenuId;
    }

    public MenuItem (int selectMenuId, String selectLeftTag, String selectContentTag) {
        this.selectMenuId = selectMenuId;
        this.selectLeftTag = selectLeftTag;
        this.selectContentTag = selectContentTag;
    }

    public int getSelectMenuId() {
        return selectMenuId;
    }

    public void setSelectMenuId(int selectMenuId) {
        this.selectMenuId = selectMenuId;
    }

    public String getSelectLeftTag() {
        return selectLeftTag;
    }

    public void setSelectLeftTag(String selectLeftTag) {
        this.selectLeftTag = selectLeftTag;
    }

    public String getSelectContentTag() {
        return selectContentTag;
    }

    public void setSelectContentTag(String selectContentTag) {
        this.selectContentTag = selectContentTag;
    }
}
