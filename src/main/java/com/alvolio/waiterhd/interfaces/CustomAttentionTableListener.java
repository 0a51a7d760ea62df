/*
 * Callback with one method for choosing all tables and another for choosing only some of them.
 */
package com.alvolio.waiterhd.interfaces;

public interface CustomAttentionTableListener {

    /**
     * 全选
     */
    void onClickAll();

    /**
     * 部分选择
     */
    void onClickPart();
}
