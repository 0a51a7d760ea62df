// Stands in for Android-PickerView's OptionsPickerView: one wheel of texts; confirming hands the
// chosen index to the OnOptionsSelectListener, cancelling calls its onCancel.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final NumberPicker mWheel;
    private int mSelected;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel = addWheel(null);
        mWheel.setWrapSelectorWheel(false);
    }

    public void setPicker(List<String> items) {
        mWheel.setDisplayedValues(null);
        mWheel.setMinValue(0);
        mWheel.setMaxValue(Math.max(items.size() - 1, 0));
        mWheel.setDisplayedValues(items.isEmpty() ? new String[]{""} : items.toArray(new String[0]));
        mWheel.setEnabled(!items.isEmpty());
        setSelectOptions(mSelected);
    }

    public void setSelectOptions(int option) {
        mSelected = option;
        mWheel.setValue(option);
    }

    @Override
    protected void onSubmit(View v) {
        if (mOptions.optionsSelectListener != null && mWheel.isEnabled()) {
            mOptions.optionsSelectListener.onOptionsSelect(mWheel.getValue(), 0, 0, v);
        }
    }

    @Override
    protected void onCancel() {
        // Only this stub's listener has onCancel; the library's OnOptionsSelectListener has just
        // onOptionsSelect and reports cancel taps elsewhere.
        if (mOptions.optionsSelectListener != null) mOptions.optionsSelectListener.onCancel();
    }
}
