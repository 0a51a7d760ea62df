/*
 * Reads a local file whole into memory and returns it as one Base64 string.
 */
package com.alvolio.waiterhd.util;

import android.util.Base64;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 图片转 Base64
 */
public class Base64Utils {

    /**
     * Returns null when the file cannot be read.
     */
    public static String ImageToBase64ByLocal(String path) {
        File file = new File(path);
        // A missing or unreadable file makes the stream below throw, and the method returns null.
        byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
        } catch (IOException e) {
            L.e("Base64Utils", e);
            return null;
        }
        // NO_WRAP keeps the encoded text on one line with no trailing newline.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
