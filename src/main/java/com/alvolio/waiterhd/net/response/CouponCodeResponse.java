/*
 * Coupon lookup result: the code, the consumer's mobile and a note in each language, readable
 * through getters only.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

public class CouponCodeResponse implements Serializable {
    private String coupon_code;
    private String consumer_mobile;
    /**
     * Null when the answer has no note. NoteBean being Serializable lets the whole coupon be
     * written out.
     */
    private NoteBean note;

    public String getCoupon_code() {
        return coupon_code;
    }

    public String getConsumer_mobile() {
        return consumer_mobile;
    }

    public NoteBean getNote() {
        return note;
    }

    /**
     * The coupon's note in each language.
     */
    public static class NoteBean implements Serializable {
        /**
         * Holds one string per locale tag; an absent language is null.
         */
        private String zh_CN;
        private String en_US;
        private String ms_MY;

        public String getZh_CN() {
            return zh_CN;
        }

        public String getEn_US() {
            return en_US;
        }

        public String getMs_MY() {
            return ms_MY;
        }
    }
}
