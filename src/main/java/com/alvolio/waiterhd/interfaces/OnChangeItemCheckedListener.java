package com.alvolio.waiterhd.interfaces;

import android.view.View;

import com.alvolio.waiterhd.net.response.PointDishResponse;

/**
 * Reports the row view, its dish and the new checked state.
 */
public interface OnChangeItemCheckedListener {

    /**item
     * @param view
     * @param dish
     * @param isChecked
     */
    public void onChangeItem(View view, PointDishResponse dish, boolean isChecked);

}
