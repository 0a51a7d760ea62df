/*
 * One payment-method dictionary entry: a numeric id plus names in three languages, held in plain
 * get/set fields with no lookup or selection logic.
 */
package com.alvolio.waiterhd.net.response;

import java.io.Serializable;

/**
 * @desc 支付方式组件
 */
public class PayTypeBean implements Serializable {

    /**
     * id : 1
     * dict_name_en : Cash
     * dict_name_cn : 现金
     * dict_name_my : 洗
     */

    private int id;
    /**
     * The three names are independent Strings that read null until set. Choosing which one to
     * display is left to callers.
     */
    private String dict_name_cn;
    private String dict_name_en;
    private String dict_name_my;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDict_name_cn() {
        return dict_name_cn;
    }

    public void setDict_name_cn(String dict_name_cn) {
        this.dict_name_cn = dict_name_cn;
    }

    public String getDict_name_en() {
        return dict_name_en;
    }

    public void setDict_name_en(String dict_name_en) {
        this.dict_name_en = dict_name_en;
    }

    public String getDict_name_my() {
        return dict_name_my;
    }

    public void setDict_name_my(String dict_name_my) {
        this.dict_name_my = dict_name_my;
    }

}
