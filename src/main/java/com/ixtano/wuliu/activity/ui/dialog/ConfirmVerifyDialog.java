/*
 * Shows a cancelable dialog built from dialog_confirm_verify, sized 310 by 120 dp and centred
 * horizontally; ok notifies the confirm listener and cancel dismisses.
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

public class ConfirmVerifyDialog extends BaseDialog {

    public ConfirmVerifyDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View view = LayoutUtil.inflate(context, R.layout.dialog_confirm_verify);
        setContentView(view);

        // dip2px converts the dp sizes to pixels for this screen before they become the view's
        // layout params.
        FrameLayout.LayoutParams dataset = new FrameLayout.LayoutParams(LayoutUtil.dip2px(context, 310.0f), LayoutUtil.dip2px(context, 120.0f));
        dataset.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(dataset);

        // Must follow setContentView so that the click handlers find ok_btn and cancel_btn in the
        // inflated view.
        ButterKnife.bind(this, view);
        init();
    }

    private void init() {

    }


    @OnClick({R.id.ok_btn, R.id.cancel_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ok_btn: {
                // Ok does not dismiss; the listener receives this dialog and decides whether to
                // close it, and with no listener the tap is ignored.
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(this);
                }
                break;
            }
            case R.id.cancel_btn: {
                dismiss();
                break;
            }
        }
    }
}
