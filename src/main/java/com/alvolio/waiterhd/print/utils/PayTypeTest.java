/*
 * Declares a private method that takes a cash daily report response.
 */
package com.alvolio.waiterhd.print.utils;

import com.alvolio.waiterhd.net.response.CashDailyReportResponse;

public class PayTypeTest {

    private void printPayTypeListAll(CashDailyReportResponse mPayInfoList) {
    }


}
