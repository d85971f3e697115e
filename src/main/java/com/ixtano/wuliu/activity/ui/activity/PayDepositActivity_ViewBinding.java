/*
 * Connects PayDepositActivity's annotated members to its layout. The constructor finds the amount
 * field and the three clickable views in source and routes each click to target.click, and unbind
 * undoes this. The one-argument constructor uses the window's decor view as source, so the content
 * layout must already be set.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class PayDepositActivity_ViewBinding implements Unbinder {
  private PayDepositActivity target;

  private View view2131231463;

  private View view2131231462;

  private View view2131230764;

  public PayDepositActivity_ViewBinding(PayDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayDepositActivity_ViewBinding(final PayDepositActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail when an id is absent, so all four ids must
    // exist in the inflated layout.
    target.etPaymentPrice = Utils.findRequiredViewAsType(source, R.id.select_payment2_price, "field 'etPaymentPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_payment_method_weixin_rellay, "method 'click'");
    view2131231463 = view;
    // The debouncing listener drops clicks that come in quick succession, so one tap does not send
    // two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_payment_method_alipay_rellay, "method 'click'");
    view2131231462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayDepositActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPaymentPrice = null;

    // Removing the listeners means the views no longer reference the activity after unbind.
    view2131231463.setOnClickListener(null);
    view2131231463 = null;
    view2131231462.setOnClickListener(null);
    view2131231462 = null;
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
  }
}
