/*
 * Holds one dish as placed in a meal order, with its price, quantity, spec and two levels of
 * category fields, and builds such an entry from a DishBean. sfmt copies the dish's id, name,
 * image and categories, then decides price, minimum quantity and spec. A dish whose weight_spec is
 * "2" and that has spec detail JSON takes these from the first parsed SpecailBean. Any other dish
 * takes its price and minimum quantity from the DishBean itself. The bean is Serializable, so it
 * can be passed or stored as a whole.
 */
package com.alvolio.waiterhd.base.bean;

import com.alibaba.fastjson.JSON;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class InMealDishBean implements Serializable {
    private int dish_id;
    private String dish_name;
    private float dish_price;
    /**
     * Quantity starts at 0 and sfmt never sets it, so a freshly converted dish reports 0 until
     * setBuy_number is called.
     */
    private int buy_number = 0;
    /**
     * These string fields default to empty strings, with sts defaulting to "0", so their getters
     * return non-null values unless a setter passes null. The name and category-name fields have
     * no initialiser and start as null.
     */
    private String join_id = "";
    private String dish_spec_id = "";
    private String sts = "0";
    private String spec_name = "";
    private String dish_image = "";
    private int dish_first_type;
    private String dish_first_name;
    private String dish_first_name_en;
    private int dish_second_type;
    private String dish_second_name;
    private String dish_second_name_en;
    private int spec_id;
    private int sort;
    private int least_number;

    public InMealDishBean() {
    }

    /**
     * Leaves dish_image at its empty-string default; only the four-argument constructor sets it.
     */
    public InMealDishBean(int dish_id, String dish_name, int sort) {
        this.dish_id = dish_id;
        this.dish_name = dish_name;
        this.sort = sort;
    }

    public InMealDishBean(int dish_id, String dish_name, String dish_image, int sort) {
        this.dish_id = dish_id;
        this.dish_name = dish_name;
        this.dish_image = dish_image;
        this.sort = sort;
    }

    public String getDish_spec_id() {
        return dish_spec_id;
    }

    public void setDish_spec_id(String dish_spec_id) {
        this.dish_spec_id = dish_spec_id;
    }

    public String getSts() {
        return sts;
    }

    public void setSts(String sts) {
        this.sts = sts;
    }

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

    public String getDish_image() {
        return dish_image;
    }

    public void setDish_image(String dish_image) {
        this.dish_image = dish_image;
    }

    public int getBuy_number() {
        return buy_number;
    }

    public void setBuy_number(int buy_number) {
        this.buy_number = buy_number;
    }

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

    public String getJoin_id() {
        return join_id;
    }

    public void setJoin_id(String join_id) {
        this.join_id = join_id;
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

    /**
     * Parameter i becomes the entry's sort value, so the caller's index decides the order.
     * Example: weight_spec "2" with spec_detail holding one spec of id 7, unit "kg", least number
     * 2 and price 3.5 gives spec_id 7, spec_name "kg", least_number 2 and dish_price 3.5. With
     * weight_spec "1", the result keeps spec_id 0 and spec_name "" and takes least_number and
     * dish_price from the bean.
     */
    public static InMealDishBean sfmt(int i, DishBean bean) {
        InMealDishBean dimDish = new InMealDishBean(bean.getDish_id(), bean.getDish_name(), bean.getDish_image(), i);
        dimDish.setDish_first_type(bean.getDish_first_type());
        dimDish.setDish_first_name(bean.getDish_first_name());
        dimDish.setDish_first_name_en(bean.getDish_first_name_en());
        dimDish.setDish_second_type(bean.getDish_second_type());
        dimDish.setDish_second_name(bean.getDish_second_name());
        dimDish.setDish_second_name_en(bean.getDish_second_name_en());
        // Both values pass through StringUtils.getStringText before the isNotEmpty and equals
        // checks below.
        String spec_detail = StringUtils.getStringText(bean.getSpec_detail());
        String weight_spec = StringUtils.getStringText(bean.getWeight_spec());
        //称重商品
        int spec_id = 0;
        int least_number = 0;
        String spec_name = "";
        float dish_price = 0;
        // All three conditions must hold, and isNotEmpty is checked before equals. A weighed dish
        // with an empty spec_detail falls to the else branch and uses the DishBean's own least
        // number and price.
        if (StringUtils.isNotEmpty(weight_spec) && weight_spec.equals("2") && StringUtils.isNotEmpty(spec_detail)) {
            // fastjson parses spec_detail as a JSON array of SpecailBean. Text that is not valid
            // JSON makes parseArray throw, and that exception propagates out of sfmt.
            List<SpecailBean> specBeanList = JSON.parseArray(spec_detail, SpecailBean.class);
            if (specBeanList.size() > 0) {
                // Only the first spec is used; any further entries in the array are ignored.
                spec_id = specBeanList.get(0).getId();
                spec_name = specBeanList.get(0).getSpec_unit();
                least_number = specBeanList.get(0).getLeast_number();
                dish_price = specBeanList.get(0).getSpec_price();
            } else {
                // An empty spec array leaves the price at 0, spec_id at 0 and spec_name as "", and
                // sets the minimum quantity to 1.
                least_number = 1;
            }
        } else {
            least_number = bean.getLeast_number();
            dish_price = bean.getDish_price();
        }
        // All four values are set after every branch, overwriting whatever the constructor left in
        // these fields.
        dimDish.setLeast_number(least_number);
        dimDish.setDish_price(dish_price);
        dimDish.setSpec_id(spec_id);
        dimDish.setSpec_name(spec_name);
        return dimDish;
    }
}
