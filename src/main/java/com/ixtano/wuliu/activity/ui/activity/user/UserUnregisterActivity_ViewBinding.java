/*
 * Looks up the phone label, code field and send-code button of UserUnregisterActivity under a root
 * view and assigns them to its fields. It then gives the send-code, back and commit views
 * debouncing listeners that all call the activity's single click method, which switches on the
 * view id. The three clickable views are kept here so that unbind, after nulling the activity's
 * fields, can detach their listeners.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

/**
 * Fills the phone line, the code field and the send-code button, and sends back, send-code and
 * commit to click. unbind reverses both.
 */
public class UserUnregisterActivity_ViewBinding implements Unbinder {
    private UserUnregisterActivity target;

    /**
     * Held only to clear listeners later; of these views the activity keeps only btnSendVCode as a
     * field.
     */
    private View backBtnView;
    private View commitBtnView;
    private View loginSendVcodeBtnView;

    public UserUnregisterActivity_ViewBinding(UserUnregisterActivity target) {
        // Binds against the decor view, which covers the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public UserUnregisterActivity_ViewBinding(final UserUnregisterActivity target, View source) {
        this.target = target;

        View view;
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.unregister_phone, "field 'tvPhone'", TextView.class);
        target.etVCode = Utils.findRequiredViewAsType(source, R.id.login_user_vcode, "field 'etVCode'", EditText.class);
        // Looked up once as a plain View and then cast, because the same view is both a field and
        // a click target.
        view = Utils.findRequiredView(source, R.id.login_send_vcode_btn, "field 'btnSendVCode' and method 'click'");
        target.btnSendVCode = Utils.castView(view, R.id.login_send_vcode_btn, "field 'btnSendVCode'", TextView.class);
        loginSendVcodeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
    }

    @Override
    public void unbind() {
        UserUnregisterActivity target = this.target;
        // Guards against a second unbind, since target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.etVCode = null;
        target.btnSendVCode = null;

        // Listeners are removed after the fields are nulled, and each view reference is dropped so
        // the binding keeps none.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        commitBtnView.setOnClickListener(null);
        commitBtnView = null;
        loginSendVcodeBtnView.setOnClickListener(null);
        loginSendVcodeBtnView = null;
    }
}
