/*
 * Serializable holder for one meal line: a name, a float quantity and an optional text form of
 * that quantity. The two-argument constructor leaves num_text null, and the no-argument one leaves
 * all fields at their defaults.
 */
package com.sunmi.trans;

import java.io.Serializable;

public class MealItemBean implements Serializable {
    private String name;   //商品名
    /**
     * A float, so fractional quantities such as 1.5 fit.
     */
    private float num;
    private String num_text;

    public String getNum_text() {
        return num_text;
    }

    public void setNum_text(String num_text) {
        this.num_text = num_text;
    }

    public MealItemBean(){}

    public MealItemBean(String name,float num){
        this.name=name;
        this.num=num;
    }

    public MealItemBean(String name,float num,String num_text){
        this.name=name;
        this.num=num;
        this.num_text=num_text;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
    }
}
