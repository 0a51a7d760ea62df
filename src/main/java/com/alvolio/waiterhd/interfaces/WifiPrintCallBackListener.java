/*
 * Callback that receives a print result carrying a list of strings.
 */
package com.alvolio.waiterhd.interfaces;

import com.alvolio.waiterhd.base.bean.BaseObj;

import java.util.List;

public interface WifiPrintCallBackListener {
    void onBack(BaseObj<List<String>> baseObj);
}
