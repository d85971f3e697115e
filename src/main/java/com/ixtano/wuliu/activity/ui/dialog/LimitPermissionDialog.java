/*
 * Shows a cancelable dialog inflated from dialog_limit, sized to a fixed 310 by 120 dip box
 * centered horizontally, with a content text and two buttons. The views are bound after the
 * content view is set, and each button press is passed to the matching cancel or confirm listener
 * held by BaseDialog, so the caller decides what either choice does.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.util.LayoutUtil;

public class LimitPermissionDialog extends BaseDialog {

    @BindView(R.id.content_text)
    TextView contentText;

    public LimitPermissionDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        View contentView = LayoutUtil.inflate(context, R.layout.dialog_limit);
        setContentView(contentView);

        // dip2px turns the fixed 310 by 120 dip size into pixels for the device density, and these
        // params replace the ones the view received when it was set as content.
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
        // Neither button dismisses the dialog here, so closing is up to the listener. If no
        // listener is set for the pressed button, the press does nothing.
        switch (view.getId()) {
            case R.id.cancel_btn:
                if (mCancelClickListener != null) {
                    mCancelClickListener.onClick(LimitPermissionDialog.this);
                }
                break;
            case R.id.ok_btn:
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(LimitPermissionDialog.this);
                }
                break;
        }
    }
}
