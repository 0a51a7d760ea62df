// Stands in for the Baidu face SDK's CameraImageSource: the camera that feeds the preview.
package com.baidu.aip.face;

import android.content.Context;

import com.baidu.aip.face.camera.CameraControl;

public class CameraImageSource {
    private final CameraControl mCameraControl;

    public CameraImageSource(Context context, int cameraId) {
        mCameraControl = new CameraControl(context, cameraId);
    }

    public void setPreviewView(PreviewView previewView) {
        mCameraControl.setPreviewView(previewView);
    }

    public CameraControl getCameraControl() {
        return mCameraControl;
    }
}
