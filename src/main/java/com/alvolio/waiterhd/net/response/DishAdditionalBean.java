/*
 * Describes one optional add-on for a dish, with its ids, name, float price, adt_num and max_num,
 * each stored and returned as given.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

public class DishAdditionalBean implements Serializable {


    /**
     * id : 1
     * dep_id : 6
     * add_name : 加辣
     * price : 0
     * adt_num : 36
     */

    private int id;
    private int dep_id;
    private String add_name;
    /**
     * Price is a float rather than text, unlike the string amounts such as should_pay elsewhere in
     * these responses.
     */
    private float price;
    private int adt_num;

    /**
     * The max_num accessors come before their field, which is declared further down. max_num is
     * not among the sample keys above, so a fresh instance returns 0.
     */
    public int getMax_num() {
        return max_num;
    }

    public void setMax_num(int max_num) {
        this.max_num = max_num;
    }

    private int max_num;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public String getAdd_name() {
        return add_name;
    }

    public void setAdd_name(String add_name) {
        this.add_name = add_name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getAdt_num() {
        return adt_num;
    }

    public void setAdt_num(int adt_num) {
        this.adt_num = adt_num;
    }
}
