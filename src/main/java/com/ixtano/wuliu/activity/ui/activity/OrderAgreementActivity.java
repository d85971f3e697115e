/*
 * Shows an order's contract and lets the driver accept or refuse it. getIntentValue reads the
 * extras and right away requests the contract URL with request code 20. On success, the URL
 * chooses between the PDF viewer and the WebView. The agree and cancel buttons send status "2" or
 * "3" with request code 10. Both requests report back through responseSuccess and responseFail,
 * which branch on the request code.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.PDFUrlEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.NewMyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.MyWebViewClient;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.github.barteksc.pdfviewer.PDFView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单协议签署页
 */
public class OrderAgreementActivity extends BaseActivity implements MyCallBackListener {


    /**
     * orderId is sent with both the contract request and the sign request.
     */
    String orderId;
    /**
     * Holds the last status sent, so responseSuccess knows whether an accept or a refusal
     * succeeded.
     */
    String signStatus;
    String pactUrl;

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.bottom_cover)
    LinearLayout bottom;
    /**
     * A value of 1 shows the bottom bar with the sign buttons; any other value, including the
     * default 0, hides it.
     */
    int protocol;

    @Override
    public void getIntentValue() {
        orderId = getIntent().getStringExtra("orderId");
        pactUrl = getIntent().getStringExtra("pactUrl");
        protocol = getIntent().getIntExtra("protocol", 0);

        // The contract request is sent as soon as the extras are read. Its reply later makes
        // either the PDF view or the WebView visible.
        getHetongInfo();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_order_agreement;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Both viewers start hidden, and the contract response makes only one of them visible.
        webView.setVisibility(View.GONE);
        pdfView.setVisibility(View.GONE);

        if (protocol == 1)
            bottom.setVisibility(View.VISIBLE);
        else
            bottom.setVisibility(View.GONE);
    }

    @OnClick({R.id.back_btn, R.id.agree_btn, R.id.cancel_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.agree_btn:
                // "2" means accept and "3" means refuse. responseSuccess compares against these
                // same strings.
                sign("2");
                break;
            case R.id.cancel_btn:
                sign("3");
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    public void getHetongInfo() {
        // With a missing or empty orderId, no request is sent and no loading dialog appears.
        if (!StringUtil.isNullOrEmpty(orderId)) {
            Map<String, String> map = new HashMap<>();
            map.put("orderId", orderId);
            CommonUtil.getService().electronicContract(map).enqueue(new NewMyCallback<>(20, this));
            // This dialog is hidden in responseSuccess or responseFail when they handle request
            // code 20.
            showLoadingDialog();
        }
    }

    public void showHetong(String fileUrl) {
        CommonUtil.getPdfService().downloadLPDFUrl(fileUrl).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // If the response or its body is missing, nothing is drawn and no message is
                // shown.
                if (response != null && response.body() != null && response.body().byteStream() != null) {
                    // The downloaded stream goes straight to the PDF view, and load starts
                    // rendering with annotations enabled.
                    PDFView.Configurator configurator = pdfView.fromStream(response.body().byteStream());
                    configurator.enableAnnotationRendering(true);
                    configurator.load();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showToast("合同显示失败");
            }
        });
    }

    private void showWeb(String orderInfoUrl) {
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled for the contract page and may open windows on its own.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl(orderInfoUrl);
        webView.setWebViewClient(new MyWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("tag", "reload:" + url) ;
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    public void sign(final String status) {
        // Stored before the request is sent, so the asynchronous reply can tell which action it
        // confirms.
        signStatus = status;
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("status", status);

        Call<ResponseEntity<Object>> call = CommonUtil.getService().orderAgreement(map);
        call.enqueue(new NewMyCallback<Object>(10, this));
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseObject) {

        if (requestCode == 10) {
            // On refusal, returns to MainActivity with orderIndex 1. FLAG_ACTIVITY_CLEAR_TOP
            // finishes the activities above an existing MainActivity in the task.
            if (signStatus.equals("3")) {

                ToastUtil.showToast("拒绝签署协议，订单取消");

                Intent intent = getIntent(MainActivity.class);
                intent.putExtra("orderIndex", 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            if (signStatus.equals("2")) {
                ToastUtil.showToast("协议签署成功");
                // Posts the plain string "order_status_change" so EventBus subscribers can
                // refresh. RESULT_OK tells the caller that the contract was signed.
                EventBus.getDefault().post("order_status_change");
                setResult(RESULT_OK);
                finish();
            }
        }

        // Example: a URL such as ".../c.pdf?v=1" contains ".pdf" and goes to the PDF viewer; any
        // other non-empty URL opens in the WebView.
        if (requestCode == 20 && responseObject.code.equals("10000")) {
            hideLoadingDialog();
            // For request 20, results is cast to PDFUrlEntity to read the contract URL.
            PDFUrlEntity hetongurl = (PDFUrlEntity) responseObject.results;
            if (!StringUtil.isNullOrEmpty(hetongurl.url)) {
                if (hetongurl.url.contains(".pdf")) {
                    pdfView.setVisibility(View.VISIBLE);
                    showHetong(hetongurl.url);
                } else {
                    webView.setVisibility(View.VISIBLE);
                    showWeb(hetongurl.url);
                }
            } else {
                // With no URL there is nothing to show, so the screen closes after the toast.
                hideLoadingDialog();
                ToastUtil.showToast("合同加载失败，请重试");
                finish();
            }
        }
    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        // Only the contract request showed a loading dialog, so only that code hides it. The
        // server message is shown for every failed request.
        if (requestCode == 20) {
            hideLoadingDialog();
        }
        ToastUtil.showToast(message);
    }
}
