/*
 * Holds the full detail of one order as flat private fields. Each field has a matching getter and
 * setter, and the class also carries a nested coupon holder, two maps of DishBean and a list of
 * PromotionBean. Nearly every accessor passes the field straight through. Three getters instead
 * derive what they return: the take-food code goes through StringUtils.formatDishCode, and the
 * cost and tax rates go through StringUtils.getFirstRate, or come back as "0" when
 * StringUtils.isEmpty reports them empty. No call order is required, and instances share no state.
 * Because the class implements Serializable, every field is part of its Java serialized form.
 */
package com.alvolio.waiterhd.net.response;

import com.alvolio.waiterhd.util.StringUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * No serialVersionUID is declared, so the JVM computes one from the shape of the class. Adding,
 * removing or retyping a member changes that value, and bytes written under the old shape then
 * fail with InvalidClassException when read. No field is transient, so the two maps, the promotion
 * list, the coupon and anything put into the Object-typed fields must all be serializable when
 * non-null. Otherwise writeObject throws NotSerializableException.
 */
public class CompleteOrderDetailResponse implements Serializable {

    private String _id;
    private String order_id;
    private int waiter_id;
    private String waiter_name;
    private String order_id_show;
    private String order_source;
    private String dept_logo;
    private int company_id;
    private int dep_id;
    private String dep_name;
    private int table_id;
    private String table_name;
    /**
     * Starts as "" rather than null, so getTable_key on a fresh instance returns an empty string.
     * The setter does not guard against null, so a later setTable_key(null) still brings null
     * back.
     */
    private String table_key = "";
    private int table_status;
    private int diner_num;
    private String create_time;
    private String pay_time;
    private String notes;
    /**
     * Declared as Object, so any runtime type can be stored here. A caller must check the actual
     * type with instanceof before casting, or risk a ClassCastException.
     */
    private Object update_time;
    /**
     * The float amounts from here to still_pay start at 0, and no setter compares one amount with
     * another. Any consistency among them rests with whoever fills the object. Being float, a
     * value such as 0.1 is held only as its nearest binary approximation.
     */
    private float member_price;
    private float other_pay;
    private float should_pay;
    private float is_pay;
    private float already_pay;
    private float still_pay;
    /**
     * Kept as text that starts as "0.00", unlike the float amounts around it. Float.parseFloat on
     * a fresh value yields 0.0 instead of failing on null. A setter can still replace it with null
     * or with text that will not parse.
     */
    private String backMoney = "0.00";
    private String canBackMoney = "0.00";
    private String backReason = "";
    /**
     * Starts at -1 instead of Java's default 0. Reading -1 therefore shows the setter was never
     * called, as long as no caller ever stores -1 itself.
     */
    private int backReasonId = -1;
    /**
     * A plain float that starts at 0, separate from refund_price_before further down. Nothing here
     * ties the two together.
     */
    private float refund_price;
    /**
     * Both refund reason fields start as "", so their getters return empty text rather than null
     * until a setter stores null.
     */
    private String refund_reason = "";
    private String refund_reason_id = "";
    private String refund_time;
    private int refund_people_id;
    private String refund_people_name;
    private String nick_name;
    private String pay_operator_id;
    private String pay_operator_name;
    private int total_dish_num;
    private int order_status;
    /**
     * Object-typed like update_time and consumer_id. The caller must check its runtime type before
     * use, and for Java serialization it must be serializable when set.
     */
    private Object phone;
    private int take_out;
    /**
     * Starts at -1 rather than 0, matching pay_type2. A value of -1 reads as "never set" only
     * while no caller stores -1 explicitly.
     */
    private int pay_type = -1;
    private String pay_type_name;
    private float actually_pay;
    private float change_return;
    private float left_deal;
    /**
     * Object-typed; the same runtime-type and serializability rules apply as for phone.
     */
    private Object consumer_id;
    private String user_logo;
    private int food_time;
    private int not_serving;
    private int prefer_way;
    private float reduce;
    /**
     * Starts as "", unlike the neighbouring float fields, which start at Java's default 0.
     */
    private String reduce_reason = "";
    private float discount_ratio;
    /**
     * The explicit 0 here and on the next lines equals the value a float field gets anyway, so
     * removing it would change nothing.
     */
    private float member_discount = 0;
    private float dish_original_total_price = 0;
    /**
     * Starts at -1, so a fresh instance returns -1 from getShare_table_serial rather than 0.
     */
    private int share_table_serial = -1;
    private float total_dish_original_price = 0;
    /**
     * Kept as the text "0" rather than a number. A caller comparing it must compare strings, for
     * example "0".equals(getDiscount_set()).
     */
    private String discount_set="0";
    private String member_point_set="0";
    private String invoice_no = "";//发票号
    private String is_share_order;//是否拼桌订单
    private String refund_type_name;//退款方式
    private String discount_reason = "";
    private String pay_operator_equipment;
    private String take_out_service_charge;
    private String takeOutNumber;
    public String getTake_out_service_charge() {
        return take_out_service_charge;
    }

    public void setTake_out_service_charge(String take_out_service_charge) {
        this.take_out_service_charge = take_out_service_charge;
    }
    public String getIs_share_order() {
        return is_share_order;
    }

    public void setIs_share_order(String is_share_order) {
        this.is_share_order = is_share_order;
    }

    public int getShare_table_serial() {
        return share_table_serial;
    }

    public void setShare_table_serial(int share_table_serial) {
        this.share_table_serial = share_table_serial;
    }

    public float getDish_original_total_price() {
        return dish_original_total_price;
    }

    public void setDish_original_total_price(float dish_original_total_price) {
        this.dish_original_total_price = dish_original_total_price;
    }

    public int getBackReasonId() {
        return backReasonId;
    }

    public String getMember_point_set() {
        return member_point_set;
    }

    public void setMember_point_set(String member_point_set) {
        this.member_point_set = member_point_set;
    }

    public String getDiscount_set() {
        return discount_set;
    }

    public void setDiscount_set(String discount_set) {
        this.discount_set = discount_set;
    }

    public float getTotal_dish_original_price() {
        return total_dish_original_price;
    }

    public void setTotal_dish_original_price(float total_dish_original_price) {
        this.total_dish_original_price = total_dish_original_price;
    }

    public float getMember_discount() {
        return member_discount;
    }

    public void setMember_discount(float member_discount) {
        this.member_discount = member_discount;
    }

    public void setBackReasonId(int backReasonId) {
        this.backReasonId = backReasonId;
    }

    public String getBackReason() {
        return backReason;
    }

    public void setBackReason(String backReason) {
        this.backReason = backReason;
    }

    public String getCanBackMoney() {
        return canBackMoney;
    }

    public void setCanBackMoney(String canBackMoney) {
        this.canBackMoney = canBackMoney;
    }

    public String getBackMoney() {
        return backMoney;
    }

    public void setBackMoney(String backMoney) {
        this.backMoney = backMoney;
    }

    public String getTable_key() {
        return table_key;
    }
    public void setTable_key(String table_key) {
        this.table_key = table_key;
    }
    /**
     * Static, so it holds no hidden reference to an enclosing CompleteOrderDetailResponse and can
     * be created on its own. It must be Serializable because taken_coupon is an ordinary field of
     * a Serializable class.
     */
    public static class TakenCouponMBean implements Serializable {

        private String coupon_value;

        public String getCoupon_value() {
            return coupon_value;
        }

        public void setCoupon_value(String coupon_value) {
            this.coupon_value = coupon_value;
        }
    }
    /**
     * Stays null until setTaken_coupon is called, so getTaken_coupon().getCoupon_value() throws
     * NullPointerException on a fresh instance.
     */
    private TakenCouponMBean taken_coupon;

    public TakenCouponMBean getTaken_coupon() {
        return taken_coupon;
    }

    public void setTaken_coupon(TakenCouponMBean taken_coupon) {
        this.taken_coupon = taken_coupon;
    }

    /**
     * Stored raw. It is only ever read back through the formatting getter below.
     */
    private String take_food_code;


    /**
     * Returns the raw code after it passes through StringUtils.formatDishCode, never the stored
     * value itself. Copying with get then set therefore stores the formatted form, not the
     * original.
     */
    public String getTake_food_code() {
        return StringUtils.formatDishCode(take_food_code);
    }

    /**
     * Stores the value unchanged; formatting happens only when it is read.
     */
    public void setTake_food_code(String take_food_code) {
        this.take_food_code = take_food_code;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public String getCredit_company_name() {
        return credit_company_name;
    }

    public void setCredit_company_name(String credit_company_name) {
        this.credit_company_name = credit_company_name;
    }

    public String getCredit_contact() {
        return credit_contact;
    }

    public void setCredit_contact(String credit_contact) {
        this.credit_contact = credit_contact;
    }

    public String getCredit_id() {
        return credit_id;
    }

    public void setCredit_id(String credit_id) {
        this.credit_id = credit_id;
    }

    public String getCredit_mobile() {
        return credit_mobile;
    }

    public void setCredit_mobile(String credit_mobile) {
        this.credit_mobile = credit_mobile;
    }

    public String getCredit_name() {
        return credit_name;
    }

    public void setCredit_name(String credit_name) {
        this.credit_name = credit_name;
    }

    /**
     * These fields are declared after the accessors that use them, which Java allows because
     * fields are visible across the whole class. Declaration order would matter only if one
     * initializer read another field, and none here does.
     */
    private String credit_company_name;//挂账单位名称
    private String credit_contact;//挂账人
    private String credit_id;//挂账人id
    private String credit_mobile;//挂账人手机号
    private String credit_name;//挂账人名称
    private String credit_type;//挂账类型

    public String getCredit_type() {
        return credit_type;
    }

    public void setCredit_type(String credit_type) {
        this.credit_type = credit_type;
    }

    /**
     * Returns 0 on a fresh instance, because reject_waiter_id has no initializer.
     */
    public int getReject_waiter_id() {
        return reject_waiter_id;
    }

    public void setReject_waiter_id(int reject_waiter_id) {
        this.reject_waiter_id = reject_waiter_id;
    }

    public String getReject_waiter_name() {
        return reject_waiter_name;
    }

    public void setReject_waiter_name(String reject_waiter_name) {
        this.reject_waiter_name = reject_waiter_name;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public String getReject_reason_id() {
        return reject_reason_id;
    }

    public void setReject_reason_id(String reject_reason_id) {
        this.reject_reason_id = reject_reason_id;
    }

    public float getTotal_take_price() {
        return total_take_price;
    }

    public void setTotal_take_price(float total_take_price) {
        this.total_take_price = total_take_price;
    }

    public String getReject_time() {
        return reject_time;
    }

    public void setReject_time(String reject_time) {
        this.reject_time = reject_time;
    }

    private int reject_waiter_id;//拒单人编号
    private String reject_waiter_name;//拒单人
    private String reject_reason;//拒单原因
    private String reject_reason_id;//拒单原因id
    /**
     * A plain float with no initializer, so it reads 0 until set.
     */
    private float total_take_price;// 外带总价
    private String reject_time;//拒单时间

    public String getScan_sts() {
        return scan_sts;
    }

    public void setScan_sts(String scan_sts) {
        this.scan_sts = scan_sts;
    }

    public String getPrint_sts() {
        return print_sts;
    }

    public void setPrint_sts(String print_sts) {
        this.print_sts = print_sts;
    }

    public String getPay_type_name2() {
        return pay_type_name2;
    }

    public void setPay_type_name2(String pay_type_name2) {
        this.pay_type_name2 = pay_type_name2;
    }

    public int getPay_type2() {
        return pay_type2;
    }

    public void setPay_type2(int pay_type2) {
        this.pay_type2 = pay_type2;
    }

    public float getPay_type_amount() {
        return pay_type_amount;
    }

    public void setPay_type_amount(float pay_type_amount) {
        this.pay_type_amount = pay_type_amount;
    }

    public float getPay_type2_amount() {
        return pay_type2_amount;
    }

    public void setPay_type2_amount(float pay_type2_amount) {
        this.pay_type2_amount = pay_type2_amount;
    }

    public float getTotal_off() {
        return total_off;
    }

    public void setTotal_off(float total_off) {
        this.total_off = total_off;
    }

    private String scan_sts;//扫码支付方式
    private String print_sts;//打印状态
    private String pay_type_name2 = "";//支付方式名称2
    /**
     * Both rate fields start as the text "0". They are read only through getTaxes_rate and
     * getCost_rate, which reshape the stored text.
     */
    private String taxes_rate = "0";
    private String cost_rate = "0";
    /**
     * Starts at -1 like pay_type, while its companion pay_type2_amount starts at 0. Read together,
     * the two show that no second payment type was ever set, while the amount alone cannot.
     */
    private int pay_type2 = -1;//支付方式2
    private float pay_type_amount;
    private float pay_type2_amount;
    private float total_off;//抹零
    /**
     * These member fields start as "" or "0", so their getters return text rather than null until
     * a setter stores null.
     */
    private String member_phone = "";//电话
    private String member_grade = "";//会员等级
    private String member_grade_name = "";//会员等级名称
    private String member_point = "0";//积分
    /**
     * Stays null until setPromotions is called, so a caller iterating getPromotions() must check
     * for null first.
     */
    private List<PromotionBean> promotions;//规则名
    /**
     * Explicitly 0, the same as the float default.
     */
    private float total_dish_pmt_price = 0;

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

    public String getMember_grade_name() {
        return member_grade_name;
    }

    public void setMember_grade_name(String member_grade_name) {
        this.member_grade_name = member_grade_name;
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

    public float getTotal_dish_pmt_price() {
        return total_dish_pmt_price;
    }

    public void setTotal_dish_pmt_price(float total_dish_pmt_price) {
        this.total_dish_pmt_price = total_dish_pmt_price;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from it changes this
     * object's contents directly.
     */
    public List<PromotionBean> getPromotions() {
        return promotions;
    }

    /**
     * Keeps the caller's list reference as given. Later changes the caller makes to that list show
     * through getPromotions.
     */
    public void setPromotions(List<PromotionBean> promotions) {
        this.promotions = promotions;
    }

    private String member_name;//会员姓名

    public float getTotal_price() {
        return total_price;
    }

    public void setTotal_price(float total_price) {
        this.total_price = total_price;
    }

    /**
     * A plain float, 0 until set. No other amount in the class is derived from it here.
     */
    private float total_price;//折前总价
    private float refund_price_before;
    /**
     * This and the other explicit float zeros below, such as sst_price and after_sst_price, match
     * Java's default, so they change nothing.
     */
    private float server_price = 0.0f;
    private float sst_price = 0;
    private float after_sst_price = 0;
    private float discount;
    /**
     * Both maps stay null until set, and each maps a String key to a DishBean.
     */
    private Map<String,DishBean> dish_data;
    private Map<String, DishBean> backDishData;

    public float getRefund_price_before() {
        return refund_price_before;
    }

    public void setRefund_price_before(float refund_price_before) {
        this.refund_price_before = refund_price_before;
    }

    public String getTakeOutNumber() {
        return takeOutNumber;
    }

    public void setTakeOutNumber(String takeOutNumber) {
        this.takeOutNumber = takeOutNumber;
    }

    public float getServer_price() {
        return server_price;
    }

    public void setServer_price(float server_price) {
        this.server_price = server_price;
    }

    /**
     * If StringUtils.isEmpty reports cost_rate empty, the literal "0" is returned and getFirstRate
     * is not called. Otherwise the stored text goes through StringUtils.getFirstRate. Either way
     * the caller never receives the stored string as is.
     */
    public String getCost_rate() {
        if (StringUtils.isEmpty(cost_rate)) {
            return "0";
        }
        return StringUtils.getFirstRate(cost_rate);
    }

    /**
     * Stores the text unchanged, null included. Null and empty input are handled only when read,
     * by getCost_rate.
     */
    public void setCost_rate(String cost_rate) {
        this.cost_rate = cost_rate;
    }

    /**
     * Same two paths as getCost_rate, applied to taxes_rate: "0" when StringUtils.isEmpty reports
     * it empty, otherwise the result of StringUtils.getFirstRate.
     */
    public String getTaxes_rate() {
        if (StringUtils.isEmpty(taxes_rate)) {
            return "0";
        }
        return StringUtils.getFirstRate(taxes_rate);
    }

    /**
     * Stores the text unchanged; normalisation happens only in getTaxes_rate.
     */
    public void setTaxes_rate(String taxes_rate) {
        this.taxes_rate = taxes_rate;
    }

    public float getSst_price() {
        return sst_price;
    }

    public void setSst_price(float sst_price) {
        this.sst_price = sst_price;
    }

    public float getAfter_sst_price() {
        return after_sst_price;
    }

    public void setAfter_sst_price(float after_sst_price) {
        this.after_sst_price = after_sst_price;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }



    /**
     * Returns the live map, not a copy. Putting a dish into the returned map adds it to this
     * order.
     */
    public Map<String, DishBean> getDish_data() {
        return dish_data;
    }

    /**
     * Stores the given map reference without copying, so the caller and this object share one map
     * afterwards.
     */
    public void setDish_data(Map<String, DishBean> dish_data) {
        this.dish_data = dish_data;
    }

    /**
     * Like getDish_data, returns the live backDishData map, which is null until set.
     */
    public Map<String, DishBean> getBackDishData() {
        return backDishData;
    }

    public void setBackDishData(Map<String, DishBean> backDishData) {
        this.backDishData = backDishData;
    }

    /**
     * The leading underscore is part of both the field name and the accessor names, so get_id and
     * set_id pair with _id.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getWaiter_id() {
        return waiter_id;
    }

    public void setWaiter_id(int waiter_id) {
        this.waiter_id = waiter_id;
    }

    public String getWaiter_name() {
        return waiter_name;
    }

    public void setWaiter_name(String waiter_name) {
        this.waiter_name = waiter_name;
    }

    public String getOrder_id_show() {
        return order_id_show;
    }

    public void setOrder_id_show(String order_id_show) {
        this.order_id_show = order_id_show;
    }

    public String getOrder_source() {
        return order_source;
    }

    public void setOrder_source(String order_source) {
        this.order_source = order_source;
    }

    public String getDept_logo() {
        return dept_logo;
    }

    public void setDept_logo(String dept_logo) {
        this.dept_logo = dept_logo;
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

    public int getTable_id() {
        return table_id;
    }

    public void setTable_id(int table_id) {
        this.table_id = table_id;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    /**
     * Returns 0 until set, because waiter_service has no initializer.
     */
    public int getWaiter_service() {
        return waiter_service;
    }

    public void setWaiter_service(int waiter_service) {
        this.waiter_service = waiter_service;
    }

    private int waiter_service;

    public int getTable_status() {
        return table_status;
    }

    public void setTable_status(int table_status) {
        this.table_status = table_status;
    }

    public int getDiner_num() {
        return diner_num;
    }

    public void setDiner_num(int diner_num) {
        this.diner_num = diner_num;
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

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Returns whatever object was stored, so the static type gives no hint of the runtime type.
     */
    public Object getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Object update_time) {
        this.update_time = update_time;
    }

    public float getMember_price() {
        return member_price;
    }

    public void setMember_price(float member_price) {
        this.member_price = member_price;
    }

    public float getOther_pay() {
        return other_pay;
    }

    public void setOther_pay(float other_pay) {
        this.other_pay = other_pay;
    }

    public float getShould_pay() {
        return should_pay;
    }

    public void setShould_pay(float should_pay) {
        this.should_pay = should_pay;
    }

    public float getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(float is_pay) {
        this.is_pay = is_pay;
    }

    public float getAlready_pay() {
        return already_pay;
    }

    public void setAlready_pay(float already_pay) {
        this.already_pay = already_pay;
    }

    public float getStill_pay() {
        return still_pay;
    }

    public void setStill_pay(float still_pay) {
        this.still_pay = still_pay;
    }

    /**
     * Unlike pay_type, this int has no initializer, so 0 is what an unset instance returns.
     */
    public int getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(int refund_type) {
        this.refund_type = refund_type;
    }

    public String getRefund_type_name() {
        return refund_type_name;
    }

    public void setRefund_type_name(String refund_type_name) {
        this.refund_type_name = refund_type_name;
    }

    public float getRefund_price() {
        return refund_price;
    }

    public void setRefund_price(float refund_price) {
        this.refund_price = refund_price;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public String getRefund_reason_id() {
        return refund_reason_id;
    }

    public void setRefund_reason_id(String refund_reason_id) {
        this.refund_reason_id = refund_reason_id;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    /**
     * Has no -1 start value, so 0 here cannot be told apart from a refund type explicitly set to
     * 0.
     */
    private int refund_type;

    public int getRefund_people_id() {
        return refund_people_id;
    }

    public void setRefund_people_id(int refund_people_id) {
        this.refund_people_id = refund_people_id;
    }

    public String getRefund_people_name() {
        return refund_people_name;
    }

    public void setRefund_people_name(String refund_people_name) {
        this.refund_people_name = refund_people_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPay_operator_id() {
        return pay_operator_id;
    }

    public void setPay_operator_id(String pay_operator_id) {
        this.pay_operator_id = pay_operator_id;
    }

    public String getPay_operator_name() {
        return pay_operator_name;
    }

    public void setPay_operator_name(String pay_operator_name) {
        this.pay_operator_name = pay_operator_name;
    }

    public int getTotal_dish_num() {
        return total_dish_num;
    }

    public void setTotal_dish_num(int total_dish_num) {
        this.total_dish_num = total_dish_num;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    /**
     * Returns the stored Object as is. Cast it only after checking its runtime type.
     */
    public Object getPhone() {
        return phone;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

    public int getTake_out() {
        return take_out;
    }

    public void setTake_out(int take_out) {
        this.take_out = take_out;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_type_name() {
        return pay_type_name;
    }

    public void setPay_type_name(String pay_type_name) {
        this.pay_type_name = pay_type_name;
    }

    public float getActually_pay() {
        return actually_pay;
    }

    public void setActually_pay(float actually_pay) {
        this.actually_pay = actually_pay;
    }

    public float getChange_return() {
        return change_return;
    }

    public void setChange_return(float change_return) {
        this.change_return = change_return;
    }

    public float getLeft_deal() {
        return left_deal;
    }

    public void setLeft_deal(float left_deal) {
        this.left_deal = left_deal;
    }


    public Object getConsumer_id() {
        return consumer_id;
    }

    public void setConsumer_id(Object consumer_id) {
        this.consumer_id = consumer_id;
    }

    public int getFood_time() {
        return food_time;
    }

    public void setFood_time(int food_time) {
        this.food_time = food_time;
    }

    public int getNot_serving() {
        return not_serving;
    }

    public void setNot_serving(int not_serving) {
        this.not_serving = not_serving;
    }

    public int getPrefer_way() {
        return prefer_way;
    }

    public void setPrefer_way(int prefer_way) {
        this.prefer_way = prefer_way;
    }

    public float getReduce() {
        return reduce;
    }

    public void setReduce(float reduce) {
        this.reduce = reduce;
    }

    public String getReduce_reason() {
        return reduce_reason;
    }

    public void setReduce_reason(String reduce_reason) {
        this.reduce_reason = reduce_reason;
    }

    public float getDiscount_ratio() {
        return discount_ratio;
    }

    public void setDiscount_ratio(float discount_ratio) {
        this.discount_ratio = discount_ratio;
    }

    public String getDiscount_reason() {
        return discount_reason;
    }

    public void setDiscount_reason(String discount_reason) {
        this.discount_reason = discount_reason;
    }

    public String getPay_operator_equipment() {
        return pay_operator_equipment;
    }

    public void setPay_operator_equipment(String pay_operator_equipment) {
        this.pay_operator_equipment = pay_operator_equipment;
    }

    /**
     * These getters return null until their setters are called, because the withdraw fields have
     * no initializer.
     */
    public String getWithdraw_time() {
        return withdraw_time;
    }

    public void setWithdraw_time(String withdraw_time) {
        this.withdraw_time = withdraw_time;
    }

    public String getWithdraw_reason() {
        return withdraw_reason;
    }

    public void setWithdraw_reason(String withdraw_reason) {
        this.withdraw_reason = withdraw_reason;
    }

    public String getWithdraw_operator_id() {
        return withdraw_operator_id;
    }

    public void setWithdraw_operator_id(String withdraw_operator_id) {
        this.withdraw_operator_id = withdraw_operator_id;
    }

    public String getWithdraw_operator_name() {
        return withdraw_operator_name;
    }

    public void setWithdraw_operator_name(String withdraw_operator_name) {
        this.withdraw_operator_name = withdraw_operator_name;
    }

    /**
     * Declared last but usable throughout the class. Each starts as null, unlike the refund
     * fields, which start as "".
     */
    private String withdraw_time;
    private String withdraw_reason;
    private String withdraw_operator_id;
    private String withdraw_operator_name;
}
