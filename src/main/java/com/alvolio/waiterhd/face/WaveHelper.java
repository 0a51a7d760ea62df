package com.alvolio.waiterhd.face;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Moves a WaveView's waves one wave length per second, until cancelled.
 */
public class WaveHelper {

    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);

    public WaveHelper(final WaveView waveView) {
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setDuration(1000);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                waveView.setWaveShiftRatio((float) animation.getAnimatedValue());
            }
        });
    }

    /**
     * Does nothing while already running, so repeated calls don't restart the waves.
     */
    public void start() {
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    public void cancel() {
        mAnimator.cancel();
    }
}
