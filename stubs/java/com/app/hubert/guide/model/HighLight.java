// Stands in for NewbieGuide's HighLight: a hole in the guide's mask around a view or a rectangle.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {
    public enum Shape {OVAL}

    private final View mView;
    private final RectF mRect;
    private final int mPadding;

    HighLight(View view, RectF rect, int padding) {
        mView = view;
        mRect = rect;
        mPadding = padding;
    }

    /** The highlighted area in the coordinates of {@code anchor}. */
    public RectF getRect(View anchor) {
        RectF r;
        if (mView != null) {
            int[] a = new int[2], v = new int[2];
            anchor.getLocationInWindow(a);
            mView.getLocationInWindow(v);
            r = new RectF(v[0] - a[0], v[1] - a[1], v[0] - a[0] + mView.getWidth(), v[1] - a[1] + mView.getHeight());
        } else {
            r = new RectF(mRect);
        }
        r.inset(-mPadding, -mPadding);
        return r;
    }
}
