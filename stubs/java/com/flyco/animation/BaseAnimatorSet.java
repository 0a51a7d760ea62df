// Stands in for FlycoAnimation's BaseAnimatorSet: a subclass fills animatorSet for a view, playOn runs it.
package com.flyco.animation;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {
    protected long duration = 500;
    protected AnimatorSet animatorSet = new AnimatorSet();

    public abstract void setAnimation(View view);

    public BaseAnimatorSet duration(long duration) {
        this.duration = duration;
        return this;
    }

    public void playOn(View view) {
        animatorSet.cancel();
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }
}
