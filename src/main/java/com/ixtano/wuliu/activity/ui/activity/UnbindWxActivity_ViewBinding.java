/*
 * Connects UnbindWxActivity's views to its fields and its clicks to btnClicked through
 * ButterKnife's Unbinder contract. The constructor looks up each required view in the source view,
 * assigns etVCode, btnSendVCode and btnCommit on the activity, and attaches debouncing listeners
 * to the send-code, commit and back buttons. Those button views are kept in fields here so that
 * unbind can detach their listeners. unbind then nulls the activity fields and may run only once
 * per instance.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UnbindWxActivity_ViewBinding implements Unbinder {
    private UnbindWxActivity target;

    private View sendVCodeBtnView;
    private View commitBtnView;
    private View backBtnView;

    public UnbindWxActivity_ViewBinding(UnbindWxActivity target) {
        // Looks the views up in the window's decor view, which holds the activity's inflated
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public UnbindWxActivity_ViewBinding(final UnbindWxActivity target, View source) {
        this.target = target;

        target.etVCode = Utils.findRequiredViewAsType(source, R.id.login_user_vcode, "field 'etVCode'", EditText.class);
        // findRequiredView throws if the id is missing, and the quoted text names the field and
        // method in that error.
        View btnSendVCode2 = Utils.findRequiredView(source, R.id.login_send_vcode_btn, "field 'btnSendVCode' and method 'btnClicked'");
        target.btnSendVCode = Utils.castView(btnSendVCode2, R.id.login_send_vcode_btn, "field 'btnSendVCode'", TextView.class);
        sendVCodeBtnView = btnSendVCode2;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // which blocks double taps from sending two requests.
        btnSendVCode2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
        View commitBtn2 = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'btnClicked'");
        target.btnCommit = Utils.castView(commitBtn2, R.id.commit_btn, "field 'btnCommit'", TextView.class);
        commitBtnView = commitBtn2;
        commitBtn2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });

        // The back button has no field on the activity, so backBtnView is the only reference
        // unbind can use to remove its listener.
        View view=Utils.findRequiredView(source, R.id.back_btn, "method 'btnClicked'");
        backBtnView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UnbindWxActivity target = this.target;
        // target is set to null on the first call, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etVCode = null;
        target.btnSendVCode = null;
        target.btnCommit = null;

        sendVCodeBtnView.setOnClickListener(null);
        sendVCodeBtnView = null;
        commitBtnView.setOnClickListener(null);
        commitBtnView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
