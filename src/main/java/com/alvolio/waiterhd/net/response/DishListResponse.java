/*
 * Groups one category's dishes under its department and type ids, with checked, enabled and
 * selected flags kept alongside the dish list; the accessors store and return values unchanged.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;
import java.util.List;

public class DishListResponse implements Serializable {
    private int dep_id;
    private int type_id;
    /**
     * groupKey starts as "" and enabled starts as true, while checked and seleted start false, so
     * a new instance is enabled but neither checked nor selected.
     */
    private String groupKey = "";
    private String type_name;
    private String type_name_en;
    /**
     * Null until setDishSimpleVOS runs; the getter returns the stored list itself, not a copy.
     */
    private List<DishBean> dishSimpleVOS;
    private boolean checked;
    private boolean enabled = true;
    private boolean seleted;

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    /**
     * The accessors for checked and enabled use the get prefix, while the one for seleted uses the
     * is prefix.
     */
    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSeleted() {
        return seleted;
    }

    public void setSeleted(boolean seleted) {
        this.seleted = seleted;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public String getType_name_en() {
        return type_name_en;
    }

    public void setType_name_en(String type_name_en) {
        this.type_name_en = type_name_en;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public List<DishBean> getDishSimpleVOS() {
        return dishSimpleVOS;
    }

    public void setDishSimpleVOS(List<DishBean> dishSimpleVOS) {
        this.dishSimpleVOS = dishSimpleVOS;
    }

}
