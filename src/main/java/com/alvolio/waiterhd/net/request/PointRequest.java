/*
 * Printer settings body, filled field by field through setters, plus BaseRequest's token. Nothing
 * is validated; unset ints stay 0 and unset strings stay null.
 */
package com.alvolio.waiterhd.net.request;

import java.util.List;

/**
 * Adds or updates a printer ("point"). list holds only the dishes whose assignment changed.
 */
public class PointRequest extends BaseRequest {
    private int id;
    private int dep_id;
    private String name;
    private String equipment;
    private String secret;
    /**
     * Copy count as an int; it is 0 when never set.
     */
    private int print_num;
    private String print_orders;
    /**
     * The type and on/off settings from here to iscut are strings, not booleans or ints. They are
     * stored exactly as the caller passes them.
     */
    private String receipts_type;
    private String print_type;
    private String iscash;
    private String sound;
    private String iscut;
    /**
     * setList stores the caller's list reference, so edits made to that list afterwards show up in
     * this request.
     */
    private List<ListBean> list;

    public void setId(int id) {
        this.id = id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setPrint_num(int print_num) {
        this.print_num = print_num;
    }

    public void setPrint_orders(String print_orders) {
        this.print_orders = print_orders;
    }

    public void setReceipts_type(String receipts_type) {
        this.receipts_type = receipts_type;
    }

    public void setPrint_type(String print_type) {
        this.print_type = print_type;
    }

    public void setIscash(String iscash) {
        this.iscash = iscash;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setIscut(String iscut) {
        this.iscut = iscut;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One dish (or set-meal box, relate_type 1) and whether this point prints it (isprint 1).
     */
    public static class ListBean {
        /**
         * Both constructors leave relate_type 0. For example, new ListBean(1, 42) gives isprint 1,
         * type_id 42 and relate_type 0, and only setRelate_type changes that last value.
         */
        private int isprint;
        private int type_id;
        /**
         * Has a setter but no getter, unlike isprint and type_id.
         */
        private int relate_type;

        public ListBean() {
        }

        public ListBean(int isprint, int type_id) {
            this.isprint = isprint;
            this.type_id = type_id;
        }

        public int getIsprint() {
            return isprint;
        }

        public void setIsprint(int isprint) {
            this.isprint = isprint;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public void setRelate_type(int relate_type) {
            this.relate_type = relate_type;
        }
    }
}
