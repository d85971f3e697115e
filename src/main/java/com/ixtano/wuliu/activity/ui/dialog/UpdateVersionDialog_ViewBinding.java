/*
 * Wires UpdateVersionDialog's btnCommit and rellayForce fields, and its three buttons, to click.
 * All of them are found under one root view. commit_btn is looked up once and serves both as the
 * btnCommit field and as a click source, so that id must be a TextView. Every listener debounces
 * rapid repeat taps and passes the tapped view on, and click picks the action by view id. unbind
 * nulls the dialog's fields, strips each listener, and may run only once.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UpdateVersionDialog_ViewBinding implements Unbinder {
  private UpdateVersionDialog target;

  /**
   * Holds commit_btn, while view2131230754 holds force_commit_btn and view2131230755 holds
   * cancel_btn; all three are kept so unbind can clear their listeners.
   */
  private View view2131230752;

  private View view2131230754;

  private View view2131230755;

  @UiThread
  public UpdateVersionDialog_ViewBinding(UpdateVersionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateVersionDialog_ViewBinding(final UpdateVersionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    // castView fails when the found view is not a TextView, instead of returning a wrongly typed
    // reference.
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    view2131230752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // A required lookup, so a layout without force_rellay fails here even though no click is bound
    // to it.
    target.rellayForce = Utils.findRequiredViewAsType(source, R.id.force_rellay, "field 'rellayForce'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.force_commit_btn, "method 'click'");
    view2131230754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
    view2131230755 = view;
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
    // Copied to a local so the dialog's fields can still be cleared after this.target is set to
    // null.
    UpdateVersionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCommit = null;
    target.rellayForce = null;

    view2131230752.setOnClickListener(null);
    view2131230752 = null;
    view2131230754.setOnClickListener(null);
    view2131230754 = null;
    view2131230755.setOnClickListener(null);
    view2131230755 = null;
  }
}
