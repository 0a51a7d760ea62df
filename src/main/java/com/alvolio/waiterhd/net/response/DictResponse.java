/*
 * Holds one dictionary record: integer ids for the record, company, department and user, a type, a
 * base value with _zh, _en and _ms variants, a rec_sts status string, and several loosely typed
 * fields. Every accessor only stores or returns its field. The value strings default to empty,
 * while fields typed as Object carry whatever runtime type the code filling them supplies.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

/**
 * 字典数据对象
 */

public class DictResponse implements Serializable {
    /**
     * Typed as Object, so readers must check the actual type before casting.
     */
    private Object token;

    public Object getToken() {
        return token;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    /**
     * The int ids default to 0 when never set, and readers cannot tell that apart from a real 0.
     */
    private int id;
    private int company_id;
    private int dep_id;
    private String dict_type;
    /**
     * These four text values start as empty strings, so an unset value reads as "" rather than
     * null, unless a setter passes null.
     */
    private String dict_value="";
    private String dict_value_zh="";
    private String dict_value_en="";
    private String dict_value_ms="";
    /**
     * Object-typed like token, so its shape is decided by whatever fills it, not by this class.
     */
    private Object dict_child_value;
    private String rec_sts;
    private int user_id;
    /**
     * Both times are Object rather than a date type, so any parsing or formatting belongs to the
     * caller.
     */
    private Object input_time;
    private Object create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getDict_type() {
        return dict_type;
    }

    public void setDict_type(String dict_type) {
        this.dict_type = dict_type;
    }

    public String getDict_value() {
        return dict_value;
    }

    public void setDict_value(String dict_value) {
        this.dict_value = dict_value;
    }

    public Object getDict_child_value() {
        return dict_child_value;
    }

    public void setDict_child_value(Object dict_child_value) {
        this.dict_child_value = dict_child_value;
    }

    public String getRec_sts() {
        return rec_sts;
    }

    public void setRec_sts(String rec_sts) {
        this.rec_sts = rec_sts;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public Object getInput_time() {
        return input_time;
    }

    public void setInput_time(Object input_time) {
        this.input_time = input_time;
    }

    public Object getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Object create_time) {
        this.create_time = create_time;
    }

    public String getDict_value_zh() {
        return dict_value_zh;
    }

    public void setDict_value_zh(String dict_value_zh) {
        this.dict_value_zh = dict_value_zh;
    }

    public String getDict_value_en() {
        return dict_value_en;
    }

    public void setDict_value_en(String dict_value_en) {
        this.dict_value_en = dict_value_en;
    }

    public String getDict_value_ms() {
        return dict_value_ms;
    }

    public void setDict_value_ms(String dict_value_ms) {
        this.dict_value_ms = dict_value_ms;
    }
}
