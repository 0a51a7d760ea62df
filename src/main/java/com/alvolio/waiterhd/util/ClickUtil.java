/*
 * Guards against repeated taps. A lazily created shared instance asks dev.utils ClickUtils whether
 * the same view id was clicked again within 800 ms. CheckBox and RadioButton are never blocked,
 * because each tap flips their value.
 */
package com.alvolio.waiterhd.util;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import dev.utils.app.ClickUtils;

/**
 * 防止点击多次重复
 */
public class ClickUtil {
    public static ClickUtil mClickUtil;
    /**
     * Window in milliseconds. A second click on the same id inside it counts as a double click,
     * and the caller should ignore it.
     */
    private long intervalTime = 800L;

    public static ClickUtil getInstance() {
        if (mClickUtil == null) {
            mClickUtil = new ClickUtil();
        }
        return mClickUtil;
    }

    /**
     * @param view 防多次点击
     */
    public boolean isDoubleClick(View view) {
        boolean isClick = false;
        // A null view is never reported as a repeat click.
        if (view == null) {
            return isClick;
        }
        if (view instanceof CheckBox || view instanceof RadioButton) {
            //checkbox和radiobutton两次点击值会不同，所以无需拦截
            isClick = false;
        } else {
            isClick = ClickUtils.get(view.getId()).isFastDoubleClick(view.getId(), intervalTime);
        }
        return isClick;
    }

    /**
     * @param viewId View id防多次点击
     */
    public boolean isDoubleClick(int viewId) {
        boolean isClick = false;
        isClick = ClickUtils.get(viewId).isFastDoubleClick(viewId, intervalTime);
        return isClick;
    }
}
