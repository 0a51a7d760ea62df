/*
 * Holds one shift-handover summary: the company and department, the staff handing over and taking
 * over, paired count and amount totals for paid orders, sales, recharges, credit repayments,
 * refunds and promotions, and the cash reconciliation figures. Every method is a plain getter or
 * setter over one private field. Nothing is recomputed, and no total is checked against the totals
 * it might relate to, so each value stays exactly as it was last set. Amount fields are boxed
 * Floats that start at 0f, so a new instance reports zero rather than null. Count fields are
 * primitive ints that start at 0.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and copies serialized before the change will
 * then fail to deserialize. Every field type here (int, Float, String) is itself Serializable, so
 * no custom serialization code is needed.
 */
public class ShiftInfoResponse implements Serializable {


    /**
     * id : 5
     * company_id : 3
     * dep_id : 27
     * hand_over_id : 10000
     * take_over_id : 10000
     * paid_orders_count : 0
     * paid_orders_amount : 0.0
     * offline_paid_orders_count : 0
     * offline_paid_orders_amount : 0.0
     * online_paid_orders_count : 0
     * online_paid_orders_amount : 0.0
     * member_card_orders_count : 0
     * member_card_orders_amount : 0.0
     * credit_order_count : 0
     * credit_order_amount : 0.0
     * total_sales_amount : 0.0
     * total_sales_count : 0
     * total_sales_order_amount : 0.0
     * total_sales_order_count : 0
     * member_card_recharge_amount : 0.0
     * member_card_recharge_count : 0
     * credit_repay_amount : 0.0
     * credit_repay_count : 0
     * cash_sales_amount : 0.0
     * cash_sales_count : 0
     * cash_sales_order_amount : 0.0
     * cash_sales_order_count : 0
     * cash_member_card_recharge_amount : 0.0
     * cash_member_card_recharge_count : 0
     * cash_credit_repay_amount : 0.0
     * cash_credit_repay_count : 0
     * total_refund_amount : 0.0
     * total_refund_count : 0
     * cash_refund_amount : 0.0
     * cash_refund_count : 0
     * non_cash_refund_amount : 0.0
     * non_cash_refund_count : 0
     * settled_cash : 0.0
     * cash_balance : 0.0
     * cash_over_short : 0.0
     * note :
     * init_petty_cash : 0.0
     * member_sts : F
     * scan_sts : F
     * total_promotion_amount : 0.0
     * total_promotion_count : 0      优惠活动总次数
     */

    private int id;
    /**
     * The company and department IDs are primitive ints, so a value that was never set reads as 0.
     * A real ID of 0 cannot be told apart from a missing one.
     */
    private int company_id;
    private int dep_id;
    /**
     * These Strings have no initialiser and stay null until set. shift_time is kept as text and is
     * never parsed into a date or time here.
     */
    private String dep_name;
    private String token;
    private String shift_time;
    /**
     * Nothing here requires hand_over_id and take_over_id to differ. The sample block above shows
     * the same value in both.
     */
    private int hand_over_id;
    private String hand_over_name;
    /**
     * The on-duty time is stored as raw text, like shift_time. Any formatting or parsing is left
     * to the caller.
     */
    private String hand_over_on_duty_time;
    private int take_over_id;
    private String take_over_name;
    /**
     * Each count/amount pair is two independent fields. Setting the count leaves the amount
     * unchanged, and the reverse is also true.
     */
    private int paid_orders_count;
    /**
     * Starts at 0f, but the setter accepts null. After setPaid_orders_amount(null), code that
     * unboxes the getter's result, as in float a = getPaid_orders_amount(), throws
     * NullPointerException. The same holds for every Float field in this class. Amounts are single
     * precision: 123456.78f is actually stored as 123456.78125.
     */
    private Float paid_orders_amount = 0f;
    /**
     * The offline and online pairs are stored apart from the paid_orders pair. No code here adds
     * them up or checks that they match, so offline 3 plus online 2 can sit beside a
     * paid_orders_count of 7.
     */
    private int offline_paid_orders_count;
    private Float offline_paid_orders_amount = 0f;
    private int online_paid_orders_count;
    private Float online_paid_orders_amount = 0f;
    /**
     * The member-card and credit-order pairs follow the same pattern. Each count and each amount
     * is set and read on its own.
     */
    private int member_card_orders_count;
    private Float member_card_orders_amount = 0f;
    private int credit_order_count;
    private Float credit_order_amount = 0f;
    /**
     * total_sales_amount and total_sales_order_amount are stored side by side, and no difference
     * between them is computed here. Any discount or adjustment that separates them has to be
     * worked out by the caller.
     */
    private Float total_sales_amount = 0f;
    private int total_sales_count;
    private Float total_sales_order_amount = 0f; //原订单金额
    private int total_sales_order_count;
    /**
     * The recharge and credit-repayment pairs sit outside the sales totals above. Nothing adds
     * them into total_sales_amount.
     */
    private Float member_card_recharge_amount = 0f;
    private int member_card_recharge_count;
    private Float credit_repay_amount = 0f;
    private int credit_repay_count;
    /**
     * The cash_ fields repeat the sales, recharge and repayment pairs for cash only. Nothing
     * checks that a cash value stays within its total: cash_sales_amount 50.0 is accepted beside
     * total_sales_amount 30.0.
     */
    private Float cash_sales_amount = 0f;
    private int cash_sales_count;
    private Float cash_sales_order_amount = 0f; //现金销售订单金额
    private int cash_sales_order_count;               //现金销售订单数量
    private Float cash_member_card_recharge_amount = 0f;
    private int cash_member_card_recharge_count;
    private Float cash_credit_repay_amount = 0f;
    private int cash_credit_repay_count;
    /**
     * Nothing requires total_refund_amount to equal cash_refund_amount plus
     * non_cash_refund_amount. Setting cash_refund_amount to 5.0 leaves the total and the non-cash
     * amount at whatever they were.
     */
    private Float total_refund_amount = 0f;
    private int total_refund_count;
    private Float cash_refund_amount = 0f;
    private int cash_refund_count;
    private Float non_cash_refund_amount = 0f;
    private int non_cash_refund_count;
    /**
     * settled_cash, cash_balance and cash_over_short are independent stored values, not derived
     * from one another here. Float is signed, so cash_over_short can hold a negative figure as
     * readily as a positive one.
     */
    private Float settled_cash = 0f;
    private Float cash_balance = 0f;
    private Float cash_over_short = 0f;
    /**
     * Defaults to the empty string, so getNote returns non-null unless setNote(null) is called
     * explicitly.
     */
    private String note = "";
    /**
     * Stored beside the other cash figures, but no calculation here adds init_petty_cash into
     * cash_balance or settled_cash.
     */
    private Float init_petty_cash = 0f;
    /**
     * These flags are stored as text rather than booleans, and any string is accepted. They stay
     * null until set, so callers comparing them should call equals on a constant to avoid a null
     * dereference.
     */
    private String member_sts;
    private String scan_sts;
    private String on_account;
    /**
     * The promotion pair follows the same pattern: the amount is a Float starting at 0f, and the
     * count is an int starting at 0, with no link between them.
     */
    private Float total_promotion_amount = 0f;      //优惠总金额
    private int total_promotion_count;           //优惠活动总次数

    /**
     * Every accessor below returns the field as stored, or overwrites it without validation. A
     * negative count, a null amount or a null string is kept as given.
     */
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

    public String getDep_name() {
        return dep_name;
    }

    public void setDep_name(String dep_name) {
        this.dep_name = dep_name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getShift_time() {
        return shift_time;
    }

    public void setShift_time(String shift_time) {
        this.shift_time = shift_time;
    }

    public int getHand_over_id() {
        return hand_over_id;
    }

    public void setHand_over_id(int hand_over_id) {
        this.hand_over_id = hand_over_id;
    }

    public String getHand_over_name() {
        return hand_over_name;
    }

    public void setHand_over_name(String hand_over_name) {
        this.hand_over_name = hand_over_name;
    }

    public String getHand_over_on_duty_time() {
        return hand_over_on_duty_time;
    }

    public void setHand_over_on_duty_time(String hand_over_on_duty_time) {
        this.hand_over_on_duty_time = hand_over_on_duty_time;
    }

    public int getTake_over_id() {
        return take_over_id;
    }

    public void setTake_over_id(int take_over_id) {
        this.take_over_id = take_over_id;
    }

    public String getTake_over_name() {
        return take_over_name;
    }

    public void setTake_over_name(String take_over_name) {
        this.take_over_name = take_over_name;
    }

    public int getPaid_orders_count() {
        return paid_orders_count;
    }

    public void setPaid_orders_count(int paid_orders_count) {
        this.paid_orders_count = paid_orders_count;
    }

    public Float getPaid_orders_amount() {
        return paid_orders_amount;
    }

    /**
     * Replaces the default 0f with whatever is passed, including null. A later read of the amount
     * then returns null instead of zero.
     */
    public void setPaid_orders_amount(Float paid_orders_amount) {
        this.paid_orders_amount = paid_orders_amount;
    }

    public int getOffline_paid_orders_count() {
        return offline_paid_orders_count;
    }

    public void setOffline_paid_orders_count(int offline_paid_orders_count) {
        this.offline_paid_orders_count = offline_paid_orders_count;
    }

    public Float getOffline_paid_orders_amount() {
        return offline_paid_orders_amount;
    }

    public void setOffline_paid_orders_amount(Float offline_paid_orders_amount) {
        this.offline_paid_orders_amount = offline_paid_orders_amount;
    }

    public int getOnline_paid_orders_count() {
        return online_paid_orders_count;
    }

    public void setOnline_paid_orders_count(int online_paid_orders_count) {
        this.online_paid_orders_count = online_paid_orders_count;
    }

    public Float getOnline_paid_orders_amount() {
        return online_paid_orders_amount;
    }

    public void setOnline_paid_orders_amount(Float online_paid_orders_amount) {
        this.online_paid_orders_amount = online_paid_orders_amount;
    }

    public int getMember_card_orders_count() {
        return member_card_orders_count;
    }

    public void setMember_card_orders_count(int member_card_orders_count) {
        this.member_card_orders_count = member_card_orders_count;
    }

    public Float getMember_card_orders_amount() {
        return member_card_orders_amount;
    }

    public void setMember_card_orders_amount(Float member_card_orders_amount) {
        this.member_card_orders_amount = member_card_orders_amount;
    }

    public int getCredit_order_count() {
        return credit_order_count;
    }

    public void setCredit_order_count(int credit_order_count) {
        this.credit_order_count = credit_order_count;
    }

    public Float getCredit_order_amount() {
        return credit_order_amount;
    }

    public void setCredit_order_amount(Float credit_order_amount) {
        this.credit_order_amount = credit_order_amount;
    }

    public Float getTotal_sales_amount() {
        return total_sales_amount;
    }

    public void setTotal_sales_amount(Float total_sales_amount) {
        this.total_sales_amount = total_sales_amount;
    }

    /**
     * The count getters return primitive ints and can never yield null. Only the Float amount
     * getters carry that risk.
     */
    public int getTotal_sales_count() {
        return total_sales_count;
    }

    public void setTotal_sales_count(int total_sales_count) {
        this.total_sales_count = total_sales_count;
    }

    public Float getTotal_sales_order_amount() {
        return total_sales_order_amount;
    }

    public void setTotal_sales_order_amount(Float total_sales_order_amount) {
        this.total_sales_order_amount = total_sales_order_amount;
    }

    public int getTotal_sales_order_count() {
        return total_sales_order_count;
    }

    public void setTotal_sales_order_count(int total_sales_order_count) {
        this.total_sales_order_count = total_sales_order_count;
    }

    public Float getMember_card_recharge_amount() {
        return member_card_recharge_amount;
    }

    public void setMember_card_recharge_amount(Float member_card_recharge_amount) {
        this.member_card_recharge_amount = member_card_recharge_amount;
    }

    public int getMember_card_recharge_count() {
        return member_card_recharge_count;
    }

    public void setMember_card_recharge_count(int member_card_recharge_count) {
        this.member_card_recharge_count = member_card_recharge_count;
    }

    public Float getCredit_repay_amount() {
        return credit_repay_amount;
    }

    public void setCredit_repay_amount(Float credit_repay_amount) {
        this.credit_repay_amount = credit_repay_amount;
    }

    public int getCredit_repay_count() {
        return credit_repay_count;
    }

    public void setCredit_repay_count(int credit_repay_count) {
        this.credit_repay_count = credit_repay_count;
    }

    public Float getCash_sales_amount() {
        return cash_sales_amount;
    }

    public void setCash_sales_amount(Float cash_sales_amount) {
        this.cash_sales_amount = cash_sales_amount;
    }

    public int getCash_sales_count() {
        return cash_sales_count;
    }

    public void setCash_sales_count(int cash_sales_count) {
        this.cash_sales_count = cash_sales_count;
    }

    public Float getCash_sales_order_amount() {
        return cash_sales_order_amount;
    }

    public void setCash_sales_order_amount(Float cash_sales_order_amount) {
        this.cash_sales_order_amount = cash_sales_order_amount;
    }

    public int getCash_sales_order_count() {
        return cash_sales_order_count;
    }

    public void setCash_sales_order_count(int cash_sales_order_count) {
        this.cash_sales_order_count = cash_sales_order_count;
    }

    public Float getCash_member_card_recharge_amount() {
        return cash_member_card_recharge_amount;
    }

    public void setCash_member_card_recharge_amount(Float cash_member_card_recharge_amount) {
        this.cash_member_card_recharge_amount = cash_member_card_recharge_amount;
    }

    public int getCash_member_card_recharge_count() {
        return cash_member_card_recharge_count;
    }

    public void setCash_member_card_recharge_count(int cash_member_card_recharge_count) {
        this.cash_member_card_recharge_count = cash_member_card_recharge_count;
    }

    public Float getCash_credit_repay_amount() {
        return cash_credit_repay_amount;
    }

    public void setCash_credit_repay_amount(Float cash_credit_repay_amount) {
        this.cash_credit_repay_amount = cash_credit_repay_amount;
    }

    public int getCash_credit_repay_count() {
        return cash_credit_repay_count;
    }

    public void setCash_credit_repay_count(int cash_credit_repay_count) {
        this.cash_credit_repay_count = cash_credit_repay_count;
    }

    public Float getTotal_refund_amount() {
        return total_refund_amount;
    }

    public void setTotal_refund_amount(Float total_refund_amount) {
        this.total_refund_amount = total_refund_amount;
    }

    public int getTotal_refund_count() {
        return total_refund_count;
    }

    public void setTotal_refund_count(int total_refund_count) {
        this.total_refund_count = total_refund_count;
    }

    public Float getCash_refund_amount() {
        return cash_refund_amount;
    }

    public void setCash_refund_amount(Float cash_refund_amount) {
        this.cash_refund_amount = cash_refund_amount;
    }

    public int getCash_refund_count() {
        return cash_refund_count;
    }

    public void setCash_refund_count(int cash_refund_count) {
        this.cash_refund_count = cash_refund_count;
    }

    public Float getNon_cash_refund_amount() {
        return non_cash_refund_amount;
    }

    public void setNon_cash_refund_amount(Float non_cash_refund_amount) {
        this.non_cash_refund_amount = non_cash_refund_amount;
    }

    public int getNon_cash_refund_count() {
        return non_cash_refund_count;
    }

    public void setNon_cash_refund_count(int non_cash_refund_count) {
        this.non_cash_refund_count = non_cash_refund_count;
    }

    /**
     * Reads the stored settled cash as is. It is not recomputed from the sales, refund or
     * petty-cash fields.
     */
    public Float getSettled_cash() {
        return settled_cash;
    }

    public void setSettled_cash(Float settled_cash) {
        this.settled_cash = settled_cash;
    }

    public Float getCash_balance() {
        return cash_balance;
    }

    public void setCash_balance(Float cash_balance) {
        this.cash_balance = cash_balance;
    }

    public Float getCash_over_short() {
        return cash_over_short;
    }

    public void setCash_over_short(Float cash_over_short) {
        this.cash_over_short = cash_over_short;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Float getInit_petty_cash() {
        return init_petty_cash;
    }

    public void setInit_petty_cash(Float init_petty_cash) {
        this.init_petty_cash = init_petty_cash;
    }

    public String getMember_sts() {
        return member_sts;
    }

    public void setMember_sts(String member_sts) {
        this.member_sts = member_sts;
    }

    public String getScan_sts() {
        return scan_sts;
    }

    public void setScan_sts(String scan_sts) {
        this.scan_sts = scan_sts;
    }

    public String getOn_account() {
        return on_account;
    }

    public void setOn_account(String on_account) {
        this.on_account = on_account;
    }

    /**
     * Returns the boxed Float directly. Comparing two such values with == compares object
     * identity, not the amounts, so use equals or unbox first.
     */
    public Float getTotal_promotion_amount() {
        return total_promotion_amount;
    }

    public void setTotal_promotion_amount(Float total_promotion_amount) {
        this.total_promotion_amount = total_promotion_amount;
    }

    public int getTotal_promotion_count() {
        return total_promotion_count;
    }

    public void setTotal_promotion_count(int total_promotion_count) {
        this.total_promotion_count = total_promotion_count;
    }
}
