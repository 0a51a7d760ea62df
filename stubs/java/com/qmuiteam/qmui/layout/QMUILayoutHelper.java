// Stand-in for QMUI 1.x QMUILayoutHelper: rounded clipping (optionally square on one side), elevation shadow
// and a border for the QMUI layouts.
package com.qmuiteam.qmui.layout;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewOutlineProvider;

class QMUILayoutHelper {
    private final View mOwner;
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mRadius;
    /** 0 none, 1 top, 2 right, 3 bottom, 4 left: that side keeps square corners. */
    private int mHideRadiusSide;
    private int mShadowElevation;
    private int mShadowColor = Color.BLACK;
    private float mShadowAlpha = 1f;

    QMUILayoutHelper(View owner) {
        mOwner = owner;
        owner.setWillNotDraw(false);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(1);
        mBorderPaint.setColor(Color.TRANSPARENT);
    }

    void setRadiusAndShadow(int radius, int hideRadiusSide, int shadowElevation, int shadowColor, float shadowAlpha) {
        mRadius = radius;
        mHideRadiusSide = hideRadiusSide;
        mShadowElevation = shadowElevation;
        mShadowColor = shadowColor;
        mShadowAlpha = shadowAlpha;
        apply();
    }

    void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        setRadiusAndShadow(radius, mHideRadiusSide, shadowElevation, mShadowColor, shadowAlpha);
    }

    void setRadius(int radius, int hideRadiusSide) {
        setRadiusAndShadow(radius, hideRadiusSide, mShadowElevation, mShadowColor, mShadowAlpha);
    }

    void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        mOwner.invalidate();
    }

    private void apply() {
        ViewCompat.setElevation(mOwner, mShadowElevation);
        if (Build.VERSION.SDK_INT >= 21) {
            if (Build.VERSION.SDK_INT >= 28) {
                mOwner.setOutlineAmbientShadowColor(mShadowColor);
                mOwner.setOutlineSpotShadowColor(mShadowColor);
            }
            mOwner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    bounds(0);
                    outline.setRoundRect((int) mRect.left, (int) mRect.top, (int) mRect.right, (int) mRect.bottom, mRadius);
                    outline.setAlpha(mShadowAlpha);
                }
            });
        }
        mOwner.invalidate();
    }

    /** Draws the owner clipped to its rounded shape, then the border on top. */
    void draw(Canvas canvas, Runnable superDraw) {
        if (mRadius > 0) {
            int save = canvas.save();
            canvas.clipPath(path(0));
            superDraw.run();
            canvas.restoreToCount(save);
        } else {
            superDraw.run();
        }
        if (Color.alpha(mBorderPaint.getColor()) != 0) {
            canvas.drawPath(path(mBorderPaint.getStrokeWidth() / 2), mBorderPaint);
        }
    }

    private void bounds(float inset) {
        mRect.set(inset, inset, mOwner.getWidth() - inset, mOwner.getHeight() - inset);
        switch (mHideRadiusSide) {
            case 1:
                mRect.top -= mRadius;
                break;
            case 2:
                mRect.right += mRadius;
                break;
            case 3:
                mRect.bottom += mRadius;
                break;
            case 4:
                mRect.left -= mRadius;
                break;
        }
    }

    private Path path(float inset) {
        bounds(inset);
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        return mPath;
    }
}
