package com.alvolio.waiterhd.interfaces;

import android.view.View;

/**
 * Passes the clicked customization option's view itself, not its index.
 */
public interface CustomShopSpecialListener {

    /**点击定制内容
     * @param sv 定制项
     */
    void onClick(View sv);
}
