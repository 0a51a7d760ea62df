/*
 * Holds one credit customer as received. Every field is a String, including ids and amounts, so
 * any arithmetic needs parsing first. It is Serializable, so a customer can be passed between
 * screens in an Intent or Bundle.
 */
package com.alvolio.waiterhd.base.bean;

import java.io.Serializable;

/**
 * Credit (on-account) customer. cust_type "0" is a person, other values a company; amounts are
 * money texts as the server sends them.
 */
public class CreditBean implements Serializable {
    private String id;
    private String cust_type;
    private String cycle_info;
    private String cust_name;
    private String cust_company_name;
    private String contact;
    private String position;
    private String cust_mobile;
    /**
     * The three amounts are stored separately as sent: nothing here keeps remain_limit_amount
     * equal to limit minus used, so a limit of "1000" with "300" used shows "700" only if that
     * value arrives with the data.
     */
    private String limit_amount;
    private String used_amount;
    private String remain_limit_amount;
    private String total_amount;
    /**
     * company_id and dep_id are Strings here, unlike the int depId of the refund bean.
     */
    private String company_id;
    private String dep_id;
    private String token;

    /**
     * id has only a getter, so only deserialization fills it; a bean built in code keeps a null
     * id.
     */
    public String getId() {
        return id;
    }

    public String getCust_type() {
        return cust_type;
    }

    public void setCust_type(String cust_type) {
        this.cust_type = cust_type;
    }

    public String getCycle_info() {
        return cycle_info;
    }

    public void setCycle_info(String cycle_info) {
        this.cycle_info = cycle_info;
    }

    public String getCust_name() {
        return cust_name;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public String getCust_company_name() {
        return cust_company_name;
    }

    public void setCust_company_name(String cust_company_name) {
        this.cust_company_name = cust_company_name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCust_mobile() {
        return cust_mobile;
    }

    public void setCust_mobile(String cust_mobile) {
        this.cust_mobile = cust_mobile;
    }

    public String getLimit_amount() {
        return limit_amount;
    }

    public void setLimit_amount(String limit_amount) {
        this.limit_amount = limit_amount;
    }

    /**
     * used, remaining and total amounts are read-only, without setters, while the editable profile
     * fields have setters.
     */
    public String getUsed_amount() {
        return used_amount;
    }

    public String getRemain_limit_amount() {
        return remain_limit_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getDep_id() {
        return dep_id;
    }

    public void setDep_id(String dep_id) {
        this.dep_id = dep_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
