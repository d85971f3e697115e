/*
 * Routes WxLoginActivity's back, WeChat login and phone login buttons to its click method through
 * debouncing listeners. Each button view is kept here so unbind can remove its listener. Because
 * no activity field is set, unbind only detaches listeners and clears this object's own
 * references. It may run only once.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

/**
 * Sends back, WeChat login and phone login to click. The screen has no bound fields.
 */
public class WxLoginActivity_ViewBinding implements Unbinder {
    private WxLoginActivity target;

    private View backBtnView;
    private View wxLoginBtnView;
    private View phoneLoginBtnView;

    public WxLoginActivity_ViewBinding(WxLoginActivity target) {
        // The window's decor view is the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public WxLoginActivity_ViewBinding(final WxLoginActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the description appears only in that error.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three buttons share one click method, which switches on the view id.
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx_login_btn, "method 'click'");
        wxLoginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_login_btn, "method 'click'");
        phoneLoginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WxLoginActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Removing each listener drops the anonymous class's reference to the activity.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        wxLoginBtnView.setOnClickListener(null);
        wxLoginBtnView = null;
        phoneLoginBtnView.setOnClickListener(null);
        phoneLoginBtnView = null;
    }
}
