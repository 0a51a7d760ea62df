// Stands in for the Baidu face SDK's camera control: opens the camera and shows its preview.
package com.baidu.aip.face.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.TextureView;

import com.baidu.aip.face.PreviewView;

@SuppressWarnings("deprecation")
public class CameraControl implements TextureView.SurfaceTextureListener {
    private final Context mContext;
    private final int mCameraId;
    private PermissionCallback mPermissionCallback;
    private PreviewView mPreviewView;
    private int mDisplayOrientation;
    private Camera mCamera;
    private boolean mStarted;

    public CameraControl(Context context, int cameraId) {
        mContext = context;
        mCameraId = cameraId;
    }

    public void setPermissionCallback(PermissionCallback callback) {
        mPermissionCallback = callback;
    }

    public void setPreviewView(PreviewView previewView) {
        mPreviewView = previewView;
        previewView.getTextureView().setSurfaceTextureListener(this);
    }

    public void setDisplayOrientation(int degrees) {
        mDisplayOrientation = degrees;
        if (mCamera != null) mCamera.setDisplayOrientation(degrees);
    }

    public void start() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (mPermissionCallback != null) mPermissionCallback.onRequestPermission();
            return;
        }
        mStarted = true;
        if (mPreviewView != null && mPreviewView.getTextureView().isAvailable()) {
            openCamera(mPreviewView.getTextureView().getSurfaceTexture());
        }
    }

    public void stop() {
        mStarted = false;
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void openCamera(SurfaceTexture texture) {
        if (mCamera != null || Camera.getNumberOfCameras() == 0) return;
        try {
            mCamera = Camera.open(Math.min(mCameraId, Camera.getNumberOfCameras() - 1));
            mCamera.setDisplayOrientation(mDisplayOrientation);
            mCamera.setPreviewTexture(texture);
            Camera.Size size = mCamera.getParameters().getPreviewSize();
            if (mDisplayOrientation % 180 == 0) {
                mPreviewView.setPreviewSize(size.width, size.height);
            } else {
                mPreviewView.setPreviewSize(size.height, size.width);
            }
            mCamera.startPreview();
        } catch (Exception e) {
            Log.e("CameraControl", "camera failed", e);
            stop();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mStarted) openCamera(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        stop();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
