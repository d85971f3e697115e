/*
 * Shows a cancelable dialog from dialog_request_permission in a fixed 310 by 120 dip box centered
 * horizontally, with an OK button and a cancel button. OK is passed to the confirm listener held
 * by BaseDialog, while cancel just dismisses the dialog without calling any listener.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.util.LayoutUtil;

public class RequestPermissionDialog extends BaseDialog {


    public RequestPermissionDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        View contentView = LayoutUtil.inflate(context, R.layout.dialog_request_permission);
        setContentView(contentView);

        // Converts the fixed dip size to pixels and applies it after setContentView, replacing the
        // params the view received when it was set as content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutUtil.dip2px(context, 310), LayoutUtil.dip2px(context, 120));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        contentView.setLayoutParams(layoutParams);
        ButterKnife.bind(this, contentView);

        init();
    }

    private void init() {

    }

    /**
     * 点击事件回调
     *
     * @param view
     */
    @OnClick({R.id.ok_btn, R.id.cancel_btn})
    public void click(final View view) {
        // OK does not dismiss the dialog by itself, so the confirm listener must close it if
        // needed. With no confirm listener set, OK does nothing.
        switch (view.getId()) {
            case R.id.ok_btn:
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(RequestPermissionDialog.this);
                }
                break;
            case R.id.cancel_btn:
                dismiss();
                break;
        }
    }
}
