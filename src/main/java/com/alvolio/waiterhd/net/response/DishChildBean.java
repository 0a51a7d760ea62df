/*
 * Holds one dish or dish-specification entry as plain mutable state: identity and price, spec and
 * unit details, first- and second-level category ids with local and English names, a quantity
 * bound, a purchase count, a join id and an attached LunchBox. Every getter returns its field as
 * stored, and every setter replaces it with no check, so callers own any validation. Four fields
 * start with non-null or non-zero defaults, and the rest start at Java defaults (0, 0f or null).
 * Java serialization of an instance also needs the LunchBox held in box to be serializable when
 * box is non-null.
 */
package com.alvolio.waiterhd.net.response;

import com.alvolio.waiterhd.base.bean.LunchBox;

import java.io.Serializable;

public class DishChildBean implements Serializable {
    private int for_suits;
    private String spec_detail;
    private String unit_type;
    /**
     * Starts as an empty string, so a freshly built bean yields "" rather than null;
     * setWeight_spec can still store null.
     */
    private String weight_spec = "";
    /**
     * Held by reference; getBox and setBox neither copy nor check it.
     */
    private LunchBox box;

    public int getFor_suits() {
        return for_suits;
    }

    public void setFor_suits(int for_suits) {
        this.for_suits = for_suits;
    }

    public String getSpec_detail() {
        return spec_detail;
    }

    public void setSpec_detail(String spec_detail) {
        this.spec_detail = spec_detail;
    }

    public String getUnit_type() {
        return unit_type;
    }

    public void setUnit_type(String unit_type) {
        this.unit_type = unit_type;
    }

    public String getWeight_spec() {
        return weight_spec;
    }

    public void setWeight_spec(String weight_spec) {
        this.weight_spec = weight_spec;
    }

    public LunchBox getBox() {
        return box;
    }

    public void setBox(LunchBox box) {
        this.box = box;
    }

    /**
     * Kept as a String, unlike the int ids such as dish_id and spec_id.
     */
    private String join_id;

    public String getJoin_id() {
        return join_id;
    }

    public void setJoin_id(String join_id) {
        this.join_id = join_id;
    }

    /**
     * Defaults to 100 until setMaxCount replaces it; nothing here relates it to buy_number or
     * least_number, so any caller comparing them must keep them consistent itself.
     */
    private int maxCount=100;

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * No lower or upper bound is enforced; a negative value or one above maxCount is stored as
     * given.
     */
    private int buy_number;

    public int getBuy_number() {
        return buy_number;
    }

    public void setBuy_number(int buy_number) {
        this.buy_number = buy_number;
    }

    private int dish_id;
    private String dish_name;
    /**
     * Kept as a float, so prices carry binary rounding; for example, 0.1f is held as about
     * 0.100000001.
     */
    private float dish_price;
    private int least_number;
    private int sort;
    private int spec_id;
    /**
     * spec_name and dish_image start as empty strings while dish_name starts as null, so code that
     * reads dish_name before it is set must handle null.
     */
    private String spec_name = "";
    private String dish_image = "";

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

    public float getDish_price() {
        return dish_price;
    }

    public void setDish_price(float dish_price) {
        this.dish_price = dish_price;
    }

    public int getLeast_number() {
        return least_number;
    }

    public void setLeast_number(int least_number) {
        this.least_number = least_number;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }


    public String getDish_image() {
        return dish_image;
    }

    public void setDish_image(String dish_image) {
        this.dish_image = dish_image;
    }


    /**
     * Two category levels, each with an int id plus a local and an English name; all start as 0 or
     * null until set.
     */
    private int dish_first_type;
    private String dish_first_name;
    private String dish_first_name_en;
    private int dish_second_type;
    private String dish_second_name;
    private String dish_second_name_en;

    public int getDish_first_type() {
        return dish_first_type;
    }

    public void setDish_first_type(int dish_first_type) {
        this.dish_first_type = dish_first_type;
    }

    public String getDish_first_name() {
        return dish_first_name;
    }

    public void setDish_first_name(String dish_first_name) {
        this.dish_first_name = dish_first_name;
    }

    public String getDish_first_name_en() {
        return dish_first_name_en;
    }

    public void setDish_first_name_en(String dish_first_name_en) {
        this.dish_first_name_en = dish_first_name_en;
    }

    public int getDish_second_type() {
        return dish_second_type;
    }

    public void setDish_second_type(int dish_second_type) {
        this.dish_second_type = dish_second_type;
    }

    public String getDish_second_name() {
        return dish_second_name;
    }

    public void setDish_second_name(String dish_second_name) {
        this.dish_second_name = dish_second_name;
    }

    public String getDish_second_name_en() {
        return dish_second_name_en;
    }

    public void setDish_second_name_en(String dish_second_name_en) {
        this.dish_second_name_en = dish_second_name_en;
    }
}
