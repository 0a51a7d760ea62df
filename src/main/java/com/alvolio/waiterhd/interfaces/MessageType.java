/*
 * String constants naming message types: ordering, pre-payment, after-payment, checkout,
 * notification, service bell, in-store payment, safe key and print error.
 */
package com.alvolio.waiterhd.interfaces;

public interface MessageType {

    String MESSAGETYPE_ORDERING = "ORDERING";
    String MESSAGETYPE_PRE_PAY = "PRE_PAY";
    String MESSAGETYPE_AFTER_PAY = "AFTER_PAY";
    String MESSAGETYPE_CHECKOUT = "CHECKOUT";
    String MESSAGETYPE_NOTIFY = "NOTIFY";
    String MESSAGETYPE_SERVICE_BELL = "SERVICE_BELL";
    String MESSAGETYPE_STORE_PAY = "STORE_PAY";
    String MESSAGETYPE_SAFE_KEY = "SAFE_KEY";
    String MESSAGETYPE_PRINT_ERROR = "PRINT_ERROR";

}
