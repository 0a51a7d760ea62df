/*
 * Callback for a tap on a pager page, passing the adapter, view, position and the isSuper flag.
 */
package com.alvolio.waiterhd.interfaces;

import android.support.v4.view.PagerAdapter;
import android.view.View;

public interface OnPagerItemListener {
    /**
     * 点击页面项
     */
    void onClick(PagerAdapter adapter, View view, int position, boolean isSuper);
}
