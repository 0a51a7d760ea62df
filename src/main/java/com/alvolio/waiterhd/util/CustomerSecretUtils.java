/*
 * Masks personal data for display. Phone numbers keep their first three and last two digits. Names
 * keep their first character, and non-Chinese names of three or more characters also keep their
 * last one. isChinese reports whether any character falls in the CJK, full-width or punctuation
 * ranges. main prints sample outputs.
 */
package com.alvolio.waiterhd.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomerSecretUtils {

    private static Pattern pattern = Pattern.compile("[0-9a-zA-Z]");

    private static boolean isWordChar(String word) {

        char nameChar = word.charAt(0);
        Matcher matcher = pattern.matcher(nameChar + "");
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    public static String secretPhone(String mobile) {
        if (mobile == null) {
            return "";
        }
        // Input shorter than six characters is returned unmasked, so "12345" stays "12345".
        if (mobile.length() < 6) {
            return mobile;
        }

        // The greedy \w* backtracks so that $2 takes the final two digits. "12345678" becomes
        // "123***78" and "10000000000" becomes "100***00".
        String reg = "(\\d{3})\\w*(\\d{2})";
        String result = mobile.replaceAll(reg, "$1***$2");
        return result;
    }

    /**
     * 两个字符保留首字加*
     * 中文名保留首字加**
     * 其它保留首尾字符, 中间为***
     *
     * @param name
     */
    public static String secretName(String name) {
        if (StringUtils.isEmpty(name)) {
            return "";
        }

        if (name.length() == 1) {
            return name;
        }
        // For example, "Ab" becomes "A*".
        if (name.length() == 2) {
            String start = name.substring(0, 1);
            return start + "*";
        }

        // isChinese is true if any single character is in range, so the mixed name "Aas印象" becomes
        // "A**" and not "A***象".
        if (isChinese(name)) {
            String start = name.substring(0, 1);
            return start + "**";
        }

        // For example, "AasdfaaL" becomes "A***L".
        String start = name.substring(0, 1);
        String end = name.substring(name.length() - 1, name.length());

        return start + "***" + end;
    }

    /**
     * 替换文本某一段为 自定义字符
     *
     * @param text
     * @param pre
     * @param last
     * @param replaceStr 替换为自定义的字符
     */
    private static String replaceMask(String text, int pre, int last, String replaceStr) {
        if (StringUtils.isEmpty(text)) {
            return "";
        }
        if (pre < 0 || last < 0) {
            return text;
        }
        String newStr = text;
        if (StringUtils.isEmpty(replaceStr)) {
            replaceStr = "*";
        }
        // The lookbehind needs pre non-space characters right before, and the lookahead needs last
        // right after. Each non-space character with enough on both sides becomes replaceStr. With
        // text "abcdef", pre 2 and last 2, the result is "ab**ef".
        String preStr = "(?<=[\\S]{" + pre + "})";
        String suffixStr = "(?=[\\S]{" + last + "})";
        newStr = newStr.replaceAll(preStr + "\\S" + suffixStr, replaceStr);
        return newStr;
    }

    public static boolean isChinese(String strName) {
        String reg = "[\\u3400-\\u4DB5\\u4E00-\\u9FA5\\u9FA6-\\u9FBB\\uF900-\\uFA2D\\uFA30-\\uFA6A"
                + "\\uFA70-\\uFAD9\\uFF00-\\uFFEF\\u2E80-\\u2EFF\\u3000-\\u303F\\u31C0-\\u31EF]";
        Pattern pattern = Pattern.compile(reg);
        boolean flag = pattern.matcher(strName).find();
        if (flag) {
            return true;
        } else {
            return false;
        }
    }

    public static void main(String[] args) {
        System.out.println(secretName("小木人印象"));
        System.out.println(secretName("Aas印象"));
        System.out.println(secretName("AasdfaaL"));
        System.out.println(secretPhone("123"));
        System.out.println(secretPhone("1234"));
        System.out.println(secretPhone("12345"));
        System.out.println(secretPhone("12345678"));
        System.out.println(secretPhone("10000000000"));
        System.out.println(secretPhone("1000000000"));
    }
}
