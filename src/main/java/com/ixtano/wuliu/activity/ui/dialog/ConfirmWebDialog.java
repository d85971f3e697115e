/*
 * Shows a 310 by 500 dp cancelable dialog holding a WebView plus optional ok and cancel buttons.
 * onCreate inflates and binds the views and configures the WebView; setData then loads a page and
 * sets the button texts, hiding any button with empty text and hiding the divider unless both
 * buttons show. Ok goes to the confirm listener and cancel dismisses.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;

public class ConfirmWebDialog extends BaseDialog
{
    @BindView(R.id.web_content)
    WebView webView;
    @BindView(R.id.ok_btn)
    TextView btnOk;
    @BindView(R.id.cancel_btn)
    TextView btnDim;
    @BindView(R.id.v_divider)
    View vDivider;

    public ConfirmWebDialog(Activity context)
    {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View view = LayoutUtil.inflate(context, R.layout.dialog_confirm_web);
        setContentView(view);

        FrameLayout.LayoutParams dataset = new FrameLayout.LayoutParams(LayoutUtil.dip2px(context, 310.0f),
                LayoutUtil.dip2px(context, 500.0f));
        dataset.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(dataset);

        ButterKnife.bind(this, view);

        // JavaScript and DOM storage are enabled for the page, and LOAD_NO_CACHE makes every load
        // come from the network instead of the cache.
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        init();
    }

    /**
     * Reads the views bound in onCreate, so call it only after the dialog has been created.
     * Example: (url, "OK", "") shows only the ok button and hides the divider; null or empty text
     * hides its button.
     */
    public void setData(String url, String okBtnText, String dimBtnText)
    {
        webView.loadUrl(url);
        btnOk.setVisibility(StringUtil.isNullOrEmpty(okBtnText) ? View.GONE : View.VISIBLE);
        btnDim.setVisibility(StringUtil.isNullOrEmpty(dimBtnText) ? View.GONE : View.VISIBLE);
        // 两个按钮都显示时才显示中间的分隔线
        if (!StringUtil.isNullOrEmpty(okBtnText) && !StringUtil.isNullOrEmpty(dimBtnText))
        {
            vDivider.setVisibility(View.VISIBLE);
        }
        else
        {
            vDivider.setVisibility(View.GONE);
        }

        btnOk.setText(okBtnText);
        btnDim.setText(dimBtnText);
    }

    private void init()
    {

    }


    @OnClick({R.id.ok_btn, R.id.cancel_btn})
    public void click(View v)
    {
        switch (v.getId())
        {
            case R.id.ok_btn:
            {
                // The listener gets this dialog and must close it itself; ok with no listener does
                // nothing.
                if (mConfirmClickListener != null)
                {
                    mConfirmClickListener.onClick(this);
                }
                break;
            }
            case R.id.cancel_btn:
            {
                dismiss();
                break;
            }
        }
    }
}
