/*
 * Tag record whose four fields are all strings with getters and setters, so it can be filled by
 * hand as well as parsed.
 */
package com.alvolio.waiterhd.net.response;

/**
 * A dish tag: name in the first language, name2 in the second.
 */
public class CateTypeResponse {
    /**
     * A string id, so compare it with equals, not ==.
     */
    private String id;
    private String name;
    private String name2;
    /**
     * Text whose values nothing here interprets.
     */
    private String flag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
