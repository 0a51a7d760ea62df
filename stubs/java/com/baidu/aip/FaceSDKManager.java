// Stands in for the Baidu face SDK's FaceSDKManager. The licence check stays: the SDK counts as
// authorised only when the licence file is among the app's assets, and no face is ever detected.
package com.baidu.aip;

import android.content.Context;
import android.util.Log;

import com.baidu.idl.facesdk.FaceTracker;

import java.io.InputStream;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private final FaceTracker mTracker = new FaceTracker();
    private boolean mAuthorized;

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String licenseID, String licenseFileName) {
        try (InputStream in = context.getAssets().open(licenseFileName)) {
            mAuthorized = in.read() != -1;
        } catch (Exception e) {
            mAuthorized = false;
        }
        if (!mAuthorized) Log.w("FaceSDK", "no licence file " + licenseFileName + " for " + licenseID);
    }

    public boolean isAuthorized() {
        return mAuthorized;
    }

    public FaceTracker getFaceTracker(Context context) {
        return mTracker;
    }
}
