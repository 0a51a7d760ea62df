/*
 * Carries the data for opening a table: table id, diner count, a not_serving value, notes, a
 * takeout flag, an old table id and optional member details, serialized to JSON by fastjson
 * through the getters. The four-argument constructor sets queue_num from
 * MainApplication.getQueue_num() when table_id equals SPUtil.getCurentXuNiTabble(). setTable_id
 * does not repeat that check, so changing the table afterwards leaves queue_num as it was set at
 * construction.
 */
package com.alvolio.waiterhd.net.request;

import com.alibaba.fastjson.JSON;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.util.SPUtil;

public class OpenTableRequest extends BaseRequest {

    //queue_num: 编号
    private int table_id = 0;
    /**
     * Counters and ids default to 0 and the text fields to "", so a request built with the
     * no-argument constructor still sends every one of them. The member fields below start null,
     * and fastjson's defaults omit them until they are set.
     */
    private int diner_num = 0;
    private int not_serving = 0;
    private int old_table_id = 0;
    //备注文字
    private String notes = "";
    private String table_name = "";
    //是否是自提订单
    private int take_out = 0;
    //会员相关信息
    private String member_phone;
    // 名字
    private String member_name;

    // 等级
    private String member_grade;

    // 积分
    private String member_point;
    private String member_grade_name;

    /**
     * Stays "" unless the constructor finds a match or setQueue_num is called. This initializer
     * runs before the constructor body, so it does not undo a match.
     */
    private String queue_num = "";


    public OpenTableRequest() {
        super();
        setToken();
    }
   //开台 并发送参数

    public OpenTableRequest(int table_id, int diner_num, int not_serving, String notes) {
        super();
        this.table_id = table_id;
        this.diner_num = diner_num;
        this.not_serving = not_serving;
        this.notes = notes;
        // For example, if getCurentXuNiTabble() returns 9, new OpenTableRequest(9, 2, 0, "")
        // copies the application's queue number, while table 3 leaves queue_num empty.
        if(table_id==SPUtil.getCurentXuNiTabble()){
            this.setQueue_num(MainApplication.getQueue_num());
        }
        setToken();
    }

    public String getQueue_num() {
        return queue_num;
    }

    public void setQueue_num(String queue_num) {
        this.queue_num = queue_num;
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

    public int getTake_out() {
        return take_out;
    }

    public void setTake_out(int take_out) {
        this.take_out = take_out;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public int getOld_table_id() {
        return old_table_id;
    }

    public void setOld_table_id(int old_table_id) {
        this.old_table_id = old_table_id;
    }

    public String getMember_grade_name() {
        return member_grade_name;
    }

    public void setMember_grade_name(String member_grade_name) {
        this.member_grade_name = member_grade_name;
    }

    public int getTable_id() {
        return table_id;
    }

    public void setTable_id(int table_id) {
        this.table_id = table_id;
    }

    public int getDiner_num() {
        return diner_num;
    }

    public void setDiner_num(int diner_num) {
        this.diner_num = diner_num;
    }

    public int getNot_serving() {
        return not_serving;
    }

    public void setNot_serving(int not_serving) {
        this.not_serving = not_serving;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
