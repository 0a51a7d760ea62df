// Stands in for PictureSelector's LocalMedia: a picked file, as a path the app can read.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String mCompressPath;

    public LocalMedia(String compressPath) {
        mCompressPath = compressPath;
    }

    public String getCompressPath() {
        return mCompressPath;
    }
}
