// Stands in for Android-PickerView's BasePickerView: a dialog with a cancel/confirm bar over the
// wheels, at the bottom of the screen (centred when isDialog).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mOptions;
    private final Dialog mDialog;
    private final LinearLayout mWheels;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.addView(button(android.R.string.cancel, options.cancelColor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel();
                dismiss();
            }
        }));
        bar.addView(new View(options.context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(button(android.R.string.ok, options.submitColor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dismiss();
            }
        }));
        root.addView(bar);
        mWheels = new LinearLayout(options.context);
        mWheels.setGravity(Gravity.CENTER);
        root.addView(mWheels);
        // The picker is always a Dialog window; without isDialog the library instead adds it to
        // the decor view at the bottom.
        mDialog = new Dialog(options.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
            window.setLayout(options.isDialog ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(int text, int color, View.OnClickListener listener) {
        TextView button = new TextView(mOptions.context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.subCalSize);
        int pad = (int) (12 * mOptions.context.getResources().getDisplayMetrics().density);
        button.setPadding(pad * 2, pad, pad * 2, pad);
        button.setOnClickListener(listener);
        return button;
    }

    protected NumberPicker addWheel(final String label) {
        NumberPicker wheel = new NumberPicker(mOptions.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // contentTextSize only applies from API 29, where NumberPicker got setTextSize; the
        // library's own wheels take the size on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mOptions.contentTextSize, mOptions.context.getResources().getDisplayMetrics()));
        }
        if (label != null && !label.isEmpty()) {
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
        }
        mWheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    protected abstract void onSubmit(View v);

    protected void onCancel() {
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
