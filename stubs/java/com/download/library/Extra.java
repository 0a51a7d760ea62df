// Stands in for com.download.library's Extra: what a download was asked to do (its url).
package com.download.library;

public class Extra {
    protected String mUrl;

    public String getUrl() {
        return mUrl;
    }
}
