// Stands in for Android-PickerView's OnTimeSelectListener: called with the date confirmed in a TimePickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
