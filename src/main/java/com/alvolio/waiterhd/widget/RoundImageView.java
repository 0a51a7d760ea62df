/*
 * Clips the normal image drawing to a rounded rectangle the size of the view; subclasses may
 * change the protected radius.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.alvolio.waiterhd.util.DensityUtils;

/**
 * Image view clipped to a rounded rectangle (6dp corners by default).
 */
public class RoundImageView extends AppCompatImageView {

    protected float mRadius;
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = DensityUtils.dip2px(context, 6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        // The path is rebuilt on every draw from the current size and radius, so a change to
        // either needs no extra bookkeeping.
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        // Restoring the saved count removes the clip, so anything drawn after the image is not
        // clipped.
        canvas.restoreToCount(save);
    }
}
