/*
 * Caches serializable objects on disk, one file per key under a "NativeCache" folder in the app's
 * cache directory. put writes with Java serialization and getAsObject reads the object back. Both
 * log and swallow I/O failures, so a caller only ever sees a missing value. clear deletes the
 * whole folder.
 */
package com.alvolio.waiterhd.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 本地对象缓存：每个键一个文件，放在应用缓存目录下
 */
public class NativeCacheHelper {
    private final File cacheDir;

    private NativeCacheHelper(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static NativeCacheHelper get(Context context) {
        return new NativeCacheHelper(new File(context.getCacheDir(), "NativeCache"));
    }

    public void put(String key, Serializable value) {
        // mkdirs runs on every put because clear deletes the folder; without it the stream could
        // not be opened after a clear.
        cacheDir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            L.e("NativeCacheHelper", e);
        }
    }

    /**
     * Null when nothing is cached under the key or the entry cannot be read.
     */
    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            L.e("NativeCacheHelper", e);
            return null;
        }
    }

    public void clear() {
        FileUtils.deleteDir(cacheDir);
    }

    private File file(String key) {
        // Keys map to files by their hashCode in decimal, so keys with equal hash codes share one
        // file; a null key throws here.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }
}
