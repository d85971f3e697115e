/*
 * Shows either the user's phone number, masked, or their WeChat nickname, and opens the matching
 * change-phone or unbind-WeChat screen. The 'type' extra picks the mode in bindView and again in
 * btnClicked. A successful result from the opened screen is passed back to this screen's caller
 * before it closes.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.UserEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.activity.UnbindWxActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.StringUtil;

public class UserPhoneActivity extends BaseActivity {
    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_field)
    TextView tvField;
    @BindView(R.id.tv_value)
    TextView tvValue;

    /**
     * 0 means phone mode and any other value means WeChat mode; a missing extra defaults to 0.
     */
    private int type;
    UserEntity user;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_phone;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // The 'user' extra must be present, since both modes read fields from it.
        user = (UserEntity) getIntent().getSerializableExtra("user");
        type = getIntent().getIntExtra("type", 0);

        if (type == 0) {
            tvTitle.setText("手机号");
            tvField.setText("手机号");
            tvValue.setText(StringUtil.getMaskPhoneStr(user.phone));
            btnCommit.setText("更换手机号");
        } else {
            tvTitle.setText("微信");
            tvField.setText("微信名");
            tvValue.setText(user.wxNickName);
            btnCommit.setText("解绑微信");
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // This screen has no presenter.
        return null;
    }

    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void btnClicked(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                Intent intent = null;
                if (type == 0) {
                    intent = getIntent(ChangePhoneActivity.class);
                    // Both screens receive the phone number, including the WeChat unbind screen.
                    intent.putExtra("phone", user.phone);
                } else {
                    intent = getIntent(UnbindWxActivity.class);
                    intent.putExtra("phone", user.phone);
                }
                if (intent != null) {
                    startActivityForResult(intent, 100);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whichever screen returned it, is forwarded and closes this screen; other
        // results leave it open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
