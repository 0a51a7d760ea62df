package com.alvolio.waiterhd.base.request;

/**
 * Parameter types of an API method and the ParamsRequest keys whose values fill them, in order.
 */
public class ParamsTypeRequest {
    private Class<?>[] typeCls;
    private String[] key;

    public ParamsTypeRequest(Class<?>[] typeCls, String... key) {
        this.typeCls = typeCls;
        this.key = key;
    }

    public Class<?>[] getTypeCls() {
        return typeCls;
    }

    public String[] getKey() {
        return key;
    }
}
