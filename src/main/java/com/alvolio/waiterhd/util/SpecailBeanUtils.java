/*
 * Parses a JSON string into a SpecailBean with fastjson, accepting either one object or an array.
 */
package com.alvolio.waiterhd.util;

import com.alibaba.fastjson.JSON;
import com.alvolio.waiterhd.base.bean.SpecailBean;

import java.util.List;

public class SpecailBeanUtils {
    public static SpecailBean getSpecialBeanByStr(String str) {

        if (StringUtils.isNotEmpty(str)) {
            // A JSON array yields its first element
            if (str.startsWith("[")) {
                List<SpecailBean> beans = JSON.parseArray(str, SpecailBean.class);
                if (beans != null && beans.size() > 0) {
                    return beans.get(0);
                }
            } else {
                return JSON.parseObject(str, SpecailBean.class);
            }
        }
        // Input failing StringUtils.isNotEmpty, or an array that parses to null or to no elements,
        // returns null.
        return null;
    }
}
