/*
 * Connects SelectPaymentMethodActivity to its layout. The constructor looks up each required view
 * in the source tree and assigns the activity's fields. It also installs debouncing click
 * listeners on five views, and all of them call the activity's single click(View) method. The five
 * View fields keep those clickable views so unbind can later detach their listeners. unbind clears
 * the activity's fields and listeners, and a second call throws.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class SelectPaymentMethodActivity_ViewBinding implements Unbinder {
  private SelectPaymentMethodActivity target;

  private View view2131296303;

  private View view2131296326;

  private View view2131296676;

  private View view2131296680;

  private View view2131296679;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups fail.
   */
  public SelectPaymentMethodActivity_ViewBinding(SelectPaymentMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPaymentMethodActivity_ViewBinding(final SelectPaymentMethodActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.etPaymentPrice = Utils.findRequiredViewAsType(source, R.id.select_payment2_price, "field 'etPaymentPrice'", EditText.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.select_payment1_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.select_payment1_bank_no, "field 'tvBankNo'", TextView.class);
    // The two tabs are both a field and a click target, so each view is looked up once, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.select_payment1_tab1, "field 'btnTab1' and method 'click'");
    target.btnTab1 = Utils.castView(view, R.id.select_payment1_tab1, "field 'btnTab1'", TextView.class);
    view2131296303 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has
    // finished dispatching, so a fast double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_payment1_tab2, "field 'btnTab2' and method 'click'");
    target.btnTab2 = Utils.castView(view, R.id.select_payment1_tab2, "field 'btnTab2'", TextView.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.linlayTab = Utils.findRequiredViewAsType(source, R.id.select_payment_tab_linlay, "field 'linlayTab'", LinearLayout.class);
    target.linlayPayment1 = Utils.findRequiredViewAsType(source, R.id.select_payment1_linlay, "field 'linlayPayment1'", LinearLayout.class);
    target.linlayPayment2 = Utils.findRequiredViewAsType(source, R.id.select_payment2_linlay, "field 'linlayPayment2'", LinearLayout.class);
    // The back button and the WeChat and Alipay rows get only a listener and no field; click must
    // tell all five views apart by id.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_payment_method_weixin_rellay, "method 'click'");
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_payment_method_alipay_rellay, "method 'click'");
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPaymentMethodActivity target = this.target;
    // After the first unbind, target is null, so a second call fails here instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPaymentPrice = null;
    target.tvBankName = null;
    target.tvBankNo = null;
    target.btnTab1 = null;
    target.btnTab2 = null;
    target.linlayTab = null;
    target.linlayPayment1 = null;
    target.linlayPayment2 = null;

    // Removing each listener drops the views' reference to the activity, which is held through the
    // anonymous listener classes.
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
  }
}
