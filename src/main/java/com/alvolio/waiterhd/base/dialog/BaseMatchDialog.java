/*
 * Shows the dialog and then makes its window full screen, stretched to fill the parent in both
 * width and height.
 */
package com.alvolio.waiterhd.base.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.flyco.dialog.widget.base.BaseDialog;

public abstract class BaseMatchDialog<T extends BaseMatchDialog<T>> extends BaseDialog<T> {
    public BaseMatchDialog(Context context, boolean cancelable) {
        super(context, cancelable);
    }

    public BaseMatchDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        // These window settings run after super.show(), so they are applied last and override
        // whatever size the base show left. Any exception from the window calls is swallowed, so
        // show() itself never fails here.
        super.show();

        try {
            //全屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 设置宽高
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
        }
    }
}
