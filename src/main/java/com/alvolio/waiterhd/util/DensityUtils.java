/*
 * Adapts layouts by rewriting an activity's DisplayMetrics so that a fixed design size fills the
 * screen. setDensity must run first with the Application, to capture its metrics, original
 * density, font scale and status bar height. After that, setDefault or setOrientation scales the
 * activity to 970 units along the long side minus the status bar, or to 498.5 units along the
 * short side. The screen size getters and the dp/sp helpers read the current metrics directly.
 */
package com.alvolio.waiterhd.util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.base.constants.BaseApplication;

/**
 * <pre>
 *     desc  : 单方向, 高度(height)/宽度(width)适配配置类.
 * </pre>
 */
public class DensityUtils {

    /**
     * Shared state that getScreenWidth and getScreenHeight also overwrite; setAppOrientation reads
     * whichever instance was stored last.
     */
    private static DisplayMetrics appDisplayMetrics; // DisplayMetrics对象, 会自动被赋值
    /**
     * Zero means not yet initialised. Later setDensity calls keep the first density and do not
     * register another listener.
     */
    private static float appDensity;                 // 表示屏幕密度
    private static float appScaledDensity;           // 字体缩放比例
    private static int barHeight = 0;
    // 设置尺寸
    private static float HEIGHT_BASE = 970F;
    private static float WIDTH_BASE = 498.5F;
    private static String HEIGHT = "height";
    private static String WIDTH = "width";

    /**
     * 依传入的 Application 进行初始化
     *
     * @param application Application
     */
    public static void setDensity(@NonNull final Application application) {
        BaseApplication.getAppContext().getResources();
        // 获取当前的DisplayMetrics
        appDisplayMetrics = application.getResources().getDisplayMetrics();
        // 获取状态栏高度
        barHeight = dev.utils.app.BarUtils.getStatusBarHeight();
        // 如果为0, 则进行初始化赋值
        if (DensityUtils.appDensity == 0) {
            DensityUtils.appDensity = appDisplayMetrics.density;
            DensityUtils.appScaledDensity = appDisplayMetrics.scaledDensity;

            // 添加字体变化的监听
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // 字体改变后,将appScaledDensity重新赋值
                    if (newConfig != null && newConfig.fontScale > 0) {
                        // Only the scaled density is refreshed here and appDensity keeps its first
                        // value, so the font ratio used in setAppOrientation follows the user's
                        // font size.
                        DensityUtils.appScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
    }

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dpValue) {
        // Reads the context's current metrics, so on an adapted activity the result follows the
        // rewritten density and not the system one.
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px转dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * px转sp
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * sp转px
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 设置高度
     *
     * @param activity
     */
    public static void setDefault(Activity activity) {
        // DeviceUtils.isPad only chooses the log line; both kinds of device are adapted by height.
        if (DeviceUtils.isPad(activity)) {
            L.d("===>当前设备==>平板设备");
        } else {
            L.d("===>当前设备==>手机设备");
        }
        //设置适配
        setAppOrientation(activity, HEIGHT);

    }

    /**
     * 设置适配
     *
     * @param activity    Activity
     * @param orientation 适配方向
     */
    public static void setOrientation(Activity activity, String orientation) {
        setAppOrientation(activity, orientation);
    }

    /**
     * 获取当前屏幕的宽度(单位: px)
     *
     * @return 当前屏幕的宽度(单位: px)
     */
    public static int getScreenWidth(@NonNull Application application) {
        appDisplayMetrics = application.getResources().getDisplayMetrics();
        return appDisplayMetrics != null ? appDisplayMetrics.widthPixels : 0;
    }

    /**
     * 获取当前屏幕的高度(单位: px)
     *
     * @return 当前屏幕的高度(单位: px)
     */
    public static int getScreenHeight(@NonNull Application application) {
        appDisplayMetrics = application.getResources().getDisplayMetrics();
        return appDisplayMetrics != null ? appDisplayMetrics.heightPixels : 0;
    }

    /**
     * 获取当前屏幕的宽度(单位: px)
     *
     * @return 当前屏幕的宽度(单位: px)
     */
    public static int getScreenWidth() {
        return DensityUtils.getScreenWidth(MainApplication.getInstance());
    }

    /**
     * 获取当前屏幕的高度(单位: px)
     *
     * @return 当前屏幕的高度(单位: px)
     */
    public static int getScreenHeight() {
        return DensityUtils.getScreenHeight(MainApplication.getInstance());
    }

    /**
     * 设置适应
     *
     * @param activity
     */
    private static void setAppOrientation(@Nullable Activity activity, String orientation) {
        // Relies on appDisplayMetrics, so setDensity or one of the screen getters must have run
        // before this.
        int hei = appDisplayMetrics.heightPixels;
        int wid = appDisplayMetrics.widthPixels;
        // 计算出当前的density
        float targetDensity = 0;
        // Height mode scales the longer side minus the status bar. A 1080×1920 portrait screen
        // with a 63 px bar gives (1920 - 63) / 970 ≈ 1.914.
        if (orientation.equals(HEIGHT)) {
            if (hei < wid) {
                targetDensity = (appDisplayMetrics.widthPixels - barHeight) / HEIGHT_BASE;
            } else {
                targetDensity = (appDisplayMetrics.heightPixels - barHeight) / HEIGHT_BASE;
            }
        } else {
            // Width mode scales the shorter side, so 1080 / 498.5 ≈ 2.166.
            if (hei < wid) {
                targetDensity = appDisplayMetrics.heightPixels / WIDTH_BASE;
            } else {
                targetDensity = appDisplayMetrics.widthPixels / WIDTH_BASE;
            }

        }
        // Keeps the user's font scale: if the system scaledDensity is 1.15 times the density, the
        // target scaled density is 1.15 times targetDensity.
        float targetScaleDensity = targetDensity * (appScaledDensity / appDensity);
        // 获取当前Activity的DisplayMetrics
        DisplayMetrics mDisplayMetrics = activity.getResources().getDisplayMetrics();
        // 赋值
        mDisplayMetrics.density = targetDensity;
        mDisplayMetrics.scaledDensity = targetScaleDensity;
        // densityDpi follows the 160 dpi baseline, so 1.914 becomes 306.
        mDisplayMetrics.densityDpi = (int) (160 * targetDensity);
    }
}
