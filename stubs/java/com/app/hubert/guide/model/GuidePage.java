// Stands in for NewbieGuide's GuidePage: the highlights and the tips layout of one page.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<HighLight> mHighLights = new ArrayList<>();
    private int mLayoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /**
     * The shape is ignored, so each hole is an oval; NewbieGuide draws the shape given.
     */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int padding) {
        mHighLights.add(new HighLight(view, null, padding));
        return this;
    }

    public GuidePage addHighLight(RectF rectF, HighLight.Shape shape, int padding) {
        mHighLights.add(new HighLight(null, rectF, padding));
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public List<HighLight> getHighLights() {
        return mHighLights;
    }

    public int getLayoutRes() {
        return mLayoutRes;
    }
}
