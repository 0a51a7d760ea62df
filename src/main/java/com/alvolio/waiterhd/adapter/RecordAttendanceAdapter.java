/*
 * Binds AttendanceInfoResponse rows into an attendance record list showing name, class name and
 * clock-in and clock-out times, with a placeholder for empty values.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.net.response.AttendanceInfoResponse;
import com.alvolio.waiterhd.util.StringUtils;

import java.util.List;

public class RecordAttendanceAdapter extends BaseQuickAdapter<AttendanceInfoResponse, BaseViewHolder> {

    private Activity mActivity = null;

    public RecordAttendanceAdapter(Activity activity, @Nullable List<AttendanceInfoResponse> data) {
        super(R.layout.layout_item_record_attendance, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceInfoResponse item) {
        helper.setText(R.id.item_name_nick, StringUtils.getStringText(item.getName()))
                    .setText(R.id.item_staff_level, getContent(item.getClass_name()))
                    .setText(R.id.item_face_in_time, getContent(item.getTime_in()) )
                    .setText(R.id.item_face_out_time, getContent(item.getTime_out()));
    }

    /**
     * Empty values become the time-shaped placeholder "- -:- -" so the columns stay filled; the
     * name goes through getStringText instead.
     */
    private String getContent(String input){
        return StringUtils.isEmpty(input) ? "- -:- -" : input;
    }

}
