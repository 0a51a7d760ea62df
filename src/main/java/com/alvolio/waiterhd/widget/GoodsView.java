package com.alvolio.waiterhd.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.arouter.IntentKV;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.util.DensityUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Add-to-cart dot. Added full size over the window, it flies along an arc from the start point to
 * the end point (window coordinates) and then removes itself. Made with true (the default), it then
 * asks the cart pane to reload (event 11014, bottom buttons shown); made with false it doesn't, for
 * callers that post their own reload.
 */
public class GoodsView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final boolean mReload;
    private float mStartX, mStartY, mEndX, mEndY, mX, mY;

    public GoodsView(Context context) {
        this(context, true);
    }

    public GoodsView(Context context, boolean reload) {
        super(context);
        mReload = reload;
        mRadius = DensityUtils.dip2px(context, 10);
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
                if (mReload) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(IntentKV.K_HIDE_BOTTOM_BTN, false);
                    EventBus.getDefault().post(new BaseEventbusBean<>(11014, bundle));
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
