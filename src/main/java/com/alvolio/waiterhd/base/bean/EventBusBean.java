/*
 * Defines the integer ids that tag events passed around the app, along with a bean that carries
 * one id and an optional payload of any type. A sender builds an EventBusBean from one of these
 * constants and, where needed, the data to deliver. Receivers tell events apart by comparing the
 * id with the same constants, so sender and receiver must agree on both the constant and the
 * payload type. The class holds no state of its own beyond what its two constructors hand to
 * BaseEventbusBean. The ids fall into a few negative values, a 100xx block and a 110xx block.
 */
package com.alvolio.waiterhd.base.bean;

/**
 * The base bean's type parameter is bound to Object, so the payload has no compile-time type and a
 * receiver has to cast it to whatever the sender supplied for that id.
 */
public class EventBusBean extends BaseEventbusBean<Object> {
    /**
     * The negative ids -10002, -10008, -10013 and -10014 have the same magnitude as the positive
     * PULISH_TOP_TABLES, PULISH_MESSAGE, PULISH_ITEM_ORDER_LIST and PULISH_ORDER_DETAIL. Only the
     * sign keeps them apart, so ids must be compared as signed ints and never by absolute value.
     */
    public static final int PULISH_FINNISH_ACTIVITY = -10000;
    /**
     * 10065 is declared here, away from its numeric neighbours further down, so reading the list
     * in order does not show every value in use. Check the whole class for a clash before choosing
     * a new id.
     */
    public static final int PULISH_CHANGE_AUTH = 10065;
    public static final int PULISH_PUSH_TOKEN = -10002;
    public static final int PULISH_MESSAGE_ORDER = -10008;
    public static final int PULISH_BLOOTH_BOX_STATUS = -10013;
    public static final int PULISH_BLOOTH_IS_OPEN = -10014;
    /**
     * The 100xx block is neither contiguous nor sorted: 10011 and 10016 are unused, and 10021 is
     * declared before 10017. The next free value therefore cannot be read off the last line.
     */
    public static final int PULISH_TOP_TABLES = 10002;
    public static final int PULISH_TOP_SUB_TABLES = 10003;
    public static final int PULISH_TOP_SUB_TABLES_ENDFRESH= 10004;
    public static final int PULISH_DISH_MENU = 10005;
    public static final int PULISH_ORDER_INFO = 10006;
    public static final int PULISH_MESSAGE_HEADER = 10007;
    public static final int PULISH_MESSAGE = 10008;
    //退菜
    public static final int PULISH_BACK_DISH = 10009;
    //赠菜
    public static final int PULISH_GIVING_DISH = 10010;
    public static final int PULISH_ORDER_LIST = 10012;
    public static final int PULISH_ITEM_ORDER_LIST = 10013;
    public static final int PULISH_ORDER_DETAIL = 10014;
    public static final int PULISH_CASH_DAILY = 10015;
    public static final int PULISH_DISH_NUM = 10021;
    public static final int PULISH_TOP_TABLES_FIRST_IN = 10017;
    public static final int PULISH_HOME_LEFT_FRAGMENT = 10018;
    public static final int PULISH_HOME_LEFT_FRAGMENT_POUP_BACK = 10020;
    public static final int PULISH_SELECT_TABLE = 10019;
    public static final int PULISH_SELECT_TABLE2 = 10024;
    public static final int PULISH_MENU_LEFT_FRAGMENT = 10022;
    public static final int PULISH_MENU_LEFT_FRAGMENT_POUP_BACK = 10023;
    /**
     * From the MENU ids on, each screen section has a *_FRAGMENT id and a matching
     * *_FRAGMENT_POUP_BACK id, numbered as consecutive pairs.
     */
    public static final int PULISH_MENU_CONTENT_FRAGMENT = 10025;
    public static final int PULISH_MENU_CONTENT_FRAGMENT_POUP_BACK = 10026;
    public static final int PULISH_MESSAGE_LEFT_FRAGMENT = 10027;
    public static final int PULISH_MESSAGE_LEFT_FRAGMENT_POUP_BACK = 10028;
    public static final int PULISH_MESSAGE_CONTENT_FRAGMENT = 10029;
    public static final int PULISH_MESSAGE_CONTENT_FRAGMENT_POUP_BACK = 10030;
    public static final int PULISH_ORDER_LEFT_FRAGMENT = 10031;
    public static final int PULISH_ORDER_LEFT_FRAGMENT_POUP_BACK = 10032;
    public static final int PULISH_ORDER_CONTENT_FRAGMENT = 10033;
    public static final int PULISH_ORDER_CONTENT_FRAGMENT_POUP_BACK = 10034;
    public static final int PULISH_CASH_RECEIVE_CONTENT_FRAGMENT = 10037;
    public static final int PULISH_CASH_RECEIVE_CONTENT_FRAGMENT_POUP_BACK = 10038;
    public static final int PULISH_SHIFT_LEFT_FRAGMENT =10039;
    public static final int PULISH_SHIFT_LEFT_FRAGMENT_POUP_BACK = 10040;
    /**
     * The CASH_RECEIVE left pair, 10035 and 10036, is declared after its content pair, 10037 and
     * 10038, and after the SHIFT left pair, so numeric order and declaration order differ here.
     */
    public static final int PULISH_CASH_RECEIVE_LEFT_FRAGMENT = 10035;
    public static final int PULISH_CASH_RECEIVE_LEFT_FRAGMENT_POUP_BACK = 10036;
    public static final int PULISH_SHIFT_CONTENT_FRAGMENT = 10041;
    public static final int PULISH_SHIFT_CONTENT_FRAGMENT_POUP_BACK = 10042;
    public static final int PULISH_MORE_LEFT_FRAGMENT = 10043;
    public static final int PULISH_MORE_LEFT_FRAGMENT_POUP_BACK = 10044;
    public static final int PULISH_MORE_CONTENT_FRAGMENT = 10045;
    public static final int PULISH_MORE_CONTENT_FRAGMENT_POUP_BACK = 10046;
    public static final int PULISH_UNPAY_ORDER = 10047;
    /**
     * The PULISH_REMOVE_* ids run from 10048 to 10061 in the same section order as the show/back
     * ids above: HOME, MENU, MESSAGE, ORDER, CASH_RECEIVE, SHIFT and MORE, each with a left id and
     * a content id.
     */
    public static final int PULISH_REMOVE_HOME_LEFT_FRAGMENT = 10048;
    public static final int PULISH_REMOVE_HOME_CONTENT_FRAGMENT = 10049;
    public static final int PULISH_REMOVE_MENU_LEFT_FRAGMENT = 10050;
    public static final int PULISH_REMOVE_MENU_CONTENT_FRAGMENT = 10051;
    public static final int PULISH_REMOVE_MESSAGE_LEFT_FRAGMENT = 10052;
    public static final int PULISH_REMOVE_MESSAGE_CONTENT_FRAGMENT = 10053;
    public static final int PULISH_REMOVE_ORDER_LEFT_FRAGMENT = 10054;
    public static final int PULISH_REMOVE_ORDER_CONTENT_FRAGMENT = 10055;
    public static final int PULISH_REMOVE_CASH_RECEIVE_LEFT_FRAGMENT= 10056;
    public static final int PULISH_REMOVE_CASH_RECEIVE_CONTENT_FRAGMENT = 10057;
    public static final int PULISH_REMOVE_SHIFT_LEFT_FRAGMENT = 10058;
    public static final int PULISH_REMOVE_SHIFT_CONTENT_FRAGMENT = 10059;
    public static final int PULISH_REMOVE_MORE_LEFT_FRAGMENT = 10060;
    public static final int PULISH_REMOVE_MORE_CONTENT_FRAGMENT = 10061;
    /**
     * PULISH_CURENT_SELECT_TAB takes 10001, the lowest positive id, even though it is declared
     * after all the fragment ids.
     */
    public static final int PULISH_CURENT_SELECT_TAB = 10001;
    public static final int PULISH_HIDE_ORDER_DETAIL_BOTTOM = 10062;
    public static final int PULISH_HIDE_ORDER_LIST_SELECTED = 10063;
    public static final int PULISH_MENU_ACTION = 10064;
    /**
     * The TAKE_AWAY section follows the same left/content, POUP_BACK and REMOVE pattern, numbered
     * 10066 to 10071, directly after 10065.
     */
    public static final int PULISH_TAKE_AWAY_LEFT_FRAGMENT = 10066;
    public static final int PULISH_TAKE_AWAY_LEFT_FRAGMENT_POUP_BACK = 10067;
    public static final int PULISH_TAKE_AWAY_CONTENT_FRAGMENT = 10068;
    public static final int PULISH_TAKE_AWAY_CONTENT_FRAGMENT_POUP_BACK = 10069;
    public static final int PULISH_REMOVE_TAKE_AWAY_LEFT_FRAGMENT = 10070;
    public static final int PULISH_REMOVE_TAKE_AWAY_CONTENT_FRAGMENT = 10071;





    /**
     * The 110xx block starts here. As in the 100xx block, declaration order does not always follow
     * numeric order; for example, 11044 precedes 11043 and 11046 precedes 11045.
     */
    public static final int PULISH_OPENTABLE_DATA = 11001;
    public static final int PULISH_CANCEL_ORDER_DATA = 11002;
    public static final int PULISH_GIVING_DISH_DATA = 11003;
    public static final int PULISH_BACK_DISH_DATA = 11004;
    public static final int PULISH_PENDING_ORDERS_DATA = 11005;
    public static final int PULISH_PAY_TYPE_DATA = 11006;
    //扫码
    public static final int PULISH_RECEIVE_ORDER_INFO = 11007;
    //打折
    public static final int PULISH_CUSTOM_DAZHE_DATA = 11008;
    //减价
    public static final int PULISH_CUSTOM_JIANJIA_DATA = 11009;
    //现金结账
    public static final int PULISH_CASH_PAY_DATA = 11010;

    public static final int PULISH_SJOY_PAY_DATA = 11011;
    public static final int PULISH_E_WALLET_PAY_DATA = 11012;
    public static final int PULISH_BACK_MONEY_DATA = 11013;
    public static final int PULISH_SHOP_CART_DATA = 11014;
    public static final int PULISH_CASH_HISTORY_DATA = 11015;
    public static final int PULISH_SETTLEMENT_DATA = 11016;
    public static final int PULISH_ADD_SHIFT_DATA = 11017;
    //下动画屏广告图
    public static final int PULISH_SCREEN_DETAIL_DATA = 11018;
    //下发设置顺序
    public static final int PULISH_SCREEN_SETTING_DATA = 11019;
    //刷新广告图展示顺序
    public static final int PULISH_SCREEN_SETTING = 11020;
    //获取桌位情况过程中的状态
    public static final int PULISH_SELECT_TABLE_DATA = 11021;
    //获取掌上待开餐桌按钮状态
    public static final int PULISH_PENDING_ORDERS_CLICK_BTN = 11022;
    //点餐界面操作按钮状态
    public static final int PULISH_MENU_OPERATION_BTN_STATUS = 11023;
    //核销券
    public static final int PULISH_CUSTOM_HEXIAOQUAN_DATA = 11024;
    //扫码支付成功
    public static final int PULISH_SCAN_PAY_SUCCESS = 11025;
    //退款时选择已上菜
    public static final int PULISH_SELECT_BACK_DISH = 11026;
    //退款详情选择已上菜提交数据
    public static final int PULISH_SELECT_BACK_DISH_DATA = 11027;
    public static final int PULISH_CASH_BACK_MONEY_DATA = 11028;
    public static final int PULISH_BACK_MONEY_SUCCESS_DATA = 11029;

    public static final int PULISH_EWALLET_DATA = 11030;
    //扫码收款
    public static final int PULISH_SCAN_RECEIVE_DATA = 11031;
    //确定扫描顾客付款码
    public static final int PULISH_SURE_SCAN_RECEIVE_DATA = 11032;
    //改单
    public static final int PULISH_CHANGE_ORDER_START = 11033;
    //改单界面刷新订单
    public static final int PULISH_INVOICE_ORDER_DETAIL = 11034;
    //选择外卖单
    public static final int PULISH_SELECT_TAKE_OUT = 11035;
    //订单详情
    public static final int PULISH_ORDER_STATE  = 11036;
    //订单状态待结单点击数量加1
    public static final int PULISH_ORDER_STATE_PENDING_COUNT = 11037;

    public static final int PULISH_BACK_MONEY_DETAIL_DATA = 11038;
    public static final int PULISH_TAKE_AWAY_ORDER_DETAIL_DATA = 11039;
    //隐藏掌上未完成订单选择状态
    public static final int PULISH_HIDE_TAKE_AWAY_ORDER_LIST_SELECTED = 11040;
    //重新选择部门
    public static final int PULISH_DEPT_SETTING = 11041;
    //考勤列表返回时刷新
    public static final int PULISH_ATTENDANCE_LIST = 11042;
    //离线搜索
    public static final int PULISH_DLY_SEARCH = 11044;
    public static final int PULISH_SCORE_DISCOUNT = 11043;
    public static final int PULISH_VISIBILITY_TAKEAWAY = 11046;
    public static final int PULISH_ORDER_ADD_NEW_DISH = 11045;
    public static final int PULISH_ADD_POINT_DATA = 11047;
    //打印票据下单
    public static final int PULISH_PRINT_DISH_DATA = 11048;
    public static final int PULISH_PRINT_LIST = 11049;
    public static final int PULISH_TAKE_AWAY_ITEM_ORDER_LIST = 11050;
    public static final int PULISH_SELECT_ORDER_LIST_DATA = 11051;
    public static final int PULISH_HIDE_TABLE_LIST_SELECTED = 11052;
    /**
     * 110780 has six digits, so it falls outside the 11001 to 11089 range that the other 110xx ids
     * occupy. Keep this in mind when grouping ids by value.
     */
    public static final int PULISH_HIDE_TABLE_LIST_SELECTED_ITEM = 110780;
    public static final int PULISH_PRINT_SETTING = 11053;

    public static final int PULISH_MESSAGE_TAKEAWAY = 11054;
    //买菜打折界面
    public static final int PULISH_DISCOUNT_DISH_DATA = 11055;
    public static final int PULISH_MEMBER_LIST = 11056;
    public static final int PULISH_ADD_MEMBER_INFO_DATA = 11057;
    public static final int PULISH_MEMBER_DETAIL_DATA = 11058;
    public static final int PULISH_MEMBER_BALANCE = 11059;
    public static final int PULISH_MEMBER_CARD_PAY_SUCCESS = 11060;
    //会员卡部分支付成功
    public static final int PULISH_MEMBER_CARD_PART_PAY_SUCCESS = 11061;
    public static final int PULISH_SELECT_DEP_DATA = 11062;
    public static final int PULISH_HAS_SELECT_DEP_DATA = 11063;
    public static final int PULISH_INIT_MEMBER_DATA = 11064;
    public static final int PULISH_CURENT_MEMBER_INFO = 11065;
    public static final int PULISH_ORDER_DATA = 11066;
    public static final int PULISH_MEMBER_DATA = 11067;
    //改会员信息
    public static final int PULISH_EDIT_MEMBER_DATA = 11068;
    public static final int PULISH_SHOP_CART_LEFT_TITLE = 11069;
    public static final int PULISH_MEMBER_LIST_LEFT_BACK = 11070;
    public static final int PULISH_MESSAGE_OPERATE_DATA = 11071;
    public static final int PULISH_MESSAGE_ORDER_REJECT_DATA = 11072;
    public static final int PULISH_MESSAGE_ORDER_REJECT_MONEY_DATA = 11073;
    //选择外卖信息后提交商品数据
    public static final int PULISH_SELECT_TAKE_OUT_DISH_DATA = 11074;
    public static final int PULISH_SELECT_MESSAGE_POS_DATA = 11075;
    public static final int PULISH_PAY_TYPE_BTN_STATUS = 11076;
    public static final int PULISH_MENU_OPERATION_CURENT_ORDER = 11077;
    public static final int PULISH_CREDIT = 11078;
    //余额核销
    public static final int PULISH_CREDIT_BRUSH_DATA = 11079;
    //更新列表
    public static final int PULISH_CREDIT_UPDATE_DATA = 11080;
    //余额核销——详情
    public static final int PULISH_CREDIT_DETAIL_DATA = 11081;
    public static final int PULISH_CREDIT_DETAIL_FRESH = 11082;
    //交易记录
    public static final int PULISH_CREDIT_RECORD_DATA = 11083;
    //记账支付
    public static final int PULISH_CREDIT_PAY_DATA = 11084;
    //余额支付方式
    public static final int PULISH_CREDIT_PAY_TYPE_DATA = 11085;
    //余额核销数据
    public static final int PULISH_CREDIT_DATA = 11086;
    //扫描
    public static final int PULISH_MENU_DISH_SCAN = 11087;
    //跳转到点餐页面，展示扫描单品信息
    public static final int PULISH_DISH_SCAN_DATA = 11088;
    /**
     * This is the highest id in the 11001 to 11089 run. No constant here uses 11090, so a new
     * constant appended after this one can take that value without a clash.
     */
    public static final int PULISH_DISH_SELECT_DATA = 11089;
    /**
     * Passes only the id to the base class and supplies no payload.
     */
    public EventBusBean(int pulishId) {
        super(pulishId);
    }

    /**
     * Hands the id and payload straight to the base class. This class checks neither, so any int
     * is accepted, including values that match none of the constants above.
     */
    public EventBusBean(int pulishId, Object pulishData) {
        super(pulishId, pulishData);
    }
}
