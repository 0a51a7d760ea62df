/*
 * View that draws two sine waves around its vertical middle, each filled down to the bottom edge
 * and clipped to a circle or a square. setWaveShiftRatio moves them sideways, and each setter
 * calls invalidate so the next frame uses the new value. A border is drawn around the clip shape
 * only when its stroke width is above 0.
 */
package com.alvolio.waiterhd.face;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * Water animation: two sine waves (behind and front colour) filling the lower half, shifted by
 * setWaveShiftRatio, clipped to a circle or square, with an optional border.
 */
public class WaveView extends View {

    public enum ShapeType {
        CIRCLE, SQUARE
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClip = new Path();
    private final Path mWave = new Path();
    private ShapeType mShapeType = ShapeType.CIRCLE;
    private int mBehindColor;
    private int mFrontColor;
    /**
     * A shift of 1 moves the waves one full wave length. Because sine repeats, 0 and 1 draw the
     * same picture.
     */
    private float mShiftRatio;

    public WaveView(Context context) {
        super(context);
        // The stroke width stays at 0 until setBorder, so onDraw skips the border by default.
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setShapeType(ShapeType shapeType) {
        mShapeType = shapeType;
        invalidate();
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        mBehindColor = behindWaveColor;
        mFrontColor = frontWaveColor;
        invalidate();
    }

    public void setBorder(int width, int color) {
        mBorderPaint.setStrokeWidth(width);
        mBorderPaint.setColor(color);
        invalidate();
    }

    /**
     * 0 to 1: how far the waves have moved, in wave lengths.
     */
    public void setWaveShiftRatio(float shiftRatio) {
        mShiftRatio = shiftRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float border = mBorderPaint.getStrokeWidth();
        mClip.reset();
        if (mShapeType == ShapeType.CIRCLE) {
            // The radius shrinks by the border width because a stroke is centred on its path. With
            // w=200, h=160 and border=8, the radius is 76 and the stroke reaches out to 80, half
            // of 160.
            mClip.addCircle(w / 2f, h / 2f, (Math.min(w, h) - border) / 2f, Path.Direction.CW);
        } else {
            // The square is inset by half the border width on every side, for the same
            // centred-stroke reason.
            mClip.addRect(border / 2, border / 2, w - border / 2, h - border / 2, Path.Direction.CW);
        }
        // The clip is undone before the border is drawn, so the outer half of the stroke isn't cut
        // away.
        int save = canvas.save();
        canvas.clipPath(mClip);
        // The behind wave runs a quarter wave length ahead, so the two crests don't line up. It is
        // drawn first, so the front wave covers it.
        drawWave(canvas, mBehindColor, mShiftRatio + 0.25f);
        drawWave(canvas, mFrontColor, mShiftRatio);
        canvas.restoreToCount(save);
        if (border > 0) {
            canvas.drawPath(mClip, mBorderPaint);
        }
    }

    private void drawWave(Canvas canvas, int color, float shift) {
        int w = getWidth();
        int h = getHeight();
        // The amplitude is 5% of the height. For h=200, the wave line swings between y 90 and 110
        // around the middle line at 100.
        float amplitude = h * 0.05f;
        mWave.reset();
        mWave.moveTo(0, h);
        // The x values step by 4px. If the width isn't a multiple of 4, the last sample falls
        // short of w, and lineTo(w, h) then joins straight down from it.
        for (int x = 0; x <= w; x += 4) {
            // x / w + shift makes one full sine period across the width. At x = w/4 with shift 0,
            // the sine is 1, so y = h/2 + amplitude, below the middle because y grows downward.
            mWave.lineTo(x, h / 2f + amplitude * (float) Math.sin(2 * Math.PI * ((float) x / w + shift)));
        }
        // Going down to the bottom-right and closing back to (0, h) fills everything under the
        // wave line.
        mWave.lineTo(w, h);
        mWave.close();
        mPaint.setColor(color);
        canvas.drawPath(mWave, mPaint);
    }
}
