// Stand-in for QMUI 1.x QMUILinearLayout: a LinearLayout with rounded corners, elevation shadow and a border (1px) in the colour set.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class QMUILinearLayout extends LinearLayout {
    public static final int HIDE_RADIUS_SIDE_BOTTOM = 3;
    private final QMUILayoutHelper mHelper;

    public QMUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new QMUILayoutHelper(this);
    }

    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        mHelper.setRadiusAndShadow(radius, shadowElevation, shadowAlpha);
    }

    public void setRadiusAndShadow(int radius, int hideRadiusSide, int shadowElevation, int shadowColor, float shadowAlpha) {
        mHelper.setRadiusAndShadow(radius, hideRadiusSide, shadowElevation, shadowColor, shadowAlpha);
    }

    /** hideRadiusSide: that side (1 top, 2 right, 3 bottom, 4 left) keeps square corners. */
    public void setRadius(int radius, int hideRadiusSide) {
        mHelper.setRadius(radius, hideRadiusSide);
    }

    public void setBorderColor(int borderColor) {
        mHelper.setBorderColor(borderColor);
    }

    @Override
    public void draw(Canvas canvas) {
        mHelper.draw(canvas, () -> super.draw(canvas));
    }
}
