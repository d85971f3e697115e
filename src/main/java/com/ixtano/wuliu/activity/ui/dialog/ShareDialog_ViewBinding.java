/*
 * Connects three buttons found under a root view to ShareDialog.click and keeps each button so
 * that unbind can remove its listener later. The one-argument constructor searches the dialog
 * window's decor view. The two-argument form searches a root view you pass in. Both fail at once
 * if a button id is missing. Each listener is a DebouncingOnClickListener, so rapid repeat taps
 * are dropped before they reach click, which tells the buttons apart by view id. unbind must
 * follow construction and may run only once.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  /**
   * Kept only so unbind can detach the cancel button's listener; the next two fields do the same
   * for the other two buttons.
   */
  private View view2131230752;

  private View view2131230754;

  private View view2131230755;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
    view2131230752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat_btn, "method 'click'");
    view2131230754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat_moments_btn, "method 'click'");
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
    // A second unbind finds target already null and throws, rather than clearing the listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230752.setOnClickListener(null);
    view2131230752 = null;
    view2131230754.setOnClickListener(null);
    view2131230754 = null;
    view2131230755.setOnClickListener(null);
    view2131230755 = null;
  }
}
