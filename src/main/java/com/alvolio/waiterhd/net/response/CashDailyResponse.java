/*
 * Holds one daily cash summary: identifiers, the operator and open time window, petty cash and
 * balance figures, counts and amounts for refunds, revokes and discounts, tax and cost rates, and
 * an income, refund and jin_shou_price amount for cash and for each of nine other prefixed
 * channels, plus overall totals. It performs no arithmetic; every value is stored and returned
 * exactly as given. Amounts are boxed Float and counts and ids are primitive int, so an absent
 * amount reads as null while an absent count reads as 0.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

public class CashDailyResponse implements Serializable {
    /**
     * The only amount kept as a String, so it must be parsed before it can be summed with the
     * Float fields.
     */
    private String cash_repay_credit_amount;
    /**
     * Declared with its accessors ahead of the main field block; Java allows fields and methods in
     * any order, so this placement changes nothing at run time.
     */
    private Float cash_member_card_recharge;

    public String getCash_repay_credit_amount() {
        return cash_repay_credit_amount;
    }

    public void setCash_repay_credit_amount(String cash_repay_credit_amount) {
        this.cash_repay_credit_amount = cash_repay_credit_amount;
    }

    public Float getCash_member_card_recharge() {
        return cash_member_card_recharge;
    }

    public void setCash_member_card_recharge(Float cash_member_card_recharge) {
        this.cash_member_card_recharge = cash_member_card_recharge;
    }

    /**
     * id, company_id and dep_id read 0 when unset, while dep_name, operator and the time strings
     * read null.
     */
    private int id;
    private int company_id;
    private int dep_id;
    private String dep_name;
    private String create_time;
    /**
     * The window is two strings; the class checks neither their format nor that start comes before
     * end.
     */
    private String open_time_start;
    private String open_time_end;
    private String operator;
    /**
     * Every Float here starts null; assigning one to a float or using it in arithmetic unboxes it
     * and throws NullPointerException, so treat null as 0f before adding.
     */
    private Float init_petty_cash;
    private Float cash_income;
    private Float cash_refund;
    private Float cash_balance;
    /**
     * Counts are kept apart from their amounts, cash_refund and left_deal, so a count of 3 beside
     * a null amount is a state this class allows.
     */
    private int cash_refund_count;
    private int left_deal_count;
    private Float cash_real_balance;
    private Float cash_price_spread;
    private Float left_deal;
    private Float cash_jin_shou_price;
    /**
     * Rates share the Float type of the amounts; nothing here fixes whether a rate such as six
     * percent is stored as 6 or 0.06.
     */
    private Float taxes_rate;
    private Float sst_total_price;
    private Float cost_rate;
    private Float server_total_price;
    /**
     * revoke_count with revoke_price and discount_count with discount_price form count-amount
     * pairs with no check linking them.
     */
    private int revoke_count;
    private Float revoke_price;
    private int discount_count;
    private Float discount_price;
    /**
     * Stored as given, not derived from the per-channel fields; changing one channel's value
     * through its setter leaves these unchanged.
     */
    private Float total_income;
    private Float refund_total_price;
    /**
     * From here each prefix repeats the triple income, refund and jin_shou_price, so adding a
     * channel means three fields and six accessors in the same shape.
     */
    private Float bank_income;
    private Float bank_refund;
    private Float bank_jin_shou_price;
    private Float grabpay_income;
    private Float grabpay_refund;
    private Float grabpay_jin_shou_price;
    private Float touchgo_income;
    private Float touchgo_refund;
    private Float touchgo_jin_shou_price;
    private Float boost_income;
    private Float boost_refund;
    private Float boost_jin_shou_price;
    private Float fave_income;
    private Float fave_refund;
    private Float fave_jin_shou_price;
    private Float bigpay_income;
    private Float bigpay_refund;
    private Float bigpay_jin_shou_price;
    private Float alipay_income;
    private Float alipay_refund;
    private Float alipay_jin_shou_price;
    private Float wechat_income;
    private Float wechat_refund;
    private Float wechat_jin_shou_price;
    /**
     * Sits inside the channel block but belongs to none of the prefixes.
     */
    private Float settlement_amount;
    private Float others_income;
    private Float others_refund;
    private Float others_jin_shou_price;
    /**
     * Spelled jinshou_total_price, not in the jin_shou form of the per-channel fields, so renaming
     * either to match changes the property name a getter-based mapper sees.
     */
    private Float jinshou_total_price;


    /**
     * Returns null, not 0, when no value was stored.
     */
    public Float getJinshou_total_price() {
        return jinshou_total_price;
    }

    public void setJinshou_total_price(Float jinshou_total_price) {
        this.jinshou_total_price = jinshou_total_price;
    }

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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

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
     * Returns the stored Float object, which may be null.
     */
    public Float getInit_petty_cash() {
        return init_petty_cash;
    }

    public void setInit_petty_cash(Float init_petty_cash) {
        this.init_petty_cash = init_petty_cash;
    }

    public Float getCash_income() {
        return cash_income;
    }

    public void setCash_income(Float cash_income) {
        this.cash_income = cash_income;
    }

    public Float getCash_refund() {
        return cash_refund;
    }

    public void setCash_refund(Float cash_refund) {
        this.cash_refund = cash_refund;
    }

    /**
     * Its accessors sit between cash_refund and cash_balance, apart from the field's own
     * declaration; order has no effect.
     */
    public Float getLeft_deal() {
        return left_deal;
    }

    public void setLeft_deal(Float left_deal) {
        this.left_deal = left_deal;
    }

    public Float getCash_balance() {
        return cash_balance;
    }

    public void setCash_balance(Float cash_balance) {
        this.cash_balance = cash_balance;
    }

    /**
     * Reads 0 when unset, since the field is a primitive int.
     */
    public int getCash_refund_count() {
        return cash_refund_count;
    }

    public void setCash_refund_count(int cash_refund_count) {
        this.cash_refund_count = cash_refund_count;
    }

    public int getLeft_deal_count() {
        return left_deal_count;
    }

    public void setLeft_deal_count(int left_deal_count) {
        this.left_deal_count = left_deal_count;
    }

    public Float getCash_real_balance() {
        return cash_real_balance;
    }

    public void setCash_real_balance(Float cash_real_balance) {
        this.cash_real_balance = cash_real_balance;
    }

    public Float getCash_price_spread() {
        return cash_price_spread;
    }

    public void setCash_price_spread(Float cash_price_spread) {
        this.cash_price_spread = cash_price_spread;
    }

    /**
     * A separate stored figure; nothing here derives it from the channel amounts.
     */
    public Float getSettlement_amount() {
        return settlement_amount;
    }

    public void setSettlement_amount(Float settlement_amount) {
        this.settlement_amount = settlement_amount;
    }

    public Float getCash_jin_shou_price() {
        return cash_jin_shou_price;
    }

    public void setCash_jin_shou_price(Float cash_jin_shou_price) {
        this.cash_jin_shou_price = cash_jin_shou_price;
    }

    public Float getTaxes_rate() {
        return taxes_rate;
    }

    public void setTaxes_rate(Float taxes_rate) {
        this.taxes_rate = taxes_rate;
    }

    /**
     * Stored independently of taxes_rate; nothing here multiplies a rate by any amount.
     */
    public Float getSst_total_price() {
        return sst_total_price;
    }

    public void setSst_total_price(Float sst_total_price) {
        this.sst_total_price = sst_total_price;
    }

    public Float getCost_rate() {
        return cost_rate;
    }

    public void setCost_rate(Float cost_rate) {
        this.cost_rate = cost_rate;
    }

    public Float getServer_total_price() {
        return server_total_price;
    }

    public void setServer_total_price(Float server_total_price) {
        this.server_total_price = server_total_price;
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
     * Returns the stored total, which stays as set even if channel amounts change later.
     */
    public Float getTotal_income() {
        return total_income;
    }

    public void setTotal_income(Float total_income) {
        this.total_income = total_income;
    }

    public Float getRefund_total_price() {
        return refund_total_price;
    }

    public void setRefund_total_price(Float refund_total_price) {
        this.refund_total_price = refund_total_price;
    }

    /**
     * The first of the nine prefixed triples; each getter returns its field with no conversion.
     */
    public Float getBank_income() {
        return bank_income;
    }

    public void setBank_income(Float bank_income) {
        this.bank_income = bank_income;
    }

    public Float getBank_refund() {
        return bank_refund;
    }

    public void setBank_refund(Float bank_refund) {
        this.bank_refund = bank_refund;
    }

    public Float getBank_jin_shou_price() {
        return bank_jin_shou_price;
    }

    public void setBank_jin_shou_price(Float bank_jin_shou_price) {
        this.bank_jin_shou_price = bank_jin_shou_price;
    }

    public Float getGrabpay_income() {
        return grabpay_income;
    }

    public void setGrabpay_income(Float grabpay_income) {
        this.grabpay_income = grabpay_income;
    }

    public Float getGrabpay_refund() {
        return grabpay_refund;
    }

    public void setGrabpay_refund(Float grabpay_refund) {
        this.grabpay_refund = grabpay_refund;
    }

    public Float getGrabpay_jin_shou_price() {
        return grabpay_jin_shou_price;
    }

    public void setGrabpay_jin_shou_price(Float grabpay_jin_shou_price) {
        this.grabpay_jin_shou_price = grabpay_jin_shou_price;
    }

    public Float getTouchgo_income() {
        return touchgo_income;
    }

    public void setTouchgo_income(Float touchgo_income) {
        this.touchgo_income = touchgo_income;
    }

    public Float getTouchgo_refund() {
        return touchgo_refund;
    }

    public void setTouchgo_refund(Float touchgo_refund) {
        this.touchgo_refund = touchgo_refund;
    }

    public Float getTouchgo_jin_shou_price() {
        return touchgo_jin_shou_price;
    }

    public void setTouchgo_jin_shou_price(Float touchgo_jin_shou_price) {
        this.touchgo_jin_shou_price = touchgo_jin_shou_price;
    }

    public Float getBoost_income() {
        return boost_income;
    }

    public void setBoost_income(Float boost_income) {
        this.boost_income = boost_income;
    }

    public Float getBoost_refund() {
        return boost_refund;
    }

    public void setBoost_refund(Float boost_refund) {
        this.boost_refund = boost_refund;
    }

    public Float getBoost_jin_shou_price() {
        return boost_jin_shou_price;
    }

    public void setBoost_jin_shou_price(Float boost_jin_shou_price) {
        this.boost_jin_shou_price = boost_jin_shou_price;
    }

    public Float getFave_income() {
        return fave_income;
    }

    public void setFave_income(Float fave_income) {
        this.fave_income = fave_income;
    }

    public Float getFave_refund() {
        return fave_refund;
    }

    public void setFave_refund(Float fave_refund) {
        this.fave_refund = fave_refund;
    }

    public Float getFave_jin_shou_price() {
        return fave_jin_shou_price;
    }

    public void setFave_jin_shou_price(Float fave_jin_shou_price) {
        this.fave_jin_shou_price = fave_jin_shou_price;
    }

    public Float getBigpay_income() {
        return bigpay_income;
    }

    public void setBigpay_income(Float bigpay_income) {
        this.bigpay_income = bigpay_income;
    }

    public Float getBigpay_refund() {
        return bigpay_refund;
    }

    public void setBigpay_refund(Float bigpay_refund) {
        this.bigpay_refund = bigpay_refund;
    }

    public Float getBigpay_jin_shou_price() {
        return bigpay_jin_shou_price;
    }

    public void setBigpay_jin_shou_price(Float bigpay_jin_shou_price) {
        this.bigpay_jin_shou_price = bigpay_jin_shou_price;
    }

    /**
     * Follows the same income, refund and jin_shou_price pattern as the other prefixes.
     */
    public Float getAlipay_income() {
        return alipay_income;
    }

    public void setAlipay_income(Float alipay_income) {
        this.alipay_income = alipay_income;
    }

    public Float getAlipay_refund() {
        return alipay_refund;
    }

    public void setAlipay_refund(Float alipay_refund) {
        this.alipay_refund = alipay_refund;
    }

    public Float getAlipay_jin_shou_price() {
        return alipay_jin_shou_price;
    }

    public void setAlipay_jin_shou_price(Float alipay_jin_shou_price) {
        this.alipay_jin_shou_price = alipay_jin_shou_price;
    }

    public Float getWechat_income() {
        return wechat_income;
    }

    public void setWechat_income(Float wechat_income) {
        this.wechat_income = wechat_income;
    }

    public Float getWechat_refund() {
        return wechat_refund;
    }

    public void setWechat_refund(Float wechat_refund) {
        this.wechat_refund = wechat_refund;
    }

    public Float getWechat_jin_shou_price() {
        return wechat_jin_shou_price;
    }

    public void setWechat_jin_shou_price(Float wechat_jin_shou_price) {
        this.wechat_jin_shou_price = wechat_jin_shou_price;
    }

    public Float getOthers_income() {
        return others_income;
    }

    public void setOthers_income(Float others_income) {
        this.others_income = others_income;
    }

    public Float getOthers_refund() {
        return others_refund;
    }

    public void setOthers_refund(Float others_refund) {
        this.others_refund = others_refund;
    }

    public Float getOthers_jin_shou_price() {
        return others_jin_shou_price;
    }

    /**
     * Accepts null, which the matching getter then returns unchanged.
     */
    public void setOthers_jin_shou_price(Float others_jin_shou_price) {
        this.others_jin_shou_price = others_jin_shou_price;
    }
}
