/*
 * Holds one take-away order as a mutable, serializable bean: identity, merchant and table data,
 * status and print settings, money amounts, refund, cancellation and delivery details, a nested
 * coupon and a string-keyed map of dishes. Private fields are reached through getter and setter
 * pairs, and each method touches only its own field, so values can be set in any order and nothing
 * is checked or kept consistent across fields. Amounts and rates stay strings and are never parsed
 * here. Only four getters change their result: after_sst_price and refund_price yield "0" when
 * StringUtils.isEmpty reports them empty, and cost_rate and taxes_rate do the same but otherwise
 * return StringUtils.getFirstRate of the stored text.
 */
package com.alvolio.waiterhd.net.response;

import com.alvolio.waiterhd.util.StringUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Implementing Serializable lets an instance go through Java object serialization as a whole
 * graph, so any CouponCodeResponse, DishBean, List or Map stored in its fields must itself be
 * serializable at that moment or writing the object fails with NotSerializableException.
 */
public class TakeAwayOrderResponse implements Serializable {
    /**
     * _id and order_id are separate fields with separate accessors (get_id/set_id and
     * getOrder_id/setOrder_id); nothing here derives one from the other, so a caller must read
     * whichever identifier it needs from its own field.
     */
    private String _id;//  外卖订单 Id
    private String order_id;//订单 ID
    private String phone;//手机号码
    private int take_out;
    private int waiter_id;//点餐员 ID
    private String waiter_name;//点餐员姓名
    private String order_id_show;//周期订单显示号
    /**
     * Kept as a String although the listed source codes are numbers, so callers compare against
     * text such as "3" rather than the int 3; no mapping from code to source name happens in this
     * class.
     */
    private String order_source; //# 订单来源： （1 线下 默认、 2 -外卖小程序、3 - 美团、4 - 	饿了么、 5 快手、6 其它 7 无财行云 8 商户管家美团、9 商户管家饿了么10 抖音）
    private String invoice_no;//交易号
    private String dept_logo;//商家 logo
    /**
     * Numeric ids such as company_id and dep_id are primitive ints, so an object whose setter was
     * never called reports 0, which cannot be told apart from a real id of 0.
     */
    private int company_id;//公司 ID
    private int dep_id;//商户 ID
    private String dep_name;//商户名称
    /**
     * Unlike the int flags around it, this status is a String, so "0" and "1" are compared as text
     * and an unset value is null rather than 0.
     */
    private String dep_flag;//商户状态（0-禁用 1-可用）
    private int table_id;//餐桌 ID
    private String table_name;//餐桌名称
    /**
     * The codes run the other way from most flags here: 0 means served by a waiter and 1 means
     * not, so an instance whose setter was never called reads as waiter-served.
     */
    private int waiter_service;//是否服务员服务（0-是 1-否）
    /**
     * The setter accepts any int; nothing limits the value to the listed codes 0 to 7, so a caller
     * switching on it should handle unknown values itself.
     */
    private int table_status;//餐桌状态（0 可用 1 不可用 2 已下单 3 催菜 4 已付 5 已预定 6 桌位 已满 7 加桌）
    private int diner_num;//用餐人数
    private String consumer_id;//第一个消费者 ID
    /**
     * Stored as a bare int number of minutes; the values listed in the comment are not enforced,
     * and an unset field reads 0.
     */
    private int food_time;//取餐时间（暂定 5/6/7/8/9/10 分钟）
    private int comment_status;//状态（0：未评论  1：已评价）
    /**
     * With the int default of 0, an instance whose pay_type was never set reads as offline payment
     * under the listed codes.
     */
    private int pay_type;//付款方式类型（0=线下付款 1=在线付款）
    private String take_food_code;//取餐码
    /**
     * Both isH5Scan and coupon default to 0, the "no" case of their listed codes, until their
     * setters run.
     */
    private int isH5Scan;//是否 H5 扫码（0-否，1-是）
    private int coupon;//是否享受优惠券，（0-否，1-是）
    /**
     * Null until setTaken_coupon is called; the getter returns the same object that was stored, so
     * changes made through it are visible here.
     */
    private CouponCodeResponse taken_coupon;//优惠券
    private String table_key;//桌位 key
    /**
     * A plain date string in the stated yyyyMMdd form; no parsing or format check happens on set
     * or get, so a wrongly shaped value passes through unchanged.
     */
    private String create_date;//下单日期（yyyyMMdd）
    private String create_time;//下单时间
    private String pay_time;//付款时间
    private String notes;//订单备注
    private String update_time;//系统更新时间
    private String refund_reason;//退款原因描述
    private String refund_reason_id;//退款原因 Id
    private String refund_time;//退款时间
    private String refund_count;//退款数目
    private int refund_people_id;//退款人 Id
    private String refund_people_name;//退款人姓名
    private int refund_dish_num;//退款菜品数
    private String nick_name;//微信昵称
    private String user_logo;//用户头图
    private String pay_operator_id;//操作员 id
    private String pay_operator_name;//操作员姓名
    private String pay_operator_type;//人员类型（后台,开发者, 销售）
    private int total_dish_num;//总菜品数
    /**
     * order_status and order_status_name are set independently; setting the numeric status does
     * not update the name, so the two can disagree if only one is set.
     */
    private int order_status;//订单状态
    private String order_status_name;//订单状态名
    /**
     * Held as a String, so the mode codes are compared as text such as "4", not as ints.
     */
    private String order_mode;//点餐模式（0-扫码点餐 1-连接点餐 2-自助开台-点餐 3-取菜码-点餐 4 堂食快餐）
    private String open_time_start;
    private String open_time_end;
    private String pay_operator_equipment;//操作人终端（手机、ipad、电脑）
    /**
     * Initialised to 0 so a new instance reads as not yet confirmed until setOut_time_confirm
     * stores 1.
     */
    private int out_time_confirm = 0;//美团是否确认超时0 未确认 1-已确认
    /**
     * Several numbers share this one string with a separator; this class never splits it, so
     * callers split the text themselves and get one entry when there is no separator.
     */
    private String join_order_number;//合单号多个以顿号隔开
    private String away;
    /**
     * 打印相关
     */
    //打印点菜单配置（0：不打印 1：打印）
    private int print_order_menu;
    //打印用户联配置（0：不打印 1：打印）
    private int print_consumer_copy;
    //改单配置（0：禁用 1：启用）
    private int change_order;
    //撤单配置（0：禁用 1：启用）
    private int withdraw_order;
    /**
     * The withdraw_time, reason and operator fields describe a withdrawal and are set one by one;
     * setting them does not touch the withdraw_order setting above, and the operator id reads 0
     * until set.
     */
    private String withdraw_time;
    private String withdraw_reason;
    private int withdraw_operator_id;
    private String withdraw_operator_name;
    //催单配置（0：禁用 1：启用）
    private int reminder_order;
    //打印打赏小票。 0 打印,1不打印
    private int not_serving;
    /**
     * prefer_way is an int defaulting to 0, while the reduce and discount amounts, ratios and
     * reasons after it are strings that stay null until set.
     */
    private int prefer_way;
    private String total_off;
    private String reduce;
    private String reduce_reason;
    private String discount_ratio;
    private String discount;
    private String discount_reason;
    private String full_dis_rate;
    /**
     * refund_price and refund_price_before carry the same description but behave differently when
     * read: getRefund_price returns "0" for an empty value, while getRefund_price_before returns
     * whatever was stored, null included.
     */
    private String refund_price;//  订单退款金額
    private String refund_price_before;//  订单退款金額
    private String delivery_custorder_id;// 配送单id
    /**
     * A String code read as text "0", "1" or "2"; an instance whose setter was never called
     * returns null from getRefund_flag, not "0".
     */
    private String refund_flag;//退款处理（0-未处理；1-拒绝；2-同意）
    /**
     * Held as an int although the existing comment names text codes, so the getter and setter only
     * ever carry numbers and an unset value reads 0.
     */
    private int refund_type;//退款方式(awsc线下商户管家 awon 商户后台）
    /*******************此部分 /order/getDetails*******************/
    private String total_price;
    /**
     * The formula in the comment is not computed here: getShould_pay returns only what
     * setShould_pay stored, so changing total_price or total_off later does not change this value.
     */
    private String should_pay;//  应付总额：total_price - total_off
    /**
     * Compared as text "1" or "0"; an unset value is null, so a check such as
     * "1".equals(getIs_pay()) treats null as unpaid.
     */
    private String is_pay;//  是否已支付（1-是 0-否）
    /**
     * Like should_pay, actually_pay is never derived in this class; it keeps whatever value was
     * last passed to setActually_pay.
     */
    private String actually_pay;//  实付金额{total_price-total_off-still_pay}
    private String change_return;
    /**
     * still_pay, already_pay and left_deal are each stored independently, so the relations
     * described in their comments hold only if whoever sets them computes them that way.
     */
    private String still_pay;//  折扣后金额：dis_price - 减免金额 已减免
    private String already_pay;//  已付金额（已付约等于折扣后的金额）
    private String left_deal;//  剩余营业额 = 剩余营业额total_price-actually_pay+left_deal_all_price
    private String left_deal_all_price;//  之前结单的剩余营业额
    private String member_price;
    private String member_phone;
    /**
     * other_pay, like member_price and member_phone, has no default and stays null until its
     * setter is called.
     */
    private String other_pay;
    /*******************外卖桌在订单里增加一些字段*******************/
    /**
     * 总价格(包含打包费和配送费）：total_price
     * 服务费：server_price
     * 配送费:delivery_fee
     * 打包费:packing_fee
     * 优惠费率:total_off
     * 配送费优惠:freight_relief
     * 首次是否优惠:first_discount
     */
    private String server_price;//  服务费
    /**
     * server_cost and server_taxes are stored as strings just as received; unlike cost_rate and
     * taxes_rate below, their getters apply no default and no rate extraction.
     */
    private String server_cost;//  平台收取比例
    private String sst_price;//  SST税费
    private String server_taxes;//  平台收取SST 费率
    /**
     * Stored raw, but getAfter_sst_price returns "0" when this text is reported empty, so a
     * display of the total never shows an empty value.
     */
    private String after_sst_price;//  总计（合计 - 优惠 （得到） + 打包费 + 配送费 + SST税费 ）
    private String delivery_fee;//  配送费
    private String packing_fee;//  打包费
    private String freight_relief;//  运费优惠
    private String first_discount;//  首次优惠
    //is_pay为0 使用，
    private String taxes_rate;//  平台收取SST百分比
    /**
     * Both taxes_rate and cost_rate are stored as set; the processing happens only on read, where
     * an empty value becomes "0" and anything else goes through StringUtils.getFirstRate.
     */
    private String cost_rate;//  平台收取费率百分比

    /**
     * 下单成功时间
     */
    private String get_goods_time;
    /**
     * make_list_time, like get_goods_time, is a time kept as a string with no parsing or format
     * check.
     */
    private String make_list_time;

    /*******************外卖桌在订单里增加一些字段*******************/
    private String discount_set;//SST是否可用（0-否 1-是）
    /**美团相关信息**/
    private String tableware_num;//餐具份数
    /**
     * accept_time and reach_time are strings; reach_time is only filled for some orders per its
     * comment, so it may be null when read.
     */
    private String accept_time;//餐厅确认接单的订单加派送时间
    private String reach_time;//约定送达时间（仅自配送订单有）
    private String cust_concat_name;//	顾客姓名
    private String cust_concat_mobile;//	顾客号码
    private String sex;//顾客性别
    /**
     * Longitude and latitude stay strings; a caller that needs coordinates must parse them and
     * handle null or non-numeric text.
     */
    private String cust_longitude;//	收货地址经度
    private String cust_latitude;//	收货地址纬度
    private String brief_bill_time;//简单对账初始时间

    private String cancel_apply_time;//取消订单
    private String cancel_reason_id;
    private String cancel_reason_note;
    /**
     * These three start as empty strings rather than null, so their getters return "" until set,
     * and callers can call string methods on them without a null check unless a setter stores
     * null.
     */
    private String refund_apply_time = "";
    /**
     * The ISO 8601 text is kept as given; this class neither parses it nor converts it out of UTC.
     */
    private String delivery_time = "";//订单实际配送 UTC 时间，按照 ISO 8601 格式：YYYY-MM-DDTHH:mm:ssZ
    private String delivery_number = "";//配送流水号
    private String delivery_mobile;//配送员手机号
    private String delivery_ride_name;
    private String exception_note;//配送异常描述
    /**
     * Message type codes are held as text; only the listed values carry meaning, but the setter
     * accepts any string.
     */
    private String delivery_type;//消息类型(1-48小时配送状态变更;2-72小时配送状态变更;10-配送状态变更;22-新的取消配送;)
    private String check_time;//签收时间：签收订单才有
    private String reject_reason;//拒单原因
    private String delivery_flag;//是否美团配送(0-不是1-是)
    private String dep_address;//商户地址
    private String cust_address;//顾客地址
    private String full_dis_rate_flag;//满金额减去 It's rate,费率
    /**
     * Starts as "0" so getDelivery_refund_flag returns "0" rather than null on a fresh instance.
     */
    private String delivery_refund_flag = "0";
    /**
     * The list is stored and returned by reference, never copied, so adding to the list returned
     * by getRefund_images changes this object's contents.
     */
    private List<String> refund_images;
    private String rec_sts;//记录状态
    /**
     * Page index and size are strings here, so paging code must parse them; both are null until
     * set.
     */
    private String pageIndex;
    private String pageSize;
    /*外卖服务*/
    private String takeOutNumber;
    private String token;
    /**
     * Dishes are kept in a map keyed by string; the map is stored and returned by reference, so
     * edits through the getter change this order.
     */
    private Map<String, DishBean> dish_data;//菜品 列表


    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDelivery_custorder_id() {
        return delivery_custorder_id;
    }

    public void setDelivery_custorder_id(String delivery_custorder_id) {
        this.delivery_custorder_id = delivery_custorder_id;
    }

    /**
     * Returns "0" on a fresh instance because of the field's initial value, but returns null if
     * null was passed to the setter.
     */
    public String getDelivery_refund_flag() {
        return delivery_refund_flag;
    }

    public void setDelivery_refund_flag(String delivery_refund_flag) {
        this.delivery_refund_flag = delivery_refund_flag;
    }

    /**
     * Returns the stored list itself, or null when no list was set.
     */
    public List<String> getRefund_images() {
        return refund_images;
    }

    /**
     * Keeps the caller's list reference; later changes to that list are seen through this object,
     * and the list must be serializable for the whole order to serialize.
     */
    public void setRefund_images(List<String> refund_images) {
        this.refund_images = refund_images;
    }

    /**
     * Returns "" until set, because of the field's initial value.
     */
    public String getRefund_apply_time() {
        return refund_apply_time;
    }

    public void setRefund_apply_time(String refund_apply_time) {
        this.refund_apply_time = refund_apply_time;
    }

    public String getCancel_apply_time() {
        return cancel_apply_time;
    }

    public void setCancel_apply_time(String cancel_apply_time) {
        this.cancel_apply_time = cancel_apply_time;
    }

    public String getCancel_reason_id() {
        return cancel_reason_id;
    }

    public void setCancel_reason_id(String cancel_reason_id) {
        this.cancel_reason_id = cancel_reason_id;
    }

    public String getCancel_reason_note() {
        return cancel_reason_note;
    }

    public void setCancel_reason_note(String cancel_reason_note) {
        this.cancel_reason_note = cancel_reason_note;
    }

    public String getMake_list_time() {
        return make_list_time;
    }

    public void setMake_list_time(String make_list_time) {
        this.make_list_time = make_list_time;
    }

    public String getBrief_bill_time() {
        return brief_bill_time;
    }

    public void setBrief_bill_time(String brief_bill_time) {
        this.brief_bill_time = brief_bill_time;
    }

    public String getCust_longitude() {
        return cust_longitude;
    }

    public void setCust_longitude(String cust_longitude) {
        this.cust_longitude = cust_longitude;
    }

    public String getCust_latitude() {
        return cust_latitude;
    }

    public void setCust_latitude(String cust_latitude) {
        this.cust_latitude = cust_latitude;
    }

    public String getCust_concat_name() {
        return cust_concat_name;
    }

    public void setCust_concat_name(String cust_concat_name) {
        this.cust_concat_name = cust_concat_name;
    }

    public String getCust_concat_mobile() {
        return cust_concat_mobile;
    }

    public void setCust_concat_mobile(String cust_concat_mobile) {
        this.cust_concat_mobile = cust_concat_mobile;
    }

    public String getReach_time() {
        return reach_time;
    }

    public void setReach_time(String reach_time) {
        this.reach_time = reach_time;
    }

    /**
     * The setter for this field sits further down as setGet_goods_time; the pair still reads and
     * writes only get_goods_time.
     */
    public String getGet_goods_time() {
        return get_goods_time;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public String getOther_pay() {
        return other_pay;
    }

    public void setOther_pay(String other_pay) {
        this.other_pay = other_pay;
    }

    public String getServer_price() {
        return server_price;
    }

    public void setServer_price(String server_price) {
        this.server_price = server_price;
    }

    public String getServer_cost() {
        return server_cost;
    }

    public void setServer_cost(String server_cost) {
        this.server_cost = server_cost;
    }

    public String getSst_price() {
        return sst_price;
    }

    public void setSst_price(String sst_price) {
        this.sst_price = sst_price;
    }

    public String getServer_taxes() {
        return server_taxes;
    }

    public void setServer_taxes(String server_taxes) {
        this.server_taxes = server_taxes;
    }

    /**
     * When StringUtils.isEmpty reports the stored text empty, returns the literal "0"; otherwise
     * returns the stored text unchanged, for example "12.50" stays "12.50".
     */
    public String getAfter_sst_price() {
        return StringUtils.isEmpty(after_sst_price) ? "0" : after_sst_price;
    }

    /**
     * Stores the value as given; the "0" fallback is applied only when reading, so the field
     * itself can still hold null or empty text.
     */
    public void setAfter_sst_price(String after_sst_price) {
        this.after_sst_price = after_sst_price;
    }

    public String getLeft_deal_all_price() {
        return left_deal_all_price;
    }

    public void setLeft_deal_all_price(String left_deal_all_price) {
        this.left_deal_all_price = left_deal_all_price;
    }

    public String getShould_pay() {
        return should_pay;
    }

    public void setShould_pay(String should_pay) {
        this.should_pay = should_pay;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public String getAlready_pay() {
        return already_pay;
    }

    public void setAlready_pay(String already_pay) {
        this.already_pay = already_pay;
    }

    public String getStill_pay() {
        return still_pay;
    }

    public void setStill_pay(String still_pay) {
        this.still_pay = still_pay;
    }

    public int getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(int refund_type) {
        this.refund_type = refund_type;
    }

    /**
     * Returns "0" when StringUtils.isEmpty reports refund_price empty, else the stored text, so
     * callers parsing it as a number get zero instead of an empty value.
     */
    public String getRefund_price() {
        return StringUtils.isEmpty(refund_price) ? "0" : refund_price;
    }

    public void setRefund_price(String refund_price) {
        this.refund_price = refund_price;
    }

    /**
     * Has no fallback, unlike getRefund_price, so it can return null.
     */
    public String getRefund_price_before() {
        return refund_price_before;
    }

    public void setRefund_price_before(String refund_price_before) {
        this.refund_price_before = refund_price_before;
    }

    public String getActually_pay() {
        return actually_pay;
    }

    public void setActually_pay(String actually_pay) {
        this.actually_pay = actually_pay;
    }

    public String getChange_return() {
        return change_return;
    }

    public void setChange_return(String change_return) {
        this.change_return = change_return;
    }

    public String getLeft_deal() {
        return left_deal;
    }

    public void setLeft_deal(String left_deal) {
        this.left_deal = left_deal;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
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

    public String getTotal_off() {
        return total_off;
    }

    public void setTotal_off(String total_off) {
        this.total_off = total_off;
    }

    public String getReduce() {
        return reduce;
    }

    public void setReduce(String reduce) {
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

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscount_reason() {
        return discount_reason;
    }

    public void setDiscount_reason(String discount_reason) {
        this.discount_reason = discount_reason;
    }

    public String getFull_dis_rate() {
        return full_dis_rate;
    }

    public void setFull_dis_rate(String full_dis_rate) {
        this.full_dis_rate = full_dis_rate;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public String getPacking_fee() {
        return packing_fee;
    }

    public void setPacking_fee(String packing_fee) {
        this.packing_fee = packing_fee;
    }

    public String getFreight_relief() {
        return freight_relief;
    }

    public void setFreight_relief(String freight_relief) {
        this.freight_relief = freight_relief;
    }

    public String getFirst_discount() {
        return first_discount;
    }

    public void setFirst_discount(String first_discount) {
        this.first_discount = first_discount;
    }

    public void setGet_goods_time(String get_goods_time) {
        this.get_goods_time = get_goods_time;
    }

    public String getAccept_time() {
        return accept_time;
    }

    public void setAccept_time(String accept_time) {
        this.accept_time = accept_time;
    }

    public String getTableware_num() {
        return tableware_num;
    }

    public void setTableware_num(String tableware_num) {
        this.tableware_num = tableware_num;
    }

    /**
     * Returns 0 on a fresh instance because the field starts at 0.
     */
    public int getOut_time_confirm() {
        return out_time_confirm;
    }

    public void setOut_time_confirm(int out_time_confirm) {
        this.out_time_confirm = out_time_confirm;
    }

    public String getJoin_order_number() {
        return join_order_number;
    }

    public void setJoin_order_number(String join_order_number) {
        this.join_order_number = join_order_number;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    /**
     * Two-step result: empty text, as judged by StringUtils.isEmpty, yields "0"; any other text is
     * handed to StringUtils.getFirstRate and its result is returned, so the caller never sees the
     * raw stored string.
     */
    public String getCost_rate() {
        if (StringUtils.isEmpty(cost_rate)) {
            return "0";
        }
        return StringUtils.getFirstRate(cost_rate);
    }

    /**
     * Stores the raw rate text; getCost_rate does the defaulting and the getFirstRate step each
     * time it is read.
     */
    public void setCost_rate(String cost_rate) {
        this.cost_rate = cost_rate;
    }

    /**
     * Same rule as getCost_rate: empty text yields "0", other text returns
     * StringUtils.getFirstRate of the stored value.
     */
    public String getTaxes_rate() {
        if (StringUtils.isEmpty(taxes_rate)) {
            return "0";
        }
        return StringUtils.getFirstRate(taxes_rate);
    }

    /**
     * Stores the raw rate text; processing happens only in getTaxes_rate.
     */
    public void setTaxes_rate(String taxes_rate) {
        this.taxes_rate = taxes_rate;
    }

    /**
     * Accessor for the _id field; it is separate from getOrder_id and returns null until set_id is
     * called.
     */
    public String get_id() {
        return _id;
    }

    /**
     * The parameter is named id but writes the _id field.
     */
    public void set_id(String id) {
        this._id = id;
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

    public String getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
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

    public String getDep_flag() {
        return dep_flag;
    }

    public void setDep_flag(String dep_flag) {
        this.dep_flag = dep_flag;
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

    public String getRefund_count() {
        return refund_count;
    }

    public void setRefund_count(String refund_count) {
        this.refund_count = refund_count;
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

    public int getRefund_dish_num() {
        return refund_dish_num;
    }

    public void setRefund_dish_num(int refund_dish_num) {
        this.refund_dish_num = refund_dish_num;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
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

    public String getPay_operator_type() {
        return pay_operator_type;
    }

    public void setPay_operator_type(String pay_operator_type) {
        this.pay_operator_type = pay_operator_type;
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

    public String getOrder_status_name() {
        return order_status_name;
    }

    public void setOrder_status_name(String order_status_name) {
        this.order_status_name = order_status_name;
    }

    public String getOrder_mode() {
        return order_mode;
    }

    public void setOrder_mode(String order_mode) {
        this.order_mode = order_mode;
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

    /**
     * With no setter call this returns 0, the offline-payment code.
     */
    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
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

    public String getConsumer_id() {
        return consumer_id;
    }

    public void setConsumer_id(String consumer_id) {
        this.consumer_id = consumer_id;
    }

    public int getFood_time() {
        return food_time;
    }

    public void setFood_time(int food_time) {
        this.food_time = food_time;
    }

    public int getComment_status() {
        return comment_status;
    }

    public void setComment_status(int comment_status) {
        this.comment_status = comment_status;
    }

    public String getTake_food_code() {
        return take_food_code;
    }

    public void setTake_food_code(String take_food_code) {
        this.take_food_code = take_food_code;
    }

    public int getIsH5Scan() {
        return isH5Scan;
    }

    public void setIsH5Scan(int isH5Scan) {
        this.isH5Scan = isH5Scan;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    /**
     * Returns the stored coupon object itself, or null when none was set.
     */
    public CouponCodeResponse getTaken_coupon() {
        return taken_coupon;
    }

    /**
     * Keeps the caller's reference; for the order to serialize, the coupon object must be
     * serializable too.
     */
    public void setTaken_coupon(CouponCodeResponse taken_coupon) {
        this.taken_coupon = taken_coupon;
    }

    public String getTable_key() {
        return table_key;
    }

    public void setTable_key(String table_key) {
        this.table_key = table_key;
    }


    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    /**
     * Returns the stored map itself, not a copy, or null when none was set.
     */
    public Map<String, DishBean> getDish_data() {
        return dish_data;
    }

    /**
     * Stores the caller's map reference; later edits to that map show through getDish_data.
     */
    public void setDish_data(Map<String, DishBean> dish_data) {
        this.dish_data = dish_data;
    }

    public String getTakeOutNumber() {
        return takeOutNumber;
    }

    public void setTakeOutNumber(String takeOutNumber) {
        this.takeOutNumber = takeOutNumber;
    }

    public String getPay_operator_equipment() {
        return pay_operator_equipment;
    }

    public void setPay_operator_equipment(String pay_operator_equipment) {
        this.pay_operator_equipment = pay_operator_equipment;
    }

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

    public int getWithdraw_operator_id() {
        return withdraw_operator_id;
    }

    public void setWithdraw_operator_id(int withdraw_operator_id) {
        this.withdraw_operator_id = withdraw_operator_id;
    }

    public String getWithdraw_operator_name() {
        return withdraw_operator_name;
    }

    public void setWithdraw_operator_name(String withdraw_operator_name) {
        this.withdraw_operator_name = withdraw_operator_name;
    }

    public String getMember_phone() {
        return member_phone;
    }

    public void setMember_phone(String member_phone) {
        this.member_phone = member_phone;
    }

    public String getDiscount_set() {
        return discount_set;
    }

    public void setDiscount_set(String discount_set) {
        this.discount_set = discount_set;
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

    public int getReminder_order() {
        return reminder_order;
    }

    public void setReminder_order(int reminder_order) {
        this.reminder_order = reminder_order;
    }

    /**
     * Returns the flag text as set, or null; no default is applied.
     */
    public String getFull_dis_rate_flag() {
        return full_dis_rate_flag;
    }

    public void setFull_dis_rate_flag(String full_dis_rate_flag) {
        this.full_dis_rate_flag = full_dis_rate_flag;
    }

    public String getRec_sts() {
        return rec_sts;
    }

    public void setRec_sts(String rec_sts) {
        this.rec_sts = rec_sts;
    }

    /**
     * Returns the page index as text; callers parse it and must handle null.
     */
    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getException_note() {
        return exception_note;
    }

    public void setException_note(String exception_note) {
        this.exception_note = exception_note;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public String getDelivery_flag() {
        return delivery_flag;
    }

    public void setDelivery_flag(String delivery_flag) {
        this.delivery_flag = delivery_flag;
    }

    public String getDep_address() {
        return dep_address;
    }

    public void setDep_address(String dep_address) {
        this.dep_address = dep_address;
    }

    public String getCust_address() {
        return cust_address;
    }

    public void setCust_address(String cust_address) {
        this.cust_address = cust_address;
    }

    /**
     * Returns null when unset, not "0", so the "not handled" case must also cover null.
     */
    public String getRefund_flag() {
        return refund_flag;
    }

    public void setRefund_flag(String refund_flag) {
        this.refund_flag = refund_flag;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    /**
     * Returns "" until a delivery time is set, because of the field's initial value.
     */
    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    /**
     * Returns "" until set, because of the field's initial value.
     */
    public String getDelivery_number() {
        return delivery_number;
    }

    public void setDelivery_number(String delivery_number) {
        this.delivery_number = delivery_number;
    }

    public String getDelivery_mobile() {
        return delivery_mobile;
    }

    public void setDelivery_mobile(String delivery_mobile) {
        this.delivery_mobile = delivery_mobile;
    }

    public String getDelivery_ride_name() {
        return delivery_ride_name;
    }

    public void setDelivery_ride_name(String delivery_ride_name) {
        this.delivery_ride_name = delivery_ride_name;
    }

    public String getToken() {
        return token;
    }

    /**
     * Stores the token as given; it travels with the rest of the order if the object is
     * serialized.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
