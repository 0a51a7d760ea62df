// Stands in for BGAQRCode-Android's ScanBoxView: a square scan frame with a tip text under it.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class ScanBoxView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mTipText = "";

    public ScanBoxView(Context context) {
        super(context);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText == null ? "" : tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only a centred white square outline is drawn; the library also dims the area around it
        // and draws corners and a moving scan line.
        float side = Math.min(getWidth(), getHeight()) * 0.6f;
        float left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        canvas.drawRect(left, top, left + side, top + side, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        float y = top + side + mPaint.getTextSize() * 2;
        for (String line : mTipText.split("\n")) {
            canvas.drawText(line.trim(), getWidth() / 2f, y, mPaint);
            y += mPaint.getTextSize() * 1.4f;
        }
    }
}
