/*
 * Callback for a phone-code prompt: cancel, confirm with the entered code, or send.
 */
package com.alvolio.waiterhd.interfaces;

public interface PhoneCodeListener {
    void onClickCancel();
    void onClickSure(String code);
    void onClickSend();
}
