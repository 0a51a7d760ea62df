/*
 * Serializable pair of strings with getters and setters and no checks, so it can sit inside other
 * Serializable objects.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

/**
 * A dish given free by a buy-and-get promotion.
 */
public class GiveDishsBean implements Serializable {
    private String dish_name;
    /**
     * Kept as one string; nothing here splits spec from unit.
     */
    private String spec_unit;

    public String getDish_name() {
        return dish_name;
    }

    public void setDish_name(String dish_name) {
        this.dish_name = dish_name;
    }

    public String getSpec_unit() {
        return spec_unit;
    }

    public void setSpec_unit(String spec_unit) {
        this.spec_unit = spec_unit;
    }
}
