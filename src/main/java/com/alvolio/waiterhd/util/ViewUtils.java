package com.alvolio.waiterhd.util;

import android.graphics.RectF;
import android.view.View;

/**
 * View 位置
 */
public class ViewUtils {

    /**
     * The bounds of target relative to anchor, widened by padding pixels on every side.
     */
    public static RectF fetchLocation(View anchor, View target, int padding) {
        int[] anchorLocation = new int[2];
        int[] targetLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        target.getLocationInWindow(targetLocation);
        float left = targetLocation[0] - anchorLocation[0];
        float top = targetLocation[1] - anchorLocation[1];
        return new RectF(left - padding, top - padding,
                left + target.getWidth() + padding, top + target.getHeight() + padding);
    }
}
