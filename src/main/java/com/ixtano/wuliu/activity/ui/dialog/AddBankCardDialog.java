/*
 * Shows a cancelable dialog from the dialog_add_bank_card layout whose ok button reports to the
 * confirm listener and whose cancel button closes it.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.util.LayoutUtil;

public class AddBankCardDialog extends BaseDialog {


    public AddBankCardDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View v = LayoutUtil.inflate(context, R.layout.dialog_add_bank_card);
        setContentView(v);
        // Binding must follow setContentView, because the ok and cancel handlers are looked up in
        // the inflated view.
        ButterKnife.bind(this, v);
        init();
    }

    @OnClick({R.id.ok_btn, R.id.cancel_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ok_btn: {
                // Ok leaves the dialog open, so closing it after confirmation is up to the
                // listener; with no listener set the tap does nothing.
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


    private void init() {
    }
}
