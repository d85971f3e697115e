package com.ixtano.wuliu.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.dialog.ShareDialog;

/**
 * Invite friends: shows the driver's invitation code (the uid, which the download link shared by
 * ShareDialog carries) and opens ShareDialog to send that link to a WeChat chat or the timeline.
 */
public class InvitActivity extends BaseActivity {

    @BindView(R.id.invit_code)
    TextView tvCode;

    @Override
    public int getContentLayout() {
        return R.layout.activity_invit;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        tvCode.setText("我的邀请码：" + UserSp.sharedInstance().uid);
    }

    @OnClick({R.id.back_btn, R.id.invit_share_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.invit_share_btn:
                new ShareDialog(mActivity).show();
                break;
        }
    }
}
