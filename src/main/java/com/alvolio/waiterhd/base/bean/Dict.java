package com.alvolio.waiterhd.base.bean;

/**
 * Reason entry (id and localised name) with its checked state in a choice list.
 */
public class Dict {
    private String id;
    private String name;
    private boolean checked;

    public Dict() {
    }

    public Dict(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
