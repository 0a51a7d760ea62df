/*
 * Request body for printing order data: table and order identifiers, an order type, one dish's
 * name, count, id and reason, cart and second ids, and reprint and repeat markers. All of these
 * are Strings that default to "". The constructors only assign values and call the inherited
 * setToken, and toString serializes the getters through fastjson.
 */
package com.alvolio.waiterhd.net.request;

import com.alibaba.fastjson.JSON;

public class PrintOrderRequest extends BaseRequest
{

     /**
      * reprint has package-private access, unlike the other fields, but fastjson still emits it
      * because the public getReprint exists.
      */
     String reprint="";



    /**
     * Fills only the three identifiers. Every other field keeps its "" default, so each is still
     * sent as an empty string instead of being left out.
     */
    public PrintOrderRequest(String table_id, String order_id_show, String order_type) {
        super();
        this.table_id = table_id;
        this.order_id_show = order_id_show;
        this.order_type = order_type;
        setToken();
    }

    public String getReprint() {
        return reprint;
    }

    public void setReprint(String reprint) {
        this.reprint = reprint;
    }

    public String getDish_id_cart() {
        return dish_id_cart;
    }

    public void setDish_id_cart(String dish_id_cart) {
        this.dish_id_cart = dish_id_cart;
    }

    private String dish_id_cart ="";

    public String getSecond_id() {
        return second_id;
    }

    public void setSecond_id(String second_id) {
        this.second_id = second_id;
    }

    private String second_id="";

    public PrintOrderRequest() {
        super();
        setToken();
    }

    public String getTable_id() {
        return table_id;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public String getOrder_id_show() {
        return order_id_show;
    }

    public void setOrder_id_show(String order_id_show) {
        this.order_id_show = order_id_show;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getDish_name() {
        return dish_name;
    }

    public void setDish_name(String dish_name) {
        this.dish_name = dish_name;
    }

    public String getDish_num() {
        return dish_num;
    }

    public void setDish_num(String dish_num) {
        this.dish_num = dish_num;
    }

    public String getDish_id() {
        return dish_id;
    }

    public void setDish_id(String dish_id) {
        this.dish_id = dish_id;
    }

    public String getDish_reson() {
        return dish_reson;
    }

    public void setDish_reson(String dish_reson) {
        this.dish_reson = dish_reson;
    }

    public String getIsRepeat() {
        return isRepeat;
    }

    public void setIsRepeat(String isRepeat) {
        this.isRepeat = isRepeat;
    }

    /**
     * Field initializers run right after super() and before either constructor's body, wherever
     * they are declared. The values assigned in the three-argument constructor are therefore not
     * reset to "".
     */
    private String table_id="";
    private String  order_id_show="";
    private String order_type="";
    private String dish_name="";
    private String dish_num="";
    private String dish_id="";
    private String dish_reson="";
    private String isRepeat = "";

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
