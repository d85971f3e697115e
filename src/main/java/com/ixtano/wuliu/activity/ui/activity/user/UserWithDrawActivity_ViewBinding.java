/*
 * Connects UserWithDrawActivity to its layout. Four display fields are looked up, and four buttons
 * get debounced listeners that all call the activity's click method. The button references are
 * kept so that unbind can remove the listeners and clear the fields. After unbind the binding
 * cannot be used again.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserWithDrawActivity_ViewBinding implements Unbinder {
  private UserWithDrawActivity target;

  /**
   * Button references kept only so that unbind can detach their listeners.
   */
  private View view7f08002c;

  private View view7f0800a7;

  private View view7f08040c;

  private View view7f080446;

  @UiThread
  public UserWithDrawActivity_ViewBinding(UserWithDrawActivity target) {
    // Binding against the window's decor view searches the whole activity layout, so it has to run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWithDrawActivity_ViewBinding(final UserWithDrawActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.user_bank_icon, "field 'ivBankIcon'", SimpleDraweeView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.user_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.user_bank_cardno, "field 'tvCardNo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.user_withdraw_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f08002c = view;
    // Each of the four buttons forwards to the same click method, which tells them apart by view
    // id.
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
    view = Utils.findRequiredView(source, R.id.user_withdraw_bankcard_rellay, "method 'click'");
    view7f08040c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_list_btn, "method 'click'");
    view7f080446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserWithDrawActivity target = this.target;
    // A second unbind fails at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankIcon = null;
    target.tvBankName = null;
    target.tvCardNo = null;
    target.tvPrice = null;

    // Listeners are removed before the references are dropped, so the buttons no longer point back
    // at the activity.
    view7f08002c.setOnClickListener(null);
    view7f08002c = null;
    view7f0800a7.setOnClickListener(null);
    view7f0800a7 = null;
    view7f08040c.setOnClickListener(null);
    view7f08040c = null;
    view7f080446.setOnClickListener(null);
    view7f080446 = null;
  }
}
