/*
 * Callback that receives the dish-additional items currently selected whenever a tag view's
 * selection changes.
 */
package com.alvolio.waiterhd.interfaces;

import com.alvolio.waiterhd.net.response.DishAdditionalBean;

import java.util.List;

public interface AddtionalTagViewChangeListener {

    /**tagview内容变化
     * @param list 选中
     */
    void onChange(List<DishAdditionalBean> list);
}
