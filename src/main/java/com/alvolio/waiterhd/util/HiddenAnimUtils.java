package com.alvolio.waiterhd.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 展开/收起动画：改变 View 的高度，收起后 GONE
 */
public class HiddenAnimUtils {
    private static final int DURATION = 300;
    private final int mHeight;
    private View hideView;

    private HiddenAnimUtils(int height) {
        mHeight = height;
    }

    /**
     * @param height the height in pixels of the opened view
     */
    public static HiddenAnimUtils newInstance(Context context, int height) {
        return new HiddenAnimUtils(height);
    }

    public HiddenAnimUtils setHideView(View hideView) {
        this.hideView = hideView;
        return this;
    }

    public void toggle() {
        animate(hideView, false, mHeight);
    }

    /**
     * Opens a GONE view from 0 to size, or closes a shown one from size to 0 and then hides it at its size again,
     * so that a list row that shows it without the animation shows it whole.
     */
    static void animate(final View view, final boolean width, int size) {
        final boolean open = view.getVisibility() != View.VISIBLE;
        if (open) {
            view.setVisibility(View.VISIBLE);
        }
        ValueAnimator animator = open ? ValueAnimator.ofInt(0, size) : ValueAnimator.ofInt(size, 0);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (width) {
                params.width = (int) animation.getAnimatedValue();
            } else {
                params.height = (int) animation.getAnimatedValue();
            }
            view.setLayoutParams(params);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!open) {
                    view.setVisibility(View.GONE);
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    if (width) {
                        params.width = size;
                    } else {
                        params.height = size;
                    }
                    view.setLayoutParams(params);
                }
            }
        });
        animator.setDuration(DURATION).start();
    }
}
