/*
 * Runs a two-step form through one click handler and one pair of callbacks. Send-code and commit
 * each start an asynchronous request tagged with its own code, and responseSuccess and
 * responseFail branch on that code. The send-code button is the shared state: it is disabled on
 * tap, stays disabled through the 60-second countdown, and comes back only when the countdown
 * finishes or the code request fails.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

/**
 * Sets or changes the 6-digit payment (withdrawal) password: an SMS code to the bound phone
 * (sms/send/code, request 20), then account/update/payPwd with payPwd and validateCode (request
 * 10). Success marks UserSp.isPayPwd, which UserWithDrawActivity checks.
 */
public class PaymentSetPwdActivity extends BaseActivity implements MyCallBackListener {

    @BindView(R.id.pay_pwd_phone)
    TextView tvPhone;
    @BindView(R.id.pay_pwd)
    EditText etPwd;
    @BindView(R.id.pay_pwd_confirm)
    EditText etConfirmPwd;
    @BindView(R.id.login_user_vcode)
    EditText etVCode;
    @BindView(R.id.login_send_vcode_btn)
    TextView btnSendVCode;

    /**
     * Kept so onDestroy can cancel a running countdown; each successful code request replaces it
     * with a new timer.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getContentLayout() {
        return R.layout.activity_payment_set_pwd;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        tvPhone.setText("验证码将发送至：" + StringUtil.getMaskPhoneStr(UserSp.sharedInstance().UserPhone));
    }

    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.login_send_vcode_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.login_send_vcode_btn:
                // Disabled before the request goes out so repeated taps cannot send several codes;
                // responseFail or the countdown's onFinish enables it again.
                btnSendVCode.setEnabled(false);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("phone", UserSp.sharedInstance().UserPhone);
                CommonUtil.getService().sendVCode(jsonObject).enqueue(new MyCallback(20, this, null));
                break;
            case R.id.commit_btn:
                requestSetPwd();
                break;
        }
    }

    private void requestSetPwd() {
        String pwd = etPwd.getText().toString();
        // matches needs the whole text to be exactly six digits: "123456" passes, "12345" and
        // "12345a" fail.
        if (!pwd.matches("\\d{6}")) {
            ToastUtil.showToast("请输入6位数字支付密码");
            return;
        }
        if (!pwd.equals(etConfirmPwd.getText().toString())) {
            ToastUtil.showToast("两次密码不一致");
            return;
        }
        if (StringUtil.isNullOrEmpty(etVCode.getText().toString())) {
            ToastUtil.showToast("请输入验证码！");
            return;
        }
        // The loading dialog appears only once all three checks pass, so the early returns never
        // leave it on screen.
        showLoadingDialog();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("payPwd", pwd);
        jsonObject.put("validateCode", etVCode.getText().toString());
        CommonUtil.getService().updatePayPwd(jsonObject).enqueue(new MyCallback(10, this, null));
    }

    private void startVCodeCountDown() {
        btnSendVCode.setBackgroundResource(R.drawable.gray_btn_bg);
        // Runs 60 s with a tick each second; the label shows whole seconds left by integer
        // division, e.g. 45300 ms remaining shows 45.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnSendVCode.setText(millisUntilFinished / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                // The only place the button is enabled again after a code was sent successfully.
                btnSendVCode.setEnabled(true);
                btnSendVCode.setText("获取验证码");
                btnSendVCode.setBackgroundResource(R.drawable.blue_btn_bg);
            }
        }.start();
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        hideLoadingDialog();
        if (requestCode == 20) {
            ToastUtil.showToast("验证码已发送");
            startVCodeCountDown();
        }
        if (requestCode == 10) {
            // The flag is written to UserSp and persisted by saveToPreference; RESULT_OK then
            // tells a caller that started this screen for a result that a payment password now
            // exists.
            UserSp.sharedInstance().isPayPwd = 1;
            UserSp.sharedInstance().saveToPreference();
            ToastUtil.showToast("支付密码设置成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void responseFail(int requestCode, String errCode, String errMsg) {
        hideLoadingDialog();
        ToastUtil.showToast(errMsg);
        // Only a failed code request re-enables the button; a failed commit leaves the form as
        // typed so the user can correct it and retry.
        if (requestCode == 20) {
            btnSendVCode.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no later tick writes to the button of a destroyed
        // screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
