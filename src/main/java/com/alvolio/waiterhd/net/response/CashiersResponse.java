/*
 * Holds one cashier's record as plain fields, each read and written through a matching get/set
 * pair that only copies the value, with no checks or conversions. Because the class is
 * Serializable, a whole instance can be written and read back with Java object serialization, and
 * every field goes with it.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and bytes written before such a change then fail to read back
 * with an InvalidClassException.
 */
public class CashiersResponse implements Serializable {

    /**
     * Numeric fields start at 0 and reference fields at null until a setter runs, so an id of 0
     * cannot be told apart from one that was never set.
     */
    private int id;
    private int company_id;
    private int dept_id;
    private String mobile_inf;
    private String pwd;
    private String employ_name;
    /**
     * Fields typed Object accept any value, so a caller must check the runtime type before
     * casting. When the object is serialized, each must hold null or a Serializable value, or
     * writing throws NotSerializableException.
     */
    private Object email;
    private Object auth;
    private String rec_sts;
    private int status;
    private Object last_login_ip;
    private String sex;
    private String logo;
    private String id_card;
    private String class_id;
    private String class_name;
    private String account_id;
    /**
     * Here ieme is an Object, while CommentDetailResponse declares a field of the same name as a
     * String.
     */
    private Object ieme;
    private Object token;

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

    public int getDept_id() {
        return dept_id;
    }

    public void setDept_id(int dept_id) {
        this.dept_id = dept_id;
    }

    public String getMobile_inf() {
        return mobile_inf;
    }

    public void setMobile_inf(String mobile_inf) {
        this.mobile_inf = mobile_inf;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getEmploy_name() {
        return employ_name;
    }

    public void setEmploy_name(String employ_name) {
        this.employ_name = employ_name;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public Object getAuth() {
        return auth;
    }

    public void setAuth(Object auth) {
        this.auth = auth;
    }

    public String getRec_sts() {
        return rec_sts;
    }

    public void setRec_sts(String rec_sts) {
        this.rec_sts = rec_sts;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getLast_login_ip() {
        return last_login_ip;
    }

    public void setLast_login_ip(Object last_login_ip) {
        this.last_login_ip = last_login_ip;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public Object getIeme() {
        return ieme;
    }

    public void setIeme(Object ieme) {
        this.ieme = ieme;
    }

    public Object getToken() {
        return token;
    }

    public void setToken(Object token) {
        this.token = token;
    }
}
