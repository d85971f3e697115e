/*
 * Wires both the back and the photo button of an OrcActivity to its single click method, each
 * through its own debouncing listener. Both views are kept so unbind can detach the listeners
 * again. No view is stored in the activity's fields, and unbind may run once.
 */
package com.ixtano.wuliu.activity.ui.activity.orc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

/**
 * ButterKnife binding for the card recognition screen: its back and photo buttons.
 */
public class OrcActivity_ViewBinding implements Unbinder {
  private OrcActivity target;

  private View viewBackBtn;

  private View viewCommitBtn;

  @UiThread
  public OrcActivity_ViewBinding(OrcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrcActivity_ViewBinding(final OrcActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a layout without back_btn fails here, and the message names the method
    // click.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The same local and the same click method are reused; the activity tells the two buttons
    // apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    viewCommitBtn = view;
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
    // Here target is only the released-state marker; no activity fields are cleared because none
    // were bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the view's reference to the activity.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewCommitBtn.setOnClickListener(null);
    viewCommitBtn = null;
  }
}
