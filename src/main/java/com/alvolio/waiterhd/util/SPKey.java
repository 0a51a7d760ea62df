/*
 * Collects the string constants used as SharedPreferences key names, grouped by comment into
 * settings, login, shopping cart and counter data. Interface fields are implicitly public static
 * final, so callers read them as SPKey.NAME without any instance. Many values repeat their
 * constant name, several end in an underscore, and the two KEY_DELIVERY_ID constants are bare
 * numeric strings. Preferences match keys by exact string, so editing a value makes data saved
 * under the old string unreachable.
 */
package com.alvolio.waiterhd.util;

/**
 * Sharedpreferences 存储键
 */
public interface SPKey {
    /*设置*/
    /*指定打印机*/
    String KEY_PRINT_SETTING_LIST = "KEY_PRINT_SETTING_LIST";
    /*支持的支付方式*/
    String KEY_PAY_TYPE_LIST = "KEY_PAY_TYPE_LIST";
    /*支持的部门列表 用于点菜 有权限的部门*/
    String KEY_DEPT_LIST = "KEY_DEPT_LIST";
    /*支持的部门列表-所有部门*/
    String KEY_SUPPORT_DEP_LIST = "KEY_SUPPORT_DEP_LIST";
    /*会员等级列表*/
    String KEY_MEMBER_LEVEL_LIST = "KEY_MEMBER_LEVEL_LIST";
    /*语言设置*/
    String KEY_LOCAL_LANGUAGE = "KEY_LOCAL_LANGUAGE";
    /*服务人员数据*/
    String KEY_CURRENT_WAITER_INFO = "KEY_CURRENT_WAITER_INFO";
    /*会员信息*/
    String KEY_CURRENT_MEMBER_INFO = "KEY_CURRENT_MEMBER_INFO";
    /*口味、急单、忌口*/
    String KEY_DISH_TAG = "DISH_TAG";
    /*蓝牙盒子*/
    String KEY_IS_BLOOTH_BOX = "KEY_IS_BLOOTH_BOX";
    /*屏幕手势设置*/
    String KEY_SCREEN_SETTING = "KEY_SCREEN_SETTING";

    /*登录*/
    /*推送tocken*/
    String KEY_PUSH_TOKEN = "KEY_PUSH_TOKEN";
    /*是否保存密码*/
    String KEY_IS_SAVE_PASS = "KEY_IS_SAVE_PASS";
    /*保存的密码*/
    String KEY_SAVE_PASS_TEXT = "KEY_SAVE_PASS_TEXT_";
    /*用户登陆后数据*/
    String KEY_TOKEN = "KEY_TOKEN";
    /**
     * Has no comment of its own and sits with the post-login data keys; its value matches its
     * constant name.
     */
    String KEY_LOGIN_DICT = "KEY_LOGIN_DICT";
    /*键盘高度*/
    String KEY_KEYBOARD_HEIGHT = "KEY_KEYBOARD_HEIGHT";
    /**
     * Value matches the constant name, so renaming the string would hide any value already stored
     * under it.
     */
    String KEY_DICT_RUNNING_SERVICE = "KEY_DICT_RUNNING_SERVICE";

    /*切换账号 账号列表*/
    String KEY_ACCOUNT_LIST = "KEY_ACCOUNT_LIST";
    /*应用升级信息*/
    String KEY_APK_UPGRADE_INFO = "KEY_APK_UPGRADE_INFO";
    /*关闭推送语音*/
    String KEY_SAVE_VOICE_BROADCAST = "KEY_SAVE_VOICE_BROADCAST";
    /*是否可以重复通知*/
    String KEY_IS_REPETE_NOTIFY = "KEY_IS_REPETE_NOTIFY";
    /**
     * Unlike its plain neighbours, this value ends in an underscore, so any lookup must use
     * exactly this string with the underscore.
     */
    String KEY_DICT_VALUE = "KEY_DICT_VALUE_";

    /*购物车*/
    /*加入购物车数量*/
    String KEY_SHOP_CART_NUM = "KEY_SHOP_CART_NUM_";
    /*加入购物车价格*/
    String KEY_SHOP_CART_PRICE = "KEY_SHOP_CART_PRICE_";
    /*加入购物车原价*/
    String KEY_SHOP_CART_ORIGINAL_PRICE = "KEY_SHOP_CART_ORIGINAL_PRICE_";
    /*加入购物车会员价*/
    String KEY_SHOP_CART_MEMBERPRICE = "KEY_SHOP_CART_MEMBERPRICE_";
    /*加入购物车位置*/
    String KEY_SHOP_CART_LOCATION_BEAN = "KEY_SHOP_CART_LOCATION_BEAN";
    /*当前使用点菜部门编号*/
    String KEY_CURENT_DEPT = "KEY_CURENT_DEPT";

    /*柜台所需数据*/
    /*结账方式*/
    String KEY_CHANGE_OUT = "KEY_CHANGE_OUT";
    /*营业信息*/
    String KEY_BUSSINESS_INFO = "KEY_BUSSINESS_INFO";
    /*排队参数*/
    String KEY_START_NUM = "KEY_START_NUM";
    /*叫号后是否清除排队*/
    String KEY_IS_CLEAR_QUEEN_NUM = "KEY_IS_CLEAR_QUEEN_NUM";
    /*切换收银语言*/
    String KEY_IS_CHANGE_LANGUAGE = "KEY_IS_CHANGE_LANGUAGE";
    /*解绑蓝牙盒子*/
    String KEY_DISCONNECT_BLOOTH = "KEY_DISCONNECT_BLOOTH";
    /*超时是否清台*/
    String KEY_IS_CLEAR_TABLE = "KEY_IS_CLEAR_TABLE";
    /*小费设置*/
    String KEY_RECEIVE_TIPS_SETTING = "KEY_RECEIVE_TIPS_SETTING";
    /*全部延迟支付*/
    String KEY_ALL_DLY_PAY = "KEY_ALL_DLY_PAY";
    /*点单流水*/
    String KEY_AUTH = "KEY_AUTH_";
    /*点单入参*/
    String KEY_AUTH_DATA = "KEY_AUTH_DATA_";
    /*当前台*/
    String KEY_CURENT_TABLE = "KEY_CURENT_TABLE";
    /*拒绝原因*/
    String KEY_DICT_REJECT_ORDER_REASON = "KEY_DICT_REJECT_ORDER_REASON";
    /*取消订单原因*/
    String KEY_DICT_CANCEL_ORDER_REASON = "KEY_DICT_CANCEL_ORDER_REASON";

    /*配送ID*/
    String KEY_DELIVERY_ID = "18";
    /**
     * A short numeric string like KEY_DELIVERY_ID above, not a KEY_ style name, so it should not
     * be mixed up with the storage keys around it.
     */
    String KEY_DELIVERY_ID20 = "20";

    /**
     * Spelled CURENT and BLOOTH as in the other keys here; the stored string must keep this exact
     * spelling.
     */
    String KEY_CURENT_BLOOTH = "KEY_CURENT_BLOOTH";

    /**
     * Also ends in an underscore, unlike most keys, so the value differs from the constant name by
     * that trailing character.
     */
    String KEY_CUSTOM = "KEY_CUSTOM_";

    /* 会员信息存储*/
    String KEY_VIP_INFO = "KEY_VIP_INFO";

    //IP 地址
    String KEY_BASE_URL = "KEY_BASE_URL";
    //H5前缀
    String KEY_BASE_H5_URL = "KEY_BASE_H5_URL";
}
