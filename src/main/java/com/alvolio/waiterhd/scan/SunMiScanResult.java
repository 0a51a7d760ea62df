/*
 * Holds one scan result as two strings, a type and a value, read and written through plain getters
 * and setters.
 */
package com.alvolio.waiterhd.scan;

public class SunMiScanResult {
    private String TYPE;
    private String VALUE;

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getVALUE() {
        return VALUE;
    }

    public void setVALUE(String VALUE) {
        this.VALUE = VALUE;
    }
}
