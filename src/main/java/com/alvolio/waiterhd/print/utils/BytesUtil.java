/*
 * Builds byte arrays sent straight to a receipt printer: a newline, one or four spaces, ruled
 * lines of a set character and width, a column header and a test page. Each ruled line comes from
 * repeat and so ends in a newline.
 */
package com.alvolio.waiterhd.print.utils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * 直接打印的字节数据（分割线、空格、测试内容等）
 */
public class BytesUtil {

    /**
     * Makes count copies of c and one newline, count + 1 bytes in all; line() gives 32 dashes and
     * 33 bytes. The cast to byte keeps only single-byte characters as written.
     */
    private static byte[] repeat(char c, int count) {
        byte[] data = new byte[count + 1];
        Arrays.fill(data, (byte) c);
        data[count] = '\n';
        return data;
    }

    public static byte[] printEnter() {
        return new byte[]{'\n'};
    }

    public static byte[] printLeftSpace() {
        return new byte[]{' '};
    }

    public static byte[] printRightSpace() {
        return new byte[]{' ', ' ', ' ', ' '};
    }

    //58mm 分割线
    public static byte[] line() {
        return repeat('-', 32);
    }

    //80mm 分割线
    public static byte[] line80() {
        return repeat('-', 48);
    }

    public static byte[] doubleLine() {
        return repeat('=', 32);
    }

    public static byte[] star() {
        return repeat('*', 32);
    }

    public static byte[] lineCn() {
        return repeat('-', 18);
    }

    public static byte[] lineEn() {
        return repeat('-', 29);
    }

    /**
     * 21 + 3 + 2 + 6 makes 32 characters, the same width as line(), then a newline.
     */
    public static byte[] tableHead() {
        return "Item                 Qty  Amount\n".getBytes(StandardCharsets.US_ASCII);
    }

    public static byte[] testData() {
        return "Print test\nABCDEFGHIJKLMNOPQRSTUVWXYZ\nabcdefghijklmnopqrstuvwxyz\n0123456789\n"
                .getBytes(StandardCharsets.US_ASCII);
    }
}
