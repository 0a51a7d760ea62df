/*
 * One attendance entry: name, class_name and the in and out times. All are strings with getters
 * only; there are no setters or constructor to fill them.
 */
package com.alvolio.waiterhd.net.response;

public class AttendanceInfoResponse {
    private String name;
    private String class_name;
    private String time_in;
    private String time_out;

    public String getName() {
        return name;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getTime_in() {
        return time_in;
    }

    public String getTime_out() {
        return time_out;
    }
}
