/*
 * Asks for the driver's expected price in a cancelable dialog, focusing the input and raising the
 * soft keyboard shortly after creation. Commit rejects empty input with a toast; otherwise it
 * stores the text and notifies the confirm listener, which can read the value through
 * getDriverPrice. Cancel cancels the dialog.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class GoodsDetailDriverPriceDialog extends BaseDialog {

    @BindView(R.id.driver_price)
    EditText driverPriceText;
    /**
     * Empty until a commit with non-empty input, after which it keeps the last committed text.
     */
    String driverPrice = "";

    public GoodsDetailDriverPriceDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View view = LayoutUtil.inflate(context, R.layout.dialog_goods_detail_driver_price);
        setContentView(view);
        ButterKnife.bind(this, view);
        init();
    }


    private void init() {
        driverPriceText.setFocusable(true);
        driverPriceText.setFocusableInTouchMode(true);
        driverPriceText.requestFocus();
        // 延迟弹出软键盘，等待对话框显示完成
        final Timer timer = new Timer();
        // Runs on the Timer's own thread after 200 ms; cancelling the timer first lets that thread
        // end once this one-shot task finishes.
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                InputMethodManager inputManager =
                        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(driverPriceText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    @OnClick({R.id.commit_btn, R.id.cancel_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.commit_btn: {
                // Empty input shows a toast and returns, leaving the dialog open and driverPrice
                // unchanged.
                if (StringUtil.isNullOrEmpty(driverPriceText.getText().toString())) {
                    ToastUtil.showToast("请输入您预期的接单价格，以便货主挑选司机");
                    return;
                }
                driverPrice = driverPriceText.getText().toString();
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(this);
                }
                break;
            }
            case R.id.cancel_btn: {
                // Uses cancel() rather than dismiss(), so any cancel listener set on the dialog is
                // also called.
                this.cancel();
                break;
            }
        }
    }

    public String getDriverPrice() {
        return driverPrice;
    }

}
