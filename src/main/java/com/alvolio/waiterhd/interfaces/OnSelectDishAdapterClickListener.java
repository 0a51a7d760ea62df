package com.alvolio.waiterhd.interfaces;

import android.view.View;

import com.alvolio.waiterhd.net.response.DishBean;

import java.util.List;

/**
 * Grouped list callbacks: a group toggle passes the group's dishes and state, a child click its
 * position, dish and view.
 */
public interface OnSelectDishAdapterClickListener {

    /**item组点击
     * @param groupPosition 标签
     * @param dishList 所选择菜品
     * @param isChecked 是否选中
     */
    void onGroupCheckedClick(final int groupPosition, final List<DishBean> dishList, final boolean isChecked);

    /**item子项点击
     * @param pos 位置
     * @param dishBean 点击的菜品
     * @param inflate 子项view
     */
    void onItemClick(final int pos, final DishBean dishBean, View inflate);

    /**item子项选中
     * @param position 位置
     * @param dishBean 选择的菜品
     * @param isChecked 是否选中
     */
    void onCheckedClick(final int position, final DishBean dishBean, final boolean isChecked);

}
