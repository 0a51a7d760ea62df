package com.alvolio.waiterhd.base.bean;

/**
 * Button of the order-operation panel: tag names the action, menu is the label; type 1 is the
 * receive-money button. Enabled unless told otherwise.
 */
public class MenuOperationItem {
    private int type;
    private String tag;
    private String menu;
    private boolean enabled = true;

    public MenuOperationItem(String tag, String menu) {
        this.tag = tag;
        this.menu = menu;
    }

    public MenuOperationItem(String tag, String menu, boolean enabled) {
        this.tag = tag;
        this.menu = menu;
        this.enabled = enabled;
    }

    public MenuOperationItem(int type, String tag, String menu) {
        this.type = type;
        this.tag = tag;
        this.menu = menu;
    }

    public MenuOperationItem(int type, String tag, String menu, boolean enabled) {
        this.type = type;
        this.tag = tag;
        this.menu = menu;
        this.enabled = enabled;
    }

    public int getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public String getMenu() {
        return menu;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
