package com.alvolio.waiterhd.interfaces;

/**
 * Reports the total price as a float when the text changes.
 */
public interface EditTextViewChangeListener {

    /**改变文本框内容
     * @param totalPrice 总价
     */
    void onChange(float totalPrice);
}
