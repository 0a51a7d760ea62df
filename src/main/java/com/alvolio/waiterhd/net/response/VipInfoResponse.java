/*
 * Holds the member's nick name, phone, level code and level name, balance and points, each with a
 * getter and setter. The balance and points are primitives, so an unset value reads 0, not null.
 */
package com.alvolio.waiterhd.net.response;

/**
 * The member attached to an order: level, balance and points.
 */
public class VipInfoResponse {
    private String nick_name;
    private String phone;
    private String grade;
    private String grade_name;
    /**
     * A float, so amounts such as 0.1 are held only approximately and need formatting before
     * display.
     */
    private float amount;
    private int score;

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

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
