/*
 * Draws a pill-shaped track with a round white thumb, both taken from the checked and usable
 * flags. It sizes itself to 51 by 31 dp unless the layout fixes the size. Taps arrive through the
 * view's own click listener, so replacing it with setOnClickListener would stop the toggling.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * iOS-style toggle. A tap flips it and tells the listener; setChecked changes it silently.
 * setCanUse(false) ignores taps and draws it faded.
 */
public class IosSwitch extends View implements View.OnClickListener {

    public interface OnToggleListener {
        void onSwitchChangeListener(boolean isChecked);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;
    private boolean mCanUse = true;
    private OnToggleListener mListener;

    public IosSwitch(Context context) {
        this(context, null);
    }

    public IosSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public boolean getSwitchState() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        invalidate();
    }

    public void setCanUse(boolean canUse) {
        mCanUse = canUse;
        invalidate();
    }

    public void setOnToggleListener(OnToggleListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (!mCanUse) {
            return;
        }
        setChecked(!mChecked);
        if (mListener != null) {
            mListener.onSwitchChangeListener(mChecked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize uses the dp default under wrap_content, the parent's size under an exact
        // spec, and the smaller of the two under an at-most spec.
        setMeasuredDimension(resolveSize((int) (51 * density), widthMeasureSpec),
                resolveSize((int) (31 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // Half the height gives fully round ends and sets the thumb's size: a 31 dp height at
        // density 2 gives r = 31 px.
        float r = h / 2;
        mPaint.setColor(mChecked ? Color.parseColor("#4CD964") : Color.parseColor("#E5E5E5"));
        if (!mCanUse) {
            // setColor also resets the alpha to the colour's own value, so the fade has to be
            // applied again after each setColor.
            mPaint.setAlpha(120);
        }
        mRect.set(0, 0, getWidth(), h);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        if (!mCanUse) {
            mPaint.setAlpha(120);
        }
        // The thumb's centre sits r from the end it moves to, and its radius is 2 px under half
        // the height, which leaves a rim of track around it.
        canvas.drawCircle(mChecked ? getWidth() - r : r, r, r - 2, mPaint);
    }
}
