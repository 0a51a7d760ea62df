// Stands in for Android-PickerView's PickerOptions: what the builders set.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    /**
     * All six fields show by default here, while the library's default shows only year, month and
     * day.
     */
    public boolean[] type = {true, true, true, true, true, true};
    public Calendar startDate, endDate;
    public String[] labels = {"", "", "", "", "", ""};
    public boolean cancelable = true, cyclic, isDialog;
    public int submitColor = 0xff057dff, cancelColor = 0xff057dff, titleBgColor = 0xfff5f5f5;
    public int subCalSize = 17, contentTextSize = 18;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
