/*
 * Serializable printer entry with an id, a print_type code and a name. It can be built in one step
 * with the three-argument constructor, or empty with the no-argument constructor and then filled
 * through the setters. An empty one has id and print_type 0 and a null name.
 */
package com.alvolio.waiterhd.base.bean;

import java.io.Serializable;

/**
 * A printer a dish is sent to.
 */
public class PrintBean implements Serializable {
    private int id;
    private int print_type;
    private String name;

    public PrintBean() {
    }

    public PrintBean(int id, int print_type, String name) {
        this.id = id;
        this.print_type = print_type;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPrint_type() {
        return print_type;
    }

    public void setPrint_type(int print_type) {
        this.print_type = print_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
