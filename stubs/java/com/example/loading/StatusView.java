// Stand-in for com.example.loading StatusView: a container that takes the wrapped view's place (in its parent,
// if it has one) and shows either that content, the registered loading layout or an error text.
package com.example.loading;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class StatusView extends FrameLayout {
    private final View mContent;
    private final int mLoadingLayoutId;
    private View mLoadingView;
    private View mErrorView;

    StatusView(Context context, View content, int loadingLayoutId) {
        super(context);
        mContent = content;
        mLoadingLayoutId = loadingLayoutId;
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            parent.removeViewAt(index);
            parent.addView(this, index, lp);
        } else if (lp != null) {
            setLayoutParams(lp);
        }
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getWrappedView() {
        return this;
    }

    public void showLoading() {
        if (mLoadingView == null) {
            if (mLoadingLayoutId != 0) {
                mLoadingView = LayoutInflater.from(getContext()).inflate(mLoadingLayoutId, this, false);
            } else {
                mLoadingView = new ProgressBar(getContext());
                mLoadingView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            addView(mLoadingView);
        }
        show(mLoadingView);
    }

    public void showError() {
        if (mErrorView == null) {
            TextView text = new TextView(getContext());
            text.setText("Failed to load");
            text.setGravity(Gravity.CENTER);
            mErrorView = text;
            addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(mErrorView);
    }

    public void showSuccess() {
        show(mContent);
    }

    private void show(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == view ? VISIBLE : GONE);
        }
    }
}
