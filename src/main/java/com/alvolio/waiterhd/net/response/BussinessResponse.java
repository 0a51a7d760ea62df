/*
 * Holds one store's settings as plain properties. fastjson fills them from JSON and writes them
 * back, binding each key to the get/set pair whose name matches it. Every field has a getter and a
 * setter that read or write it directly, with no checks, parsing or conversion. Numbers and on/off
 * switches therefore stay as the raw strings received, and null means the value was never set. A
 * few fields start with non-null defaults that remain until a setter overwrites them. Three extra
 * accessor pairs share a field with another pair, so writing through either name changes what both
 * return.
 */
package com.alvolio.waiterhd.net.response;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * Implements Serializable without custom writeObject or readObject methods. Java serialization
 * therefore copies every field exactly as it stands, including the initial defaults below. Each
 * field is a String or an int, and both types serialize without extra work.
 */
public class BussinessResponse implements Serializable {

    /**
     * Replaces Object's class-name-and-hash output with a fastjson rendering of the object. The
     * NonNull annotation only informs lint and IDE checks and is not enforced at runtime.
     */
    @Override
    @NonNull
    public String toString() {
        // fastjson builds the text from the public getters, so each getter contributes one key
        // named after it: getMember_sts gives member_sts. Under fastjson's default settings,
        // properties whose value is null are left out, while the int expire_month is always
        // written. A freshly built object therefore renders only its defaults, such as member_sts
        // "0", settle_time "00", expire_month 1 and table_id "-1".
        return JSON.toJSONString(this);
    }

    /**
     * Starts as "0" rather than null, so reading it before any value arrives yields "0". If the
     * object is built with the implicit constructor and only the keys present in the input are
     * set, an omitted key leaves this default in place.
     */
    private String member_sts = "0";

    /**
     * Same pattern as member_sts. Because of the "0" default, Integer.parseInt or new BigDecimal
     * on an untouched object gets 0 instead of failing on null.
     */
    private String take_out_service_charge = "0";

    /**
     * Returns "0" until setMember_sts runs, and returns whatever was last stored after that.
     */
    public String getMember_sts() {
        return member_sts;
    }

    /**
     * Stores the argument without validation, so passing null replaces the "0" default with null,
     * and later readers lose the non-null guarantee.
     */
    public void setMember_sts(String member_sts) {
        this.member_sts = member_sts;
    }

    /**
     * Returns "0" on an object where setTake_out_service_charge has never been called.
     */
    public String getTake_out_service_charge() {
        return take_out_service_charge;
    }

    /**
     * Accepts any text or null unchanged. A value such as "5.00" is kept as written and is not
     * normalised.
     */
    public void setTake_out_service_charge(String take_out_service_charge) {
        this.take_out_service_charge = take_out_service_charge;
    }

    /**
     * From here on, a field without an initializer stays null until its setter runs. The getter
     * name, not the field name, sets the key fastjson uses for it.
     */
    private String order_synergy;
    private String on_account;//挂账开关
    /**
     * Defaults to the two-character "00", not "0" like other defaults in this class. A test such
     * as "0".equals(settle_time) is false for the untouched value.
     */
    private String settle_time = "00";//报表统计时间
    private String msg_member_card_pay;//是否手机验证码支付
    private String scan_auto_accept;//是否接受订单
    private String scan_auto_print_makebill;//是否接单自动打印
    private String reject_time;//拒绝理由
    private String add_dish_receive; //后付加菜是否小票和厨打
    private String member_give_type;//赠送类型 1 充值赠送积分 2 购买积分赠送积分
    private String fix_info_json;//固定赠送积分json
    private String ratio_info_json;//按比例赠送积分json
    private String recharge_expire_date;
    /**
     * The only primitive field in the class. It can never be null, starts at 1, and toString
     * always emits it. setExpire_month stores zero or negative arguments unchanged.
     */
    private int expire_month = 1;//充值后多久过期，单位：月
    private String integral_expire_date;//积分过期时间，不设置传-1
    /**
     * The Deprecated mark is on this private field only. The public getMember_across_store and
     * setMember_across_store carry no mark, so callers compile without deprecation warnings. The
     * field still starts as "0" and is still serialized through those accessors.
     */
    @Deprecated
    private String member_across_store = "0";//会员卡是否跨店使用，默认不是，0：否
    /**
     * Defaults to the empty string rather than null, so calling length() or isEmpty() on it before
     * a value arrives does not throw. A null check alone cannot tell whether it was ever set.
     */
    private String invoice_info = "";//发票抬头
    private String member_recharge = "0";// 0:零钱  1：现金支付
    /**
     * Reached through two accessor pairs, getPrint_type/setPrint_type and
     * getPrString_type/setPrString_type, and both pairs read and write this one field.
     */
    private String print_type;//0：80mm 1:58mm 2:80mm金额不打印
    /**
     * Shared in the same way by getPrint_daily_order and getPrString_daily_order and their
     * setters.
     */
    private String print_daily_order; //是否打印日单
    /**
     * Shared in the same way by getPrint_jane_daily and getPrString_jane_daily and their setters.
     */
    private String print_jane_daily;//打印机是否开启厨打
    /**
     * Defaults to "-1" rather than null, so a null test never detects an unset table; comparing
     * with "-1" does.
     */
    private String table_id = "-1";
    /**
     * Non-null "0" default, in the same way as member_sts.
     */
    private String shift_duty = "0";//是否开启交接班
    private String order_mode;//下单模式 0：可以加单，1：只能加一次单，2：不能加单，仅结单
    private String print_logo;//打印logo图片
    private String order_no;//订单号规则 0:默认, 1：时间加序号， 2：时间加商家号， 3：自定义
    private String clean_table_type; //清台方式 0:新网页 1:旧网页
    private String left_deal;//提前多少天操作'\'确认订单\
    private String sign_dish_display;// 是否显示当天推荐菜品
    private String banner_display;//  是否显示头部6张照片
    private String banner_url;//  头部6张照片的url
    private String call_item;// 是否开启呼叫'\'handUp \
    /**
     * Kept under the same spelling by getCall_Stringerval and setCall_Stringerval, so its output
     * key is call_Stringerval.
     */
    private String call_Stringerval;// 呼叫时间
    private String deal_item;//是否开启'\'下单提醒\    '
    /**
     * fastjson lowercases only the first letter after get, so getFaher_ID gives the output key
     * faher_ID with the uppercase ID kept.
     */
    private String faher_ID;// 商家账号的教父账号id
    private String open_invt_warning;//开启自动库存
    private String invt_warning;//库存提醒阈值
    private String invt_estimate_clear;//提前几天提醒使用完
    private String invt_remind_way;// 提醒方式
    private String create_time;// 创建时间
    private String update_time;// 更新时间
    private String auto_reply;// 自动回复 0:关闭 1:开启
    private String reply_note;//自动回复内容
    private String prompt; //微信打印对小票的备注
    private String pay_type;//后付款 0:主动买单 1 : 自动买单
    private String deal_max_id;//\'- 之前订单的最大id\
    private String id;//操作序列表的主键
    private String dep_id;//\'商家门店ID\'
    private String discount_status;//是否打折 0:关闭 1:开启
    private String company_name;//公司名称
    private String business_register_num;//'商家营业执照;
    private String server_taxes;//商家服务费开关
    private String taxes_rate;//'商家服务费;
    private String server_cost;//商家位上费开关;
    private String cost_rate;//'商家位上费;
    private String server_rate_num;//'商家位上费人数;
    private String billing_number;//'自定义后付小票编号;
    private String billing_number_record;// '资格证号;
    private String print_info;//'小票头';
    private String init_petty_cash;//'初始备用金 ',
    private String is_member_points;//'会员积分等级0:关 1:开',
    private String each_cost;//'消费金额获取积分消费金额',
    private String each_cost_points;//'消费金额获取积分积分数',
    private String opening_points;// '注册赠送积分',
    private String deduct_one_coin_points;// '多少积分抵一元',
    private String withdrawal_not_more_than_order;//'提现金额不大于本金分配比例',
    /**
     * Exposed as open_String_screen through its accessors, spelled as the field is.
     */
    private String open_String_screen;//'商家子屏幕 0:开启 1:关闭',
    private String order_play;// '有订单播报是否循环播报 0:关 1:开',
    private String order_info;// '界面活动商品发布信息',
    private String default_img;//'商品详情默认图片',
    private String unorder_play;//'不接单语言播报是否循环播报 0:关 1:开',
    private String shuffling_img;//'轮播图切换图片',
    private String shuffling_switch_time;//'轮播图切换时间间隔-秒',
    /**
     * The getter getTakeOut_sts keeps the inner capital, so the output key is takeOut_sts, not a
     * snake_case form.
     */
    private String takeOut_sts;//'外卖支付 0:启用 1:关闭 \',
    private String scan_order;//是否可以to-go
    private String only_order;// '仅接单',
    private String take_out_pay;//外带支付时间
    private String delivery_sts;
    private String delivery_time;
    private String delivery_create_time;
    private String has_delivery;
    /**
     * auto_accept and auto_print_makebill are separate fields from scan_auto_accept and
     * scan_auto_print_makebill. Nothing in this class copies one pair into the other.
     */
    private String auto_accept;
    private String auto_print_makebill;
    private String merchant_bill;


    private String business_hours;//营业时间
    private String send_time;//配送时间
    private String start_send_amount;//起送金额
    private String packing_fee;//厨房费
    private String service_tax;//服务费比例
    private String send_fee;//配送费
    private String delivery_dep_notice;//门店公告
    private String delivery_top_banner;//排版1   1: 文字展示, 2：图片展示
    private String delivery_menu_banner;//排版2   1: 文字展示, 2：图片展示
    private String delivery_dep_environment;//门店环境
    private String company_id;//公司编号

    private String dep_comp_name;//公司名
    private String dep_comp_short_name;//公司简称
    private String dep_sts;//公司状态  0:启用 1:关闭',
    private String dep_shopowner;//店主全名',
    private String dep_logo;//店铺图标',
    private String dep_mobile;//联系电话',
    private String dep_phone;//商铺固定号码',
    private String dep_type;//商铺类型  0:批发 1:零售',
    private String start_business_time;//营业开始时间',
    private String dep_address;//营业地址',
    private String open_time_start;//营业开始时间', 仅用于商家后台
    private String open_time_end;//营业结束时间' ,
    private String food_type;// 类型 中文',
    private String food_type_id;// 类型集合',
    private String food_type_cn;//类型集合   中文',
    private String food_type_en;//类型集合   En',
    private String food_type_my;//类型集合   My',
    private String dep_note;//商铺描述',
    private String account_id;//账户号',
    private String scan_type;// 0:固定后付\,1:现付\或后付',
    private String dep_images;// 前台展示图片的集合',
    private String recommend_images;//后台图片比例切割的集合 5张',
    //后台配置的分割得到地区列表
    private String token;
    private String table;
    private String set;
    /**
     * Independent of create_time, since the two spellings are separate fields with separate
     * accessors. Setting one leaves the other unchanged, and toString can emit both keys.
     */
    private String creat_time;
    /**
     * city_id and city_area are separate from cityId and cityArea, and from the cityArea language
     * variants below. Both naming styles appear as distinct keys on output, and nothing here keeps
     * them equal.
     */
    private String city_id;
    private String city_area;
    private String business_area_id;
    private String business_area;
    private String halal;
    private String cityId;
    private String cityArea;
    private String cityAreaEn;
    private String cityAreaMy;
    private String cityAreaCn;
    /**
     * The state_area language variants are four independent strings. Setting one does not fill or
     * clear the others.
     */
    private String state_id;
    private String state_area;
    private String state_area_en;
    private String state_area_my;
    private String state_area_cn;
    private String postal_code;
    private String email;
    private String show_dish_price;// 是否显示价格0.不 1.是
    /**
     * Stored as text. Any numeric use needs parsing outside this class, and the value is null
     * until set.
     */
    private String lan;
    private String lon;
    /**
     * Stored as text, so modes must be compared as strings, for example
     * "6".equals(getBusiness_model()), not with == on a literal or an int.
     */
    private String business_model;// 商家模式：3 后付流水模式6 to go模式
    /**
     * Null until set, so it matches neither of the two listed values.
     */
    private String settle_order_version;//清单结单 0老版,1新版


    public String getOrder_synergy() {
        return order_synergy;
    }

    public void setOrder_synergy(String order_synergy) {
        this.order_synergy = order_synergy;
    }

    public String getOn_account() {
        return on_account;
    }

    public void setOn_account(String on_account) {
        this.on_account = on_account;
    }

    /**
     * Returns "00" until setSettle_time runs.
     */
    public String getSettle_time() {
        return settle_time;
    }

    public void setSettle_time(String settle_time) {
        this.settle_time = settle_time;
    }

    public String getMsg_member_card_pay() {
        return msg_member_card_pay;
    }

    public void setMsg_member_card_pay(String msg_member_card_pay) {
        this.msg_member_card_pay = msg_member_card_pay;
    }

    public String getScan_auto_accept() {
        return scan_auto_accept;
    }

    public void setScan_auto_accept(String scan_auto_accept) {
        this.scan_auto_accept = scan_auto_accept;
    }

    public String getScan_auto_print_makebill() {
        return scan_auto_print_makebill;
    }

    public void setScan_auto_print_makebill(String scan_auto_print_makebill) {
        this.scan_auto_print_makebill = scan_auto_print_makebill;
    }

    public String getReject_time() {
        return reject_time;
    }

    public void setReject_time(String reject_time) {
        this.reject_time = reject_time;
    }

    public String getAdd_dish_receive() {
        return add_dish_receive;
    }

    public void setAdd_dish_receive(String add_dish_receive) {
        this.add_dish_receive = add_dish_receive;
    }

    /**
     * Returns the raw code string; this class never converts it to a number.
     */
    public String getMember_give_type() {
        return member_give_type;
    }

    public void setMember_give_type(String member_give_type) {
        this.member_give_type = member_give_type;
    }

    /**
     * Returns the JSON text as an unparsed String. This class does not parse or check it, so
     * invalid JSON is stored and returned as given.
     */
    public String getFix_info_json() {
        return fix_info_json;
    }

    public void setFix_info_json(String fix_info_json) {
        this.fix_info_json = fix_info_json;
    }

    /**
     * Same as getFix_info_json: raw, unparsed JSON text, or null when never set.
     */
    public String getRatio_info_json() {
        return ratio_info_json;
    }

    public void setRatio_info_json(String ratio_info_json) {
        this.ratio_info_json = ratio_info_json;
    }

    public String getRecharge_expire_date() {
        return recharge_expire_date;
    }

    public void setRecharge_expire_date(String recharge_expire_date) {
        this.recharge_expire_date = recharge_expire_date;
    }

    /**
     * Returns 1 on an untouched object, because the field is an int with an initializer.
     */
    public int getExpire_month() {
        return expire_month;
    }

    /**
     * Stores the int as given; there is no lower bound.
     */
    public void setExpire_month(int expire_month) {
        this.expire_month = expire_month;
    }

    /**
     * Starts as null; this class supplies no value of its own.
     */
    public String getIntegral_expire_date() {
        return integral_expire_date;
    }

    public void setIntegral_expire_date(String integral_expire_date) {
        this.integral_expire_date = integral_expire_date;
    }

    public String getMember_across_store() {
        return member_across_store;
    }

    /**
     * Not deprecated itself, so callers receive no compiler warning when they use it.
     */
    public void setMember_across_store(String member_across_store) {
        this.member_across_store = member_across_store;
    }

    public String getInvoice_info() {
        return invoice_info;
    }

    public void setInvoice_info(String invoice_info) {
        this.invoice_info = invoice_info;
    }

    /**
     * Returns "0" until a setter replaces it.
     */
    public String getMember_recharge() {
        return member_recharge;
    }

    public void setMember_recharge(String member_recharge) {
        this.member_recharge = member_recharge;
    }

    public String getPrint_type() {
        return print_type;
    }

    public void setPrint_type(String print_type) {
        this.print_type = print_type;
    }

    public String getPrint_daily_order() {
        return print_daily_order;
    }

    public void setPrint_daily_order(String print_daily_order) {
        this.print_daily_order = print_daily_order;
    }

    public String getPrint_jane_daily() {
        return print_jane_daily;
    }

    public void setPrint_jane_daily(String print_jane_daily) {
        this.print_jane_daily = print_jane_daily;
    }

    /**
     * Returns "-1" on an untouched object.
     */
    public String getTable_id() {
        return table_id;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDep_id() {
        return dep_id;
    }

    public void setDep_id(String dep_id) {
        this.dep_id = dep_id;
    }

    public String getOrder_mode() {
        return order_mode;
    }

    public void setOrder_mode(String order_mode) {
        this.order_mode = order_mode;
    }

    /**
     * A second getter for print_type. fastjson treats it as its own property, so when print_type
     * is non-null toString emits the value twice, once as print_type and once as prString_type.
     */
    public String getPrString_type() {
        return print_type;
    }

    /**
     * Writes print_type, so a value set here is what getPrint_type returns next, and the reverse
     * also holds.
     */
    public void setPrString_type(String print_type) {
        this.print_type = print_type;
    }

    public String getClean_table_type() {
        return clean_table_type;
    }

    public void setClean_table_type(String clean_table_type) {
        this.clean_table_type = clean_table_type;
    }

    public String getLeft_deal() {
        return left_deal;
    }

    public void setLeft_deal(String left_deal) {
        this.left_deal = left_deal;
    }

    public String getSign_dish_display() {
        return sign_dish_display;
    }

    public void setSign_dish_display(String sign_dish_display) {
        this.sign_dish_display = sign_dish_display;
    }

    public String getBanner_display() {
        return banner_display;
    }

    public void setBanner_display(String banner_display) {
        this.banner_display = banner_display;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public String getCall_item() {
        return call_item;
    }

    public void setCall_item(String call_item) {
        this.call_item = call_item;
    }

    public String getCall_Stringerval() {
        return call_Stringerval;
    }

    public void setCall_Stringerval(String call_Stringerval) {
        this.call_Stringerval = call_Stringerval;
    }

    public String getDeal_item() {
        return deal_item;
    }

    public void setDeal_item(String deal_item) {
        this.deal_item = deal_item;
    }

    public String getFaher_ID() {
        return faher_ID;
    }

    public void setFaher_ID(String faher_ID) {
        this.faher_ID = faher_ID;
    }

    public String getOpen_invt_warning() {
        return open_invt_warning;
    }

    public void setOpen_invt_warning(String open_invt_warning) {
        this.open_invt_warning = open_invt_warning;
    }

    public String getInvt_warning() {
        return invt_warning;
    }

    public void setInvt_warning(String invt_warning) {
        this.invt_warning = invt_warning;
    }

    public String getInvt_estimate_clear() {
        return invt_estimate_clear;
    }

    public void setInvt_estimate_clear(String invt_estimate_clear) {
        this.invt_estimate_clear = invt_estimate_clear;
    }

    public String getInvt_remind_way() {
        return invt_remind_way;
    }

    public void setInvt_remind_way(String invt_remind_way) {
        this.invt_remind_way = invt_remind_way;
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

    public String getAuto_reply() {
        return auto_reply;
    }

    public void setAuto_reply(String auto_reply) {
        this.auto_reply = auto_reply;
    }

    public String getReply_note() {
        return reply_note;
    }

    public void setReply_note(String reply_note) {
        this.reply_note = reply_note;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getDeal_max_id() {
        return deal_max_id;
    }

    public void setDeal_max_id(String deal_max_id) {
        this.deal_max_id = deal_max_id;
    }

    public String getDiscount_status() {
        return discount_status;
    }

    public void setDiscount_status(String discount_status) {
        this.discount_status = discount_status;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getBusiness_register_num() {
        return business_register_num;
    }

    public void setBusiness_register_num(String business_register_num) {
        this.business_register_num = business_register_num;
    }

    public String getServer_taxes() {
        return server_taxes;
    }

    public void setServer_taxes(String server_taxes) {
        this.server_taxes = server_taxes;
    }

    /**
     * Returns the rate as text, so "6" and "6.00" compare unequal as strings even though they
     * parse to the same number.
     */
    public String getTaxes_rate() {
        return taxes_rate;
    }

    public void setTaxes_rate(String taxes_rate) {
        this.taxes_rate = taxes_rate;
    }

    public String getServer_cost() {
        return server_cost;
    }

    public void setServer_cost(String server_cost) {
        this.server_cost = server_cost;
    }

    public String getCost_rate() {
        return cost_rate;
    }

    public void setCost_rate(String cost_rate) {
        this.cost_rate = cost_rate;
    }

    public String getServer_rate_num() {
        return server_rate_num;
    }

    public void setServer_rate_num(String server_rate_num) {
        this.server_rate_num = server_rate_num;
    }

    public String getBilling_number() {
        return billing_number;
    }

    public void setBilling_number(String billing_number) {
        this.billing_number = billing_number;
    }

    public String getBilling_number_record() {
        return billing_number_record;
    }

    public void setBilling_number_record(String billing_number_record) {
        this.billing_number_record = billing_number_record;
    }

    public String getPrint_info() {
        return print_info;
    }

    public void setPrint_info(String print_info) {
        this.print_info = print_info;
    }

    /**
     * Kept as text; any arithmetic needs parsing outside this class, and null must be handled
     * before that.
     */
    public String getInit_petty_cash() {
        return init_petty_cash;
    }

    public void setInit_petty_cash(String init_petty_cash) {
        this.init_petty_cash = init_petty_cash;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getIs_member_points() {
        return is_member_points;
    }

    public void setIs_member_points(String is_member_points) {
        this.is_member_points = is_member_points;
    }

    public String getEach_cost() {
        return each_cost;
    }

    public void setEach_cost(String each_cost) {
        this.each_cost = each_cost;
    }

    public String getEach_cost_points() {
        return each_cost_points;
    }

    public void setEach_cost_points(String each_cost_points) {
        this.each_cost_points = each_cost_points;
    }

    public String getOpening_points() {
        return opening_points;
    }

    public void setOpening_points(String opening_points) {
        this.opening_points = opening_points;
    }

    /**
     * Text count with no conversion; "100" stays the String "100".
     */
    public String getDeduct_one_coin_points() {
        return deduct_one_coin_points;
    }

    public void setDeduct_one_coin_points(String deduct_one_coin_points) {
        this.deduct_one_coin_points = deduct_one_coin_points;
    }

    public String getWithdrawal_not_more_than_order() {
        return withdrawal_not_more_than_order;
    }

    public void setWithdrawal_not_more_than_order(String withdrawal_not_more_than_order) {
        this.withdrawal_not_more_than_order = withdrawal_not_more_than_order;
    }

    public String getOpen_String_screen() {
        return open_String_screen;
    }

    public void setOpen_String_screen(String open_String_screen) {
        this.open_String_screen = open_String_screen;
    }

    public String getOrder_play() {
        return order_play;
    }

    public void setOrder_play(String order_play) {
        this.order_play = order_play;
    }

    public String getDefault_img() {
        return default_img;
    }

    public void setDefault_img(String default_img) {
        this.default_img = default_img;
    }

    public String getUnorder_play() {
        return unorder_play;
    }

    public void setUnorder_play(String unorder_play) {
        this.unorder_play = unorder_play;
    }

    public String getShuffling_img() {
        return shuffling_img;
    }

    public void setShuffling_img(String shuffling_img) {
        this.shuffling_img = shuffling_img;
    }

    /**
     * Interval kept as text and null when unset; the class does not parse it.
     */
    public String getShuffling_switch_time() {
        return shuffling_switch_time;
    }

    public void setShuffling_switch_time(String shuffling_switch_time) {
        this.shuffling_switch_time = shuffling_switch_time;
    }

    public String getTakeOut_sts() {
        return takeOut_sts;
    }

    public void setTakeOut_sts(String takeOut_sts) {
        this.takeOut_sts = takeOut_sts;
    }

    public String getScan_order() {
        return scan_order;
    }

    public void setScan_order(String scan_order) {
        this.scan_order = scan_order;
    }

    public String getOnly_order() {
        return only_order;
    }

    public void setOnly_order(String only_order) {
        this.only_order = only_order;
    }

    /**
     * A second getter for print_daily_order. Like getPrString_type, it adds a prString_daily_order
     * key to toString output whenever the field is non-null.
     */
    public String getPrString_daily_order() {
        return print_daily_order;
    }

    /**
     * Writes print_daily_order, so getPrint_daily_order sees the value stored here.
     */
    public void setPrString_daily_order(String print_daily_order) {
        this.print_daily_order = print_daily_order;
    }

    /**
     * A second getter for print_jane_daily, emitted on output as prString_jane_daily next to
     * print_jane_daily.
     */
    public String getPrString_jane_daily() {
        return print_jane_daily;
    }

    /**
     * Writes print_jane_daily, shared with setPrint_jane_daily; whichever setter runs last decides
     * the stored value.
     */
    public void setPrString_jane_daily(String print_jane_daily) {
        this.print_jane_daily = print_jane_daily;
    }

    public String getTake_out_pay() {
        return take_out_pay;
    }

    public void setTake_out_pay(String take_out_pay) {
        this.take_out_pay = take_out_pay;
    }

    public String getPrint_logo() {
        return print_logo;
    }

    public void setPrint_logo(String print_logo) {
        this.print_logo = print_logo;
    }

    public String getDelivery_sts() {
        return delivery_sts;
    }

    public void setDelivery_sts(String delivery_sts) {
        this.delivery_sts = delivery_sts;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getDelivery_create_time() {
        return delivery_create_time;
    }

    public void setDelivery_create_time(String delivery_create_time) {
        this.delivery_create_time = delivery_create_time;
    }

    public String getHas_delivery() {
        return has_delivery;
    }

    public void setHas_delivery(String has_delivery) {
        this.has_delivery = has_delivery;
    }

    public String getAuto_accept() {
        return auto_accept;
    }

    public void setAuto_accept(String auto_accept) {
        this.auto_accept = auto_accept;
    }

    public String getAuto_print_makebill() {
        return auto_print_makebill;
    }

    public void setAuto_print_makebill(String auto_print_makebill) {
        this.auto_print_makebill = auto_print_makebill;
    }

    public String getMerchant_bill() {
        return merchant_bill;
    }

    public void setMerchant_bill(String merchant_bill) {
        this.merchant_bill = merchant_bill;
    }

    public String getOrder_info() {
        return order_info;
    }

    public void setOrder_info(String order_info) {
        this.order_info = order_info;
    }

    /**
     * Returned exactly as stored; the class does not split or validate the hours.
     */
    public String getBusiness_hours() {
        return business_hours;
    }

    public void setBusiness_hours(String business_hours) {
        this.business_hours = business_hours;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getStart_send_amount() {
        return start_send_amount;
    }

    public void setStart_send_amount(String start_send_amount) {
        this.start_send_amount = start_send_amount;
    }

    public String getPacking_fee() {
        return packing_fee;
    }

    public void setPacking_fee(String packing_fee) {
        this.packing_fee = packing_fee;
    }

    public String getService_tax() {
        return service_tax;
    }

    public void setService_tax(String service_tax) {
        this.service_tax = service_tax;
    }

    /**
     * Fee kept as text; null until set.
     */
    public String getSend_fee() {
        return send_fee;
    }

    public void setSend_fee(String send_fee) {
        this.send_fee = send_fee;
    }

    public String getDelivery_dep_notice() {
        return delivery_dep_notice;
    }

    public void setDelivery_dep_notice(String delivery_dep_notice) {
        this.delivery_dep_notice = delivery_dep_notice;
    }

    public String getDelivery_top_banner() {
        return delivery_top_banner;
    }

    public void setDelivery_top_banner(String delivery_top_banner) {
        this.delivery_top_banner = delivery_top_banner;
    }

    public String getDelivery_menu_banner() {
        return delivery_menu_banner;
    }

    public void setDelivery_menu_banner(String delivery_menu_banner) {
        this.delivery_menu_banner = delivery_menu_banner;
    }

    public String getDelivery_dep_environment() {
        return delivery_dep_environment;
    }

    public void setDelivery_dep_environment(String delivery_dep_environment) {
        this.delivery_dep_environment = delivery_dep_environment;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getDep_comp_name() {
        return dep_comp_name;
    }

    public void setDep_comp_name(String dep_comp_name) {
        this.dep_comp_name = dep_comp_name;
    }

    public String getDep_comp_short_name() {
        return dep_comp_short_name;
    }

    public void setDep_comp_short_name(String dep_comp_short_name) {
        this.dep_comp_short_name = dep_comp_short_name;
    }

    public String getDep_sts() {
        return dep_sts;
    }

    public void setDep_sts(String dep_sts) {
        this.dep_sts = dep_sts;
    }

    public String getDep_shopowner() {
        return dep_shopowner;
    }

    public void setDep_shopowner(String dep_shopowner) {
        this.dep_shopowner = dep_shopowner;
    }

    public String getDep_logo() {
        return dep_logo;
    }

    public void setDep_logo(String dep_logo) {
        this.dep_logo = dep_logo;
    }

    public String getDep_mobile() {
        return dep_mobile;
    }

    public void setDep_mobile(String dep_mobile) {
        this.dep_mobile = dep_mobile;
    }

    public String getDep_phone() {
        return dep_phone;
    }

    public void setDep_phone(String dep_phone) {
        this.dep_phone = dep_phone;
    }

    public String getDep_type() {
        return dep_type;
    }

    public void setDep_type(String dep_type) {
        this.dep_type = dep_type;
    }

    public String getStart_business_time() {
        return start_business_time;
    }

    public void setStart_business_time(String start_business_time) {
        this.start_business_time = start_business_time;
    }

    public String getDep_address() {
        return dep_address;
    }

    public void setDep_address(String dep_address) {
        this.dep_address = dep_address;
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

    public String getFood_type() {
        return food_type;
    }

    public void setFood_type(String food_type) {
        this.food_type = food_type;
    }

    public String getFood_type_id() {
        return food_type_id;
    }

    public void setFood_type_id(String food_type_id) {
        this.food_type_id = food_type_id;
    }

    public String getFood_type_cn() {
        return food_type_cn;
    }

    public void setFood_type_cn(String food_type_cn) {
        this.food_type_cn = food_type_cn;
    }

    public String getFood_type_en() {
        return food_type_en;
    }

    public void setFood_type_en(String food_type_en) {
        this.food_type_en = food_type_en;
    }

    public String getFood_type_my() {
        return food_type_my;
    }

    public void setFood_type_my(String food_type_my) {
        this.food_type_my = food_type_my;
    }

    public String getDep_note() {
        return dep_note;
    }

    public void setDep_note(String dep_note) {
        this.dep_note = dep_note;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    /**
     * Raw mode code as text; compare it with String.equals.
     */
    public String getScan_type() {
        return scan_type;
    }

    public void setScan_type(String scan_type) {
        this.scan_type = scan_type;
    }

    public String getDep_images() {
        return dep_images;
    }

    public void setDep_images(String dep_images) {
        this.dep_images = dep_images;
    }

    public String getRecommend_images() {
        return recommend_images;
    }

    public void setRecommend_images(String recommend_images) {
        this.recommend_images = recommend_images;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_area() {
        return city_area;
    }

    public void setCity_area(String city_area) {
        this.city_area = city_area;
    }

    public String getBusiness_area_id() {
        return business_area_id;
    }

    public void setBusiness_area_id(String business_area_id) {
        this.business_area_id = business_area_id;
    }

    public String getBusiness_area() {
        return business_area;
    }

    public void setBusiness_area(String business_area) {
        this.business_area = business_area;
    }

    public String getHalal() {
        return halal;
    }

    public void setHalal(String halal) {
        this.halal = halal;
    }

    public String getCreat_time() {
        return creat_time;
    }

    public void setCreat_time(String creat_time) {
        this.creat_time = creat_time;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public String getSet() {
        return set;
    }

    public void setSet(String set) {
        this.set = set;
    }

    public String getState_id() {
        return state_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public String getState_area() {
        return state_area;
    }

    public void setState_area(String state_area) {
        this.state_area = state_area;
    }

    public String getState_area_en() {
        return state_area_en;
    }

    public void setState_area_en(String state_area_en) {
        this.state_area_en = state_area_en;
    }

    public String getState_area_my() {
        return state_area_my;
    }

    public void setState_area_my(String state_area_my) {
        this.state_area_my = state_area_my;
    }

    public String getState_area_cn() {
        return state_area_cn;
    }

    public void setState_area_cn(String state_area_cn) {
        this.state_area_cn = state_area_cn;
    }

    /**
     * Distinct from getCity_id, and its output key is cityId.
     */
    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityArea() {
        return cityArea;
    }

    public void setCityArea(String cityArea) {
        this.cityArea = cityArea;
    }

    public String getCityAreaEn() {
        return cityAreaEn;
    }

    public void setCityAreaEn(String cityAreaEn) {
        this.cityAreaEn = cityAreaEn;
    }

    public String getCityAreaMy() {
        return cityAreaMy;
    }

    public void setCityAreaMy(String cityAreaMy) {
        this.cityAreaMy = cityAreaMy;
    }

    public String getCityAreaCn() {
        return cityAreaCn;
    }

    public void setCityAreaCn(String cityAreaCn) {
        this.cityAreaCn = cityAreaCn;
    }

    /**
     * Kept as a String, so leading zeros such as in "01000" are preserved, which an int field
     * would drop.
     */
    public String getPostal_code() {
        return postal_code;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Null until set, so "1".equals(getShow_dish_price()) is false both for "0" and for a value
     * that never arrived.
     */
    public String getShow_dish_price() {
        return show_dish_price;
    }

    public void setShow_dish_price(String show_dish_price) {
        this.show_dish_price = show_dish_price;
    }

    public String getLan() {
        return lan;
    }

    public void setLan(String lan) {
        this.lan = lan;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }


    /**
     * Returns "0" until setShift_duty runs.
     */
    public String getShift_duty() {
        return shift_duty;
    }

    public void setShift_duty(String shift_duty) {
        this.shift_duty = shift_duty;
    }

    public String getBusiness_model() {
        return business_model;
    }

    public void setBusiness_model(String business_model) {
        this.business_model = business_model;
    }

    /**
     * Returns null on an untouched object, so "1".equals(getSettle_order_version()) is false for
     * an unset value as well as for "0".
     */
    public String getSettle_order_version() {
        return settle_order_version;
    }

    /**
     * Stores any text, including values outside the two listed ones, with no check.
     */
    public void setSettle_order_version(String settle_order_version) {
        this.settle_order_version = settle_order_version;
    }

}
