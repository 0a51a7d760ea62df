/*
 * Shows, hides, toggles and detects the on-screen keyboard through the system InputMethodManager.
 * The Activity overloads get the manager from the activity and work on its focused view. The View
 * overloads and the toggle get it from BaseApplication.getAppContext(). Visibility is judged by
 * how far the window's visible frame stops short of the bottom of the activity's content view,
 * compared with a pixel threshold.
 */
package com.alvolio.waiterhd.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alvolio.waiterhd.base.constants.BaseApplication;

public class KeyboardUtils {
    /**
     * Static helpers only; the constructor throws so that even reflective instantiation fails.
     */
    private KeyboardUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 打开软键盘
     *
     * @param activity activity
     */
    public static void showSoftInput(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager == null) return;
        // The keyboard request needs a view to attach to, so when nothing has focus a new
        // focusable view is created and asked to take focus first.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
        inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
    public static void showSoftInput(View view) {
        InputMethodManager inputManager = (InputMethodManager) BaseApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager == null) return;
        // The view is made focusable in both touch and non-touch modes so that it can take focus
        // before the keyboard is requested for it.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏软键盘
     *
     * @param activity activity
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager == null) return;
        View view = activity.getCurrentFocus();
        // Only the window token is used, so when nothing is focused the token is read from a newly
        // created view instead.
        if (view == null) view = new View(activity);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    public static void hideSoftInput(View view) {
        InputMethodManager inputManager = (InputMethodManager) BaseApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager == null) return;
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 切换键盘状态
     */
    public static void toggleSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) BaseApplication.getAppContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) return;
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * 判断软键盘是否可见
     *
     * @param activity activity
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isSoftInputVisible(Activity activity) {
        // Uses a default threshold of 200 pixels of hidden content height.
        return isSoftInputVisible(activity, 200);
    }

    /**
     * 判断软键盘是否可见
     *
     * @param activity           activity
     * @param minHeightOfSoftKey 软键盘最小高度
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isSoftInputVisible(final Activity activity, final int minHeightOfSoftKey) {
        return getContentViewInvisibleHeight(activity) >= minHeightOfSoftKey;
    }

    private static int sContentViewInvisibleHeightPre;

    /**
     * Returns the content view's bottom minus the bottom of the window's visible display frame, in
     * pixels. For example, a bottom of 1920 with a visible frame ending at 1200 gives 720, which
     * passes the default 200 threshold, while 0 means nothing covers the content.
     */
    private static int getContentViewInvisibleHeight(final Activity activity) {
        final View contentView = activity.findViewById(android.R.id.content);
        Rect outRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(outRect);
        return contentView.getBottom() - outRect.bottom;
    }

}
