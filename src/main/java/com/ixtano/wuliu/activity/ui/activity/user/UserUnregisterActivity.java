/*
 * Lets the logged-in user cancel the account in two requests whose replies both arrive in
 * responseSuccess or responseFail, told apart by request code. A send-code tap posts the stored
 * phone (20). Commit posts the typed code (10), but only once the field is non-empty and the
 * dialog is confirmed. Success of 20 starts a 60-second resend countdown on the send button.
 * Success of 10 logs out locally, posts a tab switch to 1, jumps home and closes. The countdown
 * timer is the only state kept between calls, and it is cancelled on destroy.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.ixtano.wuliu.activity.db.eventbus.MainTabEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * Cancels the account: a code to the bound phone (account/vcode, request 20), a confirmation, then
 * account/cancellation (request 10). Afterwards the local login is cleared and the app goes back
 * to the goods tab as a guest.
 */
public class UserUnregisterActivity extends BaseActivity implements MyCallBackListener {

    @BindView(R.id.unregister_phone)
    TextView tvPhone;
    @BindView(R.id.login_user_vcode)
    EditText etVCode;
    @BindView(R.id.login_send_vcode_btn)
    TextView btnSendVCode;

    /**
     * Stays null until a code has been sent; onDestroy checks for that.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_unregister;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter, so BaseActivity skips attachView and detachView for this screen.
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Shows the stored phone masked by StringUtil; the unmasked value is what the send-code
        // request posts.
        tvPhone.setText("验证码将发送至：" + StringUtil.getMaskPhoneStr(UserSp.sharedInstance().UserPhone));
    }

    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.login_send_vcode_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.login_send_vcode_btn:
                // Disabled before the request so repeated taps cannot queue more sends; it is
                // enabled again only by responseFail for request 20 or by the countdown's
                // onFinish.
                btnSendVCode.setEnabled(false);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("phone", UserSp.sharedInstance().UserPhone);
                // Request code 20 ties this reply to the code branches in responseSuccess and
                // responseFail; the reply is read as Boolean.
                CommonUtil.getService().getVCode(jsonObject).enqueue(new MyCallback(20, this, Boolean.class));
                break;
            case R.id.commit_btn:
                // Only emptiness is checked locally; whether the code is right is decided by the
                // reply to request 10.
                if (StringUtil.isNullOrEmpty(etVCode.getText().toString())) {
                    ToastUtil.showToast("请输入验证码！");
                    return;
                }
                new AlertDialog.Builder(this).setMessage("注销后账号信息将被清除且无法恢复，确定注销账号？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestUnregister();
                            }
                        }).setNegativeButton("取消", null).show();
                break;
        }
    }

    private void requestUnregister() {
        showLoadingDialog();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("validateCode", etVCode.getText().toString());
        // Only the typed code is sent; the loading dialog shown above is hidden in both response
        // methods.
        CommonUtil.getService().unRegist(jsonObject).enqueue(new MyCallback(10, this, null));
    }

    private void startVCodeCountDown() {
        btnSendVCode.setBackgroundResource(R.drawable.gray_btn_bg);
        // 60000 ms in 1000 ms ticks; the button stays disabled until onFinish.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With 42500 ms left, integer division gives 42, shown as "42s后重新发送".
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
    public void responseSuccess(int requestCode, ResponseEntity response) {
        // Called for both request codes; for 20 no dialog was shown, and hideLoadingDialog does
        // nothing then.
        hideLoadingDialog();
        if (requestCode == 20) {
            ToastUtil.showToast("验证码已发送");
            startVCodeCountDown();
        }
        if (requestCode == 10) {
            ToastUtil.showToast("账号已注销");
            // Clears the local login before the tab event and the jump home that follow.
            UserSp.sharedInstance().userLogout();
            // As after a logout the main screen falls back to the goods tab, the only guest tab.
            EventBus.getDefault().post(new MainTabEntity(1));
            CommonUtil.jumpToHome(mActivity, 1);
            finish();
        }
    }

    @Override
    public void responseFail(int requestCode, String errCode, String errMsg) {
        hideLoadingDialog();
        ToastUtil.showToast(errMsg);
        if (requestCode == 20) {
            // Only the code request re-enables its button; a failed cancellation keeps the typed
            // code, so commit can be tried again.
            btnSendVCode.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so its ticks no longer touch the button after the screen is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
