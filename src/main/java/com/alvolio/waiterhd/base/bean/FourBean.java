/*
 * Holds four unnamed strings set once in the constructor; there are no setters, so a change needs
 * a new instance.
 */
package com.alvolio.waiterhd.base.bean;

public class FourBean {
    private String str1;
    private String str2;
    private String str3;
    private String str4;

    public FourBean(String str1, String str2, String str3, String str4) {
        this.str1 = str1;
        this.str2 = str2;
        this.str3 = str3;
        this.str4 = str4;
    }

    public String getStr1() {
        return str1;
    }

    public String getStr2() {
        return str2;
    }

    public String getStr3() {
        return str3;
    }

    public String getStr4() {
        return str4;
    }
}
