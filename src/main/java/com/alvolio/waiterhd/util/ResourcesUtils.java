/*
 * Looks up string resources and maps numeric payment-type ids to mipmap icon resource ids. String
 * lookup uses the given Context when there is one and otherwise the resources of the
 * MainApplication instance, so callers without a Context can still resolve strings. The icon
 * lookup is a plain switch with a fixed default.
 */
package com.alvolio.waiterhd.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.application.MainApplication;

public class ResourcesUtils {

    /**
     * 通过Resource Id 获取资源文件中的字符串
     * @param resourceId 字符串Id
     * @return 返回对应的字符串
     */
    @NonNull
    public static String getString(Context context, @StringRes int resourceId) {
        String str;
        // A null context falls back to the application instance's resources, so
        // MainApplication.getInstance() must already be set.
        if (context == null) {
            str = MainApplication.getInstance().getResources().getString(resourceId);
        } else {
            str = context.getResources().getString(resourceId);
        }
        return str;
    }

    @NonNull
    public static String getString(@StringRes int resourceId) {
        // Shortcut that always uses the application resources.
        return getString(null, resourceId);
    }

    private int[] icon_type = new int[]{
            R.mipmap.icon_type_touchgo,
            R.mipmap.icon_type_boost,
            R.mipmap.icon_type_alipay,
            R.mipmap.icon_type_wechatpay,
            R.mipmap.icon_type_mcash,
            R.mipmap.icon_type_unionpay,
            R.mipmap.icon_type_grabpay,
            R.mipmap.icon_type_qrpay
    };

    /**
     * 根据支付方式id获取支付方式图片id，未知id返回银联图标
     */
    public static int getPayTypeIconById(int id){
        int iconResId = R.mipmap.icon_type_unionpay;
        // Each id listed below picks its own icon, and any other id keeps the default. For
        // example, 70 gives icon_type_grabpay, while 48 matches no case and returns
        // icon_type_unionpay.
        switch (id) {
            case 46:
                iconResId = R.mipmap.icon_type_touchgo;
                break;
            case 47:
                iconResId = R.mipmap.icon_type_boost;
                break;
            case 70:
                iconResId = R.mipmap.icon_type_grabpay;
                break;
            case 71:
                iconResId = R.mipmap.icon_type_qrpay;
                break;
            case 1220:
                iconResId = R.mipmap.icon_type_prestopay;
                break;
            case 1221:
                iconResId = R.mipmap.icon_type_shopeepay;
                break;
            case 52:
                iconResId = R.mipmap.icon_type_alipay;
                break;
            case 50:
                iconResId = R.mipmap.icon_type_mcash;
                break;
            case 53:
                iconResId = R.mipmap.icon_type_wechatpay;
                break;
        }
        return iconResId;
    }
}
