// Stand-in for QMUI 1.x QMUIRelativeLayout: a RelativeLayout with rounded corners, elevation shadow.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class QMUIRelativeLayout extends RelativeLayout {
    private final QMUILayoutHelper mHelper;

    public QMUIRelativeLayout(Context context, AttributeSet attrs) {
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
