package com.alvolio.waiterhd.net.request;

/**
 * Same body as BindTableRequest: the table code to release.
 */
public class UnBindTableRequest extends BindTableRequest {

    public UnBindTableRequest(String qr_code) {
        super(qr_code);
    }
}
