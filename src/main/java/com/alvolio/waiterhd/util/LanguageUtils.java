/*
 * Gets string resources through the application context, reports the stored locale as text, and
 * switches a context's resources to a given locale in place.
 */
package com.alvolio.waiterhd.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.alvolio.waiterhd.base.constants.BaseApplication;

import java.util.Locale;

/**
 * 语言
 */
public class LanguageUtils {

    public static String getResStr(int resId) {
        return BaseApplication.getAppContext().getString(resId);
    }

    /**
     * The stored language as a locale name, e.g. "zh_CN" or "en_US".
     */
    public static String getCurentLocalLanguage() {
        return SPUtil.getLocale().toString();
    }

    /**
     * Changes the Configuration the resources return and pushes it back with updateConfiguration,
     * so later resource lookups through this context resolve for the new locale.
     */
    public static void wrap2(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
