/*
 * Models a dish category whose nested dishes carry the same checked and enable flags, so a screen
 * can tick whole categories or single dishes. Both levels are Serializable, so a list of them can
 * go into a Bundle or Intent as one object. At the category level print_id can only be written.
 * Each dish can both read and write it.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * A dish category and its dishes (childen) for choosing what a printer prints; print_id is the
 * printer that already prints a dish, 0 for none.
 */
public class PointDishResponse implements Serializable {
    private int id;
    private String type_name;
    private int print_id;
    private boolean checked;
    private boolean enable;
    /**
     * Only stored and returned here; nothing in this class fills it.
     */
    private String fomatStr;
    private List<ChildenBean> childen;

    public int getId() {
        return id;
    }

    public String getType_name() {
        return type_name;
    }

    /**
     * No matching getter exists, so the category's print_id is never read back through this class.
     */
    public void setPrint_id(int print_id) {
        this.print_id = print_id;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getFomatStr() {
        return fomatStr;
    }

    public void setFomatStr(String fomatStr) {
        this.fomatStr = fomatStr;
    }

    public List<ChildenBean> getChilden() {
        return childen;
    }

    /**
     * One dish of the category; its name is read-only while print_id, checked and enable can be
     * changed.
     */
    public static class ChildenBean implements Serializable {
        private String type_name;
        private int print_id;
        private boolean checked;
        private boolean enable;

        public String getType_name() {
            return type_name;
        }

        public int getPrint_id() {
            return print_id;
        }

        public void setPrint_id(int print_id) {
            this.print_id = print_id;
        }

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean getEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }
}
