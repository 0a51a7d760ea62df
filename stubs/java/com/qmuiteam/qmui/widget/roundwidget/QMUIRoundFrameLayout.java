// Stand-in for QMUI 1.x QMUIRoundFrameLayout: a FrameLayout on a rounded background with a fill and a border.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QMUIRoundFrameLayout extends FrameLayout {

    public QMUIRoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorAndRadius(int bgColor, int strokeColor, int radius, int strokeWidth) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(bgColor);
        background.setStroke(strokeWidth, strokeColor);
        background.setCornerRadius(radius);
        setBackgroundDrawable(background);
    }
}
