package com.alvolio.waiterhd.util;

import android.content.Context;
import android.view.View;

/**
 * 展开/收起动画：改变 View 的宽度，收起后 GONE
 */
public class WidthHiddenAnimUtils {
    private final int mWidth;
    private View hideView;

    private WidthHiddenAnimUtils(int width) {
        mWidth = width;
    }

    /**
     * @param width the width in pixels of the opened view
     */
    public static WidthHiddenAnimUtils newInstance(Context context, int width) {
        return new WidthHiddenAnimUtils(width);
    }

    public WidthHiddenAnimUtils setHideView(View hideView) {
        this.hideView = hideView;
        return this;
    }

    public void toggle() {
        HiddenAnimUtils.animate(hideView, true, mWidth);
    }
}
