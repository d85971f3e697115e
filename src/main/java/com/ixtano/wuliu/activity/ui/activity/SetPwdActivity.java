/*
 * Password-change screen built around one EditText whose text is mirrored into six digit boxes in
 * ll_container. Each time six digits are typed, the entry is stored in turn as the old password,
 * the new password and the confirmation, and tvRemark prompts for the next step. After the third
 * entry, updatePwd compares the new password with the confirmation and restarts the whole sequence
 * on a mismatch. The intent's type extra chooses between the login-password and
 * withdrawal-password titles.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import org.json.JSONObject;

public class SetPwdActivity extends BaseActivity {
    @BindView(R.id.tv_password)
    EditText etPwd;
    @BindView(R.id.ll_container)
    LinearLayout etContainer;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * 0 selects the login-password title; any other value selects the withdrawal-password title in
     * resetView.
     */
    int type = 0;
    private String oldPwd;
    private String newPwd;
    private String confirmPwd;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // The input field hides its cursor and takes focus so typed digits land in it while the
        // boxes display them.
        etPwd.setCursorVisible(false);
        etPwd.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Opens the soft keyboard right away so the user can type into the focused field without
        // tapping it first.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        type = getIntent().getIntExtra("type", 0);

        resetView();

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("tag", s.length() + "/" + start);
                // Expects at least six EditText children in ll_container. Box i shows character i,
                // and boxes past the current length are cleared, so deleting a digit blanks its
                // box.
                for (int i = 0; i < 6; i++) {
                    EditText tv = (EditText) etContainer.getChildAt(i);
                    if (i < s.length()) {
                        tv.setText(s.subSequence(i, i + 1));
                    } else {
                        tv.setText("");
                    }
                }

                // The step is chosen by which string is still empty. After resetView, oldPwd fills
                // first, then newPwd, and the third six-digit entry becomes confirmPwd and calls
                // updatePwd.
                if (s.length() == 6) {
                    if (StringUtil.isNullOrEmpty(oldPwd)) {
                        oldPwd = s.toString();
                        tvRemark.setText("请输入新密码");
                    } else {
                        if (StringUtil.isNullOrEmpty(newPwd)) {
                            newPwd = s.toString();
                            tvRemark.setText("请再次输入新密码");
                        } else {
                            confirmPwd = s.toString();
                            updatePwd();
                        }
                    }

                    //延迟清除已输入的密码数字
                    Handler handler = new Handler();
                    // Clearing after 300 ms keeps the sixth digit visible briefly. The clear runs
                    // this method again with length 0, which blanks every box and skips this
                    // branch.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            etPwd.setText("");
                        }
                    }, 300);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Emptying all three strings restarts at the old password, because onTextChanged checks them
     * in that order.
     */
    private void resetView() {
        oldPwd="";newPwd="";confirmPwd="";
        tvRemark.setText("请输入原始密码");

        if (type == 0) {
            setTitle("修改登录密码");
        } else {
            setTitle("修改提现密码");
        }
    }

    private void updatePwd() {
        // On a mismatch the old password must also be entered again, since resetView clears all
        // three.
        if (!newPwd.equals(confirmPwd)) {
            resetView();
            ToastUtil.showToast("两次密码不一致");
            return;
        }

        try {
            JSONObject jo = new JSONObject();
            jo.put("oldPwd", oldPwd);
            jo.put("pwd", newPwd);
            jo.put("confirmPwd", confirmPwd);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
