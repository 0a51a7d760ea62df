package com.alvolio.waiterhd.face;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Screen brightness on the 0-255 scale: reads the system setting and brightens only this
 * activity's window, so no settings permission is needed.
 */
public class BrightnessTools {

    public static int getScreenBrightness(Activity activity) {
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
