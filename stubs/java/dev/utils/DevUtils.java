// Stands in for DevUtils' DevUtils: the application context (the app never calls init, so it is
// taken from the running process).
package dev.utils;

import android.content.Context;

public final class DevUtils {
    private static Context sContext;

    public static Context getContext() {
        if (sContext == null) {
            try {
                sContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no application", e);
            }
        }
        return sContext;
    }
}
