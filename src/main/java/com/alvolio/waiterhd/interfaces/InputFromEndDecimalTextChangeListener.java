package com.alvolio.waiterhd.interfaces;

/**
 * Receives the price as a float after the input text changes.
 */
public interface InputFromEndDecimalTextChangeListener {

    /**输入文字改变价格
     * @param price 价格
     */
    void afterTextChange(float price);
}
