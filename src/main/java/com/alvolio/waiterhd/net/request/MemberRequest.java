/*
 * Describes a member-related request by flag, table id, order id and phone number, serialized to
 * JSON with fastjson in toString. The constructors only assign fields after super(). The
 * four-argument form fills all four values, and the two-argument form leaves table_id at 0 and
 * member_phone null.
 */
package com.alvolio.waiterhd.net.request;

import com.alibaba.fastjson.JSON;

public class MemberRequest extends BaseRequest{
    private int flag;
    private String order_id_show;
    /**
     * "table_id": 1234
     member_phone": "手机号码",
     "order_id_show": 1234,
     */
    private int table_id;

    public int getTable_id() {
        return table_id;
    }

    public void setTable_id(int table_id) {
        this.table_id = table_id;
    }

    private String member_phone;

    public String getMember_phone() {
        return member_phone;
    }

    public void setMember_phone(String member_phone) {
        this.member_phone = member_phone;
    }

    public MemberRequest() {
        super();
    }

    public MemberRequest(int flag, int table_id,String order_id_show, String member_phone) {
        super();
        this.flag = flag;
        this.table_id = table_id;
        this.order_id_show=order_id_show;
        this.member_phone=member_phone;
    }

    /**
     * member_phone stays null here, so fastjson's default output leaves it out. table_id, being a
     * primitive, is still written as 0.
     */
    public MemberRequest(int flag, String order_id_show) {
        super();
        this.flag = flag;
        this.order_id_show=order_id_show;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getOrder_id_show() {
        return order_id_show;
    }

    public void setOrder_id_show(String order_id_show) {
        this.order_id_show = order_id_show;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
