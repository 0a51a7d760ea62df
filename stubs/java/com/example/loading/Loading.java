// Stand-in for com.example.loading Loading: registers the app's loading layout once (beginBuildCommit) and
// builds StatusView wrappers around content views (beginBuildStatusView).
package com.example.loading;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

public class Loading {
    static int sLoadingLayoutId;
    private int mLoadingLayoutId;

    public static Loading beginBuildCommit() {
        return new Loading();
    }

    public Loading addLoadingView(@LayoutRes int layoutId) {
        mLoadingLayoutId = layoutId;
        return this;
    }

    public void commit() {
        sLoadingLayoutId = mLoadingLayoutId;
    }

    public static Builder beginBuildStatusView(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private View mContent;

        Builder(Context context) {
            mContext = context;
        }

        public Builder warpView(View content) {
            mContent = content;
            return this;
        }

        public StatusView create() {
            return new StatusView(mContext, mContent, sLoadingLayoutId);
        }
    }
}
