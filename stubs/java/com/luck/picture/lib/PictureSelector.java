// Stands in for PictureSelector: the gallery through the system's ACTION_PICK (the camera through
// ACTION_IMAGE_CAPTURE / ACTION_VIDEO_CAPTURE); obtainMultipleResult turns the returned intent into
// files the app can read (content is copied into the picture cache folder).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static Context sContext;
    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
        sContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    void startForResult(Intent intent, int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The real method reads back the selection list that its picker activity stored in the
     * intent's extras. This stub builds the list from the returned URIs instead, copying each one
     * into the cache folder.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = toFile(uri);
            if (path != null) result.add(new LocalMedia(path));
        }
        // A capture intent sent without EXTRA_OUTPUT returns only a small thumbnail bitmap under
        // "data". The saved photo is therefore that low-resolution thumbnail, not the full-size
        // picture the real library keeps.
        Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
        if (uris.isEmpty() && thumbnail instanceof Bitmap && sContext != null) {
            File file = new File(PictureFileUtils.getCacheDir(sContext), System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 90, out);
                result.add(new LocalMedia(file.getPath()));
            } catch (Exception e) {
                Log.e("PictureSelector", "cannot save the photo", e);
            }
        }
        return result;
    }

    private static String toFile(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        if (sContext == null) return null;
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(sContext.getContentResolver().getType(uri));
        File file = new File(PictureFileUtils.getCacheDir(sContext), System.nanoTime() + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = sContext.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return file.getPath();
        } catch (Exception e) {
            Log.e("PictureSelector", "cannot read " + uri, e);
            return null;
        }
    }
}
