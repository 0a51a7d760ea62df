// Stands in for PictureSelector's PictureSelectionModel: the picker's options. The system picker
// has no grid, crop or preview of its own, so only the media type, single/multiple choice and the
// request code take effect.
package com.luck.picture.lib;

import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector mSelector;
    private final boolean mVideo, mCamera;
    private int mMaxSelectNum = 9, mSelectionMode = PictureConfig.MULTIPLE;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        mSelector = selector;
        mVideo = mimeType == PictureMimeType.ofVideo();
        mCamera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    /**
     * Unlike the real library, which opens its own picker screen, this stub sends a system pick or
     * capture intent. maxSelectNum is never enforced as a limit: it only has to be above 1 for
     * multiple choice to be offered.
     */
    public void forResult(int requestCode) {
        Intent intent;
        if (mCamera) {
            intent = new Intent(mVideo ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_PICK).setDataAndType(mVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mVideo ? "video/*" : "image/*");
            if (mSelectionMode == PictureConfig.MULTIPLE && mMaxSelectNum > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        mSelector.startForResult(intent, requestCode);
    }

    /**
     * This setter, like every one below it, ignores its argument in this stub, whereas the real
     * library applies each to its own picker.
     */
    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean sound) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean drag) {
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int seconds) {
        return this;
    }

    public PictureSelectionModel videoMinSecond(int seconds) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel videoQuality(int quality) {
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }
}
