/*
 * ScrollView that always measures with its height capped at a maximum taken from XML, which
 * defaults to 200dp converted to pixels.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.util.DensityUtils;

public class MaxHeightScrollView extends ScrollView {
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MaxHeightScrollView);
        maxHeight = a.getDimensionPixelSize(
                0, DensityUtils.dip2px(context,200));
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is discarded on every pass, so the view takes its content
        // height up to maxHeight. For example, 120px of content with a 400px cap gives 120px,
        // whatever height the parent offers.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
