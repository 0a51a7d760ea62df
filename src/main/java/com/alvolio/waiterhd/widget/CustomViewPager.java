/*
 * A plain ViewPager subclass that adds nothing beyond the two standard constructors used from code
 * and from layouts.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager of the tab pages (tables, take-away orders).
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
