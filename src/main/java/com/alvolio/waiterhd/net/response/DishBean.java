/*
 * Holds one dish as the ordering screens and cart use it: menu data, prices, promotion and gift
 * settings, set-menu and optional parts, lunch-box data, and cart state such as selection and
 * quantities. Most members are plain accessors; only getLeast_number, getDelLeast_number and
 * isBeYongTime compute anything. The two least-number methods pick a promotion key and a minimum
 * quantity, replacing them with the first weighed-spec entry when there is one. They then compare
 * that minimum with the count the application-wide dish control returns for a key built from the
 * dish id and box id. isBeYongTime checks the sell date range, weekday and time window through
 * TimeUtils.
 */
package com.alvolio.waiterhd.net.response;

import com.alibaba.fastjson.JSON;
import com.alvolio.waiterhd.base.bean.LunchBox;
import com.alvolio.waiterhd.base.bean.NoteItemBean;
import com.alvolio.waiterhd.base.bean.PrintBean;
import com.alvolio.waiterhd.base.bean.SpecailBean;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements Serializable, so Java serialization of an instance also serializes every non-null
 * field; LunchBox, PrintBean, the list element types and whatever object sits in adtNameMap must
 * be serializable too, or writing fails at runtime.
 */
public class DishBean implements Serializable {
    /**
     * When empty, isBeYongTime skips all sale-window checks. When it holds "start/end", it is
     * split on "/" and both parts are parsed with TimeUtils.DATE_FORMAT.
     */
    private String sell_date = "";//日期 为空 表示都可以卖，格式：开始日期/结束日期
    private String sell_week = "";//星期
    /**
     * isBeYongTime splits this on "-" into the start and end strings given to
     * TimeUtils.inTimeVerification.
     */
    private String sell_time = "";//时间，格式：开始时间-结束时间
    private String unit_type;//	单位类型
    /**
     * Only the exact value "2" makes the least-number methods read spec_detail.
     */
    private String weight_spec;//	称重类型 2为称重件
    /**
     * JSON array text parsed into SpecailBean objects; an empty string or "[]" counts as no spec,
     * and only the first element is ever used.
     */
    private String spec_detail;//称重规格
    /**
     * The sale-window check in isBeYongTime runs only when this equals "1".
     */
    private String sell_state;
    private String sell_satart_time;
    private String sell_end_time;
    private String back_money_amount = "";
    private int dish_inventory;
    private Object adtNameMap;
    /**
     * Last segment of both cart-count keys in the least-number methods, so the same dish in
     * different boxes is counted separately.
     */
    private int box_id;//盒饭id
    private LunchBox box; //  盒饭信息
    /**
     * Can be overwritten by getLeast_number and getDelLeast_number with the first spec entry's
     * value, so reading it through those getters may change it.
     */
    private int least_number; //最低购买数
    private List<PrintBean> print_info;//厨打
    private String fatherKey = "";//父菜品id
    private String dish_image;
    private int printer_id;
    private List<NoteItemBean> dish_chosen_notes; // 已选择属性
    private List<DishAdditionalBean> dishAdditionalSimpleVOList; // 加料
    private List<GiveDishsBean> give_dishs; //赠菜
    private String buy_dishes;  //买赠：主菜搭配赠菜
    private String salepmt_limit; //促销限制条件
    /**
     * Second segment of the promotion cart key unless a weighed spec supplies its own promotion
     * id.
     */
    private int salepmt_id;//	促销ID
    private String salepmt_type;//	类型
    private String salepmt_sts;//	状态
    /**
     * Third segment of the promotion cart key; a null value becomes the text "null" in that key.
     */
    private String salepmt_bg_flag;
    private float salepmt_price;//	金额
    private String salepmt_spec;//	折扣 ：多少折
    private int dep_id; //部门id
    private int dish_cook; //厨打类型
    private float dish_taste_price;//口味金额
    private float give_dish_price;//	赠菜价格（price）
    private float give_dish_member_price;//会员赠菜价格（price）
    private float member_price;//	会员价
    private float before_pmt_price;//	活动前价格
    private int give_num;//赠菜数量 总数量
    private int buy_num;//购买数量
    private boolean isGiveDish = false;//是否属于赠菜
    private int company_id;
    private List<DishChildBean> suits_list; //  套菜子菜品信息
    private List<OptionalDishBean> optional_list; //  可选件信息
    private String suits_desc; // 套菜描述
    private String suits_detail; // 套菜表
    private String optional_detail; // 可选表
    private String cartKey = ""; // 子菜品标识码
    private String dish_reason;
    private String input_time;
    private String img_rec_sts;
    private float additional_price;

    private boolean useMember = false;
    /**
     * When true, the least-number methods read the promotion-keyed count instead of the plain dish
     * count.
     */
    private boolean isCuxiao = false;
    private int use_promotion = 0;
    private int promotion_range = 0;
    /**
     * A separate flag from selected below, with its own getSeleted/setSeleted pair; setting one
     * does not change the other.
     */
    private boolean seleted;
    private int dish_id;
    private String dish_id_cart;
    private int dish_first_type;
    private int dish_status;
    private String dish_first_name;
    private String dish_first_name_en;
    private int dish_second_type;
    private String dish_second_name;
    private String dish_second_name_en;
    private String dish_name;
    private float dish_price;
    private float original_price;//原价
    private float total_original_price = 0;//原菜品总价(总原价：dish_price * total_count)
    private int dish_num;
    private String charactor_set;

    private boolean selected = false;//是否被选中
    /**
     * Starts at 1, so a dish built with either constructor is ordered one at a time unless
     * changed.
     */
    private int selectedNum = 1;//点餐时的默认数量为1
    private int selectedTakeOut = 0;//是否点外卖
    private int tmp_dish_num = 1;
    private float dish_total_price = 0;//菜品总价，此字段主要与 “dish_price” 字段比较
    private float dish_net_price_total = 0;//菜品净价总价，此字段主要与 “dish_price” 字段比较
    private boolean showDetail;
    /**
     * Starts as an empty list, so getTaste_set is non-null until setTaste_set stores null.
     */
    private List<TasteItem> taste_set = new ArrayList<>();
    /**
     * Starts as "0" rather than null, so it can be read as text without a null check until a
     * setter changes it.
     */
    private String dish_tag_id = "0"; // 厨打信息id
    private String dish_tag = ""; // 厨打信息
    private String dish_note;
    private int is_take_out = 0;//是否外卖

    private boolean beYongTime = false;
    /**
     * Starts true, so a new instance can be added to the cart until setEnabled(false) is called.
     */
    private boolean enabled = true;//进入菜品详情控制是否可点击添加到购物车

    private String change_set = "0";
    private String dish_remark = "";

    /**
     * Sets only name, price and count; every other field keeps its declared default, for example
     * selectedNum 1, enabled true and sell_date "".
     */
    public DishBean(String dish_name, float dish_price, int dish_num) {
        this.dish_name = dish_name;
        this.dish_price = dish_price;
        this.dish_num = dish_num;
    }

    /**
     * Needed because declaring the three-argument constructor removes Java's implicit no-argument
     * one, which reflection-based mappers and field-by-field construction rely on.
     */
    public DishBean() {
    }

    public float getDish_taste_price() {
        return dish_taste_price;
    }

    public void setDish_taste_price(float dish_taste_price) {
        this.dish_taste_price = dish_taste_price;
    }

    public List<NoteItemBean> getDish_chosen_notes() {
        return dish_chosen_notes;
    }

    public void setDish_chosen_notes(List<NoteItemBean> dish_chosen_notes) {
        this.dish_chosen_notes = dish_chosen_notes;
    }

    public String getDish_remark() {
        return dish_remark;
    }

    public void setDish_remark(String dish_remark) {
        this.dish_remark = dish_remark;
    }

    public String getChange_set() {
        return change_set;
    }

    public void setChange_set(String change_set) {
        this.change_set = change_set;
    }

    public int getSelectedTakeOut() {
        return selectedTakeOut;
    }

    public void setSelectedTakeOut(int selectedTakeOut) {
        this.selectedTakeOut = selectedTakeOut;
    }

    public LunchBox getBox() {
        return box;
    }

    public void setBox(LunchBox box) {
        this.box = box;
    }

    public int getBox_id() {
        return box_id;
    }

    public void setBox_id(int box_id) {
        this.box_id = box_id;
    }

    public List<PrintBean> getPrint_info() {
        return print_info;
    }

    public void setPrint_info(List<PrintBean> print_info) {
        this.print_info = print_info;
    }

    public int getDish_cook() {
        return dish_cook;
    }

    public void setDish_cook(int dish_cook) {
        this.dish_cook = dish_cook;
    }

    public String getFatherKey() {
        return fatherKey;
    }

    public void setFatherKey(String fatherKey) {
        this.fatherKey = fatherKey;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    public boolean getSeleted() {
        return seleted;
    }

    public void setSeleted(boolean seleted) {
        this.seleted = seleted;
    }

    public int getPrinter_id() {
        return printer_id;
    }

    public void setPrinter_id(int printer_id) {
        this.printer_id = printer_id;
    }

    public float getBox_price_one() {
        return box_price_one;
    }

    public void setBox_price_one(float box_price_one) {
        this.box_price_one = box_price_one;
    }

    public float getBox_price_total() {
        return box_price_total;
    }

    public void setBox_price_total(float box_price_total) {
        this.box_price_total = box_price_total;
    }

    /**
     * Declared after the methods that use them; Java allows fields anywhere in the class body, so
     * this order has no effect.
     */
    private float box_price_one;//盒饭单价
    private float box_price_total;//盒饭总价


    /**
     * Returns least_number while the current cart count is below it, and 1 once the count has
     * reached it. With least_number 3: count 0 gives 3, count 3 gives 1 and count 5 gives 1.
     */
    public int getLeast_number() {
        String bgflag = getSalepmt_bg_flag();
        int pmtId = getSalepmt_id();
        int speId = -1;
        // The spec override applies only to weighed dishes ("2") that carry a non-empty spec list.
        if ((StringUtils.isNotEmpty(weight_spec) && weight_spec.equals("2")) && StringUtils.isNotEmpty(spec_detail) && !spec_detail.equals("[]")) {
            // There is no try/catch, so if fastjson rejects the text its exception reaches the
            // caller.
            List<SpecailBean> list = JSON.parseArray(spec_detail, SpecailBean.class);
            if (list != null && list.size() > 0) {
                SpecailBean bean = (SpecailBean) list.get(0);
                // Writes the spec's minimum into the field itself, so the change outlasts this
                // call and replaces any value set earlier through setLeast_number.
                least_number = bean.getLeast_number();
                // Stays -1 when no spec applies, and that -1 still becomes part of the promotion
                // key.
                speId = bean.getId();
                bgflag = bean.getSalepmt_bg_flag();
                pmtId = bean.getSalepmt_id();
            }
        }
        int dishNum = 0;
        // Plain count key, dish id and box id joined by "_"; dish 12 with box 0 gives "12_0".
        dishNum = BaseApplication.getAppContext().getDishControl().getDish(getDish_id() + "_" + getBox_id());
        if (isCuxiao()) {
            // Promotion count key in the order dish, promotion id, bg flag, spec id, box. Dish 12,
            // promotion 5, null flag, no spec and box 0 give "12_5_null_-1_0".
            dishNum = BaseApplication.getAppContext().getDishControl().getCuxiaoDish(getDish_id() + "_" + pmtId + "_" + bgflag + "_" + speId + "_" + getBox_id());
        }
        // Uses a strict comparison, so a count equal to the minimum already yields 1.
        int num = least_number > dishNum ? least_number : 1;

        return num;
    }

    /**
     * Same key and spec handling as getLeast_number, including the write to least_number, but uses
     * >=. It returns the minimum while the count is at or below it: with least_number 3 and count
     * 3 it gives 3 where getLeast_number gives 1, and with count 4 it gives 1.
     */
    public int getDelLeast_number() {
        String bgflag = getSalepmt_bg_flag();
        int pmtId = getSalepmt_id();
        int speId = -1;
        if ((StringUtils.isNotEmpty(weight_spec) && weight_spec.equals("2")) && StringUtils.isNotEmpty(spec_detail) && !spec_detail.equals("[]")) {
            List<SpecailBean> list = JSON.parseArray(spec_detail, SpecailBean.class);
            if (list != null && list.size() > 0) {
                SpecailBean bean = (SpecailBean) list.get(0);
                least_number = bean.getLeast_number();
                speId = bean.getId();
                bgflag = bean.getSalepmt_bg_flag();
                pmtId = bean.getSalepmt_id();
            }
        }
        int dishNum = 0;
        dishNum = BaseApplication.getAppContext().getDishControl().getDish(getDish_id() + "_" + getBox_id());
        if (isCuxiao()) {
            dishNum = BaseApplication.getAppContext().getDishControl().getCuxiaoDish(getDish_id() + "_" + pmtId + "_" + bgflag + "_" + speId + "_" + getBox_id());
        }
        // The only difference from getLeast_number is this >=, which keeps the minimum when the
        // count sits exactly on it.
        int num = least_number >= dishNum ? least_number : 1;

        return num;
    }

    /**
     * A stored value lasts only until a least-number getter finds a weighed spec and replaces it.
     */
    public void setLeast_number(int least_number) {
        this.least_number = least_number;
    }

    public List<TasteItem> getTaste_set() {
        return taste_set;
    }

    public void setTaste_set(List<TasteItem> taste_set) {
        this.taste_set = taste_set;
    }


    public String getDish_tag() {
        return dish_tag;
    }

    public void setDish_tag(String dish_tag) {
        this.dish_tag = dish_tag;
    }

    public String getDish_tag_id() {
        return dish_tag_id;
    }

    public void setDish_tag_id(String dish_tag_id) {
        this.dish_tag_id = dish_tag_id;
    }

    public boolean isShowDetail() {
        return showDetail;
    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }


    public int getDish_id() {
        return dish_id;
    }

    public void setDish_id(int dish_id) {
        this.dish_id = dish_id;
    }


    public String getDish_id_cart() {
        return dish_id_cart;
    }

    public void setDish_id_cart(String dish_id_cart) {
        this.dish_id_cart = dish_id_cart;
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

    public int getDish_first_type() {
        return dish_first_type;
    }

    public void setDish_first_type(int dish_first_type) {
        this.dish_first_type = dish_first_type;
    }

    public String getDish_first_name() {
        return dish_first_name;
    }

    public void setDish_first_name(String dish_first_name) {
        this.dish_first_name = dish_first_name;
    }

    public String getDish_first_name_en() {
        return dish_first_name_en;
    }

    public void setDish_first_name_en(String dish_first_name_en) {
        this.dish_first_name_en = dish_first_name_en;
    }

    public int getDish_second_type() {
        return dish_second_type;
    }

    public void setDish_second_type(int dish_second_type) {
        this.dish_second_type = dish_second_type;
    }

    public String getDish_second_name() {
        return dish_second_name;
    }

    public void setDish_second_name(String dish_second_name) {
        this.dish_second_name = dish_second_name;
    }

    public String getDish_second_name_en() {
        return dish_second_name_en;
    }

    public void setDish_second_name_en(String dish_second_name_en) {
        this.dish_second_name_en = dish_second_name_en;
    }

    public String getDish_name() {
        return dish_name;
    }

    public void setDish_name(String dish_name) {
        this.dish_name = dish_name;
    }

    public String getDish_image() {
        return dish_image;
    }

    public void setDish_image(String dish_image) {
        this.dish_image = dish_image;
    }

    public float getDish_price() {
        return dish_price;
    }

    public void setDish_price(float dish_price) {
        this.dish_price = dish_price;
    }


    public float getMember_price() {
        return member_price;
    }

    public void setMember_price(float member_price) {
        this.member_price = member_price;
    }


    public float getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(float original_price) {
        this.original_price = original_price;
    }

    public float getAdditional_price() {
        return additional_price;
    }

    public void setAdditional_price(float additional_price) {
        this.additional_price = additional_price;
    }

    public float getBefore_pmt_price() {
        return before_pmt_price;
    }

    public void setBefore_pmt_price(float before_pmt_price) {
        this.before_pmt_price = before_pmt_price;
    }


    /**
     * Read by both least-number methods to choose between the plain count key and the promotion
     * count key.
     */
    public boolean isCuxiao() {
        return isCuxiao;
    }

    public void setCuxiao(boolean cuxiao) {
        isCuxiao = cuxiao;
    }

    public boolean getUseMember() {
        return useMember;
    }

    public void setUseMember(boolean useMember) {
        this.useMember = useMember;
    }

    public int getUse_promotion() {
        return use_promotion;
    }

    public void setUse_promotion(int use_promotion) {
        this.use_promotion = use_promotion;
    }

    public int getPromotion_range() {
        return promotion_range;
    }

    public void setPromotion_range(int promotion_range) {
        this.promotion_range = promotion_range;
    }

    public float getTotal_original_price() {
        return total_original_price;
    }

    public void setTotal_original_price(float total_original_price) {
        this.total_original_price = total_original_price;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSelectedNum() {
        return selectedNum;
    }

    public void setSelectedNum(int selectedNum) {
        this.selectedNum = selectedNum;
    }


    public String getBack_money_amount() {
        return back_money_amount;
    }

    public void setBack_money_amount(String back_money_amount) {
        this.back_money_amount = back_money_amount;
    }

    public int getTmp_dish_num() {
        return tmp_dish_num;
    }

    public void setTmp_dish_num(int tmp_dish_num) {
        this.tmp_dish_num = tmp_dish_num;
    }

    public float getDish_total_price() {
        return dish_total_price;
    }

    public void setDish_total_price(float dish_total_price) {
        this.dish_total_price = dish_total_price;
    }

    public List<OptionalDishBean> getOptional_list() {
        return optional_list;
    }

    public void setOptional_list(List<OptionalDishBean> optional_list) {
        this.optional_list = optional_list;
    }

    public List<DishChildBean> getSuits_list() {
        return suits_list;
    }

    public void setSuits_list(List<DishChildBean> suits_list) {
        this.suits_list = suits_list;
    }

    public int getDish_num() {
        return dish_num;
    }

    public void setDish_num(int dish_num) {
        this.dish_num = dish_num;
    }

    public String getSpec_detail() {
        return spec_detail;
    }

    public void setSpec_detail(String spec_detail) {
        this.spec_detail = spec_detail;
    }

    public String getCharactor_set() {
        return charactor_set;
    }

    public void setCharactor_set(String charactor_set) {
        this.charactor_set = charactor_set;
    }

    public String getDish_note() {
        return dish_note;
    }

    public void setDish_note(String dish_note) {
        this.dish_note = dish_note;
    }

    public String getUnit_type() {
        return unit_type;
    }

    public void setUnit_type(String unit_type) {
        this.unit_type = unit_type;
    }


    public String getWeight_spec() {
        return weight_spec;
    }

    public void setWeight_spec(String weight_spec) {
        this.weight_spec = weight_spec;
    }

    public String getSell_state() {
        return sell_state;
    }

    public void setSell_state(String sell_state) {
        this.sell_state = sell_state;
    }

    public String getSell_satart_time() {
        return sell_satart_time;
    }

    public void setSell_satart_time(String sell_satart_time) {
        this.sell_satart_time = sell_satart_time;
    }

    public String getSell_end_time() {
        return sell_end_time;
    }

    public void setSell_end_time(String sell_end_time) {
        this.sell_end_time = sell_end_time;
    }

    public int getDish_inventory() {
        return dish_inventory;
    }

    public void setDish_inventory(int dish_inventory) {
        this.dish_inventory = dish_inventory;
    }

    public Object getAdtNameMap() {
        return adtNameMap;
    }

    public void setAdtNameMap(Object adtNameMap) {
        this.adtNameMap = adtNameMap;
    }

    public int getDish_status() {
        return dish_status;
    }

    public void setDish_status(int dish_status) {
        this.dish_status = dish_status;
    }

    public String getInput_time() {
        return input_time;
    }

    public void setInput_time(String input_time) {
        this.input_time = input_time;
    }

    public String getCartKey() {
        return cartKey;
    }

    public void setCartKey(String cartKey) {
        this.cartKey = cartKey;
    }

    public String getSuits_desc() {
        return suits_desc;
    }

    public void setSuits_desc(String suits_desc) {
        this.suits_desc = suits_desc;
    }

    public String getSuits_detail() {
        return suits_detail;
    }

    public void setSuits_detail(String suits_detail) {
        this.suits_detail = suits_detail;
    }

    public String getDish_reason() {
        return dish_reason;
    }

    public void setDish_reason(String dish_reason) {
        this.dish_reason = dish_reason;
    }

    public int getSalepmt_id() {
        return salepmt_id;
    }

    public void setSalepmt_id(int salepmt_id) {
        this.salepmt_id = salepmt_id;
    }

    public String getSalepmt_type() {
        return salepmt_type;
    }

    public void setSalepmt_type(String salepmt_type) {
        this.salepmt_type = salepmt_type;
    }

    public String getSalepmt_sts() {
        return salepmt_sts;
    }

    public void setSalepmt_sts(String salepmt_sts) {
        this.salepmt_sts = salepmt_sts;
    }

    public String getSalepmt_bg_flag() {
        return salepmt_bg_flag;
    }

    public void setSalepmt_bg_flag(String salepmt_bg_flag) {
        this.salepmt_bg_flag = salepmt_bg_flag;
    }

    public float getSalepmt_price() {
        return salepmt_price;
    }

    public void setSalepmt_price(float salepmt_price) {
        this.salepmt_price = salepmt_price;
    }

    public String getSalepmt_spec() {
        return salepmt_spec;
    }

    public void setSalepmt_spec(String salepmt_spec) {
        this.salepmt_spec = salepmt_spec;
    }


    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public int getGive_num() {
        return give_num;
    }

    public void setGive_num(int give_num) {
        this.give_num = give_num;
    }

    public String getImg_rec_sts() {
        return img_rec_sts;
    }

    public void setImg_rec_sts(String img_rec_sts) {
        this.img_rec_sts = img_rec_sts;
    }

    public float getGive_dish_price() {
        return give_dish_price;
    }

    public void setGive_dish_price(float give_dish_price) {
        this.give_dish_price = give_dish_price;
    }

    public float getGive_dish_member_price() {
        return give_dish_member_price;
    }

    public void setGive_dish_member_price(float give_dish_member_price) {
        this.give_dish_member_price = give_dish_member_price;
    }

    public List<DishAdditionalBean> getDishAdditionalSimpleVOList() {
        return dishAdditionalSimpleVOList;
    }

    public void setDishAdditionalSimpleVOList(List<DishAdditionalBean> dishAdditionalSimpleVOList) {
        this.dishAdditionalSimpleVOList = dishAdditionalSimpleVOList;
    }

    public List<GiveDishsBean> getGive_dishs() {
        return give_dishs;
    }

    public void setGive_dishs(List<GiveDishsBean> give_dishs) {
        this.give_dishs = give_dishs;
    }

    public String getBuy_dishes() {
        return buy_dishes;
    }

    public void setBuy_dishes(String buy_dishes) {
        this.buy_dishes = buy_dishes;
    }

    public String getOptional_detail() {
        return optional_detail;
    }

    public void setOptional_detail(String optional_detail) {
        this.optional_detail = optional_detail;
    }

    public String getSalepmt_limit() {
        return salepmt_limit;
    }

    public void setSalepmt_limit(String salepmt_limit) {
        this.salepmt_limit = salepmt_limit;
    }

    public boolean isGiveDish() {
        return isGiveDish;
    }

    public void setGiveDish(boolean giveDish) {
        isGiveDish = giveDish;
    }


    public String getSell_date() {
        return sell_date;
    }

    public void setSell_date(String sell_date) {
        this.sell_date = sell_date;
    }

    public String getSell_week() {
        return sell_week;
    }

    public void setSell_week(String sell_week) {
        this.sell_week = sell_week;
    }

    public String getSell_time() {
        return sell_time;
    }

    public void setSell_time(String sell_time) {
        this.sell_time = sell_time;
    }


    public int getIs_take_out() {
        return is_take_out;
    }

    public void setIs_take_out(int is_take_out) {
        this.is_take_out = is_take_out;
    }


    public float getDish_net_price_total() {
        return dish_net_price_total;
    }

    public void setDish_net_price_total(float dish_net_price_total) {
        this.dish_net_price_total = dish_net_price_total;
    }

    /**
     * Returns true when the dish is outside its sale window, and false when sell_date is empty,
     * sell_state is not "1" or every check passes. The checks run in order (date range, weekday,
     * time of day) and the first failure returns true at once.
     */
    public boolean isBeYongTime() {
        String date = getSell_date();
        String state = getSell_state();
        // Both conditions are needed; a dish with a date but a state other than "1" counts as on
        // sale.
        if (!StringUtils.isEmpty(date) && StringUtils.getStringText(state).equals("1")) {
            String week = getSell_week();
            String time = getSell_time();
            Date startDate = null;
            Date endDate = null;
            String startTime = "";
            String endTime = "";

            // Without a "/" both dates stay null and the date-range check is skipped, though the
            // weekday and time checks still run.
            if (StringUtils.isNotEmpty(date) && date.contains("/")) {
                String[] dateString = date.split("/");
                startDate = TimeUtils.string2Date(dateString[0], TimeUtils.DATE_FORMAT);
                endDate = TimeUtils.string2Date(dateString[1], TimeUtils.DATE_FORMAT);
            }

            // Only applies when both parts parsed to non-null dates; if either parse yields null,
            // the date range is not enforced.
            if (startDate != null && endDate != null && !TimeUtils.inDateVerification(startDate, endDate))
                return true;

            // Runs whenever the outer condition holds, even if sell_week is empty; what an empty
            // value means is decided by TimeUtils.inWeekVerification.
            if (!TimeUtils.inWeekVerification(week))
                return true;

            // Without a "-" the start and end times stay "", and those empty strings are what
            // inTimeVerification receives.
            if (StringUtils.isNotEmpty(time) && time.contains("-")) {
                String[] timeString = time.split("-");
                startTime = timeString[0];
                endTime = timeString[1];
            }

            // Last check; passing it falls through to the false at the end.
            if (!TimeUtils.inTimeVerification(startTime, endTime))
                return true;
        }

        // Reached when the outer condition fails or all three checks pass.
        return false;
    }


}
