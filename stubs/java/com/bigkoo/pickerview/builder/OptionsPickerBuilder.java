// Stands in for Android-PickerView's OptionsPickerBuilder: collects the options, build() makes the OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions mOptions;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mOptions = new PickerOptions(context);
        mOptions.optionsSelectListener = listener;
    }

    /** Shown as a dialog window here, so no parent view is needed. */
    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        mOptions.cancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        mOptions.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        mOptions.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        mOptions.titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubCalSize(int size) {
        mOptions.subCalSize = size;
        return this;
    }

    /** There is no title text to size. */
    public OptionsPickerBuilder setTitleSize(int size) {
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        mOptions.contentTextSize = size;
        return this;
    }

    public OptionsPickerBuilder isDialog(boolean isDialog) {
        mOptions.isDialog = isDialog;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(mOptions);
    }
}
