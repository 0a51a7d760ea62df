/*
 * Reads facts about the system navigation bar: its height from the platform dimension resource,
 * and whether it is on screen, judged by comparing display sizes.
 */
package com.alvolio.waiterhd.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;

/**
 * 导航栏
 */
public class BarUtils {

    public static int getBottomNavigatorHeight(Activity activity) {
        Resources resources = activity.getResources();
        // Looked up by name in the android package; id 0 means no such resource, and the height is
        // then 0.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * The navigation bar is shown when the usable display is smaller than the real one.
     */
    public static boolean isNavigationBarShow(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        return !size.equals(realSize);
    }
}
