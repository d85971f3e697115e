/*
 * Keeps every link tapped in a WebView loading in that same WebView by loading it there and
 * returning true.
 */
package com.ixtano.wuliu.activity.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {
    @Override
    public  boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
