/*
 * Asks the user why a delivery order is being cancelled, offering three preset reasons and a
 * fourth option with free text. onCreate sizes the content to 330 by 430 dp and binds the views.
 * It then installs a radio group listener that records the chosen preset text and enables the text
 * field only for the fourth option. The ok button hands the dialog to the inherited listener,
 * which can then read getReason. Both the back key and outside taps cancel.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.util.LayoutUtil;

public class UserCancelDeliveryOrderDialog extends BaseDialog {

    @BindView(R.id.cancel_delivery_order_reason_radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.cancel_delivery_order_reason_checkbox1)
    RadioButton btnReason1;
    @BindView(R.id.cancel_delivery_order_reason_checkbox2)
    RadioButton btnReason2;
    @BindView(R.id.cancel_delivery_order_reason_checkbox3)
    RadioButton btnReason3;
    @BindView(R.id.cancel_delivery_order_reason_checkbox4)
    RadioButton btnReason4;
    @BindView(R.id.cancel_delivery_order_reason_edittext)
    EditText etReason;

    /**
     * Empty means no preset is chosen, either because nothing has been checked yet or because the
     * fourth option cleared it.
     */
    private String reason = "";

    public UserCancelDeliveryOrderDialog(Activity context) {
        super(context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View view = LayoutUtil.inflate(context, R.layout.dialog_cancel_delivery_order);
        setContentView(view);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutUtil.dip2px(context, 330), LayoutUtil.dip2px(context, 430));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(layoutParams);
        ButterKnife.bind(this, view);
        init();
    }

    private void init() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checked ids outside these four, including -1 when the group is cleared, fall
                // through without changing reason or the text field.
                switch (checkedId) {
                    case R.id.cancel_delivery_order_reason_checkbox1:
                        reason = btnReason1.getText().toString();
                        // Disabling the field keeps any typed text, but getReason ignores that
                        // text while a preset is set.
                        etReason.setEnabled(false);
                        break;
                    case R.id.cancel_delivery_order_reason_checkbox2:
                        reason = btnReason2.getText().toString();
                        etReason.setEnabled(false);
                        break;
                    case R.id.cancel_delivery_order_reason_checkbox3:
                        reason = btnReason3.getText().toString();
                        etReason.setEnabled(false);
                        break;
                    case R.id.cancel_delivery_order_reason_checkbox4:
                        // Clearing reason makes getReason fall back to the typed text.
                        reason = "";
                        etReason.setEnabled(true);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.cancel_btn, R.id.ok_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                this.cancel();
                break;
            case R.id.ok_btn:
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(this);
                }
                break;
        }
    }

    public String getReason() {
        // Example: after the second option is chosen it returns that button's label. After the
        // fourth, or with nothing checked, it returns whatever the text field holds, which may be
        // empty. Must run after onCreate has bound etReason.
        if (reason.equals("")) {
            return etReason.getText().toString();
        }
        return reason;
    }
}
