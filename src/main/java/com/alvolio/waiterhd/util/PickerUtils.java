/*
 * Shows bottom sheet pickers from the pickerview library, either a year-month-day date picker or a
 * single-column string list, all styled with the same title and button colors. Date inputs arrive
 * as short date strings turned into Calendars by TimeUtils.shortString2Date, and empty strings
 * fall back to ranges relative to the current time. The static mBasePickerView is shared by every
 * method: each call dismisses the picker still showing from an earlier call, then shows its own
 * and stores it, so at most one tracked picker is visible at a time. Results reach the caller only
 * through the nested callback interfaces.
 */
package com.alvolio.waiterhd.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alvolio.waiterhd.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 选择器相关工具类
 */
public class PickerUtils {

    /**
     * Holds the picker shown most recently by any method here. It is overwritten after every show
     * and read only to dismiss that picker before the next one appears.
     */
    private static BasePickerView mBasePickerView;

    /**
     * 底部日期选择框
     */
    public static void showTimePicker(Context context,String startTime,String endTime, String selectTime, final TimePickerCallBack timePickerCallBack) {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // An empty start string makes the earliest selectable day three months before the current
        // moment, keeping the current day and time of day.
        if(StringUtils.isNotEmpty(startTime)) {
            startDate.setTime(TimeUtils.shortString2Date(startTime));
        }else {
            startDate.add(Calendar.MONTH, -3);         // 3个月前
        }
        Calendar endDate = Calendar.getInstance();
        // An empty end string leaves the end at the current moment, so no future day can be
        // picked.
        if(StringUtils.isNotEmpty(endTime)) {
            endDate.setTime(TimeUtils.shortString2Date(endTime));
        }
        // The listener runs when the user confirms a date. A null callback is allowed; the choice
        // is then simply dropped.
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (timePickerCallBack != null) {
                    timePickerCallBack.returnDate(date);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setRangDate(startDate,endDate)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))
                .setLabel("","","","","","")
                .isDialog(false)
                .build();
        // The wheel starts on the parsed selectTime, or on the current moment when selectTime is
        // empty.
        Calendar calendar = Calendar.getInstance();
        if (StringUtils.isNotEmpty(selectTime)) {
            calendar.setTime(TimeUtils.shortString2Date(selectTime));
        }
        pvTime.setDate(calendar);   //初始时间
        // The previous picker is dismissed before this one is shown so that two sheets never
        // stack; a picker that is already hidden is left alone.
        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        pvTime.show();
        // This picker is stored only after show(), so the next call to any method in this class
        // will dismiss it.
        mBasePickerView = pvTime;
    }

    /**
     * 底部日期选择框(带根布局)
     */
    public static void showTimePicker(Context context, ViewGroup decorView,String startTime, String endTime, String selectTime, final TimePickerCallBack timePickerCallBack) {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // Uses the same defaults as the plain overload: three months back to now. This variant
        // also attaches the picker to decorView and uses smaller title and text sizes.
        if(StringUtils.isNotEmpty(startTime)) {
            startDate.setTime(TimeUtils.shortString2Date(startTime));
        }else {
            startDate.add(Calendar.MONTH, -3);         // 3个月前
        }
        Calendar endDate = Calendar.getInstance();
        if(StringUtils.isNotEmpty(endTime)) {
            endDate.setTime(TimeUtils.shortString2Date(endTime));
        }
        // The selected Date goes straight to the callback without being turned back into a string.
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (timePickerCallBack != null) {
                    timePickerCallBack.returnDate(date);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setRangDate(startDate,endDate)
                .setDecorView(decorView)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))
                .setLabel("","","","","","")
                .setSubCalSize(12)
                .setTitleSize(13)
                .setContentTextSize(12)
                .isDialog(false)
                .build();
        // The initial wheel position works as in the overload above.
        Calendar calendar = Calendar.getInstance();
        if (StringUtils.isNotEmpty(selectTime)) {
            calendar.setTime(TimeUtils.shortString2Date(selectTime));
        }
        pvTime.setDate(calendar);   //初始时间
        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        pvTime.show();
        mBasePickerView = pvTime;
    }

    /**
     * 底部文字选择
     * @param content 文字列表
     * @param select 当前选中文字
     */
    public static void showBotomPicker(Context context,final List<String> content,String select,final StringPickerCallBack stringPickerCallBack){

        // The selected wheel index, options1, indexes straight into content. This only works if
        // the list is not changed after the picker is built.
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (stringPickerCallBack != null) {
                    stringPickerCallBack.returnString(content.get(options1));
                }
            }

            // Cancelling does nothing, so the callback fires only on a confirmed choice.
            @Override
            public void onCancel() {
            }
        })
                .setOutSideCancelable(true)
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))
                .isDialog(false)
                .build();
        //默认选中与当前文字相同的项
        int selectOption = 0;
        // Linear search for the first element equal to select. For [A, B, B] with select B, the
        // wheel opens on index 1. A null or missing select leaves index 0. Every element must be
        // non-null, because equals is called on each one.
        for (int i = 0; i < content.size(); i++) {
            if (content.get(i).equals(select)) {
                selectOption = i;
                break;
            }
        }
        // With an empty list, index 0 is still passed as the selection.
        optionsPickerView.setSelectOptions(selectOption);
        optionsPickerView.setPicker(content);
        // Only the picker recorded in mBasePickerView is dismissed, whichever method showed it.
        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        optionsPickerView.show();
        mBasePickerView = optionsPickerView;
    }


    /**
     * 底部文字选择(带根布局)
     * @param content 文字列表
     * @param select 当前选中文字
     */
    public static void showBotomPicker(Context context, ViewGroup decorView,final List<String> content,String select,final StringPickerCallBack stringPickerCallBack){

        // Same as the overload above, but the sheet lives in decorView and uses smaller text
        // sizes. The StringPickerCallBack receives only the chosen text.
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (stringPickerCallBack != null) {
                    stringPickerCallBack.returnString(content.get(options1));
                }
            }

            @Override
            public void onCancel() {
            }
        })
                .setDecorView(decorView)
                .setOutSideCancelable(true)
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))
                .setSubCalSize(12)
                .setTitleSize(13)
                .setContentTextSize(12)
                .isDialog(false)
                .build();
        //默认选中与当前文字相同的项
        int selectOption = 0;
        // First match wins. When nothing matches, the wheel opens at index 0.
        for (int i = 0; i < content.size(); i++) {
            if (content.get(i).equals(select)) {
                selectOption = i;
                break;
            }
        }
        optionsPickerView.setSelectOptions(selectOption);
        optionsPickerView.setPicker(content);
        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        optionsPickerView.show();
        // This picker replaces the stored one, whatever kind that was.
        mBasePickerView = optionsPickerView;
    }

    /**
     * 底部文字选择(带根布局)
     * @param content 文字列表
     * @param select 当前选中文字
     */
    public static void showBotomPicker(Context context, ViewGroup decorView,final List<String> content,String select,final ItemPickerCallBack itemPickerCallBack){

        // Unlike the StringPickerCallBack overloads, this one also reports the position. That
        // tells apart equal strings in the list: for [A, B, B], picking the third row gives ("B",
        // 2).
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (itemPickerCallBack != null) {
                    // options1 is passed as the position, and it is also the index used to read
                    // the item.
                    itemPickerCallBack.returnItem(content.get(options1),options1);
                }
            }

            @Override
            public void onCancel() {
            }
        })
                .setDecorView(decorView)
                .setOutSideCancelable(true)
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))
                .setSubCalSize(12)
                .setTitleSize(13)
                .setContentTextSize(12)
                .isDialog(false)
                .build();
        //默认选中与当前文字相同的项
        int selectOption = 0;
        // Still only the first equal entry is preselected, so with duplicates the wheel always
        // opens on the earliest one.
        for (int i = 0; i < content.size(); i++) {
            if (content.get(i).equals(select)) {
                selectOption = i;
                break;
            }
        }
        optionsPickerView.setSelectOptions(selectOption);
        optionsPickerView.setPicker(content);
        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        optionsPickerView.show();
        // The picker is tracked so that later calls can dismiss it.
        mBasePickerView = optionsPickerView;
    }

    /**
     * 生日日期选择
     * @param decorView 根视图
     */
    public static void showBirthTimePicker(Context context, ViewGroup decorView, String startTime, String endTime, String selectTime, final TimePickerCallBack timePickerCallBack) {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // An empty start string lets the range reach back 130 years from now, so any plausible
        // birth year can be chosen.
        if(StringUtils.isNotEmpty(startTime)) {
            startDate.setTime(TimeUtils.shortString2Date(startTime));
        }else {
            startDate.add(Calendar.YEAR, -130);
        }
        // An empty end string caps the range at the current moment, so dates after today cannot be
        // picked.
        Calendar endDate = Calendar.getInstance();
        if(StringUtils.isNotEmpty(endTime)) {
            endDate.setTime(TimeUtils.shortString2Date(endTime));
        }
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (timePickerCallBack != null) {
                    timePickerCallBack.returnDate(date);
                }
            }
        })
                .setDecorView(decorView)
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setRangDate(startDate,endDate)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setLabel("","","","","","")
                .setOutSideCancelable(true)
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))
                .setSubCalSize(12)
                .setTitleSize(13)
                .setContentTextSize(12)
                .isDialog(false)
                .build();
        // With no selectTime, the wheel opens on the current moment, which is at the upper end of
        // the default range.
        Calendar calendar = Calendar.getInstance();
        if (StringUtils.isNotEmpty(selectTime)) {
            calendar.setTime(TimeUtils.shortString2Date(selectTime));
        }
        pvTime.setDate(calendar);   //初始时间
        // Shares the single-picker rule: whatever picker is still showing is closed first.
        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        pvTime.show();
        mBasePickerView = pvTime;
    }

    /**
     * 日期选择
     * @param decorView 根视图
     */
    public static void showTimePickerAfterNow(ViewGroup decorView, Context context, String startTime, String endTime, String selectTime, final TimePickerCallBack timePickerCallBack) {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // An empty start string keeps the start at the current moment, so no past day is offered
        // by default. Note that this method takes decorView before context, unlike the other
        // methods.
        if(StringUtils.isNotEmpty(startTime)) {
            startDate.setTime(TimeUtils.shortString2Date(startTime));
        }
        // The end date is only moved when endTime is empty; a given endTime replaces it outright.
        Calendar endDate = Calendar.getInstance();
        if(StringUtils.isNotEmpty(endTime)) {
            endDate.setTime(TimeUtils.shortString2Date(endTime));
        }else {
            endDate.add(Calendar.MONTH, 3);  //最多选择到当前日期三个月以后
        }
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (timePickerCallBack != null) {
                    timePickerCallBack.returnDate(date);
                }
            }
        })
                .setDecorView(decorView)
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setRangDate(startDate,endDate)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))
                .setLabel("","","","","","")
                .isDialog(false)
                .setSubCalSize(12)
                .setTitleSize(13)
                .setContentTextSize(12)
                .build();
        // A selectTime outside the computed range is still passed to setDate unchanged.
        Calendar calendar = Calendar.getInstance();
        if (StringUtils.isNotEmpty(selectTime)) {
            calendar.setTime(TimeUtils.shortString2Date(selectTime));
        }
        pvTime.setDate(calendar);   //初始时间
        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        pvTime.show();
        // Recorded so that the next picker call dismisses it.
        mBasePickerView = pvTime;
    }

    /**
     * Receives the text of the confirmed row.
     */
    public interface StringPickerCallBack {
        void returnString(String item);
    }

    /**
     * Receives the confirmed text and its index in the list given to showBotomPicker.
     */
    public interface ItemPickerCallBack {
        void returnItem(String item,int position);
    }

    /**
     * Receives the confirmed date. Only year, month and day are shown on the wheels.
     */
    public interface TimePickerCallBack {
        void returnDate(Date date);
    }
}
