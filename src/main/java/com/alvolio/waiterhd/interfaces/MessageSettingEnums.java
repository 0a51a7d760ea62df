/*
 * Configurable message categories. getKey returns the constant's own name, for example
 * "SCAN_ORDER".
 */
package com.alvolio.waiterhd.interfaces;

public enum MessageSettingEnums {

    /**扫码下单
     */
    SCAN_ORDER,
    /**呼叫服务
     */
    SERVICE_BELL,
    /**外送单到达
     */
    DELIVERY_ORDER;

    /**获取key
     * @return
     */
    public String getKey() {
        return this.toString();
    }

}
