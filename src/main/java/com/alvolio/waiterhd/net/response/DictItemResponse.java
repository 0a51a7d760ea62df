/*
 * Stores a dictionary entry's id and its dicName_cn and dicName_en labels, all as strings with no
 * defaults, so each reads null until its setter runs.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

/**
 * 数据字典对象
 */
public class DictItemResponse implements Serializable {

    /**
     * The id is a String here, whereas DictResponse keeps its id as an int.
     */
    private String id;
    private String dicName_cn;
    private String dicName_en;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDicName_cn() {
        return dicName_cn;
    }

    public void setDicName_cn(String dicName_cn) {
        this.dicName_cn = dicName_cn;
    }

    public String getDicName_en() {
        return dicName_en;
    }

    public void setDicName_en(String dicName_en) {
        this.dicName_en = dicName_en;
    }
}
