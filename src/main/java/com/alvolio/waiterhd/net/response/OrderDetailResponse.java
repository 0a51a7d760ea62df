/*
 * Data holder for one order's details: identifiers, table and waiter data, payment amounts and
 * methods, discounts, member data, refund fields, print flags and credit-account fields, each kept
 * in a private field with a get/set pair. Most accessors pass values through unchanged. A few
 * getters reshape what they return: the member name, grade, grade name, points and phone go
 * through StringUtils.getStringText, the take-food code through StringUtils.formatDishCode, and
 * cost_rate and taxes_rate through a "0" fallback or StringUtils.getFirstRate. No amount is
 * computed from another here, so callers must keep related totals consistent themselves.
 */
package com.alvolio.waiterhd.net.response;

import com.alvolio.waiterhd.util.StringUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * description 点餐订单
 *
 */
public class OrderDetailResponse implements Serializable {

    /**
     * Three separate identifiers are kept: _id, order_id and order_id_show. Nothing links them, so
     * setting one leaves the other two as they were.
     */
    private String _id;
    private String order_id;
    private int waiter_id;
    private String order_id_show;
    private String order_source;
    private String dept_logo;
    private int company_id;
    private int dep_id;
    private String dep_name;
    private int table_id;
    private String table_name;
    private int waiter_service;
    private int table_status;
    private int diner_num;
    /**
     * Times are kept as plain Strings and never parsed here, so their format is whatever the
     * setter was given.
     */
    private String create_time;
    private String pay_time;
    private String notes;
    private String update_time;
    private float member_price;
    /**
     * should_pay, already_pay and still_pay are independent floats. For example, with should_pay
     * 50 and already_pay 20, still_pay stays at its last set value and does not become 30 by
     * itself.
     */
    private float should_pay;
    /**
     * A boxed Float, unlike the primitive amounts around it, so it can be null. Unboxing it into a
     * float while it is null throws a NullPointerException.
     */
    private Float is_pay;
    private float already_pay;
    private float still_pay;
    private String nick_name;
    private int total_dish_num;
    private int order_status;
    private String phone;
    private int take_out;
    /**
     * Spelled in camelCase, unlike the snake_case fields around it. Any code that maps fields by
     * name sees exactly this spelling.
     */
    private String takeOutNumber;
    /**
     * Starts at -1 rather than the int default 0, so a freshly built object holds -1 until
     * setPay_type is called.
     */
    private int pay_type = -1;
    /**
     * Second payment slot, also starting at -1. It pairs with pay_type2_amount, as pay_type pairs
     * with pay_type_amount, and the class does not check that the two amounts add up to any total.
     */
    private int pay_type2 = -1;
    private float pay_type_amount;
    private float pay_type2_amount;
    private float actually_pay;
    /**
     * Typed as Object, so the getter returns whatever was stored and callers must check its
     * runtime type before casting.
     */
    private Object change_return;
    /**
     * Also an Object, with the same casting rule as change_return.
     */
    private Object consumer_id;
    private int food_time;
    /**
     * String keys map to DishBean entries. The field is null until setDish_data is called, and it
     * holds the given map by reference.
     */
    private Map<String, DishBean> dish_data;
    private int not_serving;
    /**
     * The explicit 0 matches the float default, so the initializer changes nothing for a newly
     * built object.
     */
    private float total_take_price = 0;
    private float reduce;
    private String reduce_reason;
    private float discount;
    @Deprecated
    private String discount_ratio;
    /**
     * A boxed Float that may be null, unlike discount, which is a primitive and reads 0 when
     * unset.
     */
    private Float full_dis_rate;
    private String discount_reason;
    /**
     * Starts as an empty String rather than null, so reading it without a prior set never yields
     * null.
     */
    private String discount_id = "";
    private float sst_price = 0;  //sst 金额
    private float server_price = 0;  //服务费金额
    private float member_discount = 0;  //会员优惠金额
    /**
     * Holds the raw string exactly as set. getCost_rate does not return it unchanged, so code that
     * needs the stored text must read it before the getter transforms it.
     */
    private String cost_rate = "0";
    private String taxes_rate = "0";
    /**
     * Unlike cost_rate and taxes_rate, this String has no initializer and reads null until it is
     * set.
     */
    private String take_out_service_charge;
    private String invoice_no = "";

    private String table_key = "";
    /**
     * These flags are Strings defaulting to "0", not ints, so callers must compare them as text.
     */
    private String discount_set = "0";
    private String member_point_set = "0";
    private String member_point_used = "0";
    private String queue_num = "";
    private int main_table_id;

    /**
     * Starts at -1, unlike main_table_id, which starts at the int default 0.
     */
    private int share_table_serial = -1; //分台序号

    /**
     * has_share_table starts as an empty String while is_share_order starts as null, so the two
     * need different empty checks.
     */
    private String has_share_table = "";
    private String is_share_order;

    private String have_print; //0 未结，1 已结

    /**
     * Null until setPromotions is called. The getter returns the stored list itself, so changes
     * through it alter this order's list.
     */
    private List<PromotionBean> promotions;

    private String code_mode;

    private String reject_reason;
    private String reject_reason_id;
    private String reject_time;

    //状态是否为退货申请中判断  order_status=26 && reject_reason有值 就是退货申请中
    private String refund_count;
    /**
     * An int count, while refund_count just above is a String.
     */
    private int refund_dish_num;  //可操作退货的菜品详情
    private String refund_flag;  // A退货  R拒绝退货  D同意退货
    /**
     * Null until set. The getter returns the stored list reference.
     */
    private List<String> refund_images;  //退货图片
    private int refund_member_increase_score;  //退货要减的积分
    private int refund_people_id;  //退货人ID
    private String refund_people_name;  //退货人
    /**
     * The refund amounts are Strings, while the order's other money fields are floats, so
     * arithmetic on them needs parsing first.
     */
    private String refund_price;  //退货价格
    private String refund_price_before;
    private String refund_reason;  //退货原因
    private String refund_reason_id;
    private String refund_time;  //退货时间
    /**
     * refund_type and refund_type_father are separate ints with the same documented codes. Nothing
     * here keeps them in step.
     */
    private int refund_type;  //1 商家原因 2顾客原因
    private int refund_type_father;  //1 商家原因 2顾客原因
    private String refund_type_name;  //商家原因or顾客原因
    //退货申请相关字段结束

    public String getHave_print() {
        return have_print;
    }

    public void setHave_print(String have_print) {
        this.have_print = have_print;
    }

    public float getTotal_take_price() {
        return total_take_price;
    }

    public void setTotal_take_price(float total_take_price) {
        this.total_take_price = total_take_price;
    }

    public String getTake_out_service_charge() {
        return take_out_service_charge;
    }

    public void setTake_out_service_charge(String take_out_service_charge) {
        this.take_out_service_charge = take_out_service_charge;
    }

    public int getMain_table_id() {
        return main_table_id;
    }

    public void setMain_table_id(int main_table_id) {
        this.main_table_id = main_table_id;
    }

    public String getHas_share_table() {
        return has_share_table;
    }

    public void setHas_share_table(String has_share_table) {
        this.has_share_table = has_share_table;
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

    public String getCode_mode() {
        return code_mode;
    }

    public void setCode_mode(String code_mode) {
        this.code_mode = code_mode;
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

    public String getReject_time() {
        return reject_time;
    }

    public void setReject_time(String reject_time) {
        this.reject_time = reject_time;
    }

    public String getRefund_count() {
        return refund_count;
    }

    public void setRefund_count(String refund_count) {
        this.refund_count = refund_count;
    }

    public int getRefund_dish_num() {
        return refund_dish_num;
    }

    public void setRefund_dish_num(int refund_dish_num) {
        this.refund_dish_num = refund_dish_num;
    }

    public String getRefund_flag() {
        return refund_flag;
    }

    public void setRefund_flag(String refund_flag) {
        this.refund_flag = refund_flag;
    }

    public List<String> getRefund_images() {
        return refund_images;
    }

    public void setRefund_images(List<String> refund_images) {
        this.refund_images = refund_images;
    }

    public int getRefund_member_increase_score() {
        return refund_member_increase_score;
    }

    public void setRefund_member_increase_score(int refund_member_increase_score) {
        this.refund_member_increase_score = refund_member_increase_score;
    }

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

    public String getRefund_price() {
        return refund_price;
    }

    public void setRefund_price(String refund_price) {
        this.refund_price = refund_price;
    }

    public String getRefund_price_before() {
        return refund_price_before;
    }

    public void setRefund_price_before(String refund_price_before) {
        this.refund_price_before = refund_price_before;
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

    public int getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(int refund_type) {
        this.refund_type = refund_type;
    }

    public int getRefund_type_father() {
        return refund_type_father;
    }

    public void setRefund_type_father(int refund_type_father) {
        this.refund_type_father = refund_type_father;
    }

    public String getRefund_type_name() {
        return refund_type_name;
    }

    public void setRefund_type_name(String refund_type_name) {
        this.refund_type_name = refund_type_name;
    }

    public String getQueue_num() {
        return queue_num;
    }

    public void setQueue_num(String queue_num) {
        this.queue_num = queue_num;
    }

    /**
     * Reads full_dis_rate_flag, which is declared further down. Java fields are class-wide, so its
     * position in the file does not affect this accessor.
     */
    public String getFull_dis_rate_flag() {
        return full_dis_rate_flag;
    }

    public void setFull_dis_rate_flag(String full_dis_rate_flag) {
        this.full_dis_rate_flag = full_dis_rate_flag;
    }

    public String getMember_point_set() {
        return member_point_set;
    }

    public void setMember_point_set(String member_point_set) {
        this.member_point_set = member_point_set;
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

    /**
     * Declared between accessors rather than with the other fields, and null until set.
     */
    private PromotionPageBean pmt_page_bean;

    public PromotionPageBean getPmt_page_bean() {
        return pmt_page_bean;
    }

    public void setPmt_page_bean(PromotionPageBean pmt_page_bean) {
        this.pmt_page_bean = pmt_page_bean;
    }

    public float getTotal_off() {
        return total_off;
    }

    public void setTotal_off(float total_off) {
        this.total_off = total_off;
    }

    /**
     * Starts at 0 and is never derived here from promotions or pmt_page_bean.
     */
    private float total_off = 0;  //满折减免的价格

    public String getMember_name() {
        // Returns the result of StringUtils.getStringText, not the raw field, so what is read back
        // may differ from what setMember_name stored.
        return StringUtils.getStringText(member_name);
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    /**
     * Has no initializer, so it is null until set, unlike member_grade, member_grade_name and
     * member_phone, which start as empty Strings.
     */
    private String member_name;

    public String getMember_grade() {
        // Like getMember_name, this returns the value only after StringUtils.getStringText has
        // processed it.
        return StringUtils.getStringText(member_grade);
    }

    public String getMember_grade_name() {
        // Also passes through StringUtils.getStringText rather than returning the stored field.
        return StringUtils.getStringText(member_grade_name);
    }

    public void setMember_grade_name(String member_grade_name) {
        this.member_grade_name = member_grade_name;
    }

    public void setMember_grade(String member_grade) {
        this.member_grade = member_grade;
    }

    public String getMember_point() {

        // Points are kept as a String defaulting to "0", and the getter passes them through
        // StringUtils.getStringText.
        return StringUtils.getStringText(member_point);
    }

    public void setMember_point(String member_point) {
        this.member_point = member_point;
    }

    private String member_grade = "";
    private String member_grade_name = "";
    /**
     * These member fields are read back only through StringUtils.getStringText, so the
     * initializers here are what that helper receives when nothing has been set.
     */
    private String member_point = "0";  //积分

    public float getDish_original_total_price() {
        return dish_original_total_price;
    }

    public void setDish_original_total_price(float dish_original_total_price) {
        this.dish_original_total_price = dish_original_total_price;
    }

    public float getTotal_dish_pmt_price() {
        return total_dish_pmt_price;
    }

    public void setTotal_dish_pmt_price(float total_dish_pmt_price) {
        this.total_dish_pmt_price = total_dish_pmt_price;
    }

    /**
     * Starts at 0 and is filled only through its setter. It is a different field from
     * total_dish_original_price further down, despite the similar name.
     */
    private float dish_original_total_price = 0;  //八折前的单品总价格 + 加料 仅用于计算
    private float total_dish_pmt_price = 0;  //八折后后的单品总价格 + 加料 仅用于计算

    public List<PromotionBean> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<PromotionBean> promotions) {
        this.promotions = promotions;
    }

    public float getTotal_price() {
        return total_price;
    }

    public void setTotal_price(float total_price) {
        this.total_price = total_price;
    }

    /**
     * Set independently of dish_original_total_price, total_dish_pmt_price and
     * total_dish_original_price. None of these totals is computed from another in this class.
     */
    private float total_price = 0;

    public float getMember_discount() {
        return member_discount;
    }

    public void setMember_discount(float member_discount) {
        this.member_discount = member_discount;
    }

    public String getTakeOutNumber() {
        return takeOutNumber;
    }

    public void setTakeOutNumber(String takeOutNumber) {
        this.takeOutNumber = takeOutNumber;
    }

    public String getDiscount_set() {
        return discount_set;
    }

    public void setDiscount_set(String discount_set) {
        this.discount_set = discount_set;
    }

    public String getMember_phone() {
        // Like the other member getters, this returns StringUtils.getStringText(member_phone), not
        // the raw field.
        return StringUtils.getStringText(member_phone);
    }

    public void setMember_phone(String member_phone) {
        this.member_phone = member_phone;
    }

    /**
     * Separate from phone, which is a plain String with no initializer and a getter that returns
     * it unchanged.
     */
    private String member_phone = "";

    public String getTable_key() {
        return table_key;
    }

    public void setTable_key(String table_key) {
        this.table_key = table_key;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public CouponCodeResponse getTaken_coupon() {
        return taken_coupon;
    }

    public void setTaken_coupon(CouponCodeResponse taken_coupon) {
        this.taken_coupon = taken_coupon;
    }

    /**
     * Null until setTaken_coupon is called, and the getter returns the stored object itself.
     */
    private CouponCodeResponse taken_coupon;

    public String getCost_rate() {
        // When StringUtils.isEmpty reports the stored text empty, the literal "0" is returned
        // without calling getFirstRate. Otherwise the result is whatever getFirstRate derives from
        // the stored string, so the value read can differ from the value set.
        if (StringUtils.isEmpty(cost_rate)) {
            return "0";
        }
        return StringUtils.getFirstRate(cost_rate);
    }

    public void setCost_rate(String cost_rate) {
        this.cost_rate = cost_rate;
    }

    public String getTaxes_rate() {
        // Same rule as getCost_rate: "0" is returned when the stored text is empty, and
        // StringUtils.getFirstRate(taxes_rate) otherwise.
        if (StringUtils.isEmpty(taxes_rate)) {
            return "0";
        }
        return StringUtils.getFirstRate(taxes_rate);
    }

    public void setTaxes_rate(String taxes_rate) {
        this.taxes_rate = taxes_rate;
    }

    public float getServer_price() {
        return server_price;
    }

    public void setServer_price(float server_price) {
        this.server_price = server_price;
    }

    public float getLeft_deal() {
        return left_deal;
    }

    public void setLeft_deal(float left_deal) {
        this.left_deal = left_deal;
    }

    /**
     * Declared next to its accessors and starts at 0.
     */
    private float left_deal = 0;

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

    /**
     * Starts at 0 and is set independently of sst_price. Nothing here computes it from sst_price
     * or any other amount.
     */
    private float after_sst_price = 0;
    private String full_dis_rate_flag = "";

    public String getTake_food_code() {
        // Returns StringUtils.formatDishCode applied to the stored code, not the raw value given
        // to setTake_food_code.
        return StringUtils.formatDishCode(take_food_code);
    }

    public void setTake_food_code(String take_food_code) {
        this.take_food_code = take_food_code;
    }

    /**
     * Has no initializer, so formatDishCode receives null if nothing has been set.
     */
    private String take_food_code;

    public String getWaiter_name() {
        return waiter_name;
    }

    public void setWaiter_name(String waiter_name) {
        this.waiter_name = waiter_name;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    private String waiter_name;
    private String user_logo;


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

    public int getWaiter_service() {
        return waiter_service;
    }

    public void setWaiter_service(int waiter_service) {
        this.waiter_service = waiter_service;
    }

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

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public float getMember_price() {
        return member_price;
    }

    public void setMember_price(float member_price) {
        this.member_price = member_price;
    }

    public float getShould_pay() {
        return should_pay;
    }

    public void setShould_pay(float should_pay) {
        this.should_pay = should_pay;
    }

    /**
     * Returns the boxed Float, which may be null. Assigning the result to a float variable unboxes
     * it and throws when it is null.
     */
    public Float getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(Float is_pay) {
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

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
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

    public float getActually_pay() {
        return actually_pay;
    }

    public void setActually_pay(float actually_pay) {
        this.actually_pay = actually_pay;
    }

    public Object getChange_return() {
        return change_return;
    }

    public void setChange_return(Object change_return) {
        this.change_return = change_return;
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

    /**
     * Returns the stored map reference, so adding or removing entries through it changes this
     * order's dishes.
     */
    public Map<String, DishBean> getDish_data() {
        return dish_data;
    }

    public void setDish_data(Map<String, DishBean> dish_data) {
        this.dish_data = dish_data;
    }

    public int getNot_serving() {
        return not_serving;
    }

    public void setNot_serving(int not_serving) {
        this.not_serving = not_serving;
    }

    public float getReduce() {
        return reduce;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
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

    public String getDiscount_ratio() {
        return discount_ratio;
    }

    public void setDiscount_ratio(String discount_ratio) {
        this.discount_ratio = discount_ratio;
    }

    public Float getFull_dis_rate() {
        return full_dis_rate;
    }

    public void setFull_dis_rate(Float full_dis_rate) {
        this.full_dis_rate = full_dis_rate;
    }

    public String getDiscount_reason() {
        return discount_reason;
    }

    public void setDiscount_reason(String discount_reason) {
        this.discount_reason = discount_reason;
    }

    public int getPrint_order_menu() {
        return print_order_menu;
    }

    public void setPrint_order_menu(int print_order_menu) {
        this.print_order_menu = print_order_menu;
    }

    public int getPrint_consumer_copy() {
        return print_consumer_copy;
    }

    public void setPrint_consumer_copy(int print_consumer_copy) {
        this.print_consumer_copy = print_consumer_copy;
    }

    public int getChange_order() {
        return change_order;
    }

    public void setChange_order(int change_order) {
        this.change_order = change_order;
    }

    public int getWithdraw_order() {
        return withdraw_order;
    }

    public void setWithdraw_order(int withdraw_order) {
        this.withdraw_order = withdraw_order;
    }

    public int getReminder_ordre() {
        return reminder_ordre;
    }

    public void setReminder_ordre(int reminder_ordre) {
        this.reminder_ordre = reminder_ordre;
    }

    public float getTotal_dish_original_price() {
        return total_dish_original_price;
    }

    public void setTotal_dish_original_price(float total_dish_original_price) {
        this.total_dish_original_price = total_dish_original_price;
    }

    /**
     * These print and order-action fields are plain ints that default to 0. The class attaches no
     * meaning to their values.
     */
    private int print_order_menu;
    private int print_consumer_copy;
    private int change_order;
    private int withdraw_order;
    private int reminder_ordre;
    private float total_dish_original_price;

    public String getDiscount_id() {
        return discount_id;
    }

    public void setDiscount_id(String discount_id) {
        this.discount_id = discount_id;
    }

    public String getMember_point_used() {
        return member_point_used;
    }

    public void setMember_point_used(String member_point_used) {
        this.member_point_used = member_point_used;
    }

    /**
     * The credit fields are plain Strings with no initializers, so each reads null until it is
     * set.
     */
    private String credit_type;

    public String getCredit_type() {
        return credit_type;
    }

    public void setCredit_type(String credit_type) {
        this.credit_type = credit_type;
    }

    public String getCredit_name() {
        return credit_name;
    }

    public void setCredit_name(String credit_name) {
        this.credit_name = credit_name;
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

    public String getCredit_mobile() {
        return credit_mobile;
    }

    public void setCredit_mobile(String credit_mobile) {
        this.credit_mobile = credit_mobile;
    }

    private String credit_name;
    private String credit_company_name;
    private String credit_contact;
    private String credit_mobile;

}
