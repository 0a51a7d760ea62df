// Stands in for PictureSelector's PictureFileUtils: the cache folder of picked files.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture");
        dir.mkdirs();
        return dir;
    }

    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) for (File file : files) file.delete();
    }
}
