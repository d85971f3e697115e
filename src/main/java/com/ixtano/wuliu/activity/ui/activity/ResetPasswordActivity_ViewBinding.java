/*
 * Looks up the reset-password screen's two input fields and its send-code text view inside a given
 * root view, stores them on the activity, and routes clicks from the send-code, back and commit
 * views to the activity's single click(View) method. Every lookup is required and fails when its
 * id is absent, so the constructor needs the activity's content view already set. unbind reverses
 * this by nulling the activity's fields and detaching each listener, and it may run only once.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Each view7f08... field keeps a clickable view so unbind can later remove its listener.
   */
  private View view7f0801dc;

  private View view7f08002c;

  private View view7f0800a7;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.login_user_phone, "field 'etUserName'", EditText.class);
    target.etVCode = Utils.findRequiredViewAsType(source, R.id.login_user_vcode, "field 'etVCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_send_vcode_btn, "field 'btnSendVCode' and method 'click'");
    target.btnSendVCode = Utils.castView(view, R.id.login_send_vcode_btn, "field 'btnSendVCode'", TextView.class);
    view7f0801dc = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f08002c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    view7f0800a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etVCode = null;
    target.btnSendVCode = null;

    // Removing the listeners stops the views from holding anonymous classes that capture the
    // activity.
    view7f0801dc.setOnClickListener(null);
    view7f0801dc = null;
    view7f08002c.setOnClickListener(null);
    view7f08002c = null;
    view7f0800a7.setOnClickListener(null);
    view7f0800a7 = null;
  }
}
