/*
 * Shows an update prompt whose confirm control depends on a force flag passed in at construction.
 * onCreate inflates the layout, sizes it to 290 by 120 dp centred horizontally and binds the
 * views, then runs init. init has to come after binding because it touches the bound views. Both
 * confirm buttons hand the dialog to the listener inherited from BaseDialog, while cancel only
 * dismisses it.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;

public class UpdateVersionDialog extends BaseDialog {

    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.force_rellay)
    RelativeLayout rellayForce;

    /**
     * Flag supplied by the caller; only the exact string "1" keeps the layout's default
     * visibility.
     */
    private String is_force;

    public UpdateVersionDialog(Activity context, String is_force) {
        super(context);
        this.is_force = is_force;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutUtil.inflate(context, R.layout.dialog_update_version);
        setContentView(view);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutUtil.dip2px(context, 290), LayoutUtil.dip2px(context, 120));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(layoutParams);
        ButterKnife.bind(this, view);
        init();
    }

    private void init() {
        // Null, empty, or any other value such as "0" or "true" hides commit_btn and shows the
        // force_rellay group instead.
        if (StringUtil.isNullOrEmpty(is_force) || (!is_force.equals("1"))) {
            btnCommit.setVisibility(View.GONE);
            rellayForce.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.cancel_btn, R.id.commit_btn, R.id.force_commit_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                this.dismiss();
                break;
            case R.id.commit_btn:
                // If the inherited listener is unset, the tap does nothing and the dialog stays
                // open.
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(this);
                }
                break;
            case R.id.force_commit_btn:
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(this);
                }
                break;
        }
    }

}
