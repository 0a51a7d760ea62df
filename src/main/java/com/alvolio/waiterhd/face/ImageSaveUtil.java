package com.alvolio.waiterhd.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Face photos live as JPEG files in the app's "face" folder.
 */
public class ImageSaveUtil {

    private static File getFaceDir(Context context) {
        return new File(context.getFilesDir(), "face");
    }

    /**
     * Path of the named face file. The folder and an empty file are created if missing; returns ""
     * when that fails.
     */
    public static String getFaceFilePath(Context context, String name) {
        File dir = getFaceDir(context);
        File file = new File(dir, name + ".jpg");
        try {
            if ((dir.isDirectory() || dir.mkdirs()) && (file.exists() || file.createNewFile())) {
                return file.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean saveBitmapToFile(String path, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void deleteFaceFile(Context context) {
        File[] files = getFaceDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Lets the media scanner index the file, so it shows in the gallery.
     */
    public static void AlbumScan(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
