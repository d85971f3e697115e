package com.ixtano.wuliu.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.KnowledgeEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserNotificationPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.StringUtil;

import java.net.URLDecoder;
import java.util.Map;

/**
 * Shows one knowledge item's page in a WebView. A link on that page can close this screen by
 * carrying app_action=100 in its query.
 */
public class KnowledgeDetailActivity extends BaseActivity implements MyCallBackListener {
    @BindView(R.id.web_content)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private KnowledgeEntity knowledge;

    @Override
    public BasePresenter getPresenter() {
        return new UserNotificationPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_knowledge_detail;
    }

    @Override
    public void getIntentValue() {
        super.getIntentValue();
        // Requires a Serializable KnowledgeEntity under "data". If the intent has no extras,
        // getExtras() returns null and this line throws.
        this.knowledge = (KnowledgeEntity) getIntent().getExtras().getSerializable("data");
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        tvTitle.setText(knowledge.title);
        webView.loadUrl("https://resource.example//driver_view_agreement/knowledge.html?id=" + knowledge.id + "&token=" + UserSp.sharedInstance().apiKey);
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // filterUrl decides each navigation: false lets the WebView load the link itself, true
        // keeps it on the current page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return filterUrl(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Decodes the link, then reads its query. A link without app_action loads normally, and
     * app_action 100 closes the screen. Any other value is not loaded, and neither is a link that
     * throws while being parsed.
     */
    private boolean filterUrl(String url) {
        try {
            url = URLDecoder.decode(url, "UTF-8");
            Map<String,String> params = StringUtil.getUrlQuery(url);
            String actionCode = params.get("app_action");
            if(StringUtil.isNullOrEmpty(actionCode)) return false;

            if(actionCode.equals("100")){
                finish();
                return true;
            }
            return true;
        }
        catch (Exception ex){

        }
        return true;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {

    }

    @Override
    public void responseFail(int requestCode, String code, String msg) {

    }

    @OnClick({
            R.id.back_btn
    })
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }
}
