/*
 * Table-clearing body built through setters only, with the login token from BaseRequest. Unset ids
 * stay 0 and order_id_show stays null.
 */
package com.alvolio.waiterhd.net.request;

import java.util.List;

/**
 * Clears the tables of a paid order: list holds each table_id to free.
 */
public class CleanTableRequest extends BaseRequest {
    private int dep_id;
    private int comp_id;
    private String order_id_show;
    private List<TableBean> list;

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public void setComp_id(int comp_id) {
        this.comp_id = comp_id;
    }

    public void setOrder_id_show(String order_id_show) {
        this.order_id_show = order_id_show;
    }

    public void setList(List<TableBean> list) {
        this.list = list;
    }

    /**
     * Wraps one table id, so each list element is an object with a table_id field rather than a
     * bare number.
     */
    public static class TableBean {
        private int table_id;

        public TableBean(int table_id) {
            this.table_id = table_id;
        }
    }
}
