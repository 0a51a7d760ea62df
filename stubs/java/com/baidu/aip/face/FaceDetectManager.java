// Stands in for the Baidu face SDK's FaceDetectManager: runs the camera preview but never detects
// a face (without a licence the SDK detects nothing), so the listeners are never called.
package com.baidu.aip.face;

import android.content.Context;
import android.util.Log;

import com.baidu.aip.FaceSDKManager;
import com.baidu.aip.ImageFrame;
import com.baidu.idl.facesdk.FaceInfo;

public class FaceDetectManager {
    private CameraImageSource mImageSource;

    public FaceDetectManager(Context context) {
    }

    public void setImageSource(CameraImageSource imageSource) {
        mImageSource = imageSource;
    }

    public void setOnFaceDetectListener(OnFaceDetectListener listener) {
    }

    public void setOnTrackListener(FaceFilter.OnTrackListener listener) {
    }

    public void addPreProcessor(DetectRegionProcessor processor) {
    }

    public void start() {
        if (!FaceSDKManager.getInstance().isAuthorized()) Log.w("FaceSDK", "not authorised: no face detection");
        if (mImageSource != null) mImageSource.getCameraControl().start();
    }

    public void stop() {
        if (mImageSource != null) mImageSource.getCameraControl().stop();
    }

    public interface OnFaceDetectListener {
        void onDetectFace(int retCode, FaceInfo[] infos, ImageFrame frame);
    }
}
