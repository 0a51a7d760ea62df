/*
 * Callback that receives a print result with an untyped payload.
 */
package com.alvolio.waiterhd.interfaces;

import com.alvolio.waiterhd.base.bean.BaseObj;

public interface WifiPrintBackListener {
    void onBack(BaseObj<Object> baseObj);
}
