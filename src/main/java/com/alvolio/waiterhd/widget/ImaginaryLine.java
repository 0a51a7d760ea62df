/*
 * Draws a dashed line through the middle of the view, vertical when orientation is 1 and
 * horizontal otherwise. init turns the styled attributes into a stroked, dashed Paint; onDraw
 * builds the path lazily from the measured size, and layout empties it so the next draw rebuilds
 * it.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Px;
import android.util.AttributeSet;
import android.view.View;

import com.alvolio.waiterhd.R;

public class ImaginaryLine extends View {

    private int orientation;
    private Paint linePaint;
    private Path path;

    public ImaginaryLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ImaginaryLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.ImaginaryLine);

        // Attributes are read by index, so these positions must match the order in
        // R.styleable.ImaginaryLine; defaults give a 10 px stroke with 5 px dashes and 5 px gaps.
        int lineColor = typedArray.getColor(3, Color.parseColor("#CACACA"));
        float lineWidth = typedArray.getDimension(0, 10);
        float realWidth = typedArray.getDimension(1, 5);
        float gapWidth = typedArray.getDimension(2, 5);
        // 1 = vertical line, anything else horizontal
        orientation = typedArray.getInteger(4, 2);

        typedArray.recycle();

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);

        // The array alternates on and off lengths; phase 0 starts the line with a dash.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{realWidth, gapWidth}, 0);

        linePaint.setPathEffect(dashPathEffect);

    }

    @Override
    public void layout(@Px int l, @Px int t, @Px int r, @Px int b) {
        super.layout(l, t, r, b);
        // Path is null until the first draw; emptying it makes onDraw recompute endpoints for the
        // new bounds.
        if (null != path) {
            path.reset();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (null == path) {
            path = new Path();
        }
        // Integer division sets the midline, so a 7 px wide vertical line sits at x = 3, and a 200
        // by 10 horizontal one runs from (0, 5) to (200, 5).
        if (path.isEmpty()) {
            if (orientation == 1) {
                path.moveTo(getMeasuredWidth() / 2, 0);
                path.lineTo(getMeasuredWidth() / 2, getMeasuredHeight());
            } else {
                path.moveTo(0, getMeasuredHeight() / 2);
                path.lineTo(getMeasuredWidth(), getMeasuredHeight() / 2);
            }
        }
        canvas.drawPath(path, linePaint);
    }

    public void setLineColor(int lineColor) {
        linePaint.setColor(lineColor);
        // Only the paint changed, so the cached path is reused on the redraw.
        invalidate();
    }

}
