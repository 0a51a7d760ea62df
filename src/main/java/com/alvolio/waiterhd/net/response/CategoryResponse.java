/*
 * Groups a category's plain and English names with its list of DishBean items, an optional
 * PromotionPageBean, and a selected flag that is changed only through its setter. The four
 * constructors each fill a different subset of the fields. There is no no-argument constructor, so
 * every instance is built through one of them.
 */
package com.alvolio.waiterhd.net.response;

import java.util.List;

public class CategoryResponse {

    private PromotionPageBean promotionPageBean;

    private int dish_second_type;
    private String sortName;
    /**
     * No constructor sets this, so every new instance starts unselected (false) until setSeleted
     * is called.
     */
    private boolean seleted;
    private String sortNameEn;

    public PromotionPageBean getPromotionPageBean() {
        return promotionPageBean;
    }

    public void setPromotionPageBean(PromotionPageBean promotionPageBean) {
        this.promotionPageBean = promotionPageBean;
    }

    public int getDish_second_type() {
        return dish_second_type;
    }

    public void setDish_second_type(int dish_second_type) {
        this.dish_second_type = dish_second_type;
    }

    public String getSortNameEn() {
        return sortNameEn;
    }

    public void setSortNameEn(String sortNameEn) {
        this.sortNameEn = sortNameEn;
    }

    /**
     * Fields a constructor leaves out keep their defaults. For this form, dish_second_type stays 0
     * and promotionPageBean stays null.
     */
    public CategoryResponse(String sortName, String sortNameEn, List<DishBean> dishBeanList) {
        this.sortName = sortName;
        this.sortNameEn = sortNameEn;
        this.dishBeanList = dishBeanList;
    }

    public CategoryResponse(int dish_second_type, String sortName, String sortNameEn, List<DishBean> dishBeanList) {
        this.dish_second_type = dish_second_type;
        this.sortName = sortName;
        this.sortNameEn = sortNameEn;
        this.dishBeanList = dishBeanList;
    }

    public CategoryResponse(PromotionPageBean promotionPageBean, int dish_second_type, String sortName, String sortNameEn, List<DishBean> dishBeanList) {
        this.promotionPageBean = promotionPageBean;
        this.dish_second_type = dish_second_type;
        this.sortName = sortName;
        this.sortNameEn = sortNameEn;
        this.dishBeanList = dishBeanList;
    }

    /**
     * This form also leaves sortNameEn null, so getSortNameEn returns null for categories built
     * this way.
     */
    public CategoryResponse(String sortName, List<DishBean> dishBeanList) {
        this.sortName = sortName;
        this.dishBeanList = dishBeanList;
    }

    /**
     * It is declared below the constructors, yet all four assign it, because declaration order
     * does not matter for fields without initializers. The caller's list reference is stored as
     * is, so later changes to that list show through getDishBeanList.
     */
    private List<DishBean> dishBeanList;

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public boolean isSeleted() {
        return seleted;
    }

    public void setSeleted(boolean seleted) {
        this.seleted = seleted;
    }

    public List<DishBean> getDishBeanList() {
        return dishBeanList;
    }

    public void setDishBeanList(List<DishBean> dishBeanList) {
        this.dishBeanList = dishBeanList;
    }
}
