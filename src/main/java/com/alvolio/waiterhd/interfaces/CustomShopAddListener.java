package com.alvolio.waiterhd.interfaces;

import android.view.View;

/**
 * Single callback that passes the plus view that was clicked.
 */
public interface CustomShopAddListener {

    /**点击加号
     * @param view view
     */
    void onClickAdd(View view);
}
