package com.ixtano.wuliu.activity.ui.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.MyWebViewClient;

/**
 * In-app web page. The "type" extra picks it: 5 the page in the "url" extra (web events, title
 * from the page), 6 the user agreement, 7 the privacy policy.
 */
public class WebViewActivity extends BaseActivity {

    private static final String AGREEMENT_URL = "https://resource.example/protocal/driver/agreement.html";
    private static final String PRIVACY_URL = "https://resource.example/protocal/driver/privacy.html";

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.title)
    TextView tvTitle;

    private int type;
    private String url;

    @Override
    public int getContentLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void getIntentValue() {
        type = getIntent().getIntExtra("type", 5);
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MyWebViewClient());
        if (type == 6) {
            tvTitle.setText("用户协议");
            url = AGREEMENT_URL;
        } else if (type == 7) {
            tvTitle.setText("隐私政策");
            url = PRIVACY_URL;
        } else {
            // An event page names itself: its <title> becomes the screen title.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    tvTitle.setText(title);
                }
            });
        }
        webView.loadUrl(url);
    }

    @OnClick({R.id.back_btn})
    public void click(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages opened inside the view before it leaves the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
