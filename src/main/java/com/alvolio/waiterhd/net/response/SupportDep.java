/*
 * Describes one department entry with a selection flag, a status flag, an ID, a name and member
 * settings. check and rec_sts start as "0", and toString renders the object as JSON through
 * fastjson.
 */
package com.alvolio.waiterhd.net.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class SupportDep implements Serializable {
    private String check = "0";
    private String rec_sts = "0";
    private String dep_id;
    private String dep_name;

    public SupportDep(){

    }

    /**
     * Sets only the ID, the name and member_across_store. check and rec_sts keep their "0"
     * defaults, and member_level stays null. The no-arg constructor leaves dep_id and dep_name
     * null.
     */
    public SupportDep(String dep_id, String dep_name, String member_across_store) {
        this.dep_id = dep_id;
        this.dep_name = dep_name;
        // Field initialisers run before the constructor body, even when declared below it.
        // member_across_store is first set to "0" and then overwritten by this argument.
        this.member_across_store = member_across_store;
    }

    //是否支持跨店会员
    @Deprecated
    private String member_across_store = "0";
    private String member_level;

    public String getMember_across_store() {
        return member_across_store;
    }

    public void setMember_across_store(String member_across_store) {
        this.member_across_store = member_across_store;
    }

    public String getMember_level() {
        return member_level;
    }

    public void setMember_level(String member_level) {
        this.member_level = member_level;
    }

    public String getRec_sts() {
        return rec_sts;
    }

    public void setRec_sts(String rec_sts) {
        this.rec_sts = rec_sts;
    }

    public String getDep_id() {
        return dep_id;
    }

    public void setDep_id(String dep_id) {
        this.dep_id = dep_id;
    }

    public String getDep_name() {
        return dep_name;
    }

    public void setDep_name(String dep_name) {
        this.dep_name = dep_name;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    @Override
    public String toString() {
        // fastjson builds the JSON from the bean getters, so every property with a getter is
        // written, including the deprecated member_across_store.
        return JSON.toJSONString(this);
    }
}
