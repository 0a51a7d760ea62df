// Stands in for DevUtils' LogPrintUtils.
package dev.utils;

import android.util.Log;

public final class LogPrintUtils {
    public static void i(String message) {
        Log.i("LogPrintUtils", String.valueOf(message));
    }
}
