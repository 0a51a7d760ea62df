/*
 * String keys shared by the senders and receivers of navigation and intent extras, grouped by
 * feature: table selection, home screen, order detail, checkout, shift count, printing, logs,
 * members, dish selection and Bluetooth device pairing. Each value equals its key name except the
 * three Bluetooth keys, whose values are lowercase words. A sender and receiver stay paired only
 * while they both use the same constant.
 */
package com.alvolio.waiterhd.arouter;

public interface IntentKV {
  //开台选台参数
  String K_SELECT_TABLE = "K_SELECT_TABLE";
  /**
   * RouterCenter.toMainActivity sends an int tab index under this key.
   */
  String K_TAB_CHECKED = "K_TAB_CHECKED";
  String K_SHOW_SELECT_TYPE = "K_SHOW_SELECT_TYPE";
  /**
   * K_STR1 to K_STR5 are generic string slots; what each holds depends on the screens that send
   * and read it.
   */
  String K_STR1 = "K_STR1";
  String K_STR2 = "K_STR2";
  String K_STR3 = "K_STR3";
  String K_STR4 = "K_STR4";
  String K_STR5 = "K_STR5";
  String K_IS_FROM_SELECT_MEAL = "K_IS_FROM_SELECT_MEAL";

  //首页选择
  String K_CURENT_DISH = "K_CURENT_DISH";
  String K_CURENT_TAG = "K_CURENT_TAG";
  String K_IS_EDIT = "K_IS_EDIT";
  String K_IS_SPEC = "K_IS_SPEC";
  String K_DEFAULT_IMAGE_LIST = "K_DEFAULT_IMAGE_LIST";
  String K_LUNBO_TIME = "K_LUNBO_TIME";
  String K_LUNBO_IMAGE_LIST = "K_LUNBO_IMAGE_LIST";
  String K_SCALE_IMAGE_LIST = "K_SCALE_IMAGE_LIST";

  //是否从主页进入
  String K_IS_FROM_HOME = "K_IS_FROM_HOME";
  String K_WEB_TITLE = "K_WEB_TITLE";

  //订单详情
  String K_OEDER_DETAIL = "K_OEDER_DETAIL";

  //扫码
  String K_FACE_TYPE = "K_FACE_TYPE";
  //结账参数
  String K_PAY_TYPE_LIST = "K_PAY_TYPE_LIST";
  String K_CURENT_TABLE = "K_CURENT_TABLE";
  String K_CURENT_MENU_BTN = "K_CURENT_MENU_BTN";
  String K_CODE = "K_CODE";
  String K_CREDIT_DATA = "K_CREDIT_DATA";
  String K_DISCOUNT_DATA = "K_DISCOUNT_DATA";
  String K_CURENT_BACK_MONEY_REASON = "K_CURENT_BACK_MONEY_REASON";
  String K_CURENT_BACK_MONEY_REASON_ID = "K_CURENT_BACK_MONEY_REASON_ID";
  String K_CURENT_BACK_MONEY_TYPE = "K_CURENT_BACK_MONEY_TYPE";
  String K_CURENT_BACK_MONEY_AMOUNT = "K_CURENT_BACK_MONEY_AMOUNT";
  String K_CURENT_BACK_MONEY_SUCCESS = "K_CURENT_BACK_MONEY_SUCCESS";

  //盘点
  String K_CURENT_SHIFT_DETAIL = "K_CURENT_SHIFT_DETAIL";

  //扫描
  String K_FACE_NAME = "K_FACE_NAME";

  //打印
  String K_CURENT_PRINT = "K_CURENT_PRINT";

  //日志
  String K_CURENT_REQUEST = "K_CURENT_REQUEST";
  String K_CURENT_TYPE = "K_CURENT_TYPE";
  //会员模块
  String K_CURENT_MEMBER = "K_CURENT_MEMBER";
  String K_IS_MEMBER_RECHARGE = "K_IS_MEMBER_RECHARGE";
  String K_MEMBER_RECHARGE_AMOUNT = "K_MEMBER_RECHARGE_AMOUNT";
  String K_IS_ADD_DISH = "K_IS_ADD_DISH";
  String K_IS_TAKE_AWARY = "K_IS_TAKE_AWARY";
  String K_SELECT_DISH_LIST = "K_SELECT_DISH_LIST";
  String K_IS_CHANGE_ORDER = "K_IS_CHANGE_ORDER";
  String K_ORDER_TYPE = "K_ORDER_TYPE";
  String K_ORDER_DATA = "K_ORDER_DATA";
  String K_DISH_DATA = "K_DISH_DATA";
  String K_CURENT_BALANCE = "K_CURENT_BALANCE";
  String K_CURENT_VIP_NUM = "K_CURENT_VIP_NUM";
  String K_IS_PRINT = "K_IS_PRINT";
  String K_HIDE_ALL = "K_HIDE_ALL";
  String K_ORDER_FROM_BACK_MONEY_DETAIL = "K_ORDER_FROM_BACK_MONEY_DETAIL";
  String K_IS_SHOW_BOX = "K_IS_SHOW_BOX";
  String K_ACTION_LIST = "K_ACTION_LIST";
  String K_SELECT_DISH_IDS_LIST = "K_SELECT_DISH_IDS_LIST";
  String K_SELECT_DISH_IDS_OTHER_LIST = "K_SELECT_DISH_IDS_OTHER_LIST";
  String K_IS_ADD_TEMP_DISH = "K_IS_ADD_TEMP_DISH";
  String K_CURENT_TITLE = "K_CURENT_TITLE";
  /**
   * RouterCenter sends the content and left fragment tags under these two keys to the home, menu
   * and more fragments.
   */
  String K_CONTENT_FRAGMENT = "K_CONTENT_FRAGMENT";
  String K_LEFT_FRAGMENT = "K_LEFT_FRAGMENT";
  String K_SOURCE_DISH = "K_SOURCE_DISH";
  String K_OCR_MENU_LIST = "K_OCR_MENU_LIST";
  String K_SETED_FLAG = "K_SETED_FLAG";
  String K_SETPOINTDISH_LIST = "K_SETPOINTDISH_LIST";
  String K_HIDE_BOTTOM_BTN = "K_HIDE_BOTTOM_BTN";
  String K_CURENT_LEFT_DEL_INDEX = "K_CURENT_LEFT_DEL_INDEX";
  String K_IS_SHOW_MEAL = "K_IS_SHOW_MEAL";
  String K_AUTO_PRINT_MAKE = "K_AUTO_PRINT_MAKE";
  String K_CURENT_DEPT_ID = "K_CURENT_DEPT_ID";
  String K_ORDER_ID = "K_ORDER_ID";

  /** 蓝牙配置 */
  String EXTRA_DEVICE_ADDRESS = "device_address";

  String EXTRA_DEVICE_NAME = "device_name";
  String EXTRA_RE_PAIR = "re_pair";
  /**
   * Unlike the Bluetooth keys above it, this key's value matches its name.
   */
  String K_SETEDITEXT_TITLE = "K_SETEDITEXT_TITLE";
}
