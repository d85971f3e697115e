/*
 * Lets the user detach the account binding ("Wx") after confirming an SMS verification code.
 * bindView reads the phone number from the launching Intent and keeps the commit button disabled
 * until the code field has text. Tapping send shows a confirmation with the masked number, then
 * requestSendVCode posts the phone under request code 20; tapping commit runs unbindWx, which
 * posts the code under request code 10. Both replies return through responseSuccess or
 * responseFail, which branch on those codes. A sent code starts a 60-second countdown that blocks
 * resending, and onDestroy cancels that countdown.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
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

public class UnbindWxActivity extends BaseActivity implements MyCallBackListener {

    @BindView(R.id.login_user_vcode)
    EditText etVCode;
    @BindView(R.id.login_send_vcode_btn)
    TextView btnSendVCode;
    @BindView(R.id.commit_btn)
    TextView btnCommit;

    /**
     * Null until the first successful code request; kept in a field so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Taken from the "phone" Intent extra, so it is null when the extra is absent; it is sent
     * unchanged to getVCode and shown masked in the confirmation dialog.
     */
    private String phone;

    @Override
    public int getContentLayout() {
        return R.layout.activity_unbind_wx;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter here; both requests go straight through CommonUtil.getService(), with this
        // activity as the MyCallBackListener.
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {

        phone=getIntent().getStringExtra("phone");

        // Starts disabled so an empty code cannot be submitted; the watcher below enables it once
        // a character is typed.
        btnCommit.setEnabled(false);
        etVCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so clearing the field disables commit again.
                btnCommit.setEnabled(s.length() > 0);
            }
        });

    }

    private void unbindWx() {
        // Second guard next to the disabled button, in case unbindWx is reached while the field is
        // empty.
        if (etVCode.getText().length() <= 0) {
            ToastUtil.showToast("请输入验证码！");
            return;
        }
        showLoadingDialog();
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("validateCode",etVCode.getText().toString());
        // Request code 10 lets responseSuccess and responseFail tell this reply apart from the SMS
        // request, which uses 20.
        CommonUtil.getService().wxUnbind(jsonObject).enqueue(new MyCallback(10, this, JSONObject.class));
    }



    private void requestSendVCode() {
        // Disabled before sending to stop duplicate requests; only responseFail or the countdown's
        // onFinish enables it again.
        btnSendVCode.setEnabled(false);

        JSONObject jsonObject=new JSONObject();
        jsonObject.put("phone",phone);
        CommonUtil.getService().getVCode(jsonObject).enqueue(new MyCallback(20, this, Boolean.class));
    }

    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.login_send_vcode_btn})
    public void btnClicked(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:

                unbindWx();
                break;
            case R.id.login_send_vcode_btn:

                // The negative button has a null listener, so cancelling just closes the dialog
                // without sending anything.
                new AlertDialog.Builder(this).setMessage("将向手机号"
                        + StringUtil.getMaskPhoneStr(phone) + "发送短信验证码").setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestSendVCode();

                    }
                }).setNegativeButton("取消", null).show();

                break;
        }
    }

    /**
     * 启动验证码倒计时
     */
    private void startVCodeCountDown() {
        btnSendVCode.setBackgroundResource(R.drawable.gray_btn_bg);
        btnSendVCode.setEnabled(false);

        // 60 000 ms in 1 000 ms ticks, and the division truncates, so a tick at 59 400 ms reads
        // "59s…"; onFinish restores the label, the background and clickability.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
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
    public void responseSuccess(int requestCode, ResponseEntity response) {
        hideLoadingDialog();

        // On a successful unbind, userLogout clears the stored user session before jumping to home
        // with 0.
        if (requestCode == 10) {
            ToastUtil.showToast("解绑成功！");
            UserSp.sharedInstance().userLogout();
            CommonUtil.jumpToHome(this, 0);
        }

        if (requestCode == 20) {
            //请求短信验证码
            ToastUtil.showToast("验证码已发送");
            startVCodeCountDown();
        }

    }

    @Override
    public void responseFail(int requestCode, String errCode, String errMsg) {
        hideLoadingDialog();

        // The server's message is shown as is, and the typed code stays in the field for another
        // try.
        if (requestCode == 10) {
            ToastUtil.showToast(errMsg);
        }

        if (requestCode == 20) {
            ToastUtil.showToast("验证码发送错误");
            // Send becomes clickable again so the user can retry; no countdown starts after a
            // failure.
            btnSendVCode.setEnabled(true);
        }

    }

    @Override
    protected void onDestroy() {
        // Stops pending onTick and onFinish calls from updating views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
