/*
 * Wraps a list of shift records, readable only through getList.
 */
package com.alvolio.waiterhd.net.response;

import java.util.List;

public class ShiftRecordListResponse {
    private List<ShiftInfoResponse> list;

    public List<ShiftInfoResponse> getList() {
        return list;
    }
}
