/*
 * String keys naming invoice elements: logo printing, price and service number.
 */
package com.alvolio.waiterhd.interfaces;

public interface InvoiceTag {
    /**打印logo
     */
    String PRINT_LOGO = "PRINT_LOGO";

    /**价格
     */
    String PRICE = "PRICE";

    /**服务号
     */
    String SERVICE_NUMBER = "SERVICE_NUMBER";
}
