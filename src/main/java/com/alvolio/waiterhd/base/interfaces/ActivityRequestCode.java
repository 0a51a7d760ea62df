/*
 * Distinct request codes, 10000 through 10006, for activities started for a result, so
 * onActivityResult can tell which screen returned.
 */
package com.alvolio.waiterhd.base.interfaces;

public interface ActivityRequestCode {
    int ACTIVITY_REQUEST_CODE_SCAN = 10000;
    int ACTIVITY_REQUEST_SELECT_TABLE = 10001;
    int ACTIVITY_REQUEST_CASH_PAY = 10002;
    int ACTIVITY_REQUEST_SJOY_PAY = 10003;
    int ACTIVITY_REQUEST_E_WALLET_PAY = 10004;
    int ACTIVITY_REQUEST_CODE_SUNMI_SCAN = 10005;
    int ACTIVITY_REQUEST_DISH_SCAN = 10006;
}
