/*
 * Connects UserBindBankCardActivity's @BindView fields and its click handler to views in the
 * layout, and undoes that on unbind. The constructor looks up each view by id and assigns it to
 * the activity's field. It also attaches debouncing listeners that forward commit, back and camera
 * taps to click(). unbind nulls the fields and detaches those listeners, and may run only once.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserBindBankCardActivity_ViewBinding implements Unbinder {
  private UserBindBankCardActivity target;

  /**
   * Keeps the commit button so unbind can remove its click listener; the next two fields do the
   * same for the back and camera buttons.
   */
  private View view7f0800a7;

  private View view7f08002c;

  private View view7f080044;

  @UiThread
  public UserBindBankCardActivity_ViewBinding(UserBindBankCardActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBindBankCardActivity_ViewBinding(final UserBindBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the given field description when the id is
    // missing from the layout.
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.user_bind_bank_number, "field 'etCardNumber'", EditText.class);
    target.etCardOwner = Utils.findRequiredViewAsType(source, R.id.user_bind_bank_owner, "field 'etCardOwner'", EditText.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.user_bind_bank_name, "field 'tvBankName'", TextView.class);
    // The commit button is both a field and a click target, so it is found once, cast for the
    // field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    view7f0800a7 = view;
    // DebouncingOnClickListener drops taps that follow too closely, so a quick double tap does not
    // run click() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.reIdCard = Utils.findRequiredViewAsType(source, R.id.re_idcard, "field 'reIdCard'", RelativeLayout.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.user_bind_bank_owner_idcardNo, "field 'etIdCard'", EditText.class);
    target.btnGenius = Utils.findRequiredViewAsType(source, R.id.btn_genius, "field 'btnGenius'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f08002c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera, "method 'click'");
    view7f080044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserBindBankCardActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardNumber = null;
    target.etCardOwner = null;
    target.tvBankName = null;
    target.btnCommit = null;
    target.tvTitle = null;
    target.reIdCard = null;
    target.etIdCard = null;
    target.btnGenius = null;

    view7f0800a7.setOnClickListener(null);
    view7f0800a7 = null;
    view7f08002c.setOnClickListener(null);
    view7f08002c = null;
    view7f080044.setOnClickListener(null);
    view7f080044 = null;
  }
}
