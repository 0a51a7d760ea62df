package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar: a RoundImageView whose corner radius is half its shorter side.
 */
public class CircularImageView extends RoundImageView {

    public CircularImageView(Context context) {
        this(context, null);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRadius = Math.min(w, h) / 2f;
    }
}
