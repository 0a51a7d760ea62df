// Stands in for the Baidu face SDK's DetectRegionProcessor: the region of the frame to search
// (there is no detector here, so it has nothing to restrict).
package com.baidu.aip.face;

import android.graphics.RectF;

public class DetectRegionProcessor {
    public void setDetectedRect(RectF rect) {
    }
}
