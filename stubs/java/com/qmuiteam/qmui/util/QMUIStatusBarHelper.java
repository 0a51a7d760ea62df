// Stand-in for QMUI 1.x QMUIStatusBarHelper: translucent status bar and its icon colour through the window flags.
package com.qmuiteam.qmui.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class QMUIStatusBarHelper {

    /** Content is laid out under the status bar, which takes colorOn5x from Android 5 on. */
    public static void translucent(Activity activity, int colorOn5x) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(colorOn5x);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Dark status bar icons (for a light bar); false where the system cannot do it. */
    public static boolean setStatusBarLightMode(Activity activity) {
        return setLightIcons(activity, false);
    }

    /** Light status bar icons (for a dark bar), the system default. */
    public static boolean setStatusBarDarkMode(Activity activity) {
        setLightIcons(activity, true);
        return true;
    }

    private static boolean setLightIcons(Activity activity, boolean light) {
        if (activity == null || Build.VERSION.SDK_INT < 23) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
