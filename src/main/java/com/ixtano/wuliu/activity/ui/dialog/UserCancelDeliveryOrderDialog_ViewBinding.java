/*
 * Fills UserCancelDeliveryOrderDialog's four radio buttons, its text field and its radio group
 * from a root view, then routes taps on cancel_btn and ok_btn to its click method. Each lookup
 * fails at once if the id is missing or the view has a different type. Listeners debounce rapid
 * repeat taps. unbind clears all six fields and both listeners and may run only once, so the
 * dialog's views must not be touched afterwards.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserCancelDeliveryOrderDialog_ViewBinding implements Unbinder {
  private UserCancelDeliveryOrderDialog target;

  /**
   * Holds cancel_btn, and view2131231250 holds ok_btn; only these two get listeners, so only they
   * are stored.
   */
  private View view2131230752;

  private View view2131231250;

  @UiThread
  public UserCancelDeliveryOrderDialog_ViewBinding(UserCancelDeliveryOrderDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCancelDeliveryOrderDialog_ViewBinding(final UserCancelDeliveryOrderDialog target,
          View source) {
    this.target = target;

    View view;
    target.btnReason1 = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_checkbox1, "field 'btnReason1'", RadioButton.class);
    target.btnReason2 = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_checkbox2, "field 'btnReason2'", RadioButton.class);
    target.btnReason3 = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_checkbox3, "field 'btnReason3'", RadioButton.class);
    target.btnReason4 = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_checkbox4, "field 'btnReason4'", RadioButton.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_edittext, "field 'etReason'", EditText.class);
    // The group is bound here, but its change listener is installed by the dialog's init, which
    // runs after binding.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_radiogroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
    view2131230752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'click'");
    view2131231250 = view;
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
    // The local copy lets the dialog's fields be cleared after this.target is nulled, and the null
    // target makes any later unbind throw.
    UserCancelDeliveryOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReason1 = null;
    target.btnReason2 = null;
    target.btnReason3 = null;
    target.btnReason4 = null;
    target.etReason = null;
    target.radioGroup = null;

    view2131230752.setOnClickListener(null);
    view2131230752 = null;
    view2131231250.setOnClickListener(null);
    view2131231250 = null;
  }
}
