package com.alvolio.waiterhd.net.request;

/**
 * Management-host body; that host names the department dept_id.
 */
public class DeptIdRequest extends BaseRequest {
    private int dept_id;

    public DeptIdRequest(int dept_id) {
        this.dept_id = dept_id;
    }
}
