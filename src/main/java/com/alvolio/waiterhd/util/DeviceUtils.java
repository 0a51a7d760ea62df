/*
 * Reports device facts from the platform: brand, model and serial from Build, whether any camera
 * exists, and whether the screen size class is large or bigger.
 */
package com.alvolio.waiterhd.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

/**
 * 设备信息
 */
public class DeviceUtils {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceSerial() {
        return Build.SERIAL;
    }

    public static boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public static boolean isPad(Context context) {
        // Masks out the size bits of screenLayout; LARGE and XLARGE both pass the >= test.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
