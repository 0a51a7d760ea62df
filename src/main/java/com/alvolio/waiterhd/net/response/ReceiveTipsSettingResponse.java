/*
 * Holds one department's daily-report print settings: ids, three print options stored as strings,
 * and a token. Each field sits behind a plain getter and setter.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

public class ReceiveTipsSettingResponse implements Serializable {

    private int id;
    private int dep_id;
    private int faher_ID;
    private String print_daily_order;
    /**
     * Only print_daily_content starts as an empty string. print_daily_order and print_jane_daily
     * start null, so a caller has to check them for null before comparing.
     */
    private String print_daily_content = "";
    private String print_jane_daily; //是否打印简明日结
    /**
     * The token here is a String, unlike the token in PrinterResponse.ListBean, which is declared
     * as Object.
     */
    private String token;

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public int getFaher_ID() {
        return faher_ID;
    }

    public void setFaher_ID(int faher_ID) {
        this.faher_ID = faher_ID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrint_daily_order() {
        return print_daily_order;
    }

    public void setPrint_daily_order(String print_daily_order) {
        this.print_daily_order = print_daily_order;
    }

    public String getPrint_daily_content() {
        return print_daily_content;
    }

    public void setPrint_daily_content(String print_daily_content) {
        this.print_daily_content = print_daily_content;
    }

    public String getPrint_jane_daily() {
        return print_jane_daily;
    }

    public void setPrint_jane_daily(String print_jane_daily) {
        this.print_jane_daily = print_jane_daily;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
