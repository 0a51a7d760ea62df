package com.alvolio.waiterhd.face;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Face frame over the camera preview: the view is dimmed except a centred circle, whose border
 * turns red while the detector reports a problem (processDrawState(true)).
 */
public class FaceRoundView extends View {

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final Rect mFaceRect = new Rect();
    private boolean mWarning;

    public FaceRoundView(Context context) {
        this(context, null);
    }

    public FaceRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint.setColor(Color.parseColor("#99000000"));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /**
     * Bounds of the face circle in this view's coordinates; empty before layout.
     */
    public Rect getFaceRoundRect() {
        int radius = Math.min(getWidth(), getHeight()) / 3;
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        mFaceRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        return mFaceRect;
    }

    /**
     * May be called from the detection thread, so it redraws through postInvalidate.
     */
    public void processDrawState(boolean warning) {
        if (mWarning != warning) {
            mWarning = warning;
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect rect = getFaceRoundRect();
        float radius = rect.width() / 2f;
        mPath.reset();
        mPath.setFillType(Path.FillType.EVEN_ODD);
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mPath.addCircle(rect.centerX(), rect.centerY(), radius, Path.Direction.CW);
        canvas.drawPath(mPath, mMaskPaint);
        mBorderPaint.setColor(mWarning ? Color.parseColor("#F16D7A") : Color.WHITE);
        canvas.drawCircle(rect.centerX(), rect.centerY(), radius, mBorderPaint);
    }
}
