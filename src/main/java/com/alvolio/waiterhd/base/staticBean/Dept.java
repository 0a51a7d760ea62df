package com.alvolio.waiterhd.base.staticBean;

import java.io.Serializable;

/**
 * A table area (tab of the tables screen) and how many tables it has.
 */
public class Dept implements Serializable {
    private String position_name;
    private int position_id;
    private int tables_num;

    public Dept() {
    }

    public Dept(String position_name, int position_id, int tables_num) {
        this.position_name = position_name;
        this.position_id = position_id;
        this.tables_num = tables_num;
    }

    public String getPosition_name() {
        return position_name;
    }

    public int getPosition_id() {
        return position_id;
    }

    public int getTables_num() {
        return tables_num;
    }
}
