/*
 * Shows the drivers' help page in a WebView using WebViewActivity's layout. bindView sets the
 * title and makes the back button finish the screen. It then loads a fixed page with JavaScript on
 * and MyWebViewClient as the web view's client. There is no presenter, because the screen makes no
 * app requests.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.MyWebViewClient;

/**
 * Help centre: the drivers' help page, shown in the web view layout of WebViewActivity.
 */
public class HelpActivity extends BaseActivity {

    private static final String HELP_URL = "https://resource.example/protocal/driver/help.html";

    @Override
    public int getContentLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("帮助中心");
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.webview);
        // JavaScript is enabled so scripts on the help page can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl(HELP_URL);
    }
}
