package com.alvolio.waiterhd.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * A choice group of a set meal: pick up to max_count of its dishes (re_select "1": the same dish again).
 */
public class OptionalDishBean implements Serializable {
    private String group_name;
    private int max_count;
    private String re_select;
    private List<DishChildBean> dishes;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getMax_count() {
        return max_count;
    }

    public void setMax_count(int max_count) {
        this.max_count = max_count;
    }

    public String getRe_select() {
        return re_select;
    }

    public void setRe_select(String re_select) {
        this.re_select = re_select;
    }

    public List<DishChildBean> getDishes() {
        return dishes;
    }

    public void setDishes(List<DishChildBean> dishes) {
        this.dishes = dishes;
    }
}
