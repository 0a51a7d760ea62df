/*
 * A shell class; its nested ListInfoBean also declares no members.
 */
package com.alvolio.waiterhd.net.response;

public class QRCodeListResponse {

    public static class ListInfoBean {
    }
}
