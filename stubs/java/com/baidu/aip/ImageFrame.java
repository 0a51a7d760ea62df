// Stands in for the Baidu face SDK's ImageFrame: one camera frame.
package com.baidu.aip;

public class ImageFrame {
    private final int mWidth;

    public ImageFrame(int width) {
        mWidth = width;
    }

    public int getWidth() {
        return mWidth;
    }
}
