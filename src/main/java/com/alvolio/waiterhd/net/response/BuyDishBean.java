/*
 * Plain holder for one dish line: dish_id and spec_id as ints and six strings for name, prices,
 * unit, title and weight_spec, each with a getter and setter. It is not Serializable and has only
 * the implicit no-argument constructor.
 */
package com.alvolio.waiterhd.net.response;

public class BuyDishBean {

    /**
     * No initialisers here, so the ints read 0 and every string reads null until set.
     */
    private int dish_id;
    private String dish_name;
    /**
     * price and salepmt_price are text, so callers must parse them before doing any arithmetic.
     */
    private String price;
    private String salepmt_price;
    private int spec_id;
    private String spec_unit;
    private String title;
    private String weight_spec;

    public int getDish_id() {
        return dish_id;
    }

    public void setDish_id(int dish_id) {
        this.dish_id = dish_id;
    }

    public String getDish_name() {
        return dish_name;
    }

    public void setDish_name(String dish_name) {
        this.dish_name = dish_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSalepmt_price() {
        return salepmt_price;
    }

    public void setSalepmt_price(String salepmt_price) {
        this.salepmt_price = salepmt_price;
    }

    public int getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }

    public String getSpec_unit() {
        return spec_unit;
    }

    public void setSpec_unit(String spec_unit) {
        this.spec_unit = spec_unit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWeight_spec() {
        return weight_spec;
    }

    public void setWeight_spec(String weight_spec) {
        this.weight_spec = weight_spec;
    }
}
