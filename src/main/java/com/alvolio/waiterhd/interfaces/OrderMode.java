/*
 * Integer codes for the three order modes: calling, table and compatible.
 */
package com.alvolio.waiterhd.interfaces;

/**
 * Description:order mode interface
 */
public interface OrderMode {

    int ORDER_MODE_CALLING = 0;

    int ORDER_MODE_TABLE = 1;

    int ORDER_MODE_COMPATIBLE = 2;
}
