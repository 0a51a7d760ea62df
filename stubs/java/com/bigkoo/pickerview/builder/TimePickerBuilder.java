// Stands in for Android-PickerView's TimePickerBuilder: collects the options, build() makes the TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions mOptions;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mOptions = new PickerOptions(context);
        mOptions.timeSelectListener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        mOptions.type = type;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mOptions.startDate = startDate;
        mOptions.endDate = endDate;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        mOptions.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        mOptions.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** Shown as a dialog window here, so no parent view is needed. */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        mOptions.cancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        mOptions.submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        mOptions.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        mOptions.titleBgColor = color;
        return this;
    }

    public TimePickerBuilder setSubCalSize(int size) {
        mOptions.subCalSize = size;
        return this;
    }

    /** There is no title text to size. */
    public TimePickerBuilder setTitleSize(int size) {
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        mOptions.contentTextSize = size;
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        mOptions.isDialog = isDialog;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mOptions);
    }
}
