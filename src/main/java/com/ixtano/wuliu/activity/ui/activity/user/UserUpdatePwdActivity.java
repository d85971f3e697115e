/*
 * Changes the password with an SMS code. bindView reads the stored phone once. Send-code asks the
 * model to text a code to that phone. Commit checks the form locally before sending phone, code
 * and new password through the model. Both model calls take Retrofit callbacks, where a body whose
 * category is "info" counts as success and anything else as failure. A successful send starts a
 * 60-second countdown that keeps the send button disabled; a successful change closes the screen.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UpdatePwdEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.model.UserUpdatePwdModel;
import com.ixtano.wuliu.activity.model.modelInterface.IUserUpdatePwdModel;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Changes the login password with an SMS code to the bound phone, through UserUpdatePwdModel
 * (sms/send/code, account/update/pwd with phone, validateCode and the new password).
 */
public class UserUpdatePwdActivity extends BaseActivity {

    @BindView(R.id.update_pwd_phone)
    TextView tvPhone;
    @BindView(R.id.login_user_vcode)
    EditText etVCode;
    @BindView(R.id.login_send_vcode_btn)
    TextView btnSendVCode;
    @BindView(R.id.update_pwd_new)
    EditText etPwd;
    @BindView(R.id.update_pwd_confirm)
    EditText etConfirmPwd;

    /**
     * Created with the screen and used for both requests; no presenter is involved.
     */
    private final IUserUpdatePwdModel model = new UserUpdatePwdModel();
    private CountDownTimer countDownTimer;
    /**
     * Read once in bindView and reused for the label, the code request and the update body, so a
     * later change to the stored phone is not picked up on this screen.
     */
    private String phone;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_update_pwd;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        phone = UserSp.sharedInstance().UserPhone;
        tvPhone.setText("验证码将发送至：" + StringUtil.getMaskPhoneStr(phone));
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
                requestUpdatePwd();
                break;
        }
    }

    private void requestSendVCode() {
        // Disabled before the call; each failure path below re-enables it, and on success the
        // countdown keeps it off until it finishes.
        btnSendVCode.setEnabled(false);
        // The JSON body is assembled as a string around the stored phone rather than through a
        // JSON object.
        model.sendVCode("{\"phone\":\"" + phone + "\"}", new Callback<ResponseEntity<String>>() {
            @Override
            public void onResponse(Call<ResponseEntity<String>> call, Response<ResponseEntity<String>> response) {
                // A missing body, as Retrofit gives for a non-2xx reply, and any category other
                // than "info" are both treated as a failed send.
                if (response.body() != null && "info".equals(response.body().category)) {
                    ToastUtil.showToast("验证码已发送");
                    startVCodeCountDown();
                } else {
                    ToastUtil.showToast("验证码发送失败!");
                    btnSendVCode.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<String>> call, Throwable t) {
                ToastUtil.showToast("验证码发送失败!");
                btnSendVCode.setEnabled(true);
            }
        });
    }

    private void requestUpdatePwd() {
        // Code and password are read as typed, without trimming, so spaces count toward the length
        // check and the comparison.
        String vcode = etVCode.getText().toString();
        String pwd = etPwd.getText().toString();
        if (StringUtil.isNullOrEmpty(vcode)) {
            ToastUtil.showToast("请输入验证码！");
            return;
        }
        // At least 6 characters: "abcde" is refused, "abcdef" passes.
        if (pwd.length() < 6) {
            ToastUtil.showToast("新密码至少6位");
            return;
        }
        // Checked last, so an empty or short password is reported before a mismatch.
        if (!pwd.equals(etConfirmPwd.getText().toString())) {
            ToastUtil.showToast("两次密码不一致");
            return;
        }
        // Shown only after all checks pass, and hidden in both callbacks below.
        showLoadingDialog();
        UpdatePwdEntity entity = new UpdatePwdEntity();
        entity.phone = phone;
        entity.validateCode = vcode;
        entity.password = pwd;
        model.updatePwd(entity, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                hideLoadingDialog();
                // A null body means no parsed reply, so a general request error is shown instead
                // of a server message.
                if (response.body() == null) {
                    ToastUtil.showToast("请求错误");
                } else if ("info".equals(response.body().category)) {
                    ToastUtil.showToast("密码修改成功");
                    finish();
                } else {
                    // For any category other than "info", the server's own message is shown and
                    // the screen stays open for another try.
                    ToastUtil.showToast(response.body().message);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                hideLoadingDialog();
                ToastUtil.showToast("请求错误");
            }
        });
    }

    private void startVCodeCountDown() {
        btnSendVCode.setBackgroundResource(R.drawable.gray_btn_bg);
        // 60 s in 1 s ticks; only onFinish restores the text, the background and the enabled
        // state.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnSendVCode.setText(millisUntilFinished / 1000 + "s后重新发送");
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
        // Cancelling keeps ticks from reaching the button after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
