package com.alvolio.waiterhd.util;

import android.content.Context;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.alvolio.waiterhd.base.constants.BaseApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Map;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 1023 gives "1023B", 1536 gives "1.50KB", 5242880 gives "5.00MB".
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    public static void deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDir(file);
            }
        }
        dir.delete();
    }

    /**
     * Asks the server for the file's length without downloading it; -1 when the server gives none.
     */
    public static long getFileLengthNetwork(String url, boolean useCaches) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("HEAD");
            conn.setUseCaches(useCaches);
            return conn.getContentLengthLong();
        } finally {
            conn.disconnect();
        }
    }

    /**
     * A path for a file that is to be shared, in the app's pictures folder.
     */
    public static String getShareFilePath(Context context, String fileName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, fileName).getAbsolutePath();
    }

    /**
     * Appends one line, the time and the map as JSON, to log/&lt;name&gt;.log in the app's files.
     */
    public static void saveLogFile(String name, Map<String, String> map) {
        Context context = BaseApplication.getAppContext();
        File dir = context.getExternalFilesDir("log");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "log");
        }
        dir.mkdirs();
        try (Writer writer = new FileWriter(new File(dir, name + ".log"), true)) {
            writer.write(TimeUtils.millis2String(System.currentTimeMillis()) + " " + JSON.toJSONString(map) + "\n");
        } catch (IOException e) {
            L.e("FileUtils", e);
        }
    }
}
