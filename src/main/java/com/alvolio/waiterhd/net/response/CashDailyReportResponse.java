/*
 * Carries one daily cash report as a bean of boxed Float amounts, int counts, String labels and
 * nested detail objects, each read and written through its own getter and setter pair. Amount
 * fields start at 0.0f and String fields start at "" or "0", so a fresh instance returns non-null
 * values until a setter stores null. Most payment channels use the same six fields: an amount, a
 * count, an int enable value, a refund amount, a refund count and a jin_shou_price amount. Nothing
 * in the class computes totals, nets or balances from other fields; each value is only what was
 * last stored, so fields can be filled in any order. Only the two rate getters change what they
 * return, by passing the stored text through StringUtils.
 */
package com.alvolio.waiterhd.net.response;

import com.alvolio.waiterhd.util.StringUtils;

import java.io.Serializable;

/**
 * The class declares no serialVersionUID, so Java serialization derives one from the class shape.
 * Adding, removing or retyping any field makes earlier serialized instances unreadable. Writing an
 * instance with Java serialization also writes every non-null nested object it holds, and each of
 * those must itself be Serializable or the write fails with NotSerializableException.
 */
public class CashDailyReportResponse implements Serializable {

    /**
     * A primitive int starts at 0, so an instance whose id was never set cannot be told apart from
     * one whose id really is 0. The same holds for company_id and dep_id just below.
     */
    private int id;
    private int company_id;
    private int dep_id;
    /**
     * Starting at "" instead of null lets callers use the getter's result directly. Passing null
     * to setDep_name removes that guarantee, because the setter stores whatever it receives.
     */
    private String dep_name = "";
    /**
     * The timestamp fields are plain Strings, and no code here parses, validates or normalises
     * them. The format a caller reads back is exactly the text that was last stored.
     */
    private String create_time = "";
    private String update_time = "";
    /**
     * The start and end of the open period are stored independently. Nothing here checks that the
     * start comes before the end, or that either one has been set.
     */
    private String open_time_start = "";
    private String open_time_end = "";
    /**
     * Holds the operator as free text with an empty-string start value. It is not linked to id,
     * company_id or dep_id in any way this class enforces.
     */
    private String operator = "";
    /**
     * Amounts are boxed Float, not primitive float, so a setter can store null. Assigning the
     * getter's result to a float then throws NullPointerException during unboxing. The 0.0f start
     * value only prevents this until null is set.
     */
    private Float init_petty_cash = 0.0f;
    /**
     * The amount and its count in the next field are updated separately. For example, calling
     * setCash_income(150.0f) leaves cash_income_count at whatever it was before, which is 0 on a
     * fresh instance, so the two can disagree.
     */
    private Float cash_income = 0.0f;
    private int cash_income_count;
    /**
     * Refunds sit in their own field, and the class never subtracts them from income. With
     * cash_income 100.0f and cash_refund 20.0f, getCash_income still returns 100.0f; any net
     * figure must come from another stored field or from the caller.
     */
    private Float cash_refund= 0.0f;
    private int cash_refund_count;
    /**
     * left_deal and its count follow the same amount-and-count pairing as cash_income. Neither is
     * derived from the other.
     */
    private Float left_deal= 0.0f;
    private int left_deal_count;
    /**
     * cash_balance, cash_real_balance and cash_price_spread are three stored values; none is
     * calculated from the other two. With a balance of 500.0f and a real balance of 480.0f, the
     * spread stays at 0.0f until setCash_price_spread is called with a value.
     */
    private Float cash_balance= 0.0f;
    private Float cash_real_balance= 0.0f;
    private Float cash_price_spread= 0.0f;
    /**
     * settlement_amount and settlement_amount_cur, declared further down, are separate fields.
     * Setting one never changes the other.
     */
    private Float settlement_amount= 0.0f;
    /**
     * Kept apart from init_petty_cash and cash_balance. The class does not subtract petty cash
     * from the balance to produce this value.
     */
    private Float cash_balance_not_petty= 0.0f;
    /**
     * The cash jin_shou_price uses the same suffix as the per-channel jin_shou_price fields below.
     * Like them, it is stored as given and not derived from cash_income or cash_refund.
     */
    private Float cash_jin_shou_price= 0.0f;
    /**
     * Holds the raw rate text exactly as set. Callers only see it after getTaxes_rate has filtered
     * it through StringUtils.
     */
    private String taxes_rate= "";

    /**
     * Returns the literal "0" when StringUtils.isEmpty reports the stored text empty. Otherwise it
     * returns whatever StringUtils.getFirstRate produces from that text, so the caller may not get
     * the stored string itself.
     */
    public String getTaxes_rate() {
        if (StringUtils.isEmpty(taxes_rate))
            return "0";
        else
            return StringUtils.getFirstRate(taxes_rate);
    }

    /**
     * Stores the argument unchanged, while the getter transforms it on the way out. A get followed
     * by a set of the result can therefore replace the original text with the getter's processed
     * form.
     */
    public void setTaxes_rate(String taxes_rate) {
        this.taxes_rate = taxes_rate;
    }

    /**
     * Follows the same two branches as getTaxes_rate, but reads cost_rate. Java lets an instance
     * method refer to a field declared further down, which cost_rate is.
     */
    public String getCost_rate() {
        if (StringUtils.isEmpty(cost_rate))
            return "0";
        else
            return StringUtils.getFirstRate(cost_rate);
    }

    /**
     * Stores the raw argument. The "0" fallback and the StringUtils.getFirstRate processing only
     * happen in getCost_rate, so other code that reads the field directly would see unprocessed
     * text.
     */
    public void setCost_rate(String cost_rate) {
        this.cost_rate = cost_rate;
    }

    /**
     * sst_total_price and sst_total_price_count are stored as a pair. Neither is computed from
     * taxes_rate or from any amount in the class.
     */
    private Float sst_total_price= 0.0f;
    private int sst_total_price_count;
    /**
     * The raw text behind getCost_rate. Its declaration position has no effect on the getter
     * above, which can read it all the same.
     */
    private String cost_rate= "";
    /**
     * The server total and its count are independent values. Setting the amount leaves the count
     * unchanged.
     */
    private Float server_total_price= 0.0f;
    private int server_total_price_count;
    /**
     * Here the count is declared before the amount, the reverse of most pairs. Declaration order
     * makes no difference to the accessors or to Java serialization's field matching, which goes
     * by name.
     */
    private int revoke_count;
    private Float revoke_price= 0.0f;
    /**
     * discount_count and discount_price are only stored. The class applies no discount to any
     * other amount.
     */
    private int discount_count;
    private Float discount_price= 0.0f;
    /**
     * total_income is not the sum of cash_income and the channel incomes. Setting alipay_income to
     * 30.0f on a fresh instance leaves total_income at 0.0f.
     */
    private Float total_income= 0.0f;
    private int total_income_count;
    /**
     * Holds the overall refund figure as supplied. Per-channel refund fields such as cash_refund
     * or wechat_refund never feed into it.
     */
    private Float refund_total_price= 0.0f;
    private int refund_total_price_count;
    /**
     * The explicit = 0 gives the same value an int field gets by default. It changes nothing, so
     * removing it would not alter behaviour.
     */
    private int return_dish_count = 0;
    private Float return_dish_price= 0.0f;
    /**
     * The recharge amount and its count below are independent. Neither is added into cash_income
     * or total_income here.
     */
    private Float cash_member_card_recharge= 0.0f;
    private int cash_member_card_recharge_count= 0;
    /**
     * jinshou_total_price is stored, not summed from the per-channel jin_shou_price fields. With
     * cash_jin_shou_price at 40.0f and bank_jin_shou_price at 60.0f, this field still reads 0.0f
     * until it is set.
     */
    private Float jinshou_total_price= 0.0f;
    private Float settlement_amount_cur= 0.0f;
    /**
     * cash_total_spread and cash_box_balance are separate stored amounts. They are not linked to
     * cash_price_spread or cash_balance.
     */
    private Float cash_total_spread= 0.0f;
    private Float cash_box_balance= 0.0f;
    /**
     * The repay amount here and the repay count below are separate fields. The count's getter and
     * setter are declared apart from the amount's, but they pair up by name only.
     */
    private Float cash_repay_credit_amount= 0.0f;
    private int cash_repay_credit_count;
    /**
     * The explicit null gives the same value the field would get by default. getMember_detail
     * returns null until a setter supplies an object, so callers need a null check.
     */
    private DailyMemberDetail member_detail = null;

    /**
     * The four DailyDetailItem fields have no initialiser and start null. The getters pass null
     * straight through, unlike the amount fields, which default to 0.0f.
     */
    private DailyDetailItem promotion_dish;
    private DailyDetailItem member_consume;
    private DailyDetailItem credit_pay;
    private DailyDetailItem rejection_order;

    /**
     * The bank block starts the six-field pattern shared by the named channels declared through
     * ew_lolol: income, income count, enable, refund, refund count and jin_shou_price. The six
     * values are stored independently of one another.
     */
    private Float bank_income= 0.0f;
    private int bank_income_count;
    /**
     * Held as an int rather than a boolean, so any integer the setter receives is kept as is. It
     * reads 0 until set.
     */
    private int bank_enable;
    private Float bank_refund= 0.0f;
    private int bank_refund_count;
    private Float bank_jin_shou_price= 0.0f;

    /**
     * Returns the stored Float reference. Comparing two amount getters with == compares object
     * identity, not value, so 5.0f from one getter may not be == to 5.0f from another; use equals
     * or floatValue instead.
     */
    public Float getBank_income() {
        return bank_income;
    }

    public void setBank_income(Float bank_income) {
        this.bank_income = bank_income;
    }

    public int getBank_income_count() {
        return bank_income_count;
    }

    public void setBank_income_count(int bank_income_count) {
        this.bank_income_count = bank_income_count;
    }

    /**
     * Returns the int exactly as set, and no method in the class reads it. Setting it to 0 does
     * not clear or hide bank_income or any other bank field.
     */
    public int getBank_enable() {
        return bank_enable;
    }

    public void setBank_enable(int bank_enable) {
        this.bank_enable = bank_enable;
    }

    public Float getBank_refund() {
        return bank_refund;
    }

    public void setBank_refund(Float bank_refund) {
        this.bank_refund = bank_refund;
    }

    public int getBank_refund_count() {
        return bank_refund_count;
    }

    public void setBank_refund_count(int bank_refund_count) {
        this.bank_refund_count = bank_refund_count;
    }

    public Float getBank_jin_shou_price() {
        return bank_jin_shou_price;
    }

    public void setBank_jin_shou_price(Float bank_jin_shou_price) {
        this.bank_jin_shou_price = bank_jin_shou_price;
    }

    /**
     * The credit card accessors appear well before the credit card fields, which are declared
     * further down. Java resolves instance fields anywhere in the class, so the order has no
     * effect.
     */
    public Float getCredit_card_income() {
        return credit_card_income;
    }

    public void setCredit_card_income(Float credit_card_income) {
        this.credit_card_income = credit_card_income;
    }

    public int getCredit_card_income_count() {
        return credit_card_income_count;
    }

    public void setCredit_card_income_count(int credit_card_income_count) {
        this.credit_card_income_count = credit_card_income_count;
    }

    public Float getCredit_card_refund() {
        return credit_card_refund;
    }

    public void setCredit_card_refund(Float credit_card_refund) {
        this.credit_card_refund = credit_card_refund;
    }

    public int getCredit_card_refund_count() {
        return credit_card_refund_count;
    }

    public void setCredit_card_refund_count(int credit_card_refund_count) {
        this.credit_card_refund_count = credit_card_refund_count;
    }

    public Float getCredit_card_jin_shou_price() {
        return credit_card_jin_shou_price;
    }

    public void setCredit_card_jin_shou_price(Float credit_card_jin_shou_price) {
        this.credit_card_jin_shou_price = credit_card_jin_shou_price;
    }

    /**
     * Like the other enable values, this int is not checked against the credit card amounts. A
     * nonzero credit_card_income can sit beside an enable value of 0.
     */
    public int getCredit_card_enable() {
        return credit_card_enable;
    }

    public void setCredit_card_enable(int credit_card_enable) {
        this.credit_card_enable = credit_card_enable;
    }

    /**
     * touchgo fields are separate from the tngo fields declared further down. Setting
     * touchgo_income to 10.0f leaves tngo_income at 0.0f.
     */
    public Float getTouchgo_income() {
        return touchgo_income;
    }

    public void setTouchgo_income(Float touchgo_income) {
        this.touchgo_income = touchgo_income;
    }

    public int getTouchgo_income_count() {
        return touchgo_income_count;
    }

    public void setTouchgo_income_count(int touchgo_income_count) {
        this.touchgo_income_count = touchgo_income_count;
    }

    public int getTouchgo_enable() {
        return touchgo_enable;
    }

    public void setTouchgo_enable(int touchgo_enable) {
        this.touchgo_enable = touchgo_enable;
    }

    public Float getTouchgo_refund() {
        return touchgo_refund;
    }

    public void setTouchgo_refund(Float touchgo_refund) {
        this.touchgo_refund = touchgo_refund;
    }

    public int getTouchgo_refund_count() {
        return touchgo_refund_count;
    }

    public void setTouchgo_refund_count(int touchgo_refund_count) {
        this.touchgo_refund_count = touchgo_refund_count;
    }

    public Float getTouchgo_jin_shou_price() {
        return touchgo_jin_shou_price;
    }

    public void setTouchgo_jin_shou_price(Float touchgo_jin_shou_price) {
        this.touchgo_jin_shou_price = touchgo_jin_shou_price;
    }

    /**
     * boost and ew_boost are separate groups with no link between them. setBoost_income(25.0f)
     * leaves getEw_boost_income returning 0.0f on a fresh instance.
     */
    public Float getBoost_income() {
        return boost_income;
    }

    public void setBoost_income(Float boost_income) {
        this.boost_income = boost_income;
    }

    public int getBoost_income_count() {
        return boost_income_count;
    }

    public void setBoost_income_count(int boost_income_count) {
        this.boost_income_count = boost_income_count;
    }

    public int getBoost_enable() {
        return boost_enable;
    }

    public void setBoost_enable(int boost_enable) {
        this.boost_enable = boost_enable;
    }

    public Float getBoost_refund() {
        return boost_refund;
    }

    public void setBoost_refund(Float boost_refund) {
        this.boost_refund = boost_refund;
    }

    public int getBoost_refund_count() {
        return boost_refund_count;
    }

    public void setBoost_refund_count(int boost_refund_count) {
        this.boost_refund_count = boost_refund_count;
    }

    public Float getBoost_jin_shou_price() {
        return boost_jin_shou_price;
    }

    public void setBoost_jin_shou_price(Float boost_jin_shou_price) {
        this.boost_jin_shou_price = boost_jin_shou_price;
    }

    /**
     * scan_grabpay is independent of the grabpay group. Each has its own income, refund, count,
     * enable and jin_shou_price fields, and neither is copied into the other.
     */
    public Float getScan_grabpay_income() {
        return scan_grabpay_income;
    }

    public void setScan_grabpay_income(Float scan_grabpay_income) {
        this.scan_grabpay_income = scan_grabpay_income;
    }

    public int getScan_grabpay_income_count() {
        return scan_grabpay_income_count;
    }

    public void setScan_grabpay_income_count(int scan_grabpay_income_count) {
        this.scan_grabpay_income_count = scan_grabpay_income_count;
    }

    public int getScan_grabpay_enable() {
        return scan_grabpay_enable;
    }

    public void setScan_grabpay_enable(int scan_grabpay_enable) {
        this.scan_grabpay_enable = scan_grabpay_enable;
    }

    public Float getScan_grabpay_refund() {
        return scan_grabpay_refund;
    }

    public void setScan_grabpay_refund(Float scan_grabpay_refund) {
        this.scan_grabpay_refund = scan_grabpay_refund;
    }

    public int getScan_grabpay_refund_count() {
        return scan_grabpay_refund_count;
    }

    public void setScan_grabpay_refund_count(int scan_grabpay_refund_count) {
        this.scan_grabpay_refund_count = scan_grabpay_refund_count;
    }

    public Float getScan_grabpay_jin_shou_price() {
        return scan_grabpay_jin_shou_price;
    }

    public void setScan_grabpay_jin_shou_price(Float scan_grabpay_jin_shou_price) {
        this.scan_grabpay_jin_shou_price = scan_grabpay_jin_shou_price;
    }

    /**
     * maybank_qr, mbb_qr and ew_mbqr_pay are three separate groups. A value stored in one is never
     * reflected in the other two.
     */
    public Float getMaybank_qr_income() {
        return maybank_qr_income;
    }

    public void setMaybank_qr_income(Float maybank_qr_income) {
        this.maybank_qr_income = maybank_qr_income;
    }

    public int getMaybank_qr_income_count() {
        return maybank_qr_income_count;
    }

    public void setMaybank_qr_income_count(int maybank_qr_income_count) {
        this.maybank_qr_income_count = maybank_qr_income_count;
    }

    public int getMaybank_qr_enable() {
        return maybank_qr_enable;
    }

    public void setMaybank_qr_enable(int maybank_qr_enable) {
        this.maybank_qr_enable = maybank_qr_enable;
    }

    public Float getMaybank_qr_refund() {
        return maybank_qr_refund;
    }

    public void setMaybank_qr_refund(Float maybank_qr_refund) {
        this.maybank_qr_refund = maybank_qr_refund;
    }

    public int getMaybank_qr_refund_count() {
        return maybank_qr_refund_count;
    }

    public void setMaybank_qr_refund_count(int maybank_qr_refund_count) {
        this.maybank_qr_refund_count = maybank_qr_refund_count;
    }

    public Float getMaybank_qr_jin_shou_price() {
        return maybank_qr_jin_shou_price;
    }

    public void setMaybank_qr_jin_shou_price(Float maybank_qr_jin_shou_price) {
        this.maybank_qr_jin_shou_price = maybank_qr_jin_shou_price;
    }

    /**
     * mcash and ew_mcash share no state. Each accessor reads and writes only its own field.
     */
    public Float getMcash_income() {
        return mcash_income;
    }

    public void setMcash_income(Float mcash_income) {
        this.mcash_income = mcash_income;
    }

    public int getMcash_income_count() {
        return mcash_income_count;
    }

    public void setMcash_income_count(int mcash_income_count) {
        this.mcash_income_count = mcash_income_count;
    }

    public int getMcash_enable() {
        return mcash_enable;
    }

    public void setMcash_enable(int mcash_enable) {
        this.mcash_enable = mcash_enable;
    }

    public Float getMcash_refund() {
        return mcash_refund;
    }

    public void setMcash_refund(Float mcash_refund) {
        this.mcash_refund = mcash_refund;
    }

    public int getMcash_refund_count() {
        return mcash_refund_count;
    }

    public void setMcash_refund_count(int mcash_refund_count) {
        this.mcash_refund_count = mcash_refund_count;
    }

    public Float getMcash_jin_shou_price() {
        return mcash_jin_shou_price;
    }

    public void setMcash_jin_shou_price(Float mcash_jin_shou_price) {
        this.mcash_jin_shou_price = mcash_jin_shou_price;
    }

    /**
     * union_pay and ew_union_pay are distinct groups. Storing 12.0f through setUnion_pay_income
     * leaves getEw_union_pay_income at 0.0f.
     */
    public Float getUnion_pay_income() {
        return union_pay_income;
    }

    public void setUnion_pay_income(Float union_pay_income) {
        this.union_pay_income = union_pay_income;
    }

    public int getUnion_pay_income_count() {
        return union_pay_income_count;
    }

    public void setUnion_pay_income_count(int union_pay_income_count) {
        this.union_pay_income_count = union_pay_income_count;
    }

    public int getUnion_pay_enable() {
        return union_pay_enable;
    }

    public void setUnion_pay_enable(int union_pay_enable) {
        this.union_pay_enable = union_pay_enable;
    }

    public Float getUnion_pay_refund() {
        return union_pay_refund;
    }

    public void setUnion_pay_refund(Float union_pay_refund) {
        this.union_pay_refund = union_pay_refund;
    }

    public int getUnion_pay_refund_count() {
        return union_pay_refund_count;
    }

    public void setUnion_pay_refund_count(int union_pay_refund_count) {
        this.union_pay_refund_count = union_pay_refund_count;
    }

    public Float getUnion_pay_jin_shou_price() {
        return union_pay_jin_shou_price;
    }

    public void setUnion_pay_jin_shou_price(Float union_pay_jin_shou_price) {
        this.union_pay_jin_shou_price = union_pay_jin_shou_price;
    }

    /**
     * Returns the alipay income as stored. The class does not add it into total_income or into the
     * ewallet, delivery or scan aggregates.
     */
    public Float getAlipay_income() {
        return alipay_income;
    }

    public void setAlipay_income(Float alipay_income) {
        this.alipay_income = alipay_income;
    }

    public int getAlipay_income_count() {
        return alipay_income_count;
    }

    public void setAlipay_income_count(int alipay_income_count) {
        this.alipay_income_count = alipay_income_count;
    }

    public int getAlipay_enable() {
        return alipay_enable;
    }

    public void setAlipay_enable(int alipay_enable) {
        this.alipay_enable = alipay_enable;
    }

    public Float getAlipay_refund() {
        return alipay_refund;
    }

    public void setAlipay_refund(Float alipay_refund) {
        this.alipay_refund = alipay_refund;
    }

    public int getAlipay_refund_count() {
        return alipay_refund_count;
    }

    public void setAlipay_refund_count(int alipay_refund_count) {
        this.alipay_refund_count = alipay_refund_count;
    }

    public Float getAlipay_jin_shou_price() {
        return alipay_jin_shou_price;
    }

    public void setAlipay_jin_shou_price(Float alipay_jin_shou_price) {
        this.alipay_jin_shou_price = alipay_jin_shou_price;
    }

    /**
     * The wechat amounts follow the shared pattern. A refund stored here is not subtracted from
     * wechat_income by any code in the class.
     */
    public Float getWechat_income() {
        return wechat_income;
    }

    public void setWechat_income(Float wechat_income) {
        this.wechat_income = wechat_income;
    }

    public int getWechat_income_count() {
        return wechat_income_count;
    }

    public void setWechat_income_count(int wechat_income_count) {
        this.wechat_income_count = wechat_income_count;
    }

    public int getWechat_enable() {
        return wechat_enable;
    }

    public void setWechat_enable(int wechat_enable) {
        this.wechat_enable = wechat_enable;
    }

    public Float getWechat_refund() {
        return wechat_refund;
    }

    public void setWechat_refund(Float wechat_refund) {
        this.wechat_refund = wechat_refund;
    }

    public int getWechat_refund_count() {
        return wechat_refund_count;
    }

    public void setWechat_refund_count(int wechat_refund_count) {
        this.wechat_refund_count = wechat_refund_count;
    }

    public Float getWechat_jin_shou_price() {
        return wechat_jin_shou_price;
    }

    public void setWechat_jin_shou_price(Float wechat_jin_shou_price) {
        this.wechat_jin_shou_price = wechat_jin_shou_price;
    }

    /**
     * The presto_pay accessors list enable last, after jin_shou_price, while the fields keep the
     * usual set of six. The order of accessors has no effect on behaviour.
     */
    public Float getPresto_pay_income() {
        return presto_pay_income;
    }

    public void setPresto_pay_income(Float presto_pay_income) {
        this.presto_pay_income = presto_pay_income;
    }

    public int getPresto_pay_income_count() {
        return presto_pay_income_count;
    }

    public void setPresto_pay_income_count(int presto_pay_income_count) {
        this.presto_pay_income_count = presto_pay_income_count;
    }

    public Float getPresto_pay_refund() {
        return presto_pay_refund;
    }

    public void setPresto_pay_refund(Float presto_pay_refund) {
        this.presto_pay_refund = presto_pay_refund;
    }

    public int getPresto_pay_refund_count() {
        return presto_pay_refund_count;
    }

    public void setPresto_pay_refund_count(int presto_pay_refund_count) {
        this.presto_pay_refund_count = presto_pay_refund_count;
    }

    public Float getPresto_pay_jin_shou_price() {
        return presto_pay_jin_shou_price;
    }

    public void setPresto_pay_jin_shou_price(Float presto_pay_jin_shou_price) {
        this.presto_pay_jin_shou_price = presto_pay_jin_shou_price;
    }

    /**
     * Returns the stored int unchanged. No other method reads it, so it has no effect on what the
     * presto_pay amount getters return.
     */
    public int getPresto_pay_enable() {
        return presto_pay_enable;
    }

    public void setPresto_pay_enable(int presto_pay_enable) {
        this.presto_pay_enable = presto_pay_enable;
    }

    /**
     * credit_card has no DailyPayDetailItem of its own. Only the channels with a *_detail field
     * further down can carry a per-channel detail object.
     */
    private Float credit_card_income= 0.0f;
    private int credit_card_income_count;
    private Float credit_card_refund= 0.0f;
    private int credit_card_refund_count;
    private Float credit_card_jin_shou_price= 0.0f;
    private int credit_card_enable;
    /**
     * The touchgo fields start at 0.0f and 0 and feed getTouchgo_detail in no way. touchgo_detail
     * is a separate object that stays null until it is set.
     */
    private Float touchgo_income= 0.0f;
    private int touchgo_income_count;
    private int touchgo_enable;
    private Float touchgo_refund= 0.0f;
    private int touchgo_refund_count;
    private Float touchgo_jin_shou_price= 0.0f;
    /**
     * boost amounts start at 0.0f, so unboxing getBoost_income on a fresh instance gives 0.0f
     * rather than throwing.
     */
    private Float boost_income= 0.0f;
    private int boost_income_count;
    private int boost_enable;
    private Float boost_refund= 0.0f;
    private int boost_refund_count;
    private Float boost_jin_shou_price= 0.0f;
    /**
     * scan_grabpay is not included in scan_income or scan_order_count. Those aggregates are filled
     * separately.
     */
    private Float scan_grabpay_income= 0.0f;
    private int scan_grabpay_income_count;
    private int scan_grabpay_enable;
    private Float scan_grabpay_refund= 0.0f;
    private int scan_grabpay_refund_count;
    private Float scan_grabpay_jin_shou_price= 0.0f;
    /**
     * maybank_qr starts at zero for every amount and count. None of these values is mirrored into
     * mbb_qr or ew_mbqr_pay.
     */
    private Float maybank_qr_income= 0.0f;
    private int maybank_qr_income_count;
    private int maybank_qr_enable;
    private Float maybank_qr_refund= 0.0f;
    private int maybank_qr_refund_count;
    private Float maybank_qr_jin_shou_price= 0.0f;
    /**
     * mcash_income is a Float, so an amount like 123456.78f is stored as 123456.78125. A float
     * keeps only about seven significant decimal digits.
     */
    private Float mcash_income= 0.0f;
    private int mcash_income_count;
    private int mcash_enable;
    private Float mcash_refund= 0.0f;
    private int mcash_refund_count;
    private Float mcash_jin_shou_price= 0.0f;
    /**
     * union_pay counts are primitive int, capped at 2147483647. A set beyond that is impossible,
     * since the setter already takes an int.
     */
    private Float union_pay_income= 0.0f;
    private int union_pay_income_count;
    private int union_pay_enable;
    private Float union_pay_refund= 0.0f;
    private int union_pay_refund_count;
    private Float union_pay_jin_shou_price= 0.0f;
    /**
     * alipay fields start at zero. There is no alipay_detail initialisation; getAlipay_detail
     * returns null until setAlipay_detail is called.
     */
    private Float alipay_income= 0.0f;
    private int alipay_income_count;
    private int alipay_enable;
    private Float alipay_refund= 0.0f;
    private int alipay_refund_count;
    private Float alipay_jin_shou_price= 0.0f;
    /**
     * wechat_enable is a plain int, and nothing here restricts it to 0 or 1.
     */
    private Float wechat_income= 0.0f;
    private int wechat_income_count;
    private int wechat_enable;
    private Float wechat_refund= 0.0f;
    private int wechat_refund_count;
    private Float wechat_jin_shou_price= 0.0f;
    /**
     * Unlike most channel groups, presto_pay declares its enable last. This has no functional
     * meaning.
     */
    private Float presto_pay_income= 0.0f;
    private int presto_pay_income_count;
    private Float presto_pay_refund= 0.0f;
    private int presto_pay_refund_count;
    private Float presto_pay_jin_shou_price= 0.0f;
    private int presto_pay_enable;
    /**
     * These three flags are Strings starting at "0", not ints like the *_enable fields. They must
     * be compared with equals, not ==.
     */
    private String member_sts = "0";
    private String scan_sts = "0";
    private String on_account = "0";

    /**
     * shopee_pay is separate from the shopee group declared further down. Setting one leaves the
     * other unchanged.
     */
    private Float shopee_pay_income= 0.0f;
    private int shopee_pay_income_count;
    private Float shopee_pay_refund= 0.0f;
    private int shopee_pay_refund_count;
    private Float shopee_pay_jin_shou_price= 0.0f;
    private int shopee_pay_enable;
    /**
     * grabpay is independent of both scan_grabpay and grab_food. None of these three groups reads
     * another.
     */
    private Float grabpay_income= 0.0f;
    private int grabpay_income_count;
    private int grabpay_enable;
    private Float grabpay_refund= 0.0f;
    private int grabpay_refund_count;
    private Float grabpay_jin_shou_price= 0.0f;
    /**
     * tngo has no detail object, unlike touchgo, which has touchgo_detail.
     */
    private Float tngo_income= 0.0f;
    private int tngo_income_count;
    private int tngo_enable;
    private Float tngo_refund= 0.0f;
    private int tngo_refund_count;
    private Float tngo_jin_shou_price= 0.0f;
    /**
     * fave amounts are boxed Float starting at 0.0f. A setter can replace any of them with null.
     */
    private Float fave_income= 0.0f;
    private int fave_income_count;
    private int fave_enable;
    private Float fave_refund= 0.0f;
    private int fave_refund_count;
    private Float fave_jin_shou_price= 0.0f;
    /**
     * bigpay follows the six-field pattern, with enable declared between the income count and the
     * refund.
     */
    private Float bigpay_income= 0.0f;
    private int bigpay_income_count;
    private int bigpay_enable;
    private Float bigpay_refund= 0.0f;
    private int bigpay_refund_count;
    private Float bigpay_jin_shou_price= 0.0f;
    /**
     * razer_pay values are stored independently. No razer_pay refund is subtracted from
     * razer_pay_income here.
     */
    private Float razer_pay_income= 0.0f;
    private int razer_pay_income_count;
    private int razer_pay_enable;
    private Float razer_pay_refund= 0.0f;
    private int razer_pay_refund_count;
    private Float razer_pay_jin_shou_price= 0.0f;
    /**
     * pay_pal fields start at zero, and none of them contributes to total_income or
     * jinshou_total_price.
     */
    private Float pay_pal_income= 0.0f;
    private int pay_pal_income_count;
    private int pay_pal_enable;
    private Float pay_pal_refund= 0.0f;
    private int pay_pal_refund_count;
    private Float pay_pal_jin_shou_price= 0.0f;
    /**
     * mol_pay is separate from eat_mol further down. A value stored in one never appears in the
     * other.
     */
    private Float mol_pay_income= 0.0f;
    private int mol_pay_income_count;
    private int mol_pay_enable;
    private Float mol_pay_refund= 0.0f;
    private int mol_pay_refund_count;
    private Float mol_pay_jin_shou_price= 0.0f;
    /**
     * mbb_qr has no link to maybank_qr or ew_mbqr_pay. All three groups keep their own zero
     * defaults.
     */
    private Float mbb_qr_income= 0.0f;
    private int mbb_qr_income_count;
    private int mbb_qr_enable;
    private Float mbb_qr_refund= 0.0f;
    private int mbb_qr_refund_count;
    private Float mbb_qr_jin_shou_price= 0.0f;
    /**
     * shopee starts at zero, and its fields are distinct from the shopee_pay fields and from
     * shopee_pay_detail.
     */
    private Float shopee_income= 0.0f;
    private int shopee_income_count;
    private int shopee_enable;
    private Float shopee_refund= 0.0f;
    private int shopee_refund_count;
    private Float shopee_jin_shou_price= 0.0f;
    /**
     * quinpay counts start at 0 through Java's int default, since they have no explicit
     * initialiser.
     */
    private Float quinpay_income= 0.0f;
    private int quinpay_income_count;
    private int quinpay_enable;
    private Float quinpay_refund= 0.0f;
    private int quinpay_refund_count;
    private Float quinpay_jin_shou_price= 0.0f;
    /**
     * The ew_boost group declares enable last. Its values are unrelated to the boost group above.
     */
    private Float ew_boost_income= 0.0f;
    private int ew_boost_income_count;
    private Float ew_boost_refund= 0.0f;
    private int ew_boost_refund_count;
    private Float ew_boost_jin_shou_price= 0.0f;
    private int ew_boost_enable;
    /**
     * ew_mcash is distinct from mcash. Setting ew_mcash_income to 8.0f leaves mcash_income
     * unchanged.
     */
    private Float ew_mcash_income= 0.0f;
    private int ew_mcash_income_count;
    private Float ew_mcash_refund= 0.0f;
    private int ew_mcash_refund_count;
    private Float ew_mcash_jin_shou_price= 0.0f;
    private int ew_mcash_enable;
    /**
     * ew_mbqr_pay is a third QR-named group with no tie to maybank_qr or mbb_qr.
     */
    private Float ew_mbqr_pay_income= 0.0f;
    private int ew_mbqr_pay_income_count;
    private Float ew_mbqr_pay_refund= 0.0f;
    private int ew_mbqr_pay_refund_count;
    private Float ew_mbqr_pay_jin_shou_price= 0.0f;
    private int ew_mbqr_pay_enable;
    /**
     * ew_union_pay is independent of union_pay and union_pay_detail.
     */
    private Float ew_union_pay_income= 0.0f;
    private int ew_union_pay_income_count;
    private Float ew_union_pay_refund= 0.0f;
    private int ew_union_pay_refund_count;
    private Float ew_union_pay_jin_shou_price= 0.0f;
    private int ew_union_pay_enable;
    /**
     * sunway_pals declares enable last. Nothing validates its amounts against one another.
     */
    private Float sunway_pals_income= 0.0f;
    private int sunway_pals_income_count;
    private Float sunway_pals_refund= 0.0f;
    private int sunway_pals_refund_count;
    private Float sunway_pals_jin_shou_price= 0.0f;
    private int sunway_pals_enable;
    /**
     * others is just another six-field group with no special handling. It is not a catch-all that
     * collects amounts from the other channels.
     */
    private Float others_income= 0.0f;
    private int others_income_count;
    private int others_enable;
    private Float others_refund= 0.0f;
    private int others_refund_count;
    private Float others_jin_shou_price= 0.0f;
    /**
     * grab_food is separate from grabpay and scan_grabpay. It is not summed into delivery_income.
     */
    private Float grab_food_income= 0.0f;
    private int grab_food_income_count;
    private int grab_food_enable;
    private Float grab_food_refund= 0.0f;
    private int grab_food_refund_count;
    private Float grab_food_jin_shou_price= 0.0f;
    /**
     * panda_food amounts start at 0.0f and stay separate from delivery_income and
     * delivery_order_count.
     */
    private Float panda_food_income= 0.0f;
    private int panda_food_income_count;
    private int panda_food_enable;
    private Float panda_food_refund= 0.0f;
    private int panda_food_refund_count;
    private Float panda_food_jin_shou_price= 0.0f;
    /**
     * hungry_eat follows the six-field pattern, and its values never enter any aggregate field.
     */
    private Float hungry_eat_income= 0.0f;
    private int hungry_eat_income_count;
    private int hungry_eat_enable;
    private Float hungry_eat_refund= 0.0f;
    private int hungry_eat_refund_count;
    private Float hungry_eat_jin_shou_price= 0.0f;
    /**
     * eat_mol is distinct from mol_pay; the two groups share no state.
     */
    private Float eat_mol_income= 0.0f;
    private int eat_mol_income_count;
    private int eat_mol_enable;
    private Float eat_mol_refund= 0.0f;
    private int eat_mol_refund_count;
    private Float eat_mol_jin_shou_price= 0.0f;
    /**
     * The delivery_eat fields are separate from the delivery aggregate fields further down.
     * Setting delivery_eat_income to 20.0f leaves delivery_income at 0.0f.
     */
    private Float delivery_eat_income= 0.0f;
    private int delivery_eat_income_count;
    private int delivery_eat_enable;
    private Float delivery_eat_refund= 0.0f;
    private int delivery_eat_refund_count;
    private Float delivery_eat_jin_shou_price= 0.0f;
    /**
     * jom_makan values are stored as given, with no cross-check against delivery_order_count.
     */
    private Float jom_makan_income= 0.0f;
    private int jom_makan_income_count;
    private int jom_makan_enable;
    private Float jom_makan_refund= 0.0f;
    private int jom_makan_refund_count;
    private Float jom_makan_jin_shou_price= 0.0f;
    /**
     * quicksent amounts start at zero and are only read through their own getters.
     */
    private Float quicksent_income= 0.0f;
    private int quicksent_income_count;
    private int quicksent_enable;
    private Float quicksent_refund= 0.0f;
    private int quicksent_refund_count;
    private Float quicksent_jin_shou_price= 0.0f;
    /**
     * uncle_d declares enable last. Its values are kept apart from every aggregate.
     */
    private Float uncle_d_income= 0.0f;
    private int uncle_d_income_count;
    private Float uncle_d_refund= 0.0f;
    private int uncle_d_refund_count;
    private Float uncle_d_jin_shou_price= 0.0f;
    private int uncle_d_enable;
    /**
     * more_fun follows the six-field pattern, starting at 0.0f and 0.
     */
    private Float more_fun_income= 0.0f;
    private int more_fun_income_count;
    private Float more_fun_refund= 0.0f;
    private int more_fun_refund_count;
    private Float more_fun_jin_shou_price= 0.0f;
    private int more_fun_enable;
    /**
     * running_man fields start at zero, and no method combines them with other channels.
     */
    private Float running_man_income= 0.0f;
    private int running_man_income_count;
    private Float running_man_refund= 0.0f;
    private int running_man_refund_count;
    private Float running_man_jin_shou_price= 0.0f;
    private int running_man_enable;
    /**
     * ew_lolol closes the six-field channel groups. The aggregates that follow use a different
     * shape.
     */
    private Float ew_lolol_income= 0.0f;
    private int ew_lolol_income_count;
    private Float ew_lolol_refund= 0.0f;
    private int ew_lolol_refund_count;
    private Float ew_lolol_jin_shou_price= 0.0f;
    private int ew_lolol_enable;
    /**
     * The ewallet aggregate has income, refund and jin_shou_price, plus a single
     * ewallet_order_count in place of separate income and refund counts. It is stored, not summed
     * from the ew_* groups.
     */
    private Float ewallet_income= 0.0f;
    private Float ewallet_refund= 0.0f;
    private Float ewallet_jin_shou_price= 0.0f;
    private int ewallet_order_count;
    /**
     * The delivery aggregate uses the same four-field shape as ewallet. It is not filled from
     * grab_food, panda_food or the other delivery-type groups.
     */
    private Float delivery_income= 0.0f;
    private Float delivery_refund= 0.0f;
    private Float delivery_jin_shou_price= 0.0f;
    private int delivery_order_count;
    /**
     * The scan aggregate is independent of scan_grabpay and of the scan_sts String flag.
     */
    private Float scan_income= 0.0f;
    private Float scan_refund= 0.0f;
    private Float scan_jin_shou_price= 0.0f;
    private int scan_order_count;

    /**
     * Returns the String flag as stored, starting at "0". Compare it with equals; == on Strings
     * compares references.
     */
    public String getMember_sts() {
        return member_sts;
    }

    public void setMember_sts(String member_sts) {
        this.member_sts = member_sts;
    }

    /**
     * scan_sts has no link to the scan amount fields. Setting it does not zero or enable them.
     */
    public String getScan_sts() {
        return scan_sts;
    }

    public void setScan_sts(String scan_sts) {
        this.scan_sts = scan_sts;
    }

    /**
     * on_account is a String starting at "0". It is not tied to credit_pay or to
     * cash_repay_credit_amount.
     */
    public String getOn_account() {
        return on_account;
    }

    public void setOn_account(String on_account) {
        this.on_account = on_account;
    }

    /**
     * The repay count is stored separately from cash_repay_credit_amount, and the two are not
     * checked against each other.
     */
    public int getCash_repay_credit_count() {
        return cash_repay_credit_count;
    }

    public void setCash_repay_credit_count(int cash_repay_credit_count) {
        this.cash_repay_credit_count = cash_repay_credit_count;
    }

    /**
     * Returns the held DailyDetailItem reference, or null if none was set. Changes made through
     * the returned object are visible through this instance too.
     */
    public DailyDetailItem getCredit_pay() {
        return credit_pay;
    }

    public void setCredit_pay(DailyDetailItem credit_pay) {
        this.credit_pay = credit_pay;
    }

    /**
     * rejection_order starts null. The getter does not create an empty item when none was set.
     */
    public DailyDetailItem getRejection_order() {
        return rejection_order;
    }

    public void setRejection_order(DailyDetailItem rejection_order) {
        this.rejection_order = rejection_order;
    }

    /**
     * Returns the stored DailyTotalRecivedItem, or null. It is not refreshed from total_income or
     * from any channel amount.
     */
    public DailyTotalRecivedItem getTotal_received() {
        return total_received;
    }

    public void setTotal_received(DailyTotalRecivedItem total_received) {
        this.total_received = total_received;
    }

    /**
     * Starts null because it has no initialiser. Serializing an instance writes this object too
     * when it is non-null.
     */
    private DailyTotalRecivedItem total_received;

    /**
     * touchgo_detail starts null and is set only through its setter. The touchgo amount fields
     * never populate it.
     */
    public DailyPayDetailItem getTouchgo_detail() {
        return touchgo_detail;
    }

    public void setTouchgo_detail(DailyPayDetailItem touchgo_detail) {
        this.touchgo_detail = touchgo_detail;
    }

    /**
     * boost_detail has no counterpart for ew_boost. Only the boost group can carry a detail
     * object.
     */
    public DailyPayDetailItem getBoost_detail() {
        return boost_detail;
    }

    public void setBoost_detail(DailyPayDetailItem boost_detail) {
        this.boost_detail = boost_detail;
    }

    /**
     * Returns null until setScan_grabpay_detail is called. The grabpay group has no detail field.
     */
    public DailyPayDetailItem getScan_grabpay_detail() {
        return scan_grabpay_detail;
    }

    public void setScan_grabpay_detail(DailyPayDetailItem scan_grabpay_detail) {
        this.scan_grabpay_detail = scan_grabpay_detail;
    }

    /**
     * maybank_qr_detail exists, but mbb_qr and ew_mbqr_pay have no detail fields.
     */
    public DailyPayDetailItem getMaybank_qr_detail() {
        return maybank_qr_detail;
    }

    public void setMaybank_qr_detail(DailyPayDetailItem maybank_qr_detail) {
        this.maybank_qr_detail = maybank_qr_detail;
    }

    /**
     * Returns the stored reference unchanged. A null result means no detail was set, since the
     * mcash amounts fill nothing here.
     */
    public DailyPayDetailItem getMcash_detail() {
        return mcash_detail;
    }

    public void setMcash_detail(DailyPayDetailItem mcash_detail) {
        this.mcash_detail = mcash_detail;
    }

    /**
     * union_pay_detail belongs to union_pay only, not to ew_union_pay.
     */
    public DailyPayDetailItem getUnion_pay_detail() {
        return union_pay_detail;
    }

    public void setUnion_pay_detail(DailyPayDetailItem union_pay_detail) {
        this.union_pay_detail = union_pay_detail;
    }

    /**
     * Returns the alipay detail object or null. Its contents are not compared with alipay_income.
     */
    public DailyPayDetailItem getAlipay_detail() {
        return alipay_detail;
    }

    public void setAlipay_detail(DailyPayDetailItem alipay_detail) {
        this.alipay_detail = alipay_detail;
    }

    /**
     * wechat_detail stays null until it is set, even when wechat_income is nonzero.
     */
    public DailyPayDetailItem getWechat_detail() {
        return wechat_detail;
    }

    public void setWechat_detail(DailyPayDetailItem wechat_detail) {
        this.wechat_detail = wechat_detail;
    }

    /**
     * presto_pay_detail is held by reference. Replacing it through the setter drops any earlier
     * object.
     */
    public DailyPayDetailItem getPresto_pay_detail() {
        return presto_pay_detail;
    }

    public void setPresto_pay_detail(DailyPayDetailItem presto_pay_detail) {
        this.presto_pay_detail = presto_pay_detail;
    }

    /**
     * shopee_pay_detail covers shopee_pay only. The separate shopee group has no detail object.
     */
    public DailyPayDetailItem getShopee_pay_detail() {
        return shopee_pay_detail;
    }

    public void setShopee_pay_detail(DailyPayDetailItem shopee_pay_detail) {
        this.shopee_pay_detail = shopee_pay_detail;
    }

    /**
     * These ten detail fields carry no initialiser, so each starts null and getters return null
     * until set.
     */
    private DailyPayDetailItem touchgo_detail;
    private DailyPayDetailItem boost_detail;
    private DailyPayDetailItem scan_grabpay_detail;
    private DailyPayDetailItem maybank_qr_detail;
    private DailyPayDetailItem mcash_detail;
    private DailyPayDetailItem union_pay_detail;
    private DailyPayDetailItem alipay_detail;
    private DailyPayDetailItem wechat_detail;
    private DailyPayDetailItem presto_pay_detail;
    private DailyPayDetailItem shopee_pay_detail;

    /**
     * Returns the offline summary, or null. It is not derived from the channel amounts.
     */
    public DailyOfflinePayItem getOffline_pay_summary() {
        return offline_pay_summary;
    }

    public void setOffline_pay_summary(DailyOfflinePayItem offline_pay_summary) {
        this.offline_pay_summary = offline_pay_summary;
    }

    /**
     * The online summary is independent of the offline one. Setting either leaves the other as it
     * was.
     */
    public DailyOnlinePayItem getOnline_pay_summary() {
        return online_pay_summary;
    }

    public void setOnline_pay_summary(DailyOnlinePayItem online_pay_summary) {
        this.online_pay_summary = online_pay_summary;
    }

    /**
     * Both summary fields start null and are written only through their setters.
     */
    private DailyOfflinePayItem offline_pay_summary;
    private DailyOnlinePayItem online_pay_summary;


    /**
     * Returns null until promotion_dish is set. It has no link to discount_price or
     * discount_count.
     */
    public DailyDetailItem getPromotion_dish() {
        return promotion_dish;
    }

    public void setPromotion_dish(DailyDetailItem promotion_dish) {
        this.promotion_dish = promotion_dish;
    }


    /**
     * member_consume is a DailyDetailItem, separate from member_detail and from member_sts.
     */
    public DailyDetailItem getMember_consume() {
        return member_consume;
    }

    public void setMember_consume(DailyDetailItem member_consume) {
        this.member_consume = member_consume;
    }

    /**
     * Returns member_detail, which starts explicitly null. Check for null before use.
     */
    public DailyMemberDetail getMember_detail() {
        return member_detail;
    }

    public void setMember_detail(DailyMemberDetail member_detail) {
        this.member_detail = member_detail;
    }

    /**
     * Returns 0 when unset, the int default.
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

    /**
     * Returns "" on a fresh instance, or null if null was passed to setDep_name.
     */
    public String getDep_name() {
        return dep_name;
    }

    public void setDep_name(String dep_name) {
        this.dep_name = dep_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Returns the stored text with no parsing. It is "" until set.
     */
    public String getOpen_time_start() {
        return open_time_start;
    }

    public void setOpen_time_start(String open_time_start) {
        this.open_time_start = open_time_start;
    }

    public String getOpen_time_end() {
        return open_time_end;
    }

    public void setOpen_time_end(String open_time_end) {
        this.open_time_end = open_time_end;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * Returns the boxed value, which starts at 0.0f. Unboxing throws NullPointerException if null
     * was set.
     */
    public Float getInit_petty_cash() {
        return init_petty_cash;
    }

    public void setInit_petty_cash(Float init_petty_cash) {
        this.init_petty_cash = init_petty_cash;
    }

    /**
     * Returns cash_income as stored, unaffected by cash_refund or cash_income_count.
     */
    public Float getCash_income() {
        return cash_income;
    }

    public void setCash_income(Float cash_income) {
        this.cash_income = cash_income;
    }

    public int getCash_income_count() {
        return cash_income_count;
    }

    public void setCash_income_count(int cash_income_count) {
        this.cash_income_count = cash_income_count;
    }

    public Float getCash_refund() {
        return cash_refund;
    }

    public void setCash_refund(Float cash_refund) {
        this.cash_refund = cash_refund;
    }

    public int getCash_refund_count() {
        return cash_refund_count;
    }

    public void setCash_refund_count(int cash_refund_count) {
        this.cash_refund_count = cash_refund_count;
    }

    public Float getLeft_deal() {
        return left_deal;
    }

    public void setLeft_deal(Float left_deal) {
        this.left_deal = left_deal;
    }

    public int getLeft_deal_count() {
        return left_deal_count;
    }

    public void setLeft_deal_count(int left_deal_count) {
        this.left_deal_count = left_deal_count;
    }

    /**
     * Returns cash_balance as stored. It is not computed from init_petty_cash, cash_income or
     * cash_refund.
     */
    public Float getCash_balance() {
        return cash_balance;
    }

    public void setCash_balance(Float cash_balance) {
        this.cash_balance = cash_balance;
    }

    public Float getCash_real_balance() {
        return cash_real_balance;
    }

    public void setCash_real_balance(Float cash_real_balance) {
        this.cash_real_balance = cash_real_balance;
    }

    /**
     * Returns the stored spread rather than the difference between the two balances.
     */
    public Float getCash_price_spread() {
        return cash_price_spread;
    }

    public void setCash_price_spread(Float cash_price_spread) {
        this.cash_price_spread = cash_price_spread;
    }

    public Float getSettlement_amount() {
        return settlement_amount;
    }

    public void setSettlement_amount(Float settlement_amount) {
        this.settlement_amount = settlement_amount;
    }

    public Float getCash_balance_not_petty() {
        return cash_balance_not_petty;
    }

    public void setCash_balance_not_petty(Float cash_balance_not_petty) {
        this.cash_balance_not_petty = cash_balance_not_petty;
    }

    /**
     * Returns the stored value. It is not recomputed from the cash income and refund fields.
     */
    public Float getCash_jin_shou_price() {
        return cash_jin_shou_price;
    }

    public void setCash_jin_shou_price(Float cash_jin_shou_price) {
        this.cash_jin_shou_price = cash_jin_shou_price;
    }

    public Float getSst_total_price() {
        return sst_total_price;
    }

    public void setSst_total_price(Float sst_total_price) {
        this.sst_total_price = sst_total_price;
    }

    public int getSst_total_price_count() {
        return sst_total_price_count;
    }

    public void setSst_total_price_count(int sst_total_price_count) {
        this.sst_total_price_count = sst_total_price_count;
    }

    public Float getServer_total_price() {
        return server_total_price;
    }

    public void setServer_total_price(Float server_total_price) {
        this.server_total_price = server_total_price;
    }

    public int getServer_total_price_count() {
        return server_total_price_count;
    }

    public void setServer_total_price_count(int server_total_price_count) {
        this.server_total_price_count = server_total_price_count;
    }

    public int getRevoke_count() {
        return revoke_count;
    }

    public void setRevoke_count(int revoke_count) {
        this.revoke_count = revoke_count;
    }

    public Float getRevoke_price() {
        return revoke_price;
    }

    public void setRevoke_price(Float revoke_price) {
        this.revoke_price = revoke_price;
    }

    public int getDiscount_count() {
        return discount_count;
    }

    public void setDiscount_count(int discount_count) {
        this.discount_count = discount_count;
    }

    public Float getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(Float discount_price) {
        this.discount_price = discount_price;
    }

    /**
     * Returns the stored total, which can differ from any sum of channel incomes.
     */
    public Float getTotal_income() {
        return total_income;
    }

    public void setTotal_income(Float total_income) {
        this.total_income = total_income;
    }

    public int getTotal_income_count() {
        return total_income_count;
    }

    public void setTotal_income_count(int total_income_count) {
        this.total_income_count = total_income_count;
    }

    public Float getRefund_total_price() {
        return refund_total_price;
    }

    public void setRefund_total_price(Float refund_total_price) {
        this.refund_total_price = refund_total_price;
    }

    public int getRefund_total_price_count() {
        return refund_total_price_count;
    }

    public void setRefund_total_price_count(int refund_total_price_count) {
        this.refund_total_price_count = refund_total_price_count;
    }

    public int getReturn_dish_count() {
        return return_dish_count;
    }

    public void setReturn_dish_count(int return_dish_count) {
        this.return_dish_count = return_dish_count;
    }

    public Float getReturn_dish_price() {
        return return_dish_price;
    }

    public void setReturn_dish_price(Float return_dish_price) {
        this.return_dish_price = return_dish_price;
    }

    public Float getCash_member_card_recharge() {
        return cash_member_card_recharge;
    }

    public void setCash_member_card_recharge(Float cash_member_card_recharge) {
        this.cash_member_card_recharge = cash_member_card_recharge;
    }

    public int getCash_member_card_recharge_count() {
        return cash_member_card_recharge_count;
    }

    public void setCash_member_card_recharge_count(int cash_member_card_recharge_count) {
        this.cash_member_card_recharge_count = cash_member_card_recharge_count;
    }

    /**
     * Returns the stored total independently of every per-channel jin_shou_price value.
     */
    public Float getJinshou_total_price() {
        return jinshou_total_price;
    }

    public void setJinshou_total_price(Float jinshou_total_price) {
        this.jinshou_total_price = jinshou_total_price;
    }

    public Float getSettlement_amount_cur() {
        return settlement_amount_cur;
    }

    public void setSettlement_amount_cur(Float settlement_amount_cur) {
        this.settlement_amount_cur = settlement_amount_cur;
    }

    public Float getCash_total_spread() {
        return cash_total_spread;
    }

    public void setCash_total_spread(Float cash_total_spread) {
        this.cash_total_spread = cash_total_spread;
    }

    public Float getCash_box_balance() {
        return cash_box_balance;
    }

    public void setCash_box_balance(Float cash_box_balance) {
        this.cash_box_balance = cash_box_balance;
    }

    public Float getCash_repay_credit_amount() {
        return cash_repay_credit_amount;
    }

    public void setCash_repay_credit_amount(Float cash_repay_credit_amount) {
        this.cash_repay_credit_amount = cash_repay_credit_amount;
    }

    /**
     * Returns shopee_pay_income only. shopee_income is a separate field with its own getter.
     */
    public Float getShopee_pay_income() {
        return shopee_pay_income;
    }

    public void setShopee_pay_income(Float shopee_pay_income) {
        this.shopee_pay_income = shopee_pay_income;
    }

    public int getShopee_pay_income_count() {
        return shopee_pay_income_count;
    }

    public void setShopee_pay_income_count(int shopee_pay_income_count) {
        this.shopee_pay_income_count = shopee_pay_income_count;
    }

    public Float getShopee_pay_refund() {
        return shopee_pay_refund;
    }

    public void setShopee_pay_refund(Float shopee_pay_refund) {
        this.shopee_pay_refund = shopee_pay_refund;
    }

    public int getShopee_pay_refund_count() {
        return shopee_pay_refund_count;
    }

    public void setShopee_pay_refund_count(int shopee_pay_refund_count) {
        this.shopee_pay_refund_count = shopee_pay_refund_count;
    }

    public Float getShopee_pay_jin_shou_price() {
        return shopee_pay_jin_shou_price;
    }

    public void setShopee_pay_jin_shou_price(Float shopee_pay_jin_shou_price) {
        this.shopee_pay_jin_shou_price = shopee_pay_jin_shou_price;
    }

    public int getShopee_pay_enable() {
        return shopee_pay_enable;
    }

    public void setShopee_pay_enable(int shopee_pay_enable) {
        this.shopee_pay_enable = shopee_pay_enable;
    }

    /**
     * Reads grabpay_income, not scan_grabpay_income or grab_food_income.
     */
    public Float getGrabpay_income() {
        return grabpay_income;
    }

    public void setGrabpay_income(Float grabpay_income) {
        this.grabpay_income = grabpay_income;
    }

    public int getGrabpay_income_count() {
        return grabpay_income_count;
    }

    public void setGrabpay_income_count(int grabpay_income_count) {
        this.grabpay_income_count = grabpay_income_count;
    }

    public int getGrabpay_enable() {
        return grabpay_enable;
    }

    public void setGrabpay_enable(int grabpay_enable) {
        this.grabpay_enable = grabpay_enable;
    }

    public Float getGrabpay_refund() {
        return grabpay_refund;
    }

    public void setGrabpay_refund(Float grabpay_refund) {
        this.grabpay_refund = grabpay_refund;
    }

    public int getGrabpay_refund_count() {
        return grabpay_refund_count;
    }

    public void setGrabpay_refund_count(int grabpay_refund_count) {
        this.grabpay_refund_count = grabpay_refund_count;
    }

    public Float getGrabpay_jin_shou_price() {
        return grabpay_jin_shou_price;
    }

    public void setGrabpay_jin_shou_price(Float grabpay_jin_shou_price) {
        this.grabpay_jin_shou_price = grabpay_jin_shou_price;
    }

    /**
     * tngo values are read from the tngo fields only, never from touchgo.
     */
    public Float getTngo_income() {
        return tngo_income;
    }

    public void setTngo_income(Float tngo_income) {
        this.tngo_income = tngo_income;
    }

    public int getTngo_income_count() {
        return tngo_income_count;
    }

    public void setTngo_income_count(int tngo_income_count) {
        this.tngo_income_count = tngo_income_count;
    }

    public int getTngo_enable() {
        return tngo_enable;
    }

    public void setTngo_enable(int tngo_enable) {
        this.tngo_enable = tngo_enable;
    }

    public Float getTngo_refund() {
        return tngo_refund;
    }

    public void setTngo_refund(Float tngo_refund) {
        this.tngo_refund = tngo_refund;
    }

    public int getTngo_refund_count() {
        return tngo_refund_count;
    }

    public void setTngo_refund_count(int tngo_refund_count) {
        this.tngo_refund_count = tngo_refund_count;
    }

    public Float getTngo_jin_shou_price() {
        return tngo_jin_shou_price;
    }

    public void setTngo_jin_shou_price(Float tngo_jin_shou_price) {
        this.tngo_jin_shou_price = tngo_jin_shou_price;
    }

    /**
     * Returns the boxed fave amount, which starts at 0.0f.
     */
    public Float getFave_income() {
        return fave_income;
    }

    public void setFave_income(Float fave_income) {
        this.fave_income = fave_income;
    }

    public int getFave_income_count() {
        return fave_income_count;
    }

    public void setFave_income_count(int fave_income_count) {
        this.fave_income_count = fave_income_count;
    }

    public int getFave_enable() {
        return fave_enable;
    }

    public void setFave_enable(int fave_enable) {
        this.fave_enable = fave_enable;
    }

    public Float getFave_refund() {
        return fave_refund;
    }

    public void setFave_refund(Float fave_refund) {
        this.fave_refund = fave_refund;
    }

    public int getFave_refund_count() {
        return fave_refund_count;
    }

    public void setFave_refund_count(int fave_refund_count) {
        this.fave_refund_count = fave_refund_count;
    }

    public Float getFave_jin_shou_price() {
        return fave_jin_shou_price;
    }

    public void setFave_jin_shou_price(Float fave_jin_shou_price) {
        this.fave_jin_shou_price = fave_jin_shou_price;
    }

    /**
     * bigpay_income is a float, so values past about seven significant digits are rounded when
     * stored.
     */
    public Float getBigpay_income() {
        return bigpay_income;
    }

    public void setBigpay_income(Float bigpay_income) {
        this.bigpay_income = bigpay_income;
    }

    public int getBigpay_income_count() {
        return bigpay_income_count;
    }

    public void setBigpay_income_count(int bigpay_income_count) {
        this.bigpay_income_count = bigpay_income_count;
    }

    public int getBigpay_enable() {
        return bigpay_enable;
    }

    public void setBigpay_enable(int bigpay_enable) {
        this.bigpay_enable = bigpay_enable;
    }

    public Float getBigpay_refund() {
        return bigpay_refund;
    }

    public void setBigpay_refund(Float bigpay_refund) {
        this.bigpay_refund = bigpay_refund;
    }

    public int getBigpay_refund_count() {
        return bigpay_refund_count;
    }

    public void setBigpay_refund_count(int bigpay_refund_count) {
        this.bigpay_refund_count = bigpay_refund_count;
    }

    public Float getBigpay_jin_shou_price() {
        return bigpay_jin_shou_price;
    }

    public void setBigpay_jin_shou_price(Float bigpay_jin_shou_price) {
        this.bigpay_jin_shou_price = bigpay_jin_shou_price;
    }

    /**
     * Returns razer_pay_income unchanged by razer_pay_refund.
     */
    public Float getRazer_pay_income() {
        return razer_pay_income;
    }

    public void setRazer_pay_income(Float razer_pay_income) {
        this.razer_pay_income = razer_pay_income;
    }

    public int getRazer_pay_income_count() {
        return razer_pay_income_count;
    }

    public void setRazer_pay_income_count(int razer_pay_income_count) {
        this.razer_pay_income_count = razer_pay_income_count;
    }

    public int getRazer_pay_enable() {
        return razer_pay_enable;
    }

    public void setRazer_pay_enable(int razer_pay_enable) {
        this.razer_pay_enable = razer_pay_enable;
    }

    public Float getRazer_pay_refund() {
        return razer_pay_refund;
    }

    public void setRazer_pay_refund(Float razer_pay_refund) {
        this.razer_pay_refund = razer_pay_refund;
    }

    public int getRazer_pay_refund_count() {
        return razer_pay_refund_count;
    }

    public void setRazer_pay_refund_count(int razer_pay_refund_count) {
        this.razer_pay_refund_count = razer_pay_refund_count;
    }

    public Float getRazer_pay_jin_shou_price() {
        return razer_pay_jin_shou_price;
    }

    public void setRazer_pay_jin_shou_price(Float razer_pay_jin_shou_price) {
        this.razer_pay_jin_shou_price = razer_pay_jin_shou_price;
    }

    /**
     * Returns the stored pay_pal amount. It is not added into total_income.
     */
    public Float getPay_pal_income() {
        return pay_pal_income;
    }

    public void setPay_pal_income(Float pay_pal_income) {
        this.pay_pal_income = pay_pal_income;
    }

    public int getPay_pal_income_count() {
        return pay_pal_income_count;
    }

    public void setPay_pal_income_count(int pay_pal_income_count) {
        this.pay_pal_income_count = pay_pal_income_count;
    }

    public int getPay_pal_enable() {
        return pay_pal_enable;
    }

    public void setPay_pal_enable(int pay_pal_enable) {
        this.pay_pal_enable = pay_pal_enable;
    }

    public Float getPay_pal_refund() {
        return pay_pal_refund;
    }

    public void setPay_pal_refund(Float pay_pal_refund) {
        this.pay_pal_refund = pay_pal_refund;
    }

    public int getPay_pal_refund_count() {
        return pay_pal_refund_count;
    }

    public void setPay_pal_refund_count(int pay_pal_refund_count) {
        this.pay_pal_refund_count = pay_pal_refund_count;
    }

    public Float getPay_pal_jin_shou_price() {
        return pay_pal_jin_shou_price;
    }

    public void setPay_pal_jin_shou_price(Float pay_pal_jin_shou_price) {
        this.pay_pal_jin_shou_price = pay_pal_jin_shou_price;
    }

    /**
     * Reads mol_pay_income, which is distinct from eat_mol_income.
     */
    public Float getMol_pay_income() {
        return mol_pay_income;
    }

    public void setMol_pay_income(Float mol_pay_income) {
        this.mol_pay_income = mol_pay_income;
    }

    public int getMol_pay_income_count() {
        return mol_pay_income_count;
    }

    public void setMol_pay_income_count(int mol_pay_income_count) {
        this.mol_pay_income_count = mol_pay_income_count;
    }

    public int getMol_pay_enable() {
        return mol_pay_enable;
    }

    public void setMol_pay_enable(int mol_pay_enable) {
        this.mol_pay_enable = mol_pay_enable;
    }

    public Float getMol_pay_refund() {
        return mol_pay_refund;
    }

    public void setMol_pay_refund(Float mol_pay_refund) {
        this.mol_pay_refund = mol_pay_refund;
    }

    public int getMol_pay_refund_count() {
        return mol_pay_refund_count;
    }

    public void setMol_pay_refund_count(int mol_pay_refund_count) {
        this.mol_pay_refund_count = mol_pay_refund_count;
    }

    public Float getMol_pay_jin_shou_price() {
        return mol_pay_jin_shou_price;
    }

    public void setMol_pay_jin_shou_price(Float mol_pay_jin_shou_price) {
        this.mol_pay_jin_shou_price = mol_pay_jin_shou_price;
    }

    /**
     * Returns mbb_qr_income, separate from maybank_qr_income.
     */
    public Float getMbb_qr_income() {
        return mbb_qr_income;
    }

    public void setMbb_qr_income(Float mbb_qr_income) {
        this.mbb_qr_income = mbb_qr_income;
    }

    public int getMbb_qr_income_count() {
        return mbb_qr_income_count;
    }

    public void setMbb_qr_income_count(int mbb_qr_income_count) {
        this.mbb_qr_income_count = mbb_qr_income_count;
    }

    public int getMbb_qr_enable() {
        return mbb_qr_enable;
    }

    public void setMbb_qr_enable(int mbb_qr_enable) {
        this.mbb_qr_enable = mbb_qr_enable;
    }

    public Float getMbb_qr_refund() {
        return mbb_qr_refund;
    }

    public void setMbb_qr_refund(Float mbb_qr_refund) {
        this.mbb_qr_refund = mbb_qr_refund;
    }

    public int getMbb_qr_refund_count() {
        return mbb_qr_refund_count;
    }

    public void setMbb_qr_refund_count(int mbb_qr_refund_count) {
        this.mbb_qr_refund_count = mbb_qr_refund_count;
    }

    public Float getMbb_qr_jin_shou_price() {
        return mbb_qr_jin_shou_price;
    }

    public void setMbb_qr_jin_shou_price(Float mbb_qr_jin_shou_price) {
        this.mbb_qr_jin_shou_price = mbb_qr_jin_shou_price;
    }

    /**
     * Reads the shopee group, not shopee_pay.
     */
    public Float getShopee_income() {
        return shopee_income;
    }

    public void setShopee_income(Float shopee_income) {
        this.shopee_income = shopee_income;
    }

    public int getShopee_income_count() {
        return shopee_income_count;
    }

    public void setShopee_income_count(int shopee_income_count) {
        this.shopee_income_count = shopee_income_count;
    }

    public int getShopee_enable() {
        return shopee_enable;
    }

    public void setShopee_enable(int shopee_enable) {
        this.shopee_enable = shopee_enable;
    }

    public Float getShopee_refund() {
        return shopee_refund;
    }

    public void setShopee_refund(Float shopee_refund) {
        this.shopee_refund = shopee_refund;
    }

    public int getShopee_refund_count() {
        return shopee_refund_count;
    }

    public void setShopee_refund_count(int shopee_refund_count) {
        this.shopee_refund_count = shopee_refund_count;
    }

    public Float getShopee_jin_shou_price() {
        return shopee_jin_shou_price;
    }

    public void setShopee_jin_shou_price(Float shopee_jin_shou_price) {
        this.shopee_jin_shou_price = shopee_jin_shou_price;
    }

    /**
     * Returns the quinpay amount as stored.
     */
    public Float getQuinpay_income() {
        return quinpay_income;
    }

    public void setQuinpay_income(Float quinpay_income) {
        this.quinpay_income = quinpay_income;
    }

    public int getQuinpay_income_count() {
        return quinpay_income_count;
    }

    public void setQuinpay_income_count(int quinpay_income_count) {
        this.quinpay_income_count = quinpay_income_count;
    }

    public int getQuinpay_enable() {
        return quinpay_enable;
    }

    public void setQuinpay_enable(int quinpay_enable) {
        this.quinpay_enable = quinpay_enable;
    }

    public Float getQuinpay_refund() {
        return quinpay_refund;
    }

    public void setQuinpay_refund(Float quinpay_refund) {
        this.quinpay_refund = quinpay_refund;
    }

    public int getQuinpay_refund_count() {
        return quinpay_refund_count;
    }

    public void setQuinpay_refund_count(int quinpay_refund_count) {
        this.quinpay_refund_count = quinpay_refund_count;
    }

    public Float getQuinpay_jin_shou_price() {
        return quinpay_jin_shou_price;
    }

    public void setQuinpay_jin_shou_price(Float quinpay_jin_shou_price) {
        this.quinpay_jin_shou_price = quinpay_jin_shou_price;
    }

    /**
     * Reads ew_boost_income, which is independent of boost_income.
     */
    public Float getEw_boost_income() {
        return ew_boost_income;
    }

    public void setEw_boost_income(Float ew_boost_income) {
        this.ew_boost_income = ew_boost_income;
    }

    public int getEw_boost_income_count() {
        return ew_boost_income_count;
    }

    public void setEw_boost_income_count(int ew_boost_income_count) {
        this.ew_boost_income_count = ew_boost_income_count;
    }

    public Float getEw_boost_refund() {
        return ew_boost_refund;
    }

    public void setEw_boost_refund(Float ew_boost_refund) {
        this.ew_boost_refund = ew_boost_refund;
    }

    public int getEw_boost_refund_count() {
        return ew_boost_refund_count;
    }

    public void setEw_boost_refund_count(int ew_boost_refund_count) {
        this.ew_boost_refund_count = ew_boost_refund_count;
    }

    public Float getEw_boost_jin_shou_price() {
        return ew_boost_jin_shou_price;
    }

    public void setEw_boost_jin_shou_price(Float ew_boost_jin_shou_price) {
        this.ew_boost_jin_shou_price = ew_boost_jin_shou_price;
    }

    public int getEw_boost_enable() {
        return ew_boost_enable;
    }

    public void setEw_boost_enable(int ew_boost_enable) {
        this.ew_boost_enable = ew_boost_enable;
    }

    /**
     * Returns ew_mcash_income, unrelated to mcash_income.
     */
    public Float getEw_mcash_income() {
        return ew_mcash_income;
    }

    public void setEw_mcash_income(Float ew_mcash_income) {
        this.ew_mcash_income = ew_mcash_income;
    }

    public int getEw_mcash_income_count() {
        return ew_mcash_income_count;
    }

    public void setEw_mcash_income_count(int ew_mcash_income_count) {
        this.ew_mcash_income_count = ew_mcash_income_count;
    }

    public Float getEw_mcash_refund() {
        return ew_mcash_refund;
    }

    public void setEw_mcash_refund(Float ew_mcash_refund) {
        this.ew_mcash_refund = ew_mcash_refund;
    }

    public int getEw_mcash_refund_count() {
        return ew_mcash_refund_count;
    }

    public void setEw_mcash_refund_count(int ew_mcash_refund_count) {
        this.ew_mcash_refund_count = ew_mcash_refund_count;
    }

    public Float getEw_mcash_jin_shou_price() {
        return ew_mcash_jin_shou_price;
    }

    public void setEw_mcash_jin_shou_price(Float ew_mcash_jin_shou_price) {
        this.ew_mcash_jin_shou_price = ew_mcash_jin_shou_price;
    }

    public int getEw_mcash_enable() {
        return ew_mcash_enable;
    }

    public void setEw_mcash_enable(int ew_mcash_enable) {
        this.ew_mcash_enable = ew_mcash_enable;
    }

    /**
     * Returns the ew_mbqr_pay amount, separate from the other QR groups.
     */
    public Float getEw_mbqr_pay_income() {
        return ew_mbqr_pay_income;
    }

    public void setEw_mbqr_pay_income(Float ew_mbqr_pay_income) {
        this.ew_mbqr_pay_income = ew_mbqr_pay_income;
    }

    public int getEw_mbqr_pay_income_count() {
        return ew_mbqr_pay_income_count;
    }

    public void setEw_mbqr_pay_income_count(int ew_mbqr_pay_income_count) {
        this.ew_mbqr_pay_income_count = ew_mbqr_pay_income_count;
    }

    public Float getEw_mbqr_pay_refund() {
        return ew_mbqr_pay_refund;
    }

    public void setEw_mbqr_pay_refund(Float ew_mbqr_pay_refund) {
        this.ew_mbqr_pay_refund = ew_mbqr_pay_refund;
    }

    public int getEw_mbqr_pay_refund_count() {
        return ew_mbqr_pay_refund_count;
    }

    public void setEw_mbqr_pay_refund_count(int ew_mbqr_pay_refund_count) {
        this.ew_mbqr_pay_refund_count = ew_mbqr_pay_refund_count;
    }

    public Float getEw_mbqr_pay_jin_shou_price() {
        return ew_mbqr_pay_jin_shou_price;
    }

    public void setEw_mbqr_pay_jin_shou_price(Float ew_mbqr_pay_jin_shou_price) {
        this.ew_mbqr_pay_jin_shou_price = ew_mbqr_pay_jin_shou_price;
    }

    public int getEw_mbqr_pay_enable() {
        return ew_mbqr_pay_enable;
    }

    public void setEw_mbqr_pay_enable(int ew_mbqr_pay_enable) {
        this.ew_mbqr_pay_enable = ew_mbqr_pay_enable;
    }

    /**
     * Reads ew_union_pay_income, not union_pay_income.
     */
    public Float getEw_union_pay_income() {
        return ew_union_pay_income;
    }

    public void setEw_union_pay_income(Float ew_union_pay_income) {
        this.ew_union_pay_income = ew_union_pay_income;
    }

    public int getEw_union_pay_income_count() {
        return ew_union_pay_income_count;
    }

    public void setEw_union_pay_income_count(int ew_union_pay_income_count) {
        this.ew_union_pay_income_count = ew_union_pay_income_count;
    }

    public Float getEw_union_pay_refund() {
        return ew_union_pay_refund;
    }

    public void setEw_union_pay_refund(Float ew_union_pay_refund) {
        this.ew_union_pay_refund = ew_union_pay_refund;
    }

    public int getEw_union_pay_refund_count() {
        return ew_union_pay_refund_count;
    }

    public void setEw_union_pay_refund_count(int ew_union_pay_refund_count) {
        this.ew_union_pay_refund_count = ew_union_pay_refund_count;
    }

    public Float getEw_union_pay_jin_shou_price() {
        return ew_union_pay_jin_shou_price;
    }

    public void setEw_union_pay_jin_shou_price(Float ew_union_pay_jin_shou_price) {
        this.ew_union_pay_jin_shou_price = ew_union_pay_jin_shou_price;
    }

    public int getEw_union_pay_enable() {
        return ew_union_pay_enable;
    }

    public void setEw_union_pay_enable(int ew_union_pay_enable) {
        this.ew_union_pay_enable = ew_union_pay_enable;
    }

    /**
     * Returns the sunway_pals amount with no adjustment.
     */
    public Float getSunway_pals_income() {
        return sunway_pals_income;
    }

    public void setSunway_pals_income(Float sunway_pals_income) {
        this.sunway_pals_income = sunway_pals_income;
    }

    public int getSunway_pals_income_count() {
        return sunway_pals_income_count;
    }

    public void setSunway_pals_income_count(int sunway_pals_income_count) {
        this.sunway_pals_income_count = sunway_pals_income_count;
    }

    public Float getSunway_pals_refund() {
        return sunway_pals_refund;
    }

    public void setSunway_pals_refund(Float sunway_pals_refund) {
        this.sunway_pals_refund = sunway_pals_refund;
    }

    public int getSunway_pals_refund_count() {
        return sunway_pals_refund_count;
    }

    public void setSunway_pals_refund_count(int sunway_pals_refund_count) {
        this.sunway_pals_refund_count = sunway_pals_refund_count;
    }

    public Float getSunway_pals_jin_shou_price() {
        return sunway_pals_jin_shou_price;
    }

    public void setSunway_pals_jin_shou_price(Float sunway_pals_jin_shou_price) {
        this.sunway_pals_jin_shou_price = sunway_pals_jin_shou_price;
    }

    public int getSunway_pals_enable() {
        return sunway_pals_enable;
    }

    public void setSunway_pals_enable(int sunway_pals_enable) {
        this.sunway_pals_enable = sunway_pals_enable;
    }

    /**
     * Returns the others amount as stored; no other channel feeds it.
     */
    public Float getOthers_income() {
        return others_income;
    }

    public void setOthers_income(Float others_income) {
        this.others_income = others_income;
    }

    public int getOthers_income_count() {
        return others_income_count;
    }

    public void setOthers_income_count(int others_income_count) {
        this.others_income_count = others_income_count;
    }

    public int getOthers_enable() {
        return others_enable;
    }

    public void setOthers_enable(int others_enable) {
        this.others_enable = others_enable;
    }

    public Float getOthers_refund() {
        return others_refund;
    }

    public void setOthers_refund(Float others_refund) {
        this.others_refund = others_refund;
    }

    public int getOthers_refund_count() {
        return others_refund_count;
    }

    public void setOthers_refund_count(int others_refund_count) {
        this.others_refund_count = others_refund_count;
    }

    public Float getOthers_jin_shou_price() {
        return others_jin_shou_price;
    }

    public void setOthers_jin_shou_price(Float others_jin_shou_price) {
        this.others_jin_shou_price = others_jin_shou_price;
    }

    /**
     * Reads grab_food_income, which is not summed into delivery_income.
     */
    public Float getGrab_food_income() {
        return grab_food_income;
    }

    public void setGrab_food_income(Float grab_food_income) {
        this.grab_food_income = grab_food_income;
    }

    public int getGrab_food_income_count() {
        return grab_food_income_count;
    }

    public void setGrab_food_income_count(int grab_food_income_count) {
        this.grab_food_income_count = grab_food_income_count;
    }

    public int getGrab_food_enable() {
        return grab_food_enable;
    }

    public void setGrab_food_enable(int grab_food_enable) {
        this.grab_food_enable = grab_food_enable;
    }

    public Float getGrab_food_refund() {
        return grab_food_refund;
    }

    public void setGrab_food_refund(Float grab_food_refund) {
        this.grab_food_refund = grab_food_refund;
    }

    public int getGrab_food_refund_count() {
        return grab_food_refund_count;
    }

    public void setGrab_food_refund_count(int grab_food_refund_count) {
        this.grab_food_refund_count = grab_food_refund_count;
    }

    public Float getGrab_food_jin_shou_price() {
        return grab_food_jin_shou_price;
    }

    public void setGrab_food_jin_shou_price(Float grab_food_jin_shou_price) {
        this.grab_food_jin_shou_price = grab_food_jin_shou_price;
    }

    /**
     * Returns panda_food_income as stored.
     */
    public Float getPanda_food_income() {
        return panda_food_income;
    }

    public void setPanda_food_income(Float panda_food_income) {
        this.panda_food_income = panda_food_income;
    }

    public int getPanda_food_income_count() {
        return panda_food_income_count;
    }

    public void setPanda_food_income_count(int panda_food_income_count) {
        this.panda_food_income_count = panda_food_income_count;
    }

    public int getPanda_food_enable() {
        return panda_food_enable;
    }

    public void setPanda_food_enable(int panda_food_enable) {
        this.panda_food_enable = panda_food_enable;
    }

    public Float getPanda_food_refund() {
        return panda_food_refund;
    }

    public void setPanda_food_refund(Float panda_food_refund) {
        this.panda_food_refund = panda_food_refund;
    }

    public int getPanda_food_refund_count() {
        return panda_food_refund_count;
    }

    public void setPanda_food_refund_count(int panda_food_refund_count) {
        this.panda_food_refund_count = panda_food_refund_count;
    }

    public Float getPanda_food_jin_shou_price() {
        return panda_food_jin_shou_price;
    }

    public void setPanda_food_jin_shou_price(Float panda_food_jin_shou_price) {
        this.panda_food_jin_shou_price = panda_food_jin_shou_price;
    }

    /**
     * Returns hungry_eat_income unaffected by its refund.
     */
    public Float getHungry_eat_income() {
        return hungry_eat_income;
    }

    public void setHungry_eat_income(Float hungry_eat_income) {
        this.hungry_eat_income = hungry_eat_income;
    }

    public int getHungry_eat_income_count() {
        return hungry_eat_income_count;
    }

    public void setHungry_eat_income_count(int hungry_eat_income_count) {
        this.hungry_eat_income_count = hungry_eat_income_count;
    }

    public int getHungry_eat_enable() {
        return hungry_eat_enable;
    }

    public void setHungry_eat_enable(int hungry_eat_enable) {
        this.hungry_eat_enable = hungry_eat_enable;
    }

    public Float getHungry_eat_refund() {
        return hungry_eat_refund;
    }

    public void setHungry_eat_refund(Float hungry_eat_refund) {
        this.hungry_eat_refund = hungry_eat_refund;
    }

    public int getHungry_eat_refund_count() {
        return hungry_eat_refund_count;
    }

    public void setHungry_eat_refund_count(int hungry_eat_refund_count) {
        this.hungry_eat_refund_count = hungry_eat_refund_count;
    }

    public Float getHungry_eat_jin_shou_price() {
        return hungry_eat_jin_shou_price;
    }

    public void setHungry_eat_jin_shou_price(Float hungry_eat_jin_shou_price) {
        this.hungry_eat_jin_shou_price = hungry_eat_jin_shou_price;
    }

    /**
     * Reads eat_mol_income, which is distinct from mol_pay_income.
     */
    public Float getEat_mol_income() {
        return eat_mol_income;
    }

    public void setEat_mol_income(Float eat_mol_income) {
        this.eat_mol_income = eat_mol_income;
    }

    public int getEat_mol_income_count() {
        return eat_mol_income_count;
    }

    public void setEat_mol_income_count(int eat_mol_income_count) {
        this.eat_mol_income_count = eat_mol_income_count;
    }

    public int getEat_mol_enable() {
        return eat_mol_enable;
    }

    public void setEat_mol_enable(int eat_mol_enable) {
        this.eat_mol_enable = eat_mol_enable;
    }

    public Float getEat_mol_refund() {
        return eat_mol_refund;
    }

    public void setEat_mol_refund(Float eat_mol_refund) {
        this.eat_mol_refund = eat_mol_refund;
    }

    public int getEat_mol_refund_count() {
        return eat_mol_refund_count;
    }

    public void setEat_mol_refund_count(int eat_mol_refund_count) {
        this.eat_mol_refund_count = eat_mol_refund_count;
    }

    public Float getEat_mol_jin_shou_price() {
        return eat_mol_jin_shou_price;
    }

    public void setEat_mol_jin_shou_price(Float eat_mol_jin_shou_price) {
        this.eat_mol_jin_shou_price = eat_mol_jin_shou_price;
    }

    /**
     * Returns delivery_eat_income, not the delivery aggregate.
     */
    public Float getDelivery_eat_income() {
        return delivery_eat_income;
    }

    public void setDelivery_eat_income(Float delivery_eat_income) {
        this.delivery_eat_income = delivery_eat_income;
    }

    public int getDelivery_eat_income_count() {
        return delivery_eat_income_count;
    }

    public void setDelivery_eat_income_count(int delivery_eat_income_count) {
        this.delivery_eat_income_count = delivery_eat_income_count;
    }

    public int getDelivery_eat_enable() {
        return delivery_eat_enable;
    }

    public void setDelivery_eat_enable(int delivery_eat_enable) {
        this.delivery_eat_enable = delivery_eat_enable;
    }

    public Float getDelivery_eat_refund() {
        return delivery_eat_refund;
    }

    public void setDelivery_eat_refund(Float delivery_eat_refund) {
        this.delivery_eat_refund = delivery_eat_refund;
    }

    public int getDelivery_eat_refund_count() {
        return delivery_eat_refund_count;
    }

    public void setDelivery_eat_refund_count(int delivery_eat_refund_count) {
        this.delivery_eat_refund_count = delivery_eat_refund_count;
    }

    public Float getDelivery_eat_jin_shou_price() {
        return delivery_eat_jin_shou_price;
    }

    public void setDelivery_eat_jin_shou_price(Float delivery_eat_jin_shou_price) {
        this.delivery_eat_jin_shou_price = delivery_eat_jin_shou_price;
    }

    /**
     * Returns the jom_makan amount as stored.
     */
    public Float getJom_makan_income() {
        return jom_makan_income;
    }

    public void setJom_makan_income(Float jom_makan_income) {
        this.jom_makan_income = jom_makan_income;
    }

    public int getJom_makan_income_count() {
        return jom_makan_income_count;
    }

    public void setJom_makan_income_count(int jom_makan_income_count) {
        this.jom_makan_income_count = jom_makan_income_count;
    }

    public int getJom_makan_enable() {
        return jom_makan_enable;
    }

    public void setJom_makan_enable(int jom_makan_enable) {
        this.jom_makan_enable = jom_makan_enable;
    }

    public Float getJom_makan_refund() {
        return jom_makan_refund;
    }

    public void setJom_makan_refund(Float jom_makan_refund) {
        this.jom_makan_refund = jom_makan_refund;
    }

    public int getJom_makan_refund_count() {
        return jom_makan_refund_count;
    }

    public void setJom_makan_refund_count(int jom_makan_refund_count) {
        this.jom_makan_refund_count = jom_makan_refund_count;
    }

    public Float getJom_makan_jin_shou_price() {
        return jom_makan_jin_shou_price;
    }

    public void setJom_makan_jin_shou_price(Float jom_makan_jin_shou_price) {
        this.jom_makan_jin_shou_price = jom_makan_jin_shou_price;
    }

    /**
     * Returns quicksent_income, which starts at 0.0f.
     */
    public Float getQuicksent_income() {
        return quicksent_income;
    }

    public void setQuicksent_income(Float quicksent_income) {
        this.quicksent_income = quicksent_income;
    }

    public int getQuicksent_income_count() {
        return quicksent_income_count;
    }

    public void setQuicksent_income_count(int quicksent_income_count) {
        this.quicksent_income_count = quicksent_income_count;
    }

    public int getQuicksent_enable() {
        return quicksent_enable;
    }

    public void setQuicksent_enable(int quicksent_enable) {
        this.quicksent_enable = quicksent_enable;
    }

    public Float getQuicksent_refund() {
        return quicksent_refund;
    }

    public void setQuicksent_refund(Float quicksent_refund) {
        this.quicksent_refund = quicksent_refund;
    }

    public int getQuicksent_refund_count() {
        return quicksent_refund_count;
    }

    public void setQuicksent_refund_count(int quicksent_refund_count) {
        this.quicksent_refund_count = quicksent_refund_count;
    }

    public Float getQuicksent_jin_shou_price() {
        return quicksent_jin_shou_price;
    }

    public void setQuicksent_jin_shou_price(Float quicksent_jin_shou_price) {
        this.quicksent_jin_shou_price = quicksent_jin_shou_price;
    }

    /**
     * Reads uncle_d_income.
     */
    public Float getUncle_d_income() {
        return uncle_d_income;
    }

    public void setUncle_d_income(Float uncle_d_income) {
        this.uncle_d_income = uncle_d_income;
    }

    public int getUncle_d_income_count() {
        return uncle_d_income_count;
    }

    public void setUncle_d_income_count(int uncle_d_income_count) {
        this.uncle_d_income_count = uncle_d_income_count;
    }

    public Float getUncle_d_refund() {
        return uncle_d_refund;
    }

    public void setUncle_d_refund(Float uncle_d_refund) {
        this.uncle_d_refund = uncle_d_refund;
    }

    public int getUncle_d_refund_count() {
        return uncle_d_refund_count;
    }

    public void setUncle_d_refund_count(int uncle_d_refund_count) {
        this.uncle_d_refund_count = uncle_d_refund_count;
    }

    public Float getUncle_d_jin_shou_price() {
        return uncle_d_jin_shou_price;
    }

    public void setUncle_d_jin_shou_price(Float uncle_d_jin_shou_price) {
        this.uncle_d_jin_shou_price = uncle_d_jin_shou_price;
    }

    public int getUncle_d_enable() {
        return uncle_d_enable;
    }

    public void setUncle_d_enable(int uncle_d_enable) {
        this.uncle_d_enable = uncle_d_enable;
    }

    /**
     * Returns more_fun_income as stored.
     */
    public Float getMore_fun_income() {
        return more_fun_income;
    }

    public void setMore_fun_income(Float more_fun_income) {
        this.more_fun_income = more_fun_income;
    }

    public int getMore_fun_income_count() {
        return more_fun_income_count;
    }

    public void setMore_fun_income_count(int more_fun_income_count) {
        this.more_fun_income_count = more_fun_income_count;
    }

    public Float getMore_fun_refund() {
        return more_fun_refund;
    }

    public void setMore_fun_refund(Float more_fun_refund) {
        this.more_fun_refund = more_fun_refund;
    }

    public int getMore_fun_refund_count() {
        return more_fun_refund_count;
    }

    public void setMore_fun_refund_count(int more_fun_refund_count) {
        this.more_fun_refund_count = more_fun_refund_count;
    }

    public Float getMore_fun_jin_shou_price() {
        return more_fun_jin_shou_price;
    }

    public void setMore_fun_jin_shou_price(Float more_fun_jin_shou_price) {
        this.more_fun_jin_shou_price = more_fun_jin_shou_price;
    }

    public int getMore_fun_enable() {
        return more_fun_enable;
    }

    public void setMore_fun_enable(int more_fun_enable) {
        this.more_fun_enable = more_fun_enable;
    }

    /**
     * Returns running_man_income as stored.
     */
    public Float getRunning_man_income() {
        return running_man_income;
    }

    public void setRunning_man_income(Float running_man_income) {
        this.running_man_income = running_man_income;
    }

    public int getRunning_man_income_count() {
        return running_man_income_count;
    }

    public void setRunning_man_income_count(int running_man_income_count) {
        this.running_man_income_count = running_man_income_count;
    }

    public Float getRunning_man_refund() {
        return running_man_refund;
    }

    public void setRunning_man_refund(Float running_man_refund) {
        this.running_man_refund = running_man_refund;
    }

    public int getRunning_man_refund_count() {
        return running_man_refund_count;
    }

    public void setRunning_man_refund_count(int running_man_refund_count) {
        this.running_man_refund_count = running_man_refund_count;
    }

    public Float getRunning_man_jin_shou_price() {
        return running_man_jin_shou_price;
    }

    public void setRunning_man_jin_shou_price(Float running_man_jin_shou_price) {
        this.running_man_jin_shou_price = running_man_jin_shou_price;
    }

    public int getRunning_man_enable() {
        return running_man_enable;
    }

    public void setRunning_man_enable(int running_man_enable) {
        this.running_man_enable = running_man_enable;
    }

    /**
     * Reads ew_lolol_income, the last six-field group.
     */
    public Float getEw_lolol_income() {
        return ew_lolol_income;
    }

    public void setEw_lolol_income(Float ew_lolol_income) {
        this.ew_lolol_income = ew_lolol_income;
    }

    public int getEw_lolol_income_count() {
        return ew_lolol_income_count;
    }

    public void setEw_lolol_income_count(int ew_lolol_income_count) {
        this.ew_lolol_income_count = ew_lolol_income_count;
    }

    public Float getEw_lolol_refund() {
        return ew_lolol_refund;
    }

    public void setEw_lolol_refund(Float ew_lolol_refund) {
        this.ew_lolol_refund = ew_lolol_refund;
    }

    public int getEw_lolol_refund_count() {
        return ew_lolol_refund_count;
    }

    public void setEw_lolol_refund_count(int ew_lolol_refund_count) {
        this.ew_lolol_refund_count = ew_lolol_refund_count;
    }

    public Float getEw_lolol_jin_shou_price() {
        return ew_lolol_jin_shou_price;
    }

    public void setEw_lolol_jin_shou_price(Float ew_lolol_jin_shou_price) {
        this.ew_lolol_jin_shou_price = ew_lolol_jin_shou_price;
    }

    public int getEw_lolol_enable() {
        return ew_lolol_enable;
    }

    public void setEw_lolol_enable(int ew_lolol_enable) {
        this.ew_lolol_enable = ew_lolol_enable;
    }

    /**
     * Returns the stored ewallet total, not a sum of the ew_* incomes.
     */
    public Float getEwallet_income() {
        return ewallet_income;
    }

    public void setEwallet_income(Float ewallet_income) {
        this.ewallet_income = ewallet_income;
    }

    public Float getEwallet_refund() {
        return ewallet_refund;
    }

    public void setEwallet_refund(Float ewallet_refund) {
        this.ewallet_refund = ewallet_refund;
    }

    public Float getEwallet_jin_shou_price() {
        return ewallet_jin_shou_price;
    }

    public void setEwallet_jin_shou_price(Float ewallet_jin_shou_price) {
        this.ewallet_jin_shou_price = ewallet_jin_shou_price;
    }

    /**
     * One count covers the whole ewallet aggregate; there are no separate income and refund
     * counts.
     */
    public int getEwallet_order_count() {
        return ewallet_order_count;
    }

    public void setEwallet_order_count(int ewallet_order_count) {
        this.ewallet_order_count = ewallet_order_count;
    }

    /**
     * Returns delivery_income as stored, independent of delivery_eat_income.
     */
    public Float getDelivery_income() {
        return delivery_income;
    }

    public void setDelivery_income(Float delivery_income) {
        this.delivery_income = delivery_income;
    }

    public Float getDelivery_refund() {
        return delivery_refund;
    }

    public void setDelivery_refund(Float delivery_refund) {
        this.delivery_refund = delivery_refund;
    }

    public Float getDelivery_jin_shou_price() {
        return delivery_jin_shou_price;
    }

    public void setDelivery_jin_shou_price(Float delivery_jin_shou_price) {
        this.delivery_jin_shou_price = delivery_jin_shou_price;
    }

    /**
     * Returns the single delivery order count, 0 until set.
     */
    public int getDelivery_order_count() {
        return delivery_order_count;
    }

    public void setDelivery_order_count(int delivery_order_count) {
        this.delivery_order_count = delivery_order_count;
    }

    /**
     * Returns scan_income, not scan_grabpay_income.
     */
    public Float getScan_income() {
        return scan_income;
    }

    public void setScan_income(Float scan_income) {
        this.scan_income = scan_income;
    }

    public Float getScan_refund() {
        return scan_refund;
    }

    public void setScan_refund(Float scan_refund) {
        this.scan_refund = scan_refund;
    }

    public Float getScan_jin_shou_price() {
        return scan_jin_shou_price;
    }

    public void setScan_jin_shou_price(Float scan_jin_shou_price) {
        this.scan_jin_shou_price = scan_jin_shou_price;
    }

    /**
     * Returns the scan order count, which is unrelated to scan_sts.
     */
    public int getScan_order_count() {
        return scan_order_count;
    }

    /**
     * Stores the count without checks. Negative values are kept as given.
     */
    public void setScan_order_count(int scan_order_count) {
        this.scan_order_count = scan_order_count;
    }
}
