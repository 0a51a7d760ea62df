/*
 * Mail address with its default flag, kept as a string, getters only.
 */
package com.alvolio.waiterhd.base.bean;

public class DefaultEmail {
    private String mail;
    private String isdefault;

    public String getMail() {
        return mail;
    }

    public String getIsdefault() {
        return isdefault;
    }
}
