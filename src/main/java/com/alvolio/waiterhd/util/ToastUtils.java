/*
 * Shows short on-screen messages in two styles: plain system toasts and styled Toasty popups
 * (info, success, warning, error, loading). The showShort, showLong, show and showCenter methods
 * check the shared isShow switch before showing anything, while showTimeOut and the showTips
 * methods show unconditionally. Most entry points ignore the Context they are given and build the
 * popup from BaseApplication's application context, so callers without an Activity can use them.
 */
package com.alvolio.waiterhd.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.toast.Toasty;

public class ToastUtils {

    /**
     * Global switch read by showShort, showLong, show and showCenter; setting it false silences
     * those but not showTimeOut or any showTips method.
     */
    public static boolean isShow = true;

    /**
     * Created when the class is first loaded; the no-argument Handler constructor binds to the
     * Looper of the thread that does that loading.
     */
    private static Handler mHandler = new Handler();

    private ToastUtils() {
        // cannot be instantiated
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 消息短暂显示
     */
    public static void showShort(Context context, CharSequence message) {
        if (isShow) {
            // Text messages are shown as a Toasty info popup, not a system toast, and the context
            // argument is not used.
            showTipsInfo(String.valueOf(message));
        }
    }

    /**
     * 消息短暂显示
     */
    public static void showShort(Context context, int message) {
        if (isShow) {
            // Unlike the CharSequence overload, a resource id goes to a plain system toast built
            // from the caller's context.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 消息长时间显示
     */
    public static void showLong(Context context, CharSequence message) {
        if (isShow) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 消息长时间显示
     */
    public static void showLong(Context context, int message) {
        if (isShow) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 以提示信息显示消息，duration 不使用
     */
    public static void show(Context context, CharSequence message, int duration) {
        if (isShow) {
            showTipsInfo(String.valueOf(message));
        }
    }

    /**
     * 以提示信息显示字符串资源，duration 不使用
     */
    public static void show(Context context, int message, int duration) {
        if (isShow) {
            // The resource id is resolved through the application context, so the caller's context
            // does not matter here.
            showTipsInfo(BaseApplication.getAppContext().getString(message));
        }
    }

    public static void showCenter(String message) {
        if (isShow) {
            // No gravity or offset is set, so the toast appears wherever the system places short
            // toasts.
            Toast toast = Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public static void showTimeOut(Context context) {
        // A null context returns silently because the string lookups below need it.
        if (context == null) {
            return;
        }
        // Picks between two error texts by connectivity: with a connection the request is reported
        // as timed out, without one the missing network is reported.
        if (NetUtils.isNetConnected(context))
            showTipsError(context, context.getString(R.string.request_time_out));
        else
            showTipsError(context, context.getString(R.string.request_no_net_work));
    }

    public static void showTipsLoading(Context context, String msg) {
        // The loading style takes a fixed icon drawable instead of a duration; the context
        // argument is ignored.
        Toasty.normal(BaseApplication.getAppContext(), msg, BaseApplication.getAppContext().getResources().getDrawable(R.mipmap.icon_table_time)).show();
    }

    public static void showTipsSuccess(Context context, String msg) {
        Toasty.success(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    public static void showTipsFail(Context context, String msg) {
        Toasty.error(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    public static void showTipsWarning(Context context, String msg) {
        Toasty.warning(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    public static void showTipsInfo(Context context, String msg) {
        Toasty.info(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    public static void showTipsError(Context context, String msg) {
        Toasty.error(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    public static void showTipsLoading(String msg) {
        Toasty.normal(BaseApplication.getAppContext(), msg, BaseApplication.getAppContext().getResources().getDrawable(R.mipmap.icon_table_time)).show();
    }

    public static void showTipsSuccess(String msg) {
        Toasty.success(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    public static void showTipsFail(String msg) {
        Toasty.error(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    public static void showTipsWarning(String msg) {
        Toasty.warning(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    public static void showTipsInfo(String msg) {
        Toasty.info(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    public static void showTipsError(String msg) {
        Toasty.error(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

}
