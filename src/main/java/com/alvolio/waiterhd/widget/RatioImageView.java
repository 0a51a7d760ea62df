/*
 * Image view whose height follows its width by a fixed ratio, and which tints its picture gray
 * while pressed.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alvolio.waiterhd.R;

public class RatioImageView extends AppCompatImageView {

    /**
     * Width divided by height; 0 leaves measuring to the image view. Only the two-argument
     * constructor reads it from XML, from index 0 of the RatioImageView styleable.
     */
    private float mRatio = 0;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        mRatio = a.getFloat(0, 0);
        a.recycle();
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRatio(float ratio) {
        this.mRatio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Forces an exact height of width / ratio, truncated to an int. For example, a 300 px
        // width with ratio 1.5 gives 200 px. setRatio takes effect on the next measure pass.
        if (mRatio != 0) {
            height = (int) (width / mRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                break;
            // mutate() gives this view its own drawable state, so the gray multiply filter does
            // not tint other views that share the same drawable. Up or cancel clears the filter
            // again. The event still goes to super, so normal click handling is unchanged.
            case MotionEvent.ACTION_DOWN:
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drawable = getDrawable();
                if (drawable != null) {
                    drawable.mutate().clearColorFilter();
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
