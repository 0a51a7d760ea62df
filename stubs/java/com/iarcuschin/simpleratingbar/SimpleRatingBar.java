// Stands in for SimpleRatingBar: five stars, filled up to the rating.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class SimpleRatingBar extends View {
    private static final int STARS = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private float mRating;

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        // No XML attributes are read: the star count, colours and star size are fixed here, where
        // the library takes them from its layout attributes.
        super(context, attrs);
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setRating(float rating) {
        mRating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    public float getRating() {
        return mRating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getHeight(), getWidth() / (float) STARS);
        for (int i = 0; i < STARS; i++) {
            mStar.reset();
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = size / 2 * (p % 2 == 0 ? 0.95f : 0.4f);
                float x = size * i + size / 2 + (float) (r * Math.cos(angle)), y = size / 2 + (float) (r * Math.sin(angle));
                if (p == 0) mStar.moveTo(x, y);
                else mStar.lineTo(x, y);
            }
            mStar.close();
            float fill = Math.max(0, Math.min(1, mRating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(size * i, 0, size * i + size * fill, size);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(0xfffbc02d);
                canvas.drawPath(mStar, mPaint);
                canvas.restore();
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(0xfffbc02d);
            canvas.drawPath(mStar, mPaint);
        }
    }
}
