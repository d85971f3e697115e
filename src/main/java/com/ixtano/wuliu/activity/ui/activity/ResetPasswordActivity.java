/*
 * Resets the account password by phone. The user first asks for a verification code, which locks
 * the send button for sixty seconds, and then submits the phone and code. Both requests go through
 * the ResetPasswordPresenter returned by getPresenter and cast from mPresenter. Its answers return
 * through responseSendVCode and responseResetPassword. The countdown timer is the only state the
 * activity keeps, and it is cancelled when the activity is destroyed.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.LoginEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.ResetPasswordPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IResetPasswordView;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

public class ResetPasswordActivity extends BaseActivity implements IResetPasswordView {
    private CountDownTimer countDownTimer;
    @BindView(R.id.login_user_phone)
    EditText etUserName;
    @BindView(R.id.login_user_vcode)
    EditText etVCode;
    @BindView(R.id.login_send_vcode_btn)
    TextView btnSendVCode;

    @Override
    public int getContentLayout() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
    }

    @Override
    public BasePresenter getPresenter() {
        return new ResetPasswordPresenter();
    }

    @OnClick({R.id.back_btn, R.id.commit_btn,R.id.login_send_vcode_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.login_send_vcode_btn:
                requestSendVCode();
                break;
            case R.id.commit_btn:
                requestResetPassword();
                break;
        }
    }

    @Override
    public void responseSendVCode(boolean success) {
        hideLoadingDialog();
        if(!success) {
            ToastUtil.showToast("验证码发送失败!");
        } else {
            ToastUtil.showToast("验证码已发送");
        }
    }

    @Override
    public void responseResetPassword(ResponseEntity response) {
        hideLoadingDialog();
        // A null response counts as a request error. Category "info" is the success case and
        // closes the screen, and any other category shows the server's message.
        if(null == response) {
            ToastUtil.showToast("请求错误");
        } else if (response.category.equals("info")) {
            ToastUtil.showToast("密码重置成功,新密码会以短信形式发送到您的手机");
            finish();
        } else {
            ToastUtil.showToast(response.message);
        }
    }

    private void requestSendVCode() {
        final String phone = etUserName.getText().toString();
        if (StringUtil.isNullOrEmpty(phone)) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        // The countdown starts before the request is sent, so the button stays locked for the full
        // minute even when sending fails.
        startVCodeCountDown();
        // escape the input so it stays a single JSON string value
        String escapedPhone = phone.replace("\\", "\\\\").replace("\"", "\\\"");
        ((ResetPasswordPresenter) mPresenter).sendVCode("{\"phone\":\"" + escapedPhone + "\"}");
    }

    private void startVCodeCountDown() {
        btnSendVCode.setBackgroundResource(R.drawable.gray_btn_bg);
        btnSendVCode.setEnabled(false);
        // Ticks every 1000 ms over 60000 ms. For example, 42500 ms left shows 42s后重新发送 because
        // integer division drops the remainder.
        countDownTimer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnSendVCode.setText((millisUntilFinished / 1000) + "s后" + "重新发送");
            }

            @Override
            public void onFinish() {
                btnSendVCode.setEnabled(true);
                btnSendVCode.setText("获取验证码");
                btnSendVCode.setBackgroundResource(R.drawable.blue_btn_bg);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from touching the button once the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Both fields must be non-empty before the loading dialog shows; responseResetPassword hides
     * it again.
     */
    private void requestResetPassword() {
        String phone = etUserName.getText().toString();
        String vcode = etVCode.getText().toString();
        if (StringUtil.isNullOrEmpty(phone)) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        if(StringUtil.isNullOrEmpty(vcode)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        showLoadingDialog();
        LoginEntity entity = new LoginEntity();
        entity.phone = phone;
        entity.validateCode = vcode;
        ((ResetPasswordPresenter) mPresenter).resetPassword(entity);
    }


}
