/*
 * Models one taste option group: names in several languages, an i18n flag, a system flag, a
 * single/multiple flag, a mandatory flag with a saved original, a checked state and a list of
 * TasteSonItem sub-options. getKey builds an identity string from all four names. getTasteName
 * picks the display name for a language code. Both helpers pass each name through
 * StringUtils.getStringText. toString renders the object as JSON through fastjson.
 */
package com.alvolio.waiterhd.net.response;

import com.alibaba.fastjson.JSON;
import com.alvolio.waiterhd.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class TasteItem implements Serializable {

    private String taste_name_en = ""; //口味英文名称
    private int need_i18n = 0;   //口味是否需要国际化
    private String taste_name = "";  //口味名称
    private int is_sys = 0;          //是否是系统的口味
    /**
     * Stored as a string flag that defaults to "0". Nothing in this class reads it, so single- or
     * multi-select behaviour is enforced elsewhere, if anywhere.
     */
    private String single_multiple = "0";  //是否是多选的口味
    private String taste_name_my = ""; //口味缅甸名称
    private String taste_name_zh = ""; //口味中文名称

    /**
     * A primitive boolean starting at false. It is exposed through getChecked rather than
     * isChecked.
     */
    private boolean checked = false; //是否选中
    private String mandatory = "0"; //是否是必要口味: 1 0
    /**
     * The setters never link mandatory and old_mandatory. The class itself never copies one into
     * the other, so saving or restoring the original value is up to the caller.
     */
    private String old_mandatory = "0"; //保存原始的是否必要口味值
    /**
     * No default, so getTaste_List returns null until set. The setter stores the caller's list
     * reference directly, so later changes to that list show through this item.
     */
    private List<TasteSonItem> taste_list;

    public String getMandatory() {
        return mandatory;
    }

    public void setMandatory(String mandatory) {
        this.mandatory = mandatory;
    }

    public String getOld_mandatory() {
        return old_mandatory;
    }

    public void setOld_mandatory(String old_mandatory) {
        this.old_mandatory = old_mandatory;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public String getTaste_name_en() {
        return taste_name_en;
    }

    public void setTaste_name_en(String taste_name_en) {
        this.taste_name_en = taste_name_en;
    }

    public int getNeed_i18n() {
        return need_i18n;
    }

    public void setNeed_i18n(int need_i18n) {
        this.need_i18n = need_i18n;
    }

    public String getTaste_name() {
        return taste_name;
    }

    public void setTaste_name(String taste_name) {
        this.taste_name = taste_name;
    }

    public int getIs_sys() {
        return is_sys;
    }

    public void setIs_sys(int is_sys) {
        this.is_sys = is_sys;
    }

    public String getSingle_multiple() {
        return single_multiple;
    }

    public void setSingle_multiple(String single_multiple) {
        this.single_multiple = single_multiple;
    }

    public String getTaste_name_my() {
        return taste_name_my;
    }

    public void setTaste_name_my(String taste_name_my) {
        this.taste_name_my = taste_name_my;
    }

    public String getTaste_name_zh() {
        return taste_name_zh;
    }

    public void setTaste_name_zh(String taste_name_zh) {
        this.taste_name_zh = taste_name_zh;
    }

    public List<TasteSonItem> getTaste_List() {
        return taste_list;
    }

    public void setTaste_List(List<TasteSonItem> taste_List) {
        this.taste_list = taste_List;
    }

    /**
     * Joins the default, English, Chinese and my names in that fixed order, separated by '-'.
     * Names a, b, c and d give a-b-c-d, with each part first passed through getStringText. All
     * four names count, so items differing only in one translation get different keys.
     */
    public static String getKey(TasteItem item) {
        return String.format("%s-%s-%s-%s",
                StringUtils.getStringText(item.getTaste_name()),
                StringUtils.getStringText(item.getTaste_name_en()),
                StringUtils.getStringText(item.getTaste_name_zh()),
                StringUtils.getStringText(item.getTaste_name_my()));
    }

    /**
     * When need_i18n is above 0, local_lang must be non-null because equals is called on it. Only
     * the exact strings "en" and "zh" are matched. Any other value, including "EN", returns
     * taste_name_my. When need_i18n is 0 or less, local_lang is ignored and taste_name is
     * returned, so a null language is allowed there.
     */
    public static String getTasteName(TasteItem item, String local_lang) {
        String name = "";
        if(item.getNeed_i18n() > 0) {
            if(local_lang.equals("en")) {
                name = StringUtils.getStringText(item.getTaste_name_en());
            } else if(local_lang.equals("zh")) {
                name = StringUtils.getStringText(item.getTaste_name_zh());
            } else {
                name = StringUtils.getStringText(item.getTaste_name_my());
            }
        } else {
            name = StringUtils.getStringText(item.getTaste_name());
        }
        return name;
    }
}
