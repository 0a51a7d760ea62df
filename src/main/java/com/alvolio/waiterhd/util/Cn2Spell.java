/*
 * Maps Chinese characters to the first letter of their pinyin by encoding each as GB2312 and
 * finding which code range it falls in. Characters with one-byte encodings, and two-byte ones
 * outside the ranges, pass through unchanged.
 */
package com.alvolio.waiterhd.util;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母（GB2312 一级汉字按拼音排序，按区位码区间查首字母）
 */
public class Cn2Spell {
    private static final Charset GB2312 = Charset.forName("GB2312");
    /** 每个首字母的第一个区位码，最后一个是一级汉字的结尾 */
    private static final int[] SEC_POS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";

    /**
     * Each level-1 Chinese character becomes its pinyin initial; every other character is kept.
     */
    public static String getPinYinHeadChar(String str) {
        StringBuilder result = new StringBuilder();
        for (char c : str.toCharArray()) {
            result.append(headChar(c));
        }
        return result.toString();
    }

    private static char headChar(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        // ASCII, and characters GB2312 cannot encode and so turns into one replacement byte, come
        // back as they were.
        if (bytes.length < 2) {
            return c;
        }
        // Each byte minus 160 gives section and position; bytes 0xB0 0xA1 give 16 * 100 + 1 =
        // 1601, the first code for "a".
        int secPos = ((bytes[0] & 0xff) - 160) * 100 + (bytes[1] & 0xff) - 160;
        // LETTERS has 23 letters and SEC_POS 24 bounds, so SEC_POS[i + 1] stays in range.
        for (int i = 0; i < LETTERS.length(); i++) {
            if (secPos >= SEC_POS[i] && secPos < SEC_POS[i + 1]) {
                return LETTERS.charAt(i);
            }
        }
        return c;
    }
}
