// Stands in for ImmersionBar: sets the status bar colour and light or dark status bar icons.
package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity mActivity;
    private boolean mDarkFont;
    private int mColorRes;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        mDarkFont = darkFont;
        return this;
    }

    public ImmersionBar statusBarColor(@ColorRes int colorRes) {
        mColorRes = colorRes;
        return this;
    }

    public void init() {
        // Below API 21 this stub leaves the window unchanged, unlike ImmersionBar, which also
        // styles KitKat's translucent status bar.
        if (mActivity == null || Build.VERSION.SDK_INT < 21) return;
        Window window = mActivity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (mColorRes != 0) window.setStatusBarColor(ContextCompat.getColor(mActivity, mColorRes));
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = mDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    // Nothing is held per activity or fragment here, so there is nothing to release.
    public void destroy() {
    }
}
