/*
 * Immutable row model for printed tables. Its field initializers make title, value and price empty
 * strings, type 0 and bold false. Any constructor that skips a column therefore leaves "" rather
 * than null.
 */
package com.alvolio.waiterhd.base.bean;

/**
 * 打印表格的一行：标题、值、价格、类型（-1 分割线，-2 空行，其余由打印方法区分列宽）、是否加粗
 */
public class TableBean {
    private String title = "";
    private String value = "";
    private String price = "";
    private int type = 0;
    private boolean bold = false;

    public TableBean(int type) {
        this.type = type;
    }

    /**
     * Each longer constructor chains to a shorter one and then overrides one field. For example,
     * (title, value, price, true) sets title and value first, then price, then bold.
     */
    public TableBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public TableBean(String title, String value, int type) {
        this(title, value);
        this.type = type;
    }

    public TableBean(String title, String value, int type, boolean bold) {
        this(title, value, type);
        this.bold = bold;
    }

    public TableBean(String title, String value, String price) {
        this(title, value);
        this.price = price;
    }

    /**
     * No constructor takes price, type and bold together, so such a row can't be built.
     */
    public TableBean(String title, String value, String price, int type) {
        this(title, value, price);
        this.type = type;
    }

    public TableBean(String title, String value, String price, boolean bold) {
        this(title, value, price);
        this.bold = bold;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public boolean isBold() {
        return bold;
    }
}
