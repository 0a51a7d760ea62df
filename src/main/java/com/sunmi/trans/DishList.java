// Stand-in for the Sunmi trans library's DishList: one dish row of a printed receipt.
package com.sunmi.trans;

import java.util.List;

public class DishList {
    private String name;
    private float num;
    private String price;
    private String total;
    private String note;
    private List<MealItemBean> mealList;

    public DishList(String name, float num, String price, String total) {
        this.name = name;
        this.num = num;
        this.price = price;
        this.total = total;
    }

    public String getName() {
        return name;
    }

    /**
     * A whole quantity prints without decimals ("2"), a weight keeps them ("1.5").
     */
    public String getNum() {
        return num == (long) num ? String.valueOf((long) num) : String.valueOf(num);
    }

    public String getPrice() {
        return price;
    }

    public String getTotal() {
        return total;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<MealItemBean> getMealList() {
        return mealList;
    }

    public void setMealList(List<MealItemBean> mealList) {
        this.mealList = mealList;
    }
}
