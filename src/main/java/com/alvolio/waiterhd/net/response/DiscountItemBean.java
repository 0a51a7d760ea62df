/*
 * Fixed title/value pair with an int type. There are no setters, so the values are set only
 * through the constructors.
 */
package com.alvolio.waiterhd.net.response;

/**
 * One discount line of an order summary or receipt.
 */
public class DiscountItemBean {
    /**
     * Stays 0 when the two-argument constructor is used.
     */
    private int type;
    private String title;
    /**
     * Kept as text; nothing here parses it.
     */
    private String value;

    public DiscountItemBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public DiscountItemBean(int type, String title, String value) {
        this.type = type;
        this.title = title;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
