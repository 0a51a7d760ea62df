// Stand-in for QMUI 1.x QMUIFrameLayout: a FrameLayout with rounded corners, elevation shadow.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QMUIFrameLayout extends FrameLayout {
    private final QMUILayoutHelper mHelper;

    public QMUIFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new QMUILayoutHelper(this);
    }

    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        mHelper.setRadiusAndShadow(radius, shadowElevation, shadowAlpha);
    }

    @Override
    public void draw(Canvas canvas) {
        mHelper.draw(canvas, () -> super.draw(canvas));
    }
}
