/*
 * Runs the phone login screen. click sends each button to its handler. requestLogin and
 * requestSendVCode check the fields and call LoginPresenter, which answers through responseLogin
 * and responseGetVCode. A good login is saved to UserSp, the main screen is told over EventBus to
 * refresh, and the app goes home. A sent code starts a 60-second countdown on the send button, and
 * onDestroy cancels it.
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
import com.ixtano.wuliu.activity.db.eventbus.RefreshMainEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.LoginPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.ILoginView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * Login with phone and password, or with phone and an SMS code (account/vcode) when the password
 * is left empty. A successful login is stored in UserSp and leads to the home screen.
 */
public class LoginActivity extends BaseActivity implements ILoginView {

    @BindView(R.id.login_user_phone)
    EditText etUserName;
    @BindView(R.id.login_user_pwd)
    EditText etPassword;
    @BindView(R.id.login_user_vcode)
    EditText etVCode;
    @BindView(R.id.login_send_vcode_btn)
    TextView btnSendVCode;

    /**
     * Stays null until a code has been sent, which is why onDestroy checks it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getContentLayout() {
        return R.layout.activity_login;
    }

    @Override
    public BasePresenter getPresenter() {
        // The requests cast mPresenter back to LoginPresenter, so this must stay a LoginPresenter.
        return new LoginPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // The last phone used on this device is filled in; after a logout UserSp has cleared it.
        etUserName.setText(UserSp.sharedInstance().UserPhone);
    }

    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.login_send_vcode_btn, R.id.login_forget_pwd_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                requestLogin();
                break;
            case R.id.login_send_vcode_btn:
                requestSendVCode();
                break;
            case R.id.login_forget_pwd_btn:
                // Reset password opens on top, and this screen stays underneath.
                startActivity(getIntent(ResetPasswordActivity.class));
                break;
        }
    }

    private void requestLogin() {
        String phone = etUserName.getText().toString();
        String password = etPassword.getText().toString();
        String vcode = etVCode.getText().toString();
        // At this point the phone is only checked for being empty; its format is checked only
        // before a code is sent.
        if (StringUtil.isNullOrEmpty(phone)) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        // Either secret is enough, so the login stops only when both are empty.
        if (StringUtil.isNullOrEmpty(password) && StringUtil.isNullOrEmpty(vcode)) {
            ToastUtil.showToast("请输入密码或验证码");
            return;
        }
        // The dialog stays up until responseLogin hides it, whatever the outcome.
        showLoadingDialog();
        LoginEntity entity = new LoginEntity();
        entity.phone = phone;
        // The password wins when both are filled in; the code is sent only for a code login.
        if (!StringUtil.isNullOrEmpty(password)) {
            entity.password = password;
        } else {
            entity.validateCode = vcode;
        }
        ((LoginPresenter) mPresenter).login(entity);
    }

    private void requestSendVCode() {
        String phone = etUserName.getText().toString();
        if (!StringUtil.isPhoneStr(phone)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        // The button is disabled at once so the code cannot be requested twice. A failed send
        // enables it again; after a successful send the countdown keeps it off.
        btnSendVCode.setEnabled(false);
        showLoadingDialog();
        // escape the input so it stays a single JSON string value
        String escapedPhone = phone.replace("\\", "\\\\").replace("\"", "\\\"");
        ((LoginPresenter) mPresenter).sendVCode("{\"phone\":\"" + escapedPhone + "\"}");
    }

    @Override
    public void responseLogin(ResponseEntity entity) {
        hideLoadingDialog();
        // null means the request failed or came back with no body.
        if (entity == null) {
            ToastUtil.showToast("请求错误");
            return;
        }
        // Only code "10000" with results counts as success. Any other reply shows the server's
        // message.
        if ("10000".equals(entity.code) && entity.results != null) {
            saveLogin((LoginEntity) entity.results);
            ToastUtil.showToast("登录成功");
            // The event is posted before going home so the main screen reloads with the new login.
            EventBus.getDefault().post(new RefreshMainEntity());
            CommonUtil.jumpToHome(mActivity, 0);
            finish();
        } else {
            ToastUtil.showToast(entity.message);
        }
    }

    /**
     * The apiKey marks the login (UserSp.isUserLogin) and is also the token of the Authorization
     * header (StringUtil.generateAuthorizationHeader).
     */
    private void saveLogin(LoginEntity login) {
        UserSp sp = UserSp.sharedInstance();
        sp.apiKey = login.apiKey;
        sp.Token = login.apiKey;
        sp.apiSecurity = login.apiSecurity;
        sp.refreshToken = login.refreshToken;
        sp.uid = login.uid;
        // Falls back to the typed phone when the server sends none, so bindView can fill the field
        // in next time.
        sp.UserPhone = StringUtil.isNullOrEmpty(login.phone) ? etUserName.getText().toString() : login.phone;
        sp.RealName = login.realName;
        sp.UserIconUrl = login.avatar;
        sp.OpenId = login.openId;
        // Every field is set on the shared instance first, then all are written to preferences in
        // one call.
        sp.saveToPreference();
    }

    @Override
    public void responseGetVCode(boolean success, Boolean result) {
        hideLoadingDialog();
        if (success) {
            ToastUtil.showToast("验证码已发送");
            startVCodeCountDown();
        } else {
            ToastUtil.showToast("验证码发送失败!");
            btnSendVCode.setEnabled(true);
        }
    }

    private void startVCodeCountDown() {
        btnSendVCode.setBackgroundResource(R.drawable.gray_btn_bg);
        btnSendVCode.setEnabled(false);
        // Runs for 60000 ms and ticks every 1000 ms. The first tick arrives just under 60000, e.g.
        // 59990 shows "59s", and the label counts down until onFinish enables and restores the
        // button.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so 4700 ms left shows 4.
                btnSendVCode.setText((millisUntilFinished / 1000) + "s后重新发送");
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
        // Cancelling stops later ticks from touching the button after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
