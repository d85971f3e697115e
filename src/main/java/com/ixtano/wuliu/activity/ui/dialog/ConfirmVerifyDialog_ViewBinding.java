/*
 * Attaches debouncing click listeners to the ok and cancel views of ConfirmVerifyDialog, both
 * routed to its click method, and removes them in unbind.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class ConfirmVerifyDialog_ViewBinding implements Unbinder {
  private ConfirmVerifyDialog target;

  private View viewOkBtn;
  private View viewCancelBtn;


  public ConfirmVerifyDialog_ViewBinding(ConfirmVerifyDialog target) {
    // Uses the window's decor view as the search root, which holds the dialog's views only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmVerifyDialog_ViewBinding(final ConfirmVerifyDialog target, View source) {
    this.target = target;

    // Throws if ok_btn is absent; the string describes the failed binding in the error message.
    viewOkBtn = Utils.findRequiredView(source, R.id.ok_btn, "method 'click'");
    viewOkBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });

    viewCancelBtn = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
    viewCancelBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws; otherwise the dialog reference and both listeners are dropped
    // so the views no longer call into the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewOkBtn.setOnClickListener(null);
    viewOkBtn = null;
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
  }
}
