/*
 * Checks for a display notch in each maker's own way: a reflected vendor class, a system feature
 * or a system property. The reflective checks answer false when that hook is absent or the call
 * fails. When there is a notch, onConfigurationChanged pads the content so that it clears the
 * status bar for the current orientation.
 */
package com.alvolio.waiterhd.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.ViewGroup;

/**
 * 刘海屏：按厂商的方式判断是否有刘海，有则让内容避开状态栏所在的一边
 */
public class NotchPhoneHelper {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static Boolean hasNotchAtHuawei(Context context) {
        try {
            Class<?> util = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            // The Class object is passed as the receiver; for a static method reflection ignores
            // the receiver.
            return (Boolean) util.getMethod("hasNotchInScreen").invoke(util);
        } catch (Exception e) {
            return false;
        }
    }

    public static Boolean HasNotchOPPO(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static Boolean HasNotchVivo(Context context) {
        try {
            Class<?> feature = context.getClassLoader().loadClass("android.util.FtFeature");
            // 0x20: the screen has a notch
            return (Boolean) feature.getMethod("isFeatureSupport", int.class).invoke(feature, 0x20);
        } catch (Exception e) {
            return false;
        }
    }

    public static Boolean HasNotchXiaoMi() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            // Reads the property with 0 as the default, so a device without it counts as having no
            // notch; only the value 1 counts.
            return (Integer) properties.getMethod("getInt", String.class, int.class).invoke(null, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * With a notch the content is padded by the status bar height: at the top in portrait, on the
     * left in landscape. type names the maker (1 vivo, 2 Huawei, 3 OPPO, 4 Xiaomi).
     */
    public static void onConfigurationChanged(Activity activity, Boolean hasNotch, int type, ViewGroup content) {
        // hasNotch is a boxed Boolean, so a null value throws NullPointerException when it is
        // unboxed here.
        if (!hasNotch || content == null) {
            return;
        }
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the platform dimen by name. When it is not found the id is 0 and the inset
        // falls back to 0, so the padding is cleared.
        int inset = id > 0 ? resources.getDimensionPixelSize(id) : 0;
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            content.setPadding(0, inset, 0, 0);
        } else {
            content.setPadding(inset, 0, 0, 0);
        }
    }
}
