/*
 * Answers two order-mode questions for the rest of the app: one from the global order mode and the
 * current and virtual tables in SPUtil, the other from the order_mode of the stored business info.
 */
package com.alvolio.waiterhd.util;

import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.net.response.BussinessResponse;

/**
 * 点单模式工具类
 */
public class OrderMordeUtils {

    /**
     * 模式为0时返回true；模式为2时，仅当前桌台为虚拟桌台才返回true
     */
    public static boolean  showQueenModeStyle() {
        // Because && binds tighter than ||, mode 0 returns true on its own, while the table checks
        // only apply when the mode is 2.
        return MainApplication.getOrderMode() == 0 || MainApplication.getOrderMode() == 2
                && SPUtil.getCurentTabble() != null
                && SPUtil.getCurentTabble().getTable_id() == SPUtil.getCurentXuNiTabble();
    }

    /**
     * 判断是否餐前点单模式
     * @return true 餐前点单
     */
    public static boolean isPrePay() {
        BussinessResponse response = SPUtil.getBussinessInfo();
        if (response != null) {
            return StringUtils.getStringText(response.getOrder_mode()).equals("1");
        } else {
            return false;
        }
    }
}
