/*
 * Wraps the attendance entries; getList gives null if the answer lacked a list.
 */
package com.alvolio.waiterhd.net.response;

import java.util.List;

public class AttendanceRecordListResponse {
    private List<AttendanceInfoResponse> list;

    public List<AttendanceInfoResponse> getList() {
        return list;
    }
}
