/*
 * A member profile used as a mutable bean: every field has a plain getter and setter with no
 * checks. The whole object is Serializable, so it can travel in an Intent or Bundle. Without a
 * declared serialVersionUID, Java derives the stream id from the class shape, so adding or
 * removing fields makes earlier serialized copies unreadable.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * A member. lock_status 1 is frozen; depStr is filled on the client with the
 * names of the stores the member may use.
 */
public class MemberItem implements Serializable {
    private String nick_name;
    /**
     * Kept as a string, so leading zeros and any + sign are preserved.
     */
    private String phone;
    private String sex;
    /**
     * Stored as text; nothing here parses or checks the date.
     */
    private String birthday;
    private String email;
    private String member_code;
    private String note;
    /**
     * memlevel and memlevelname are separate strings; setting one does not update the other.
     */
    private String memlevel;
    private String memlevelname;
    /**
     * Written out with the member, so each SupportDep must be Serializable or writing fails with
     * NotSerializableException.
     */
    private List<SupportDep> suit_dep;
    /**
     * The int fields default to 0 when absent, so 0 cannot be told apart from a missing value. For
     * the same reason, lock_status 0 reads as not frozen.
     */
    private int company_id;
    private int dept_id;
    private String dep_name;
    /**
     * Amount is a string; parse it before arithmetic or comparison.
     */
    private String amount;
    /**
     * Stored as text; expiry is not checked here.
     */
    private String recharge_expire_date;
    /**
     * points and score are separate counters; nothing here keeps them related.
     */
    private int points;
    private int score;
    /**
     * The overall count is a string while total_card_consume_count is an int, so convert before
     * comparing them.
     */
    private String consumer_all_count;
    private int total_card_consume_count;
    private String total_card_consume_amount;
    private String create_time;
    /**
     * create_time and pay_time are raw text.
     */
    private String pay_time;
    private int lock_status;
    /**
     * Not marked transient, so once depStr is set it is serialized with the member.
     */
    private String depStr;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMember_code() {
        return member_code;
    }

    public void setMember_code(String member_code) {
        this.member_code = member_code;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getMemlevel() {
        return memlevel;
    }

    public void setMemlevel(String memlevel) {
        this.memlevel = memlevel;
    }

    public String getMemlevelname() {
        return memlevelname;
    }

    public void setMemlevelname(String memlevelname) {
        this.memlevelname = memlevelname;
    }

    public List<SupportDep> getSuit_dep() {
        return suit_dep;
    }

    /**
     * Keeps the caller's list itself, not a copy. getSuit_dep returns that same list, so changes
     * made through either are shared.
     */
    public void setSuit_dep(List<SupportDep> suit_dep) {
        this.suit_dep = suit_dep;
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

    public String getDep_name() {
        return dep_name;
    }

    public void setDep_name(String dep_name) {
        this.dep_name = dep_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRecharge_expire_date() {
        return recharge_expire_date;
    }

    public void setRecharge_expire_date(String recharge_expire_date) {
        this.recharge_expire_date = recharge_expire_date;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getConsumer_all_count() {
        return consumer_all_count;
    }

    public void setConsumer_all_count(String consumer_all_count) {
        this.consumer_all_count = consumer_all_count;
    }

    public int getTotal_card_consume_count() {
        return total_card_consume_count;
    }

    public void setTotal_card_consume_count(int total_card_consume_count) {
        this.total_card_consume_count = total_card_consume_count;
    }

    public String getTotal_card_consume_amount() {
        return total_card_consume_amount;
    }

    public void setTotal_card_consume_amount(String total_card_consume_amount) {
        this.total_card_consume_amount = total_card_consume_amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public int getLock_status() {
        return lock_status;
    }

    public void setLock_status(int lock_status) {
        this.lock_status = lock_status;
    }

    public String getDepStr() {
        return depStr;
    }

    public void setDepStr(String depStr) {
        this.depStr = depStr;
    }
}
