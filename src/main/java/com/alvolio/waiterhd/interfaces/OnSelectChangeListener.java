package com.alvolio.waiterhd.interfaces;

import com.alvolio.waiterhd.net.response.DishBean;

/**
 * Reports a dish together with its new checked state.
 */
public interface OnSelectChangeListener {

    /**选择变化
     * @param ischecked 是否选中
     * @param dishBean 菜品
     */
    void onItemChange(final DishBean dishBean, final boolean ischecked);

}
