// Stand-in for QMUI 1.x QMUIDisplayHelper: sizes from the context's DisplayMetrics.
package com.qmuiteam.qmui.util;

import android.content.Context;

public class QMUIDisplayHelper {

    public static int dp2px(Context context, int dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
