/*
 * Holds one member level as received: an id, a display name and a default flag, all strings.
 */
package com.alvolio.waiterhd.net.response;

public class MemberLevel {
    private String id;
    private String level_name;
    private String is_default;

    public MemberLevel() {
    }

    /**
     * Leaves is_default null, so getIs_default returns null for levels built here.
     */
    public MemberLevel(String id, String level_name) {
        this.id = id;
        this.level_name = level_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
