/*
 * Binds the OK and cancel buttons of a RequestPermissionDialog, found by ID in a source view, so
 * that clicks on either reach the dialog's click method through debouncing listeners. No field on
 * the dialog is assigned. Only the two button views are kept, so that unbind can remove their
 * click listeners.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class RequestPermissionDialog_ViewBinding implements Unbinder {
  private RequestPermissionDialog target;

  private View view7f080212;

  private View view7f08007c;

  /**
   * Uses the window's decor view as the search root, so the dialog's content must already be set.
   */
  public RequestPermissionDialog_ViewBinding(RequestPermissionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequestPermissionDialog_ViewBinding(final RequestPermissionDialog target, View source) {
    this.target = target;

    View view;
      view = Utils.findRequiredView(source, R.id.ok_btn, "method 'click'");
      view7f080212 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.click(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
    view7f08007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.click(p0);
        }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f080212.setOnClickListener(null);
    view7f080212 = null;
    view7f08007c.setOnClickListener(null);
    view7f08007c = null;
  }
}
