/*
 * Pairs an int id with a display name; the empty constructor and setters allow filling field by
 * field.
 */
package com.alvolio.waiterhd.base.bean;

public class DictValueBean {
    private int id;
    private String name;

    public DictValueBean() {
    }

    public DictValueBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
