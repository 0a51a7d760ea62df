// Stands in for DevUtils' BarUtils.
package dev.utils.app;

import android.content.res.Resources;

import dev.utils.DevUtils;

public final class BarUtils {
    public static int getStatusBarHeight() {
        Resources res = DevUtils.getContext().getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
