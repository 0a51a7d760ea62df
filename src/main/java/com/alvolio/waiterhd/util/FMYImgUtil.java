/*
 * Captures a scroll view's full content as a bitmap, writes a bitmap to a file as PNG, and asks
 * the media scanner to index a path. The scan only finds the image once saveBitmapToFile has
 * written it.
 */
package com.alvolio.waiterhd.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.widget.ScrollView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 截图与保存图片
 */
public class FMYImgUtil {

    /**
     * Draws the whole content of the scroll view, also the part scrolled out of sight, on white.
     */
    public static Bitmap getBitmapByView(ScrollView scrollView) {
        int height = 0;
        // Summing the children's heights gives the full scrolled height, not just the visible
        // part.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        // A width or height of 0, as before layout, makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, so transparent parts of the views come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    public static boolean saveBitmapToFile(String path, Bitmap bitmap) {
        try (OutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality 100 is ignored; compress itself returns false when
            // writing fails.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            L.e("FMYImgUtil", e);
            return false;
        }
    }

    /**
     * Lets the gallery see the saved file.
     */
    public static void AlbumScan(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
