/*
 * Callback contract for print results: one method receives a result string, another returns one.
 */
package com.alvolio.waiterhd.print.utils;

/**
 * 打印结果回调
 */
public interface PrinterCallback {

    void onReturnString(String result);

    String getResult();
}
