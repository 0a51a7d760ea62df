/*
 * Builds Toasts with a rounded coloured background, an optional icon and white text. success,
 * error, warning and info each pair a fixed colour with a system icon, added only when withIcon is
 * true. normal takes the caller's icon, or null for none, and a short duration. Every method
 * returns the toast without showing it, so the caller must call show().
 */
package com.alvolio.waiterhd.base.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 带颜色和图标的 Toast
 */
public class Toasty {
    private static final int SUCCESS_COLOR = 0xFF388E3C;
    private static final int ERROR_COLOR = 0xFFD32F2F;
    private static final int WARNING_COLOR = 0xFFFFA900;
    private static final int INFO_COLOR = 0xFF3F51B5;
    private static final int NORMAL_COLOR = 0xFF353A3E;

    public static Toast success(Context context, String message, int duration, boolean withIcon) {
        // When withIcon is false, null is passed, so custom adds no ImageView and the text stands
        // alone.
        return custom(context, message, withIcon ? icon(context, android.R.drawable.checkbox_on_background) : null, SUCCESS_COLOR, duration);
    }

    public static Toast error(Context context, String message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? icon(context, android.R.drawable.ic_delete) : null, ERROR_COLOR, duration);
    }

    public static Toast warning(Context context, String message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? icon(context, android.R.drawable.ic_dialog_alert) : null, WARNING_COLOR, duration);
    }

    public static Toast info(Context context, String message, int duration, boolean withIcon) {
        return custom(context, message, withIcon ? icon(context, android.R.drawable.ic_dialog_info) : null, INFO_COLOR, duration);
    }

    /**
     * The duration is always Toast.LENGTH_SHORT here. A null icon gives a text-only toast.
     */
    public static Toast normal(Context context, String message, Drawable icon) {
        return custom(context, message, icon, NORMAL_COLOR, Toast.LENGTH_SHORT);
    }

    private static Drawable icon(Context context, int resId) {
        return context.getResources().getDrawable(resId);
    }

    /**
     * The text goes through makeText as well, so the toast still reports it; the styled view then
     * replaces the default one.
     */
    private static Toast custom(Context context, String message, Drawable icon, int tintColor, int duration) {
        Toast toast = Toast.makeText(context, message, duration);
        // The padding is 12dp in pixels. At density 2.0 it is 24px, giving 12px vertical padding,
        // a 48px corner radius, a 48×48px icon and a 12px gap before the text.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(tintColor);
        // A radius of twice the padding exceeds half of a one-line toast's height, so the ends
        // come out fully rounded.
        background.setCornerRadius(padding * 2);
        layout.setBackground(background);
        if (icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            layout.addView(iconView, new LinearLayout.LayoutParams(padding * 2, padding * 2));
        }
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(padding / 2, 0, 0, 0);
        layout.addView(textView);
        // Without setView, the default toast look would be shown instead of this layout.
        toast.setView(layout);
        return toast;
    }
}
