/*
 * Collects the route path strings the app uses to name its activities and fragments, one constant
 * per destination. Each value is a slash-separated path whose last segment is activity or
 * fragment, matching the constant's prefix. Callers refer to the constant rather than repeating
 * the literal, so a path changed here reaches every user of that constant. The interface holds no
 * methods or state; it only groups the constants.
 */
package com.alvolio.waiterhd.arouter;

/**
 * Fields declared in an interface are implicitly public, static and final, and each is a String
 * literal, so each is a compile-time constant. That lets it appear in annotation values, but the
 * compiler copies the text into each class that uses it, so changing one needs those classes
 * recompiled.
 */
public interface RouterURLS {
    //activity
    String ACTIVITY_SPLASH = "/splash/activity";
    /**
     * Every path begins with a slash and ends with the segment that names its kind. Keep each
     * string distinct from all others here, because two constants with equal text would resolve to
     * the same destination in any lookup keyed on the path.
     */
    String ACTIVITY_MAIN = "/main/activity";
    String ACTIVITY_LOGIN = "/login/activity";
    String ACTIVITY_SCAN_CODE = "/scancode/activity";
    String ACTIVITY_WEB = "/web/activity";
    String ACTIVITY_SCALE_IMAGE2 = "/scale/image2/activity";
    String ACTIVITY_FACE_DETECT = "/face/detect/activity";//人脸识别
    /**
     * Shares the /scan/dish prefix with FRAGMENT_SCAN_DISH; only the final segment keeps the two
     * paths apart, so that segment must not be dropped or changed to match.
     */
    String ACTIVITY_SCAN_DISH = "/scan/dish/activity";//扫描


    //fragment
    //点餐界面
    String FRAGMENT_HOME = "/home/fragment";//点餐主页
    String FRAGMENT_TABLES = "/tables/fragment";//桌台主页
    String FRAGMENT_ORDER = "/order/fragment";//订单页
    String FRAGMENT_MORE = "/more/fragment";//更多


    /**
     * Uses an underscore inside one segment where most paths split words with slashes. The text
     * must stay exactly as written wherever it is compared; /select/table/fragment is a different
     * string.
     */
    String FRAGMENT_SELECT_TABLE = "/select_table/fragment";//选择桌台
    String FRAGMENT_MENU = "/menu/fragment";//菜单
    String FRAGMENT_CREDIT = "/credit/fragment";//记账
    String FRAGMENT_ZIXUAN = "/zixuan/fragment";//自选管理
    String FRAGMENT_GUDING = "/guding/fragment";//固定管理
    String FRAGMENT_PRINTER = "/printer/fragment";//打印
    String FRAGMENT_REJECT = "/reject/fragment";//拒单
    String FRAGMENT_MESSAGE = "/message/fragment";//声音播报
    String FRAGMENT_SHIFT = "/shift/fragment";//交接班
    String FRAGMENT_E_WALLET = "/ewallet/fragment";//电子钱包
    /**
     * Starts with the same text as FRAGMENT_CREDIT but is a separate string; an exact comparison
     * treats /credit/fragment and /credit/home/fragment as unrelated.
     */
    String FRAGMENT_CREDIT_HOME = "/credit/home/fragment";//信用购物
    String FRAGMENT_GOOGLE_MAP = "/google/map/fragment";//谷歌地图
    String FRAGMENT_MENU_LIST = "/menu/list/fragment";//菜单列表
    String FRAGMENT_MENU_OPERATION = "/menu/operation/fragment";//操作菜单详情
    String FRAGMENT_MENU_ACTION = "/menu/action/fragment";//编辑菜单操作
    String FRAGMENT_START_RUNNING = "/start/running/fragment";//启动流水
    String FRAGMENT_CREDIT_DETAIL = "/credit/detail/fragment";//详情
    String FRAGMENT_CREDIT_PAY = "/credit/pay/fragment";//记账付款
    String FRAGMENT_CREDIT_ADD = "/credit/add/fragment";//记账手动加款
    String FRAGMENT_CREDIT_BRUSH = "/credit/brush/fragment";//记账刷卡

    String FRAGMENT_BACK_DISH = "/back/dish/fragment";//退菜
    String FRAGMENT_DISCOUNT_DISH = "/discount/dish/fragment";//折扣菜
    String FRAGMENT_GIVING_DISH = "/giving/dish/fragment";//赠菜
    String FRAGMENT_SELECT_BACK_DISH = "/select/back/dish/fragment";//选择退品
    String FRAGMENT_ADD_SHIFT = "/add/shift/fragment";//添加班次
    /**
     * Segment order does not follow the constant name here (HOME_SHIFT maps to /shift/home), and
     * several other constants do the same. Find a destination by its value rather than rebuilding
     * it from the name.
     */
    String FRAGMENT_HOME_SHIFT = "/shift/home/fragment";//主页
    String FRAGMENT_LIST_SHIFT = "/shift/list/fragment";//交接班记录

    String FRAGMENT_ADD_POINT = "/add/point/fragment";//添加打赏积分
    String FRAGMENT_ADD_CASH_POINT = "/add/cash/point/fragment";//添加现金积分
    String FRAGMENT_ADD_MEMBER = "/add/member/fragment";//添加会员补充信息
    String FRAGMENT_MEMBER_LSIT = "/list/member/fragment";//会员列表
    String FRAGMENT_MEMBER_DETAIL = "/detail/member/fragment";//会员详情
    String FRAGMENT_MEMBER_BALANCE_DETAIL = "/detail/balance/member/fragment";//会员余额明细
    String FRAGMENT_MEMBER_SCORE_DETAIL = "/detail/score/member/fragment";//会员积分明细

    String FRAGMENT_MEMBER_RECHARGE = "/recharge/member/fragment";//会员充值
    String FRAGMENT_MEMBER_RECHARGE_SUCCESS = "/success/recharge/member/fragment";//会员充值成功
    String FRAGMENT_MEMBER_SELECT_DEP = "/select/dep/member/fragment";//会员充值选择退款


    String FRAGMENT_MESSAGE_LIST = "/message/list/fragment";//声音播报配置明细
    String FRAGMENT_MESSAGE_CALL = "/message/call/fragment";//声音播报呼叫服务列表
    String FRAGMENT_MESSAGE_SETTING = "/message/setting/fragment";//声音播报设置


    //点餐购物车页
    String FRAGMENT_SHOP_CART = "/shop/cart/fragment";//购物车
    String FRAGMENT_INNER_POINT = "/inner/point/fragment";//积分
    String FRAGMENT_SETTLEMENT = "/settlement/fragment"; //结账
    String FRAGMENT_PAY_TYPE = "/pay/type/fragment";//选择支付方式
    String FRAGMENT_RECEIVABLE_MONEY = "/receivable/money/fragment";//应收金额
    String FRAGMENT_PAY_SCAN = "/pay/scan/fragment";//支付 扫码 收款

    String FRAGMENT_CASH = "/cash/fragment";//现金
    String FRAGMENT_FACE_ATTENDANCE = "/face/attendance/fragment";//人脸
    String FRAGMENT_RECORD_ATTENDANCE = "/record/attendance/fragment";
    String FRAGMENT_CASH_PAY = "/cash/pay/fragment";//现金 收款
    String FRAGMENT_SCAN_RECEIVE = "/scan/receive/fragment";//扫码 收款

    String FRAGMENT_CUSTOM_DAZHE = "/custom/dazhe/fragment";//打折
    String FRAGMENT_CUSTOM_YOUHUIQUAN = "/custom/youhuiquan/fragment";//优惠券
    String FRAGMENT_CUSTOM_JIANJIA = "/custom/jianjia/fragment";//减价
    String FRAGMENT_CASH_BACK_MONEY = "/cash/back/money/fragment";//拒单退菜退回型退款
    /**
     * Shares its trailing note with FRAGMENT_REJECT_MONEY below, yet the two paths differ
     * (/cash/left/del versus /reject/money), so each constant is still its own destination.
     */
    String FRAGMENT_CASH_LEFT_DEL = "/cash/left/del/fragment";//拒单退菜剩余部分抹零
    String FRAGMENT_INVOICE_DETAIL = "/invoice/detail/fragment";//发票详情


    //点餐扫码收款
    String FRAGMENT_SCAN_DISH = "/scan/dish/fragment";//菜品
    String FRAGMENT_SURE_SCAN_RECEIVE = "/surescan/receive/fragment";//确认支付
    String FRAGMENT_FOOD_DETAIL = "/food/detail/fragment";//菜品详情
    String FRAGMENT_COMMENT_DETAIL = "/comment/detail/fragment";//评论详情
    String FRAGMENT_SHOP_CART_FOOD_DETAIL = "/shopcart/food/detail/fragment";//订单中菜品详情
    String  FRAGMENT_SURE_SCAN_RECEIVE_TIPS = "/surescan/receive/tips/fragment";//确认成功
    String  FRAGMENT_PENDING_ORDERS = "/pending/orders/fragment";//待定订单
    String  FRAGMENT_ADD_TEMP_DISH = "/add/temp/dish/fragment";//编辑临时菜品
    String  FRAGMENT_WARNING_DISH = "/warning/dish/fragment";//称重菜品

    //打印机
    String  FRAGMENT_VOICE_BROADCAST = "/voice/broadcast/fragment";//声音广播

    //订单页
    String FRAGMENT_CANCEL_ORDER = "/cancel/order/fragment";//取消订单
    String FRAGMENT_CANCEL_TAKEAWAY_ORDER = "/cancel/takeaway/order/fragment";//取消订单

    String FRAGMENT_SELECT_DISH_LIST = "/select/dish/list/fragment";//选择菜品
    String FRAGMENT_EDIT_OTHER = "/edit/other/fragment";//其他功能
    String FRAGMENT_ORDER_LIST = "/order/list/fragment";//订单列表
    String FRAGMENT_ORDER_EMPTY = "/order/empty/fragment";//订单列表为空
    String FRAGMENT_ORDER_DETAIL = "/order/detail/fragment";//订单
    String FRAGMENT_SELECT_POINT_DISH = "/select/point/dish/fragment";//选择点单员
    String FRAGMENT_SHARE_TABLE = "/share/table/fragment";//拆台菜目


    String FRAGMENT_OPEN_TABLE = "/open/table/fragment";//选择点单员开台


    String FRAGMENT_REJECT_MONEY = "/reject/money/fragment";//拒单退菜剩余部分抹零
    String FRAGMENT_REJECT_BACK_MONEY = "/reject/back/money/fragment";//拒单退菜原路返回
    String FRAGMENT_REJECT_SUCCESS = "/reject/success/fragment";//拒单成功

    String FRAGMENT_HELPTER_CENTER = "/helper/center/fragment";//帮助中心

    /**
     * The segments read money then back here, but back then money in FRAGMENT_BACK_MONEY_DETAIL,
     * so the two paths have no common prefix despite the shared name.
     */
    String FRAGMENT_BACK_MONEY = "/money/back/fragment";//退款
    String FRAGMENT_BACK_MONEY_DETAIL = "/back/money/detail/fragment";//退款详情
    String FRAGMENT_DAY_RECEIVE_HISTORY = "/history/day/receive/fragment";//历史记录
    String FRAGMENT_BACK_MONEY_SUCCESS = "/success/money/back/fragment";//退款成功

    //外卖页
    String FRAGMENT_TAKE_AWAY = "/take/away/fragment";//外卖



    String FRAGMENT_CASH_AND_DAY_RECEIVE = "/cash/day/receive/fragment";//现金和小费日结



    /**
     * The take-away order constants order their segments differently: the empty and list paths
     * start with /order, the detail path with /take/away.
     */
    String FRAGMENT_TAKE_AWAY_ORDER_EMPTY = "/order/take/away/empty/fragment";//外卖订单列表为空
    String FRAGMENT_TAKE_AWAY_ORDER_LIST = "/order/take/away/list/fragment";//外卖订单列表
    String FRAGMENT_TAKE_AWAY_ORDER_DETAIL = "/take/away/order/detail/fragment";//外卖订单详情

    String FRAGMENT_SCREEN_SETTING = "/screen/setting/fragment";//电视桌面设置
    String FRAGMENT_SCREEN_SETTING_DETAIL = "/detail/screen/setting/fragment";//电视桌面设置

    //会员卡
    String FRAGMENT_MEMBER_CARD_RECEIVE = "/member/card/receive/fragment";//会员卡收卡
    /**
     * Puts the qualifier first, with tips ahead of the same member/card/receive text used by
     * FRAGMENT_MEMBER_CARD_RECEIVE.
     */
    String FRAGMENT_MEMBER_CARD_RECEIVE_TIPS = "/tips/member/card/receive/fragment";//会员卡收卡成功弹框

    String FRAGMENT_MEMBER_PAY_RECORD = "/record/pay/member/fragment";//消费记录
    String FRAGMENT_CUSTOM_SELECT_TAKE_OUT = "/custom/select/take/out/fragment";//选取配送方式
    String FRAGMENT_CHANGE_DISCOUNT = "/change/discount/fragment";//修改折扣
    String FRAGMENT_ATTENTION_TABLE = "/attention_table/fragment";//关心台子列表
    String FRAGMENT_CUSTOM_SCORE_DISCOUNT = "/custom/score/discount/fragment";//会员积分折扣
    String FRAGMENT_CUSTOM_CANCEL_DISCOUNT = "/custom/cancel/discount/fragment";//取消折扣原因
    String FRAGMENT_CUSTOM_SELECT_DISCOUNT = "/custom/select/discount/fragment";//选择折扣

    String FRAGMENT_BLOOTH_BOX = "/blooth/box/fragment";
    String FRAGMENT_ORDER_SELECT = "/order/select/fragment";

    String FRAGMENT_MORE_SELECT = "/more/select/fragment";

    String FRAGMENT_MSG_OPERATE = "/msg/operate/fragment";
    /**
     * The four credit entries from here on share the /credit prefix with the earlier credit paths,
     * but each full string is still unique.
     */
    String FRAGMENT_CREDIT_SEARCH = "/credit/search/fragment"; //记账搜索界面
    String FRAGMENT_CREDIT_RECORD = "/credit/record/fragment"; //记账流水
    String FRAGMENT_CREDIT_PAY_CONFIRM = "/credit/pay/confirm/fragment"; //记账二次确认
    String FRAGMENT_CREDIT_PAY_SUCCESS = "/credit/pay/success/fragment"; //记账结账成功

}
