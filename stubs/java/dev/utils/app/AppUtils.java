// Stands in for DevUtils' AppUtils.
package dev.utils.app;

import android.content.Context;

import dev.utils.DevUtils;

public final class AppUtils {
    public static String getAppVersionName() {
        try {
            Context context = DevUtils.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
