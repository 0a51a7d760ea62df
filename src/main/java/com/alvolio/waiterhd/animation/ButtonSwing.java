/*
 * Builds a looping swing-and-pulse effect for a view by running four property animators together
 * in the inherited animator set. The constructor sets a one-second default duration.
 */
package com.alvolio.waiterhd.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class ButtonSwing extends BaseAnimatorSet {

  public ButtonSwing() {
    this.duration = 1000;
  }

  @Override
  public void setAnimation(View view) {
    ObjectAnimator alpha =
        ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.8f, 1.0f, 0.8f, 1.0f, 0.8f, 1.0f, 0.8f);
    ObjectAnimator rotation =
        ObjectAnimator.ofFloat(view, "rotation", 0.0f, 10.0f, -10.0f, 6.0f, -6.0f, 3.0f, -3f, 0.0f);
    ObjectAnimator scaleX =
        ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 0.9f, 1.0f, 1.1f, 1.1f, 1.0f, 0.9f, 0.8f);
    ObjectAnimator scaleY =
        ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 0.9f, 1.0f, 1.1f, 1.1f, 1.0f, 0.9f, 0.8f);
    // INFINITE makes each animator restart forever, so the effect never ends on its own.
    alpha.setRepeatCount(ValueAnimator.INFINITE);
    rotation.setRepeatCount(ValueAnimator.INFINITE);
    scaleX.setRepeatCount(ValueAnimator.INFINITE);
    scaleY.setRepeatCount(ValueAnimator.INFINITE);
    animatorSet.playTogether(alpha, rotation, scaleX, scaleY);
  }
}
