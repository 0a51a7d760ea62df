package com.alvolio.waiterhd.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.util.DensityUtils;

/**
 * Add-to-cart dot. Added full size over the window, it flies along an arc from the start point to
 * the end point (window coordinates) and then removes itself. The flag picks the large dot (true,
 * the default) or the small one.
 */
public class GoodsView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private float mStartX, mStartY, mEndX, mEndY, mX, mY;

    public GoodsView(Context context) {
        this(context, true);
    }

    public GoodsView(Context context, boolean big) {
        super(context);
        mRadius = DensityUtils.dip2px(context, big ? 10 : 6);
        mPaint.setColor(getResources().getColor(R.color.colorFE813C));
    }

    public void setCircleStartPoint(int x, int y) {
        mStartX = mX = x;
        mStartY = mY = y;
    }

    public void setCircleEndPoint(int x, int y) {
        mEndX = x;
        mEndY = y;
    }

    public void startAnimation() {
        // Quadratic Bezier through a control point above both ends, so the dot rises and drops.
        final float controlX = (mStartX + mEndX) / 2;
        final float controlY = Math.min(mStartY, mEndY) - DensityUtils.dip2px(getContext(), 80);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                mX = u * u * mStartX + 2 * t * u * controlX + t * t * mEndX;
                mY = u * u * mStartY + 2 * t * u * controlY + t * t * mEndY;
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(GoodsView.this);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(mX, mY, mRadius, mPaint);
    }
}
