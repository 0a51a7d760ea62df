// Stands in for DevUtils' DevUtils: the application context (the app never calls init, so it is
// taken from the running process each time).
package dev.utils;

import android.content.Context;

public final class DevUtils {

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
