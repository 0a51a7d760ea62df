/*
 * Models the cart for one table: a table_key string, a nested ShoppingCartInfoVoBean with order,
 * table, member and total fields, two maps from string keys to DishBean, and a PromotionPageBean
 * under pmt_page_bean. Every member is a plain field read and written through a getter and setter
 * with no logic. Any agreement between the totals, the dish maps and the promotions list therefore
 * rests on whoever fills the object. The nested class is static, so it can be built and serialized
 * without an outer instance.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CartInfoResponse implements Serializable {

    /**
     * Only table_key starts non-null; both maps and both nested beans stay null until set, so
     * check them before use.
     */
    private String table_key = "";
    private ShoppingCartInfoVoBean shopping_cart_info_vo;
    /**
     * Keyed by string, so one key holds one DishBean; putting a second entry under an existing key
     * replaces the first.
     */
    private Map<String, DishBean> shopping_cart_dishes_vo;
    /**
     * No initialiser, so this reads null unless a setter or mapper fills it.
     */
    private PromotionPageBean pmt_page_bean;
    /**
     * Same key-to-DishBean shape as shopping_cart_dishes_vo but a separate map, so iterating one
     * never visits entries held only in the other.
     */
    private Map<String, DishBean> give_dishes;

    public String getTable_key() {
        return table_key;
    }

    public void setTable_key(String table_key) {
        this.table_key = table_key;
    }

    /**
     * Returns the stored reference itself, so changes made through it alter this response.
     */
    public PromotionPageBean getPmt_page_bean() {
        return pmt_page_bean;
    }

    public void setPmt_page_bean(PromotionPageBean pmt_page_bean) {
        this.pmt_page_bean = pmt_page_bean;
    }

    /**
     * Returns the live map, not a copy; removing an entry here removes it from this object.
     */
    public Map<String, DishBean> getGive_dishes() {
        return give_dishes;
    }

    public void setGive_dishes(Map<String, DishBean> give_dishes) {
        this.give_dishes = give_dishes;
    }

    public ShoppingCartInfoVoBean getShopping_cart_info_vo() {
        return shopping_cart_info_vo;
    }

    public void setShopping_cart_info_vo(ShoppingCartInfoVoBean shopping_cart_info_vo) {
        this.shopping_cart_info_vo = shopping_cart_info_vo;
    }

    /**
     * Like the other map getter, this may return null when nothing was set.
     */
    public Map<String, DishBean> getShopping_cart_dishes_vo() {
        return shopping_cart_dishes_vo;
    }

    public void setShopping_cart_dishes_vo(Map<String, DishBean> shopping_cart_dishes_vo) {
        this.shopping_cart_dishes_vo = shopping_cart_dishes_vo;
    }

    /**
     * Header data for the cart: company, department, table and main-table ids, the order id, diner
     * and dish counts, float totals, member details, table-sharing fields and a list of
     * PromotionBean.
     */
    public static class ShoppingCartInfoVoBean implements Serializable {

        /**
         * ids are primitive int, so an unset id reads 0 and can't be told apart from a real id of
         * 0.
         */
        private int company_id;
        private int dep_id;
        private String dep_comp_name;
        private String order_id;
        private int table_id;
        private String table_name;
        private String start_time;
        private int diner_num;
        private String notes;
        /**
         * float keeps 24 bits of precision, so from 131072 upward neighbouring values are 1/64 =
         * 0.015625 apart, more than one cent; below 65536 the gap is at most 1/128.
         */
        private float total_price;
        private float total_member_price;
        /**
         * A plain count with no link to the maps; the class never recomputes it from their sizes.
         */
        private int total_dish_num;
        private String appoint_time;//预点菜时间
        private String take_food_code = "";//取餐提货码
        /**
         * take_out, waiter_service and not_serving are ints with no initialiser, so they read 0
         * until set; nothing here defines what each value means.
         */
        private int take_out;
        /**
         * member_phone and member_name have no initialiser, unlike the member fields below, so
         * they read null when unset.
         */
        private String member_phone;
        private String member_name;
        /**
         * These start as "" or "0" rather than null, so an instance whose setters are never called
         * still returns text from their getters.
         */
        private String member_grade = "";
        private String member_grade_name = "";
        /**
         * member_point, discount_set and member_point_set hold "0" as text, so numeric use needs
         * parsing; "0" parses as zero, while an empty string set later would throw
         * NumberFormatException with Integer.parseInt.
         */
        private String member_point = "0";
        private String discount_set = "0";
        private String member_point_set = "0";
        private String queue_num = "";
        /**
         * These three start explicitly at 0, the same value a float field gets anyway.
         */
        private float member_price = 0;
        private float dish_original_total_price = 0;
        private float total_dish_pmt_price = 0;
        /**
         * No initialiser, so the list stays null until set.
         */
        private List<PromotionBean> promotions;
        /**
         * Stored next to table_id with no check tying the two together.
         */
        private int main_table_id;
        /**
         * Kept as a string, empty by default, not a boolean.
         */
        private String has_share_table = "";
        /**
         * Starts at -1 rather than the int default 0, so an unset serial differs from serial 0.
         */
        private int share_table_serial = -1;
        private int share_table_type;
        private int waiter_service;
        private int not_serving;


        public String getMember_grade_name() {
            return member_grade_name;
        }

        public void setMember_grade_name(String member_grade_name) {
            this.member_grade_name = member_grade_name;
        }

        public String getQueue_num() {
            return queue_num;
        }

        public void setQueue_num(String queue_num) {
            this.queue_num = queue_num;
        }

        public String getDiscount_set() {
            return discount_set;
        }

        public void setDiscount_set(String discount_set) {
            this.discount_set = discount_set;
        }

        public String getMember_point_set() {
            return member_point_set;
        }

        public void setMember_point_set(String member_point_set) {
            this.member_point_set = member_point_set;
        }

        public String getMember_phone() {
            return member_phone;
        }

        public void setMember_phone(String member_phone) {
            this.member_phone = member_phone;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getMember_grade() {
            return member_grade;
        }

        public void setMember_grade(String member_grade) {
            this.member_grade = member_grade;
        }

        public String getMember_point() {
            return member_point;
        }

        public void setMember_point(String member_point) {
            this.member_point = member_point;
        }

        public float getMember_price() {
            return member_price;
        }

        public void setMember_price(float member_price) {
            this.member_price = member_price;
        }

        public float getDish_original_total_price() {
            return dish_original_total_price;
        }

        public void setDish_original_total_price(float dish_original_total_price) {
            this.dish_original_total_price = dish_original_total_price;
        }

        public float getTotal_dish_pmt_price() {
            return total_dish_pmt_price;
        }

        public void setTotal_dish_pmt_price(float total_dish_pmt_price) {
            this.total_dish_pmt_price = total_dish_pmt_price;
        }

        /**
         * Returns the list itself; adding to it changes this bean.
         */
        public List<PromotionBean> getPromotions() {
            return promotions;
        }

        public void setPromotions(List<PromotionBean> promotions) {
            this.promotions = promotions;
        }

        public int getMain_table_id() {
            return main_table_id;
        }

        public void setMain_table_id(int main_table_id) {
            this.main_table_id = main_table_id;
        }

        public String getHas_share_table() {
            return has_share_table;
        }

        public void setHas_share_table(String has_share_table) {
            this.has_share_table = has_share_table;
        }

        /**
         * Reads -1 until a setter or mapper stores another value.
         */
        public int getShare_table_serial() {
            return share_table_serial;
        }

        public void setShare_table_serial(int share_table_serial) {
            this.share_table_serial = share_table_serial;
        }

        public int getShare_table_type() {
            return share_table_type;
        }

        public void setShare_table_type(int share_table_type) {
            this.share_table_type = share_table_type;
        }

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public int getDep_id() {
            return dep_id;
        }

        public void setDep_id(int dep_id) {
            this.dep_id = dep_id;
        }

        public String getDep_comp_name() {
            return dep_comp_name;
        }

        public void setDep_comp_name(String dep_comp_name) {
            this.dep_comp_name = dep_comp_name;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getTable_id() {
            return table_id;
        }

        public void setTable_id(int table_id) {
            this.table_id = table_id;
        }

        public String getTable_name() {
            return table_name;
        }

        public void setTable_name(String table_name) {
            this.table_name = table_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public int getDiner_num() {
            return diner_num;
        }

        public void setDiner_num(int diner_num) {
            this.diner_num = diner_num;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public float getTotal_price() {
            return total_price;
        }

        /**
         * Stores the value as given; no field here is recomputed when a total changes.
         */
        public void setTotal_price(float total_price) {
            this.total_price = total_price;
        }

        public float getTotal_member_price() {
            return total_member_price;
        }

        public void setTotal_member_price(float total_member_price) {
            this.total_member_price = total_member_price;
        }

        public int getTotal_dish_num() {
            return total_dish_num;
        }

        public void setTotal_dish_num(int total_dish_num) {
            this.total_dish_num = total_dish_num;
        }

        public int getTake_out() {
            return take_out;
        }

        public void setTake_out(int take_out) {
            this.take_out = take_out;
        }

        public String getAppoint_time() {
            return appoint_time;
        }

        public void setAppoint_time(String appoint_time) {
            this.appoint_time = appoint_time;
        }

        public int getWaiter_service() {
            return waiter_service;
        }

        public void setWaiter_service(int waiter_service) {
            this.waiter_service = waiter_service;
        }

        public int getNot_serving() {
            return not_serving;
        }

        public void setNot_serving(int not_serving) {
            this.not_serving = not_serving;
        }

        public String getTake_food_code() {
            return take_food_code;
        }

        public void setTake_food_code(String take_food_code) {
            this.take_food_code = take_food_code;
        }
    }
}
