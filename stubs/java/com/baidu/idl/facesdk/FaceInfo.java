// Stands in for the Baidu face SDK's FaceInfo: one detected face.
package com.baidu.idl.facesdk;

public class FaceInfo {
    public int face_id;
    public int mWidth;
    public float[] headPose = new float[3];
}
