/*
 * Carries the state of one dining table: a status code, seat capacity and occupancy, the table's
 * ID, key and name, its position, the assigned waiter, and the displayed order ID with its
 * creation time. Only plain getters and setters are present, with no validation or derived values.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

public class TableStatusResponse implements Serializable {



    /**
     * table_status : 2
     * table_can_sit : 6
     * table_is_sit : 0
     * table_id : 37580
     * table_name : 1
     * waiter_id : 0
     * position_id : 37580
     * position_name : 1
     * androidToken : null
     * order_id_show : A19123016
     */

    private int table_status;
    /**
     * Capacity and occupancy are separate ints. Nothing here checks one against the other, so
     * table_is_sit 8 with table_can_sit 6 is accepted.
     */
    private int table_can_sit;
    private int table_is_sit;
    private int table_id;
    /**
     * The table_key field and its accessors are declared between the other fields. Their position
     * has no effect on behaviour.
     */
    private String table_key;                 //桌台key

    public String getTable_key() {
        return table_key;
    }

    public void setTable_key(String table_key) {
        this.table_key = table_key;
    }

    /**
     * table_name and position_name are text even when they hold digits. The sample block shows the
     * name "1" next to a numeric ID.
     */
    private String table_name;
    private String order_create_time;
    /**
     * An int with no initialiser, so an unset waiter reads as 0, the same value the sample block
     * shows.
     */
    private int waiter_id;
    private int position_id;
    private String position_name;
    /**
     * Null until set. The sample block shows null for this field as well.
     */
    private String androidToken;
    /**
     * The displayed order ID and order_create_time are kept as plain strings and are never parsed
     * here.
     */
    private String order_id_show;

    public int getTable_status() {
        return table_status;
    }

    public void setTable_status(int table_status) {
        this.table_status = table_status;
    }

    public int getTable_can_sit() {
        return table_can_sit;
    }

    public void setTable_can_sit(int table_can_sit) {
        this.table_can_sit = table_can_sit;
    }

    public int getTable_is_sit() {
        return table_is_sit;
    }

    public void setTable_is_sit(int table_is_sit) {
        this.table_is_sit = table_is_sit;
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

    public String getOrder_create_time() {
        return order_create_time;
    }

    public void setOrder_create_time(String order_create_time) {
        this.order_create_time = order_create_time;
    }

    public int getWaiter_id() {
        return waiter_id;
    }

    public void setWaiter_id(int waiter_id) {
        this.waiter_id = waiter_id;
    }

    public int getPosition_id() {
        return position_id;
    }

    public void setPosition_id(int position_id) {
        this.position_id = position_id;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public String getAndroidToken() {
        return androidToken;
    }

    public void setAndroidToken(String androidToken) {
        this.androidToken = androidToken;
    }

    public String getOrder_id_show() {
        return order_id_show;
    }

    public void setOrder_id_show(String order_id_show) {
        this.order_id_show = order_id_show;
    }
}
