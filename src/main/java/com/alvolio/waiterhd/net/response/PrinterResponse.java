/*
 * Holds printer entries in three lists, named cash, receipt and label, and each list holds nested
 * ListBean records. The class has no logic of its own: values go in and out only through getters
 * and setters. All three lists start null, so a caller must check for null before looping over a
 * list that was never set. ListBean holds one printer's settings. Most of its fields start at Java
 * defaults (null or 0), but iscash and print_orders start as strings. Both classes are
 * Serializable, so whole instances can go through Java serialization.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;
import java.util.List;

public class PrinterResponse implements Serializable {
    /**
     * Lists are stored by reference: a getter returns the same list object its setter received, so
     * any later change to that list shows up in this response.
     */
    private List<ListBean> cash;
    private List<ListBean> receipt;
    private List<ListBean> label;

    public List<ListBean> getCash() {
        return cash;
    }

    public void setCash(List<ListBean> cash) {
        this.cash = cash;
    }

    public List<ListBean> getReceipt() {
        return receipt;
    }

    public void setReceipt(List<ListBean> receipt) {
        this.receipt = receipt;
    }

    public List<ListBean> getLabel() {
        return label;
    }

    public void setLabel(List<ListBean> label) {
        this.label = label;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing PrinterResponse; a
     * non-static inner class would pull the outer object into serialization.
     */
    public static class ListBean implements Serializable{

        /**
         * Starts as the string "0" rather than null, so a caller comparing it gets a value even
         * when none was ever set.
         */
        private String iscash = "0";

        /**
         * Starts as an empty string, not null, so string operations on it work before any value is
         * set.
         */
        private String print_orders="";
        public String getPrint_orders() {
            return print_orders;
        }

        public void setPrint_orders(String print_orders) {
            this.print_orders = print_orders;
        }

        public String getIscash() {
            return iscash;
        }

        public void setIscash(String iscash) {
            this.iscash = iscash;
        }

        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        /**
         * token, type and list are declared as Object, so they accept any value that is set,
         * whether a string, number, map or list. A caller must check or cast the runtime type
         * before using one.
         */
        private Object token;
        /**
         * The int fields id, dep_id and print_num default to 0 when never set, and that cannot be
         * told apart from a real zero.
         */
        private int id;
        private String print_type;
        private String phone;
        private int dep_id;
        private String equipment;
        private String secret;
        private String name;
        private int print_num;
        private String iscut;
        private String rec_sts;
        private String sound;
        private Object type;
        private Object list;
        /**
         * Both timestamps are kept as plain strings; nothing here parses them or checks their
         * format.
         */
        private String creat_time;
        private String update_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPrint_type() {
            return print_type;
        }

        public void setPrint_type(String print_type) {
            this.print_type = print_type;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getDep_id() {
            return dep_id;
        }

        public void setDep_id(int dep_id) {
            this.dep_id = dep_id;
        }

        public String getEquipment() {
            return equipment;
        }

        public void setEquipment(String equipment) {
            this.equipment = equipment;
        }

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPrint_num() {
            return print_num;
        }

        public void setPrint_num(int print_num) {
            this.print_num = print_num;
        }

        public String getIscut() {
            return iscut;
        }

        public void setIscut(String iscut) {
            this.iscut = iscut;
        }

        public String getRec_sts() {
            return rec_sts;
        }

        public void setRec_sts(String rec_sts) {
            this.rec_sts = rec_sts;
        }

        public String getSound() {
            return sound;
        }

        public void setSound(String sound) {
            this.sound = sound;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public Object getList() {
            return list;
        }

        public void setList(Object list) {
            this.list = list;
        }

        public String getCreat_time() {
            return creat_time;
        }

        public void setCreat_time(String creat_time) {
            this.creat_time = creat_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
