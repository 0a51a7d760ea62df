// Stands in for the Baidu face SDK's FaceTracker. There is no detector here, so the thresholds
// have nothing to act on.
package com.baidu.idl.facesdk;

public class FaceTracker {
    public void set_blur_thr(float thr) {
    }

    public void set_illum_thr(float thr) {
    }

    public void set_cropFaceSize(int size) {
    }

    public void set_eulur_angle_thr(int pitch, int yaw, int roll) {
    }

    public void set_min_face_size(int size) {
    }

    public void set_notFace_thr(float thr) {
    }

    public void set_occlu_thr(float thr) {
    }

    public void set_isCheckQuality(boolean check) {
    }

    public void set_isVerifyLive(boolean verify) {
    }
}
