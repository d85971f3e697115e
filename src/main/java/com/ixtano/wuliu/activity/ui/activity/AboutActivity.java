/*
 * Shows either an "about" page or a transport contract for one order, chosen by a boolean intent
 * extra. getIntentValue must run before bindView, because bindView reads the flag it sets. On the
 * contract path, getHetongInfo asks the backend for a contract link under request code 10.
 * responseSuccess then shows the link in a PDFView when it contains ".pdf" and in the WebView
 * otherwise. Both views start hidden, and at most one is made visible. Any request failure shows
 * the server message and closes the page.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.PDFUrlEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.NewMyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.activity.shop.WebViewActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.MyWebViewClient;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.github.barteksc.pdfviewer.PDFView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AboutActivity extends BaseActivity implements MyCallBackListener {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.title)
    TextView tvTitle;

    /**
     * A boxed Boolean: if it were still null when bindView runs, the unboxing in the if would
     * throw NullPointerException; getIntentValue always sets it, defaulting to false.
     */
    Boolean iSHetong;
    String orderId;
    String pdfUrl = "https://esignoss.esign.cn/YOUR_ACCOUNT_ID/YOUR_FILE_ID/%E5%8F%B8%E6%9C%BA%E8%BF%90%E8%BE%93%E5%90%88%E5%90%8C.pdf?Expires=1615274545&OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE";

    @Override
    public void getIntentValue() {
        iSHetong = getIntent().getBooleanExtra("iSHetong", false);
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Both views start hidden so that only the one chosen later, by the flag or by the
        // contract URL, becomes visible.
        webView.setVisibility(View.GONE);
        pdfView.setVisibility(View.GONE);

        if (iSHetong) {
            tvTitle.setText("运输合同");
            getHetongInfo();
        } else {
            webView.setVisibility(View.VISIBLE);
            tvTitle.setText("关于");
            showWeb("https://resource.example/protocal/driver/about.html");
        }

    }

    /**
     * JavaScript is enabled, and every navigation passes through the client below. A tel: link
     * becomes an ACTION_VIEW intent for another app, and an http or https link reloads inside this
     * same view.
     */
    private void showWeb(String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new MyWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("tag", "reload:" + url);
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                }
                // Returning true for every URL means the WebView never navigates on its own, so
                // schemes other than tel, http and https are silently ignored.
                return true;
            }
        });
    }

    /**
     * With a null or empty orderId nothing is requested and no loading dialog appears, so both
     * views stay hidden. Request code 10 is what responseSuccess matches on.
     */
    public void getHetongInfo() {
        if (!StringUtil.isNullOrEmpty(orderId)) {
            Map<String, String> params = new HashMap<>();
            params.put("orderId", orderId);
            CommonUtil.getService().electronicContract(params).enqueue(new NewMyCallback(10, this));
            showLoadingDialog();
        }
    }

    //pdf文件展示
    public void showHetong(String url) {
        // The PDF is downloaded through a separate service and its byte stream is fed directly to
        // the PDFView. An empty body renders nothing and shows no message, and only a transport
        // failure shows the toast.
        CommonUtil.getPdfService().downloadLPDFUrl(url).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null && response.body() != null && response.body().byteStream() != null) {
                    PDFView.Configurator configurator = pdfView.fromStream(response.body().byteStream());
                    configurator.enableAnnotationRendering(true);//显示合同上的批注等信息
                    configurator.load();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showToast("合同显示失败");
            }
        });
    }


    /**
     * The two policy links open WebViewActivity with type 7 or 6, which that activity reads to
     * pick its content.
     */
    @OnClick({R.id.back_btn, R.id.yinsi, R.id.xieyi})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.yinsi:
                Intent intent = getIntent(WebViewActivity.class);
                intent.putExtra("type", 7);
                startActivity(intent);
                break;
            case R.id.xieyi:
                Intent intent1 = getIntent(WebViewActivity.class);
                intent1.putExtra("type", 6);
                startActivity(intent1);
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_about;
    }


    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    //Retrofit请求后台成功后的结果
    @Override
    public void responseSuccess(int code, ResponseEntity ent) {
        // Only the contract request (code 10) with server code "10000" is handled here.
        if (code == 10 && ent.code.equals("10000")) {
            hideLoadingDialog();
            PDFUrlEntity phoneEntity = (PDFUrlEntity) ent.results;
            if (!StringUtil.isNullOrEmpty(phoneEntity.url)) {//合同加载链接成功
                if (phoneEntity.url.contains(".pdf")) {
                    pdfView.setVisibility(View.VISIBLE);
                    showHetong(phoneEntity.url);
                } else {
                    webView.setVisibility(View.VISIBLE);
                    showWeb(phoneEntity.url);
                }
            } else {//合同加载失败，给出提示并关闭页面
                hideLoadingDialog();
                ToastUtil.showToast("合同加载失败，请重试");
                finish();
            }
        }
    }

    //Retrofit请求后台失败后的结果
    @Override
    public void responseFail(int code, String failCode, String msg) {
        // Failure of any request closes the page after showing the server message.
        hideLoadingDialog();
        ToastUtil.showToast(msg);
        finish();
    }
}
