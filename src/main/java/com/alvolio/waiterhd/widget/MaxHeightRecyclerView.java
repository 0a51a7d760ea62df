/*
 * RecyclerView whose measured height is capped by a maximum read from XML.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.alvolio.waiterhd.R;

public class MaxHeightRecyclerView extends RecyclerView {
    private int mMaxHeight;


    /**
     * This constructor reads no attributes, so mMaxHeight stays 0 and measuring is left unchanged.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // getLayoutDimension also accepts match_parent and wrap_content, which come back negative.
        // The default is the current mMaxHeight, which is 0 when the attribute is absent.
        mMaxHeight = a.getLayoutDimension(0, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is replaced, not combined: with a 300px cap and a parent
        // offering exactly 500px, the list measures at most 300px.
        if (mMaxHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, heightSpec);
    }
}
