/*
 * Binds LoginActivity by looking up the phone, password and code fields and the send-code button
 * into the activity. It routes four buttons to the activity's click method through debouncing
 * listeners. The send-code button is found once and serves as both a field and a click target. The
 * four click views are kept here only so unbind can detach their listeners; unbind also nulls the
 * activity's fields and may run only once.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

/**
 * Fills the phone, password and code fields and the send-code button, and sends back, login,
 * send-code and forgot-password to click. unbind reverses both.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View backBtnView;
    private View commitBtnView;
    private View loginSendVcodeBtnView;
    private View loginForgetPwdBtnView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // The decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Throws at once if the id is missing or the view is not an EditText, so a layout change
        // fails when binding rather than on first use.
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.login_user_phone, "field 'etUserName'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.login_user_pwd, "field 'etPassword'", EditText.class);
        target.etVCode = Utils.findRequiredViewAsType(source, R.id.login_user_vcode, "field 'etVCode'", EditText.class);
        // One lookup serves both the field and the listener; the description names both, and is
        // used only for the error message if the id is missing.
        view = Utils.findRequiredView(source, R.id.login_send_vcode_btn, "field 'btnSendVCode' and method 'click'");
        // castView throws if this view is not a TextView.
        target.btnSendVCode = Utils.castView(view, R.id.login_send_vcode_btn, "field 'btnSendVCode'", TextView.class);
        loginSendVcodeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each listener forwards to the same click method, which switches on the view id.
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
        commitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_forget_pwd_btn, "method 'click'");
        loginForgetPwdBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUserName = null;
        target.etPassword = null;
        target.etVCode = null;
        // The fields are nulled so the activity holds no views after unbind.
        target.btnSendVCode = null;

        // Listeners are removed before the references are dropped, so the views stop referring to
        // the activity.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        commitBtnView.setOnClickListener(null);
        commitBtnView = null;
        loginSendVcodeBtnView.setOnClickListener(null);
        loginSendVcodeBtnView = null;
        loginForgetPwdBtnView.setOnClickListener(null);
        loginForgetPwdBtnView = null;
    }
}
