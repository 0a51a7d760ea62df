// Stand-in for QMUI 1.x QMUIWindowInsetLayout: the root FrameLayout of a screen (window insets are left to
// fitsSystemWindows).
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QMUIWindowInsetLayout extends FrameLayout {

    public QMUIWindowInsetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
