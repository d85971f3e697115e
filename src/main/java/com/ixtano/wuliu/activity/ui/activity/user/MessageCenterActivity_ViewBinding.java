package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

/**
 * Binds three dot views, three preview texts and five buttons. All five buttons route to
 * btnClicked, which tells them apart by view id.
 */
public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  /**
   * Keeps one field per clicked view so unbind can detach each listener.
   */
  private View view2131230809;

  private View view2131230791;

  private View view2131230807;

  private View view2131230802;

  private View view2131230764;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // Dots are bound as plain View, so any view type works there. The previews must be TextView or
    // binding throws.
    target.orderDot = Utils.findRequiredView(source, R.id.v_dot1, "field 'orderDot'");
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvOrder'", TextView.class);
    target.chargeInDot = Utils.findRequiredView(source, R.id.v_dot2, "field 'chargeInDot'");
    target.tvChargeIn = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvChargeIn'", TextView.class);
    target.notifyDot = Utils.findRequiredView(source, R.id.v_dot3, "field 'notifyDot'");
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvNotify'", TextView.class);
    // The local view is reused for each button, and the fields keep the individual references.
    view = Utils.findRequiredView(source, R.id.btn_order_message, "method 'btnClicked'");
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chargein_message, "method 'btnClicked'");
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notify_message, "method 'btnClicked'");
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_genius, "method 'btnClicked'");
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'btnClicked'");
    view2131230764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDot = null;
    target.tvOrder = null;
    target.chargeInDot = null;
    target.tvChargeIn = null;
    target.notifyDot = null;
    target.tvNotify = null;

    // Removes the listeners from all five buttons before the references are dropped, so none of
    // them still calls into the activity.
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
  }
}
