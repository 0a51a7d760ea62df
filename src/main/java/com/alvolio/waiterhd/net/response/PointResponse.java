/*
 * Holds one printer's settings as read from the server: name, address and key, sound, copies,
 * print type, the receipts it prints, and string flags for the cash drawer and cutting. Only name,
 * print_type, iscash and iscut have setters; the rest keep their loaded values.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

/**
 * A printer ("point"): network address (equipment) and key, copies, receipt types (print_orders).
 */
public class PointResponse implements Serializable {
    /** -1 for a printer not yet saved. */
    private int id = -1;
    private String name;
    private String equipment;
    private String secret;
    private String sound;
    /**
     * Number of copies; 0 when the data leaves it out.
     */
    private int print_num;
    private int print_type;
    /**
     * All receipt types kept in one string; this class does not split it.
     */
    private String print_orders;
    private String iscash;
    /**
     * A string flag, not a boolean, so callers compare its text.
     */
    private String iscut;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEquipment() {
        return equipment;
    }

    public String getSecret() {
        return secret;
    }

    public String getSound() {
        return sound;
    }

    public int getPrint_num() {
        return print_num;
    }

    public int getPrint_type() {
        return print_type;
    }

    public void setPrint_type(int print_type) {
        this.print_type = print_type;
    }

    public String getPrint_orders() {
        return print_orders;
    }

    public String getIscash() {
        return iscash;
    }

    public void setIscash(String iscash) {
        this.iscash = iscash;
    }

    public String getIscut() {
        return iscut;
    }

    public void setIscut(String iscut) {
        this.iscut = iscut;
    }
}
