/*
 * Holds one shared DisplayManager, set by init, and uses it to find a presentation display and
 * judge whether that screen is small. init must run before the other methods, because they
 * dereference the manager.
 */
package com.alvolio.waiterhd.util;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * 副屏管理
 */
public class ScreenManager {
    private static final ScreenManager instance = new ScreenManager();
    /** 最短边小于此 dp 的副屏按小屏显示 */
    private static final int MIN_SCREEN_DP = 600;
    private DisplayManager displayManager;

    public static ScreenManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Using the application context keeps the singleton from holding on to an activity.
        displayManager = (DisplayManager) context.getApplicationContext().getSystemService(Context.DISPLAY_SERVICE);
    }

    public Display[] getDisplays() {
        return displayManager.getDisplays();
    }

    /**
     * The first display that can show a presentation, or null when there is none.
     */
    public Display getPresentationDisplays() {
        Display[] displays = displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION);
        return displays.length > 0 ? displays[0] : null;
    }

    public boolean isMinScreen() {
        Display display = getPresentationDisplays();
        if (display == null) {
            return false;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Shortest side in dp: 1024x600 pixels at density 1.0 gives 600, which is not below 600,
        // so the screen is not small; at density 1.5 it gives 400, which is small.
        return Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density < MIN_SCREEN_DP;
    }
}
