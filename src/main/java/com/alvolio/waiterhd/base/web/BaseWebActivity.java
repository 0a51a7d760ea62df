/*
 * Activity base that shows one WebView from the fragment_twk_web layout. initView turns on
 * JavaScript and DOM storage, keeps link navigation inside the view, and loads the address from
 * the subclass's getUrl. The title step does nothing and the page name is null.
 */
package com.alvolio.waiterhd.base.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.mvc.BaseVcActivity;

/**
 * 网页界面基类：加载 getUrl() 给出的地址
 */
public abstract class BaseWebActivity extends BaseVcActivity {

    public abstract String getUrl();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_twk_web;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open inside this view instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // getUrl is read once here, so a later change in what it returns doesn't reload the page.
        webView.loadUrl(getUrl());
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
