// Stands in for the Baidu face SDK's PreviewView: where the camera preview is shown.
package com.baidu.aip.face;

import android.view.TextureView;

public interface PreviewView {
    enum ScaleType {FIT_WIDTH, FIT_HEIGHT}

    void setScaleType(ScaleType scaleType);

    TextureView getTextureView();

    void setPreviewSize(int width, int height);
}
