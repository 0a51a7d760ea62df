/*
 * Fragment base that shows one WebView from the fragment_twk_web layout. initView turns on
 * JavaScript and DOM storage, keeps link navigation inside the view, and loads the address from
 * the subclass's getUrl. The title step does nothing and the page name is null.
 */
package com.alvolio.waiterhd.base.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;

/**
 * 网页 Fragment 基类：加载 getUrl() 给出的地址
 */
public abstract class BaseWebFragment extends BaseVcFragment {

    public abstract String getUrl();

    @Override
    protected int getLayout() {
        return R.layout.fragment_twk_web;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        // getView must already return the inflated layout when initView runs. Otherwise this call
        // throws NullPointerException.
        WebView webView = getView().findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open inside this view instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
