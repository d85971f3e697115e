/*
 * Shows a failure screen that sets a fixed title and closes itself when the back button is
 * clicked, with no presenter behind it.
 */
package com.ixtano.wuliu.activity.ui.activity.bulletin;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;

public class QrFailedActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView tvTitle;

    @Override
    public BasePresenter getPresenter() {
        // Returns null, so this screen has no presenter.
        return null;
    }

    @Override
    public void bindView(Bundle bundle) {
        tvTitle.setText("扫描接单");
    }

    @OnClick({R.id.back_btn })
    public void click(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_qr_failed;
    }
}
