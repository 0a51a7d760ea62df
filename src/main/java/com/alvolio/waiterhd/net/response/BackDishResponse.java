/*
 * Carries one dish_id_cart string, empty rather than null until a setter replaces it.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

public class BackDishResponse implements Serializable {
    private String dish_id_cart = "";

    public String getDish_id_cart() {
        return dish_id_cart;
    }

    public void setDish_id_cart(String dish_id_cart) {
        this.dish_id_cart = dish_id_cart;
    }
}
