/*
 * Holds only employ_name, with a getter and no setter.
 */
package com.alvolio.waiterhd.net.response;

public class FaceUserBean {
    private String employ_name;

    public String getEmploy_name() {
        return employ_name;
    }
}
