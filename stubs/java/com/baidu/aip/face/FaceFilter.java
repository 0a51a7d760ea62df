// Stands in for the Baidu face SDK's FaceFilter: the tracked-face callback types (no face is ever tracked here).
package com.baidu.aip.face;

import android.graphics.Bitmap;

public class FaceFilter {
    public interface OnTrackListener {
        void onTrack(TrackedModel trackedModel);
    }

    public static class TrackedModel {
        public boolean meetCriteria() {
            return false;
        }

        public Bitmap cropFace() {
            return null;
        }
    }
}
