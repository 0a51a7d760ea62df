/*
 * Models one sub-option of a taste: names in several languages, an i18n flag, a checked state, and
 * current and old prices kept as text. getKey and getSonName mirror the TasteItem helpers,
 * building an identity string and choosing a display name for a language code. toString renders
 * the object as JSON through fastjson.
 */
package com.alvolio.waiterhd.net.response;

import com.alibaba.fastjson.JSON;
import com.alvolio.waiterhd.util.StringUtils;

import java.io.Serializable;

public class TasteSonItem implements Serializable {

    private String name_zh = "";  //口味子项的中文名称
    private String name_my = "";  //口味子项的缅甸名称
    private int need_i18n = 0;   //口味子项是否需要国际化
    private String name = "";  //口味子项的默认名称
    private String name_en = ""; //口味子项的英文名称

    /**
     * A primitive boolean with no initialiser, so it starts as false.
     */
    private boolean checked; //是否选中
    /**
     * Both prices default to the empty string and are never parsed or compared here. Converting
     * them to numbers, and handling "", is left to the caller.
     */
    private String the_price = "";
    private String old_price = "";

    public String getThe_price() {
        return the_price;
    }

    public void setThe_price(String the_price) {
        this.the_price = the_price;
    }

    public String getOld_price() {
        return old_price;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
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

    public String getName_zh() {
        return name_zh;
    }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    public String getName_my() {
        return name_my;
    }

    public void setName_my(String name_my) {
        this.name_my = name_my;
    }

    public int getNeed_i18n() {
        return need_i18n;
    }

    public void setNeed_i18n(int need_i18n) {
        this.need_i18n = need_i18n;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    /**
     * Builds the key from name, name_en, name_zh and name_my in that order, joined by '-'. Each
     * part first goes through getStringText. The format matches TasteItem.getKey.
     */
    public static String getKey(TasteSonItem item) {
        return String.format("%s-%s-%s-%s",
                StringUtils.getStringText(item.getName()),
                StringUtils.getStringText(item.getName_en()),
                StringUtils.getStringText(item.getName_zh()),
                StringUtils.getStringText(item.getName_my()));
    }

    /**
     * Same choice as TasteItem.getTasteName. With need_i18n above 0, "en" picks name_en, "zh"
     * picks name_zh, and any other non-null code picks name_my, while a null code throws. With
     * need_i18n 0 or less, name is returned whatever the language.
     */
    public static String getSonName(TasteSonItem item, String local_lang) {
        String name = "";
        if(item.getNeed_i18n() > 0) {
            if(local_lang.equals("en")) {
                name = StringUtils.getStringText(item.getName_en());
            } else if(local_lang.equals("zh")) {
                name = StringUtils.getStringText(item.getName_zh());
            } else {
                name = StringUtils.getStringText(item.getName_my());
            }
        } else {
            name = StringUtils.getStringText(item.getName());
        }
        return name;
    }
}
