/*
 * Resolves dish tag ids to display names. The tag list and locale string are loaded once from
 * SPUtil when the shared instance is built. clear() drops that instance, so the next getInstance
 * call reloads both.
 */
package com.alvolio.waiterhd.util;

import com.alvolio.waiterhd.net.response.CateTypeResponse;

import java.util.ArrayList;
import java.util.List;

public class DictUtils {

    public static DictUtils INSTANCE;

    private List<CateTypeResponse> dictDishTagList=new ArrayList<>();
    private String lang;

    public DictUtils() {
        this.dictDishTagList = SPUtil.getDishTag();
        this.lang = SPUtil.getLocaleStr();
    }

    public static DictUtils getInstance() {
        if (INSTANCE == null){
            INSTANCE = new DictUtils();
        }
        return INSTANCE;
    }

    public String getDishTagById(String id){
        // A missing or empty tag list yields "" for every id.
        if(dictDishTagList == null || dictDishTagList.size() == 0){
            return "";
        }
        for (CateTypeResponse value :dictDishTagList){
            if(StringUtils.getStringText(id).equals(StringUtils.getStringText(value.getId()))){
                // A tag whose flag is "0" shows name2 unless the stored locale is "zh"; every
                // other match shows name.
                if(StringUtils.getStringText(value.getFlag()).equals("0") && !lang.equals("zh")){
                    return value.getName2();
                }
                return value.getName();
            }
        }
        return "";
    }

    public static void clear(){
        if (INSTANCE!=null){
            INSTANCE = null;
        }

    }
}
