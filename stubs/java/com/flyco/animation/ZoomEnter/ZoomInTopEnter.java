// Stands in for FlycoAnimation's ZoomInTopEnter: the view grows in while dropping from above.
package com.flyco.animation.ZoomEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class ZoomInTopEnter extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        float h = view.getResources().getDisplayMetrics().heightPixels;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 1f),
                ObjectAnimator.ofFloat(view, "translationY", -h / 2, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
    }
}
