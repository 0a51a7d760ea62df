/*
 * Gives AgentWeb a custom layout: a SmartRefreshLayout inflated from fragment_twk_web, with both
 * pull-to-refresh and load-more switched off, and the WebView found inside it. The constructor
 * builds everything once, and both getters return those same instances on each call.
 */
package com.alvolio.waiterhd.widget;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.just.agentweb.IWebLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.R;

public class WebLayout implements IWebLayout {
    private Activity mActivity = null;
    private WebView mWebView = null;
    private final SmartRefreshLayout mTwinklingRefreshLayout;

    public WebLayout(Activity activity) {
        mActivity = activity;
        // It is inflated with a null parent, so whoever attaches it supplies the layout params.
        mTwinklingRefreshLayout = (SmartRefreshLayout) LayoutInflater.from(mActivity).inflate(R.layout.fragment_twk_web, null);
        mTwinklingRefreshLayout.setEnableLoadMore(false);
        mTwinklingRefreshLayout.setEnableRefresh(false);
        mWebView = mTwinklingRefreshLayout.findViewById(R.id.webView);
    }


    @NonNull
    @Override
    public ViewGroup getLayout() {
        return mTwinklingRefreshLayout;
    }

    @Nullable
    @Override
    public WebView getWebView() {
        return mWebView;
    }
}
