/*
 * Read-only record of one points change: its time, the branch, the kind of change and the amount,
 * each kept as a string.
 */
package com.alvolio.waiterhd.net.response;

/**
 * One change of a member's points.
 */
public class MemberScoreResponse {
    private String create_time;
    private String dep_name;
    private String change_type;
    private String score;

    public String getCreate_time() {
        return create_time;
    }

    public String getDep_name() {
        return dep_name;
    }

    public String getChange_type() {
        return change_type;
    }

    public String getScore() {
        return score;
    }
}
