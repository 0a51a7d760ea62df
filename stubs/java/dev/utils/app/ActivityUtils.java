// Stands in for DevUtils' ActivityUtils.
package dev.utils.app;

import android.content.Intent;

import dev.utils.DevUtils;

public final class ActivityUtils {
    /** Goes to the launcher's home screen. */
    public static boolean startHomeActivity() {
        try {
            DevUtils.getContext().startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
