/*
 * Serializable model of one pay-method entry. type, icon and payName are fixed in the only
 * constructor and have no setters. enabled is given at construction and can change later. selected
 * has no constructor argument, so every instance starts unselected until setSelected is called.
 */
package com.alvolio.waiterhd.base.bean;

import java.io.Serializable;

/**
 * A pay-method button: pay type id, icon, name and its enabled/selected state.
 */
public class PayTypeBean implements Serializable {
    private int type;
    private int icon;
    private boolean enabled;
    private String payName;
    /**
     * Starts false for every new instance, because no constructor sets it.
     */
    private boolean selected;

    public PayTypeBean(int type, int icon, boolean enabled, String payName) {
        this.type = type;
        this.icon = icon;
        this.enabled = enabled;
        this.payName = payName;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getPayName() {
        return payName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
