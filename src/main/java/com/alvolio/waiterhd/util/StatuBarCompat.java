/*
 * Colours the activity's status bar and can switch its icons to the dark style.
 */
package com.alvolio.waiterhd.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色
 */
public class StatuBarCompat {

    /**
     * Colours the status bar; with lightStatusBar its icons turn dark (from Android 6).
     */
    public static void setImmersiveStatusBar(boolean lightStatusBar, int color, Activity activity) {
        Window window = activity.getWindow();
        // The window draws the system bar backgrounds only with this flag set; without it,
        // setStatusBarColor has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (lightStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // ORs the flag in, so system UI flags that are already set are kept.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
