/*
 * Holds a two-part result. The first part is a shopping cart that wraps one record of order and
 * table fields. The second is a list of dish groups, each carrying its own list of dishes. Every
 * class is a plain mutable container with no logic or validation: each getter returns exactly what
 * its setter last stored, and null or 0 before that. Callers reach the cart record through
 * getShoppingCart().getAPP_SHOPPING_CART_INFO_HASHKEY() and the dishes through getDishes() and
 * then each group's getDishSimpleVOS().
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure.
 * Adding, removing or renaming a field changes that value, and bytes written under the old layout
 * then fail to deserialize with InvalidClassException. The same holds for each nested class.
 */
public class OpenTableResponse implements Serializable {

    /**
     * This is null until set, and its single inner field is also null until set. A caller reading
     * the cart record must therefore check two levels for null.
     */
    private ShoppingCartBean shoppingCart;
    /**
     * The List interface is not itself Serializable. Serializing this object succeeds only if the
     * assigned list implementation and every element in it are serializable.
     */
    private List<DishesBean> dishes;

    public ShoppingCartBean getShoppingCart() {
        return shoppingCart;
    }

    public void setShoppingCart(ShoppingCartBean shoppingCart) {
        this.shoppingCart = shoppingCart;
    }

    /**
     * Returns the stored reference, not a copy, so adding to or removing from the returned list
     * changes this object's contents.
     */
    public List<DishesBean> getDishes() {
        return dishes;
    }

    /**
     * Keeps the caller's list reference as is and accepts null, so later changes the caller makes
     * to that list show up here.
     */
    public void setDishes(List<DishesBean> dishes) {
        this.dishes = dishes;
    }

    /**
     * Being a static nested class, it holds no hidden reference to an enclosing OpenTableResponse.
     * It can be created and serialized on its own.
     */
    public static class ShoppingCartBean implements Serializable {

        /**
         * This is the wrapper's only field. Its accessor pair below repeats the name's exact
         * spelling, so renaming the field means renaming both methods together.
         */
        private APPSHOPPINGCARTINFOHASHKEYBean APP_SHOPPING_CART_INFO_HASHKEY;

        public APPSHOPPINGCARTINFOHASHKEYBean getAPP_SHOPPING_CART_INFO_HASHKEY() {
            return APP_SHOPPING_CART_INFO_HASHKEY;
        }

        public void setAPP_SHOPPING_CART_INFO_HASHKEY(APPSHOPPINGCARTINFOHASHKEYBean APP_SHOPPING_CART_INFO_HASHKEY) {
            this.APP_SHOPPING_CART_INFO_HASHKEY = APP_SHOPPING_CART_INFO_HASHKEY;
        }

        /**
         * Every int field here defaults to 0, so a field that was never set cannot be told apart
         * from one set to 0. String fields default to null instead.
         */
        public static class APPSHOPPINGCARTINFOHASHKEYBean implements Serializable {

            private int company_id;
            private int dep_id;
            private String dep_comp_name;
            private String order_id;
            private int table_id;
            private String table_name;
            /**
             * start_time and appoint_time are plain Strings with no parsing or format check, so
             * any text, including an empty one, is accepted and returned unchanged.
             */
            private String start_time;
            private int diner_num;
            private String notes;
            /**
             * The totals are stored exactly as set. Nothing in this file recomputes them from the
             * dish list, so they can disagree with the dishes held in the same response.
             */
            private int total_price;
            private int total_member_price;
            private int total_dish_num;
            /**
             * take_out, waiter_service and not_serving accept any int value. No range is enforced,
             * so a value such as 7 or -1 is stored as given.
             */
            private int take_out;
            private String appoint_time;
            private int waiter_service;
            private int not_serving;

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

            public int getTotal_price() {
                return total_price;
            }

            public void setTotal_price(int total_price) {
                this.total_price = total_price;
            }

            public int getTotal_member_price() {
                return total_member_price;
            }

            public void setTotal_member_price(int total_member_price) {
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
        }
    }

    /**
     * Groups dishes under one type id and name. Nothing checks that the inner dishes' dep_id or
     * dish types match this group's dep_id or type_id.
     */
    public static class DishesBean implements Serializable {

        private int dep_id;
        private int type_id;
        private String type_name;
        /**
         * The same serialization rule as the outer dishes list applies: both the list
         * implementation and its elements must be serializable at run time.
         */
        private List<DishSimpleVOSBean> dishSimpleVOS;

        public int getDep_id() {
            return dep_id;
        }

        public void setDep_id(int dep_id) {
            this.dep_id = dep_id;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        /**
         * Returns the live list held by this group, not a copy. It is null if setDishSimpleVOS was
         * never called.
         */
        public List<DishSimpleVOSBean> getDishSimpleVOS() {
            return dishSimpleVOS;
        }

        public void setDishSimpleVOS(List<DishSimpleVOSBean> dishSimpleVOS) {
            this.dishSimpleVOS = dishSimpleVOS;
        }

        /**
         * Each instance is one dish entry. Its int fields read 0 and its reference fields read
         * null until their setters run.
         */
        public static class DishSimpleVOSBean implements Serializable {

            private int dish_id;
            private int company_id;
            private int dep_id;
            private int dish_first_type;
            private String dish_first_name;
            private int dish_second_type;
            /**
             * Fields typed Object accept any value, so callers must check the runtime type before
             * casting. When the whole tree is serialized, the value held here must itself be
             * serializable, otherwise NotSerializableException is thrown.
             */
            private Object dish_second_name;
            private String dish_name;
            private String dish_image;
            private int dish_price;
            /**
             * dish_price and member_price are stored independently. No rule here keeps one at or
             * below the other.
             */
            private int member_price;
            private int dish_num;
            private String spec_detail;
            private String charactor_set;
            private String dish_note;
            private String unit_type;
            private String weight_spec;
            /**
             * least_number, like dish_num and dish_inventory, accepts any int, including
             * negatives. Nothing compares dish_num against least_number or dish_inventory.
             */
            private int least_number;
            private String sell_state;
            /**
             * sell_satart_time, sell_end_time and adtNameMap follow the same Object rules as
             * dish_second_name, and the field name is used as spelled.
             */
            private Object sell_satart_time;
            private Object sell_end_time;
            private int dish_inventory;
            private Object adtNameMap;
            private int dish_status;
            private String input_time;
            /**
             * With the wildcard type List<?>, callers can read elements only as Object and cannot
             * add anything but null through the getter's result.
             */
            private List<?> dishAdditionalSimpleVOList;

            public int getDish_id() {
                return dish_id;
            }

            public void setDish_id(int dish_id) {
                this.dish_id = dish_id;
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

            public int getDish_first_type() {
                return dish_first_type;
            }

            public void setDish_first_type(int dish_first_type) {
                this.dish_first_type = dish_first_type;
            }

            public String getDish_first_name() {
                return dish_first_name;
            }

            public void setDish_first_name(String dish_first_name) {
                this.dish_first_name = dish_first_name;
            }

            public int getDish_second_type() {
                return dish_second_type;
            }

            public void setDish_second_type(int dish_second_type) {
                this.dish_second_type = dish_second_type;
            }

            public Object getDish_second_name() {
                return dish_second_name;
            }

            public void setDish_second_name(Object dish_second_name) {
                this.dish_second_name = dish_second_name;
            }

            public String getDish_name() {
                return dish_name;
            }

            public void setDish_name(String dish_name) {
                this.dish_name = dish_name;
            }

            public String getDish_image() {
                return dish_image;
            }

            public void setDish_image(String dish_image) {
                this.dish_image = dish_image;
            }

            public int getDish_price() {
                return dish_price;
            }

            public void setDish_price(int dish_price) {
                this.dish_price = dish_price;
            }

            public int getMember_price() {
                return member_price;
            }

            public void setMember_price(int member_price) {
                this.member_price = member_price;
            }

            public int getDish_num() {
                return dish_num;
            }

            public void setDish_num(int dish_num) {
                this.dish_num = dish_num;
            }

            public String getSpec_detail() {
                return spec_detail;
            }

            public void setSpec_detail(String spec_detail) {
                this.spec_detail = spec_detail;
            }

            public String getCharactor_set() {
                return charactor_set;
            }

            public void setCharactor_set(String charactor_set) {
                this.charactor_set = charactor_set;
            }

            public String getDish_note() {
                return dish_note;
            }

            public void setDish_note(String dish_note) {
                this.dish_note = dish_note;
            }

            public String getUnit_type() {
                return unit_type;
            }

            public void setUnit_type(String unit_type) {
                this.unit_type = unit_type;
            }

            public String getWeight_spec() {
                return weight_spec;
            }

            public void setWeight_spec(String weight_spec) {
                this.weight_spec = weight_spec;
            }

            public int getLeast_number() {
                return least_number;
            }

            public void setLeast_number(int least_number) {
                this.least_number = least_number;
            }

            public String getSell_state() {
                return sell_state;
            }

            public void setSell_state(String sell_state) {
                this.sell_state = sell_state;
            }

            public Object getSell_satart_time() {
                return sell_satart_time;
            }

            public void setSell_satart_time(Object sell_satart_time) {
                this.sell_satart_time = sell_satart_time;
            }

            public Object getSell_end_time() {
                return sell_end_time;
            }

            public void setSell_end_time(Object sell_end_time) {
                this.sell_end_time = sell_end_time;
            }

            public int getDish_inventory() {
                return dish_inventory;
            }

            public void setDish_inventory(int dish_inventory) {
                this.dish_inventory = dish_inventory;
            }

            public Object getAdtNameMap() {
                return adtNameMap;
            }

            public void setAdtNameMap(Object adtNameMap) {
                this.adtNameMap = adtNameMap;
            }

            public int getDish_status() {
                return dish_status;
            }

            public void setDish_status(int dish_status) {
                this.dish_status = dish_status;
            }

            public String getInput_time() {
                return input_time;
            }

            public void setInput_time(String input_time) {
                this.input_time = input_time;
            }

            /**
             * Returns the stored list itself. Its element type is unknown at compile time, so each
             * element must be checked before it is cast.
             */
            public List<?> getDishAdditionalSimpleVOList() {
                return dishAdditionalSimpleVOList;
            }

            /**
             * Accepts a list of any element type and keeps the reference. Later changes the caller
             * makes to that list appear here.
             */
            public void setDishAdditionalSimpleVOList(List<?> dishAdditionalSimpleVOList) {
                this.dishAdditionalSimpleVOList = dishAdditionalSimpleVOList;
            }
        }
    }
}
