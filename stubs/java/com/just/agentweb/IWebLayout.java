// Stands in for AgentWeb's IWebLayout: a layout holding the WebView.
package com.just.agentweb;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout {
    @NonNull
    ViewGroup getLayout();

    @Nullable
    WebView getWebView();
}
