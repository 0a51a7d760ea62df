// Stands in for Android-PickerView's TimePickerView: a wheel per shown field (year to second),
// kept inside the range; confirming hands the date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
    private final Calendar mCal = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) continue;
            final int field = FIELDS[i];
            mWheels[i] = addWheel(options.labels[i]);
            mWheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                }
            });
        }
        refresh();
    }

    /**
     * A null date throws a NullPointerException in this stub, whereas the library falls back to
     * the current time.
     */
    public void setDate(Calendar date) {
        mCal.setTimeInMillis(date.getTimeInMillis());
        refresh();
    }

    private void set(int field, int value) {
        int day = mCal.get(Calendar.DAY_OF_MONTH);
        mCal.set(Calendar.DAY_OF_MONTH, 1);
        mCal.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            mCal.set(Calendar.DAY_OF_MONTH, Math.min(day, mCal.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
    }

    private void refresh() {
        Calendar start = mOptions.startDate, end = mOptions.endDate;
        if (start != null && mCal.before(start)) mCal.setTimeInMillis(start.getTimeInMillis());
        if (end != null && mCal.after(end)) mCal.setTimeInMillis(end.getTimeInMillis());
        boolean atStart = start != null, atEnd = end != null;
        for (int i = 0; i < FIELDS.length; i++) {
            int f = FIELDS[i], offset = f == Calendar.MONTH ? 1 : 0;
            int lo = i == 0 ? 1900 : mCal.getActualMinimum(f), hi = i == 0 ? 2100 : mCal.getActualMaximum(f);
            if (atStart) lo = Math.max(lo, start.get(f));
            if (atEnd) hi = Math.min(hi, end.get(f));
            if (mWheels[i] != null) {
                mWheels[i].setMinValue(lo + offset);
                mWheels[i].setMaxValue(hi + offset);
                mWheels[i].setValue(mCal.get(f) + offset);
                mWheels[i].setWrapSelectorWheel(mOptions.cyclic);
            }
            atStart = atStart && mCal.get(f) == start.get(f);
            atEnd = atEnd && mCal.get(f) == end.get(f);
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (mOptions.timeSelectListener != null) mOptions.timeSelectListener.onTimeSelect(mCal.getTime(), v);
    }
}
