/*
 * Wires the back button of PointTextActivity to its click method and removes that listener on
 * unbind. The one-argument constructor binds against the window's decor view, so the content
 * layout must be set first.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class PointTextActivity_ViewBinding implements Unbinder {
  private PointTextActivity target;

  private View view2131230764;

  public PointTextActivity_ViewBinding(PointTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointTextActivity_ViewBinding(final PointTextActivity target, View source) {
    this.target = target;

    View view;
    // Throws if back_btn is missing from the layout, because the view is required.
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
    PointTextActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131230764.setOnClickListener(null);
    view2131230764 = null;
  }
}
