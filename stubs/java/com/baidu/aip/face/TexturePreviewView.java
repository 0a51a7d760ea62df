// Stands in for the Baidu face SDK's TexturePreviewView: a TextureView showing the camera preview,
// scaled to fill its width or its height with the preview's aspect ratio.
package com.baidu.aip.face;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

public class TexturePreviewView extends TextureView implements PreviewView {
    private ScaleType mScaleType = ScaleType.FIT_WIDTH;
    private int mPreviewWidth, mPreviewHeight;

    public TexturePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        mScaleType = scaleType;
        applyScale();
    }

    @Override
    public TextureView getTextureView() {
        return this;
    }

    @Override
    public void setPreviewSize(int width, int height) {
        mPreviewWidth = width;
        mPreviewHeight = height;
        applyScale();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyScale();
    }

    private void applyScale() {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0 || mPreviewWidth == 0 || mPreviewHeight == 0) return;
        Matrix matrix = new Matrix();
        if (mScaleType == ScaleType.FIT_WIDTH) {
            matrix.setScale(1f, (float) w * mPreviewHeight / mPreviewWidth / h, w / 2f, h / 2f);
        } else {
            matrix.setScale((float) h * mPreviewWidth / mPreviewHeight / w, 1f, w / 2f, h / 2f);
        }
        setTransform(matrix);
    }
}
