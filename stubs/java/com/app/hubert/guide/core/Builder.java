// Stands in for NewbieGuide's Builder: shows the pages one by one in a mask laid over the anchor, a tap moves on;
// without alwaysShow a label is shown once (the count is kept in SharedPreferences "NewbieGuide").
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    private final Activity mActivity;
    private final List<GuidePage> mPages = new ArrayList<>();
    private View mAnchor;
    private String mLabel = "guide";
    private boolean mAlwaysShow;

    public Builder(Activity activity) {
        mActivity = activity;
    }

    public Builder anchor(View anchor) {
        mAnchor = anchor;
        return this;
    }

    public Builder setLabel(String label) {
        mLabel = label;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        mAlwaysShow = alwaysShow;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        mPages.add(page);
        return this;
    }

    public void show() {
        SharedPreferences sp = mActivity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        int count = sp.getInt(mLabel, 0);
        if ((!mAlwaysShow && count > 0) || mPages.isEmpty()) return;
        sp.edit().putInt(mLabel, count + 1).apply();
        FrameLayout decor = (FrameLayout) mActivity.getWindow().getDecorView();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        if (mAnchor != null) {
            int[] a = new int[2], d = new int[2];
            mAnchor.getLocationInWindow(a);
            decor.getLocationInWindow(d);
            lp = new FrameLayout.LayoutParams(mAnchor.getWidth(), mAnchor.getHeight());
            lp.leftMargin = a[0] - d[0];
            lp.topMargin = a[1] - d[1];
        }
        decor.addView(new GuideLayout(decor), lp);
    }

    @SuppressLint("ViewConstructor")
    private class GuideLayout extends FrameLayout implements View.OnClickListener {
        private final ViewGroup mParent;
        private final Paint mClear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int mIndex;

        GuideLayout(ViewGroup parent) {
            super(parent.getContext());
            mParent = parent;
            mClear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            setOnClickListener(this);
            showPage();
        }

        private void showPage() {
            removeAllViews();
            int layoutRes = mPages.get(mIndex).getLayoutRes();
            if (layoutRes != 0) LayoutInflater.from(getContext()).inflate(layoutRes, this, true);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xb2000000);
            for (HighLight highLight : mPages.get(mIndex).getHighLights()) {
                // Every hole is cut as an oval whatever Shape was asked for; NewbieGuide draws the
                // requested shape.
                canvas.drawOval(highLight.getRect(this), mClear);
            }
        }

        @Override
        public void onClick(View v) {
            if (++mIndex < mPages.size()) {
                showPage();
            } else {
                mParent.removeView(this);
            }
        }
    }
}
