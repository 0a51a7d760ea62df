/*
 * Holds one dining table's state as a plain data object: seating counts, status codes, order and
 * waiter details, shared-table placement and code mode, plus two nested lists of further Tables
 * for used and free tables. Every field has a getter and a setter. toString renders the whole
 * object as JSON through fastjson, including the nested lists. Implementing Serializable allows
 * standard Java serialization of instances.
 */
package com.alvolio.waiterhd.base.staticBean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Tables implements Serializable {

    /**
     * Leaves every field at its declared default: code_mode "1", order_id_show empty,
     * share_table_serial -1, cur_followed "0", takeOutTable "0", both lists empty, numbers 0 and
     * other strings null.
     */
    public Tables() {

    }

    /**
     * Sets only the name and the id; every other field keeps the defaults listed for the
     * no-argument form.
     */
    public Tables(String table_name, int table_id) {
        this.table_name = table_name;
        this.table_id = table_id;
    }

    /**
     * In this form order_id_show comes second, before table_id, while the three-argument form
     * takes it last; takeout is stored in takeOutTable, and the share-table fields, cur_followed,
     * code_mode and both lists keep their defaults.
     */
    public Tables(String table_name, String order_id_show,int table_id,  int table_can_sit,  int table_is_sit,
                  String create_time,  int use_status, int status, String takeout) {
        this.table_name = table_name;
        this.order_id_show  = order_id_show;
        this.table_id = table_id;
        this.table_can_sit = table_can_sit;
        this.table_is_sit = table_is_sit;
        this.create_time = create_time;
        this.use_status = use_status;
        this.status = status;
        this.takeOutTable = takeout;
    }
    /**
     * Like the nine-argument form but without order_id_show and takeout, so those two stay "" and
     * "0".
     */
    public Tables(String table_name,   int table_id, int table_can_sit,  int table_is_sit,
                  String create_time,  int use_status, int status) {
        this.table_name = table_name;
        this.table_id = table_id;
        this.table_can_sit = table_can_sit;
        this.table_is_sit = table_is_sit;
        this.create_time = create_time;
        this.use_status = use_status;
        this.status = status;
    }





    /**
     * Takes table_id before order_id_show; unlike the nine-argument form it leaves status, seating
     * and time fields at 0 or null.
     */
    public Tables(String table_name,  int table_id,String order_id_show) {
        this.table_name = table_name;
        this.table_id = table_id;
        this.order_id_show  = order_id_show;
    }

    public String getScan_sts() {
        return scan_sts;
    }

    public void setScan_sts(String scan_sts) {
        this.scan_sts = scan_sts;
    }

    /**
     * No default, so it stays null until set, and fastjson by default leaves null values out of
     * toString output.
     */
    private  String scan_sts ;

    public String getOrder_source() {
        return order_source;
    }

    public void setOrder_source(String order_source) {
        this.order_source = order_source;
    }

    public String getOrder_create_time() {
        return order_create_time;
    }

    public void setOrder_create_time(String order_create_time) {
        this.order_create_time = order_create_time;
    }

    //来源，0：桌面点单， 2：扫码点单， 1:外卖,  4:预约点单
    private String order_source ;
    private String order_create_time ;

    /**
     * Defaults to "1", which the getter returns for any table built without calling the setter.
     */
    private String code_mode = "1";

    /**
     * Defaults to an empty string rather than null, so toString writes it as "" while a null field
     * such as scan_sts is left out.
     */
    private   String order_id_show = "";

    private   String table_name;
    private   int table_id;
    private   int table_can_sit;
    private   int share_table_type;//  0=独立桌子，1=比实桌子，2=比餐桌
    private   int share_table_serial = -1;//公摊桌顺序, 第一张桌的serial未-1
    private   int table_is_sit;
    private   String create_time;
    private   int use_status;
    private   int status;

    private String cur_followed = "0" ; //0-没有桌号信息   1-还未就餐   2-用餐中 3-买单中  4-就餐完毕  5-结束 6-异常

    private int table_status; //桌状态 0 空闲中  1就餐中
    private int waiter_id ; //服务员标识ID
    private int position_id ;
    private String position_name ;
    private String androidToken ;

    private  String  table_key ;


    public String getWaiter_flag() {
        return waiter_flag;
    }

    public void setWaiter_flag(String waiter_flag) {
        this.waiter_flag = waiter_flag;
    }

    private String waiter_flag ; //是否是打手"0:正式员工,1:打手"

    public String getUse_language() {
        return use_language;
    }

    public void setUse_language(String use_language) {
        this.use_language = use_language;
    }

    private String use_language ;
    private int position_sort ;
    private int main_table_id ; //主桌id

    public String getTakeOutTable() {
        return takeOutTable;
    }

    public void setTakeOutTable(String takeOutTable) {
        this.takeOutTable = takeOutTable;
    }

    /**
     * Kept as a string defaulting to "0"; only the nine-argument constructor or the setter changes
     * it, and its JSON key follows the getter name, "takeOutTable".
     */
    private String takeOutTable = "0" ;
    @Override
    public String toString() {
        // Serialization goes through the getters and recurses into used_tables and free_tables, so
        // each nested table appears as a full JSON object inside the lists.
        return  JSON.toJSONString(this);
    }

    public  String getCode_mode() {
        return code_mode;
    }

    public void setCode_mode(String code_mode) {
        this.code_mode = code_mode;
    }

    public  String getOrder_id_show() {
        return order_id_show;
    }

    public void setOrder_id_show( String order_id_show) {
        this.order_id_show = order_id_show;
    }

    public  String getTable_name() {
        return table_name;
    }

    public void setTable_name( String table_name) {
        this.table_name = table_name;
    }

    public  int getTable_id() {
        return table_id;
    }

    public void setTable_id( int table_id) {
        this.table_id = table_id;
    }

    public  int getTable_can_sit() {
        return table_can_sit;
    }

    public void setTable_can_sit( int table_can_sit) {
        this.table_can_sit = table_can_sit;
    }

    public  int getTable_is_sit() {
        return table_is_sit;
    }

    public void setTable_is_sit( int table_is_sit) {
        this.table_is_sit = table_is_sit;
    }

    public  String getCreate_time() {
        return create_time;
    }

    public void setCreate_time( String create_time) {
        this.create_time = create_time;
    }

    public  int getUse_status() {
        return use_status;
    }

    public void setUse_status( int use_status) {
        this.use_status = use_status;
    }

    public  int getStatus() {
        return status;
    }

    public void setStatus( int status) {
        this.status = status;
    }

    public String getCur_followed() {
        return cur_followed;
    }

    public void setCur_followed(String cur_followed) {
        this.cur_followed = cur_followed;
    }

    public int getTable_status() {
        return table_status;
    }

    public void setTable_status(int table_status) {
        this.table_status = table_status;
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

    public String getTable_key() {
        return table_key;
    }

    public void setTable_key(String table_key) {
        this.table_key = table_key;
    }

    public int getPosition_sort() {
        return position_sort;
    }

    public void setPosition_sort(int position_sort) {
        this.position_sort = position_sort;
    }

    public int getMain_table_id() {
        return main_table_id;
    }

    public void setMain_table_id(int main_table_id) {
        this.main_table_id = main_table_id;
    }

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

    /**
     * Starts as an empty ArrayList, so the getter returns a non-null list unless the setter has
     * been given null.
     */
    private List<Tables> used_tables = new ArrayList<>();

    public List<Tables> getUsed_tables() {
        // Returns the stored list itself, not a copy, so adding to or removing from the result
        // changes this table.
        return used_tables;
    }

    public void setUsed_tables(List<Tables> used_tables) {
        // Stores the caller's list reference as it is, so later changes the caller makes to that
        // list show up here.
        this.used_tables = used_tables;
    }

    public List<Tables> getFree_tables() {
        return free_tables;
    }

    public void setFree_tables(List<Tables> free_tables) {
        this.free_tables = free_tables;
    }

    /**
     * Same rules as used_tables: it starts empty, and the getter and setter share the list
     * reference without copying it.
     */
    private List<Tables> free_tables = new ArrayList<>();

}
