/*
 * Drives two server calls through one MyCallBackListener, told apart by tag. Tag 20 sends a code
 * to the typed number, and tag 10 submits the number and the code. Both calls check the number
 * locally first. Sending disables the button until the reply comes, and a successful send starts a
 * 60-second countdown that enables it again. The number used in the change request is kept in
 * newPhone, so the success handler can store it in UserSp.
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
 * Binds a new phone number: the code goes to the new number (account/updatepsvc, request 20), then
 * number and code are sent (account/updatephone, request 10). On success RESULT_OK goes back.
 */
public class ChangePhoneActivity extends BaseActivity implements MyCallBackListener {

    @BindView(R.id.change_phone_old)
    TextView tvOldPhone;
    @BindView(R.id.login_user_phone)
    EditText etPhone;
    @BindView(R.id.login_user_vcode)
    EditText etVCode;
    @BindView(R.id.login_send_vcode_btn)
    TextView btnSendVCode;

    /**
     * The send button stays disabled while this runs, so only one countdown is active at a time.
     */
    private CountDownTimer countDownTimer;
    /**
     * Written when the change request is sent and read when it succeeds. The saved value therefore
     * comes from this field, not the edit text, and edits made while waiting do not change what is
     * stored.
     */
    private String newPhone;

    @Override
    public int getContentLayout() {
        return R.layout.activity_change_phone;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        tvOldPhone.setText("当前手机号：" + StringUtil.getMaskPhoneStr(getIntent().getStringExtra("phone")));
    }

    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.login_send_vcode_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.login_send_vcode_btn:
                requestSendVCode();
                break;
            case R.id.commit_btn:
                requestChangePhone();
                break;
        }
    }

    private void requestSendVCode() {
        String phone = etPhone.getText().toString();
        if (!StringUtil.isPhoneStr(phone)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        // Disabled before the request so a repeat tap cannot send twice; a failure for tag 20
        // enables it again.
        btnSendVCode.setEnabled(false);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        // A null result class is passed because the handlers read nothing from the results.
        CommonUtil.getService().getChangePhoneVCode(jsonObject).enqueue(new MyCallback(20, this, null));
    }

    private void requestChangePhone() {
        newPhone = etPhone.getText().toString();
        if (!StringUtil.isPhoneStr(newPhone)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        // Only emptiness is checked here; the code itself is not checked on the device.
        if (StringUtil.isNullOrEmpty(etVCode.getText().toString())) {
            ToastUtil.showToast("请输入验证码！");
            return;
        }
        showLoadingDialog();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", newPhone);
        jsonObject.put("validateCode", etVCode.getText().toString());
        CommonUtil.getService().changePhone(jsonObject).enqueue(new MyCallback(10, this, null));
    }

    private void startVCodeCountDown() {
        btnSendVCode.setBackgroundResource(R.drawable.gray_btn_bg);
        // 60000 ms in 1000 ms steps. onTick gets the time left, and integer division shows whole
        // seconds: 42,500 ms left reads "42s后重新发送".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnSendVCode.setText(millisUntilFinished / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                // After a successful send, the button is enabled again only here.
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
            // The new number is saved locally only after the server accepts the change.
            UserSp.sharedInstance().UserPhone = newPhone;
            UserSp.sharedInstance().saveToPreference();
            ToastUtil.showToast("手机号修改成功");
            // setResult comes before finish so the caller receives RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void responseFail(int requestCode, String errCode, String errMsg) {
        hideLoadingDialog();
        ToastUtil.showToast(errMsg);
        // A failed send enables the button again at once, with no countdown.
        if (requestCode == 20) {
            btnSendVCode.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to the button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
