package com.alvolio.waiterhd.net.request;

/**
 * Same body as DeptRequest (token + dep_id), for the pay-type query.
 */
public class DepIdRequest extends DeptRequest {

    public DepIdRequest(int dep_id) {
        super(dep_id);
    }
}
