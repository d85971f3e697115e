/*
 * Fills the dialog's childWheelView and sends taps on cancel_btn and commit_btn to the same
 * click(View), which tells the buttons apart by the view it gets. unbind undoes all of this. Each
 * lookup throws if its id is missing or has the wrong type.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.library.wheelview.widget.WheelView;

/**
 * Binds the wheel and both buttons to SelectCarnoTypeDialog.
 */
public class SelectCarnoTypeDialog_ViewBinding implements Unbinder {
  private SelectCarnoTypeDialog target;

  private View view7f08007c;

  private View view7f0800a7;

  public SelectCarnoTypeDialog_ViewBinding(SelectCarnoTypeDialog target) {
    // This form searches the dialog window's decor view, so the dialog's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCarnoTypeDialog_ViewBinding(final SelectCarnoTypeDialog target, View source) {
    this.target = target;

    View view;
    target.childWheelView = Utils.findRequiredViewAsType(source, R.id.child_wheelview, "field 'childWheelView'", WheelView.class);
      view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
      view7f08007c = view;
      // DebouncingOnClickListener drops quick repeat taps across the bound buttons, so cancel and
      // commit cannot both fire at once.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.click(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    view7f0800a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.click(p0);
        }
    });
  }

  @Override
  public void unbind() {
    SelectCarnoTypeDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childWheelView = null;

    // Clearing the listeners stops the views from keeping the dialog alive through the anonymous
    // listeners.
    view7f08007c.setOnClickListener(null);
    view7f08007c = null;
    view7f0800a7.setOnClickListener(null);
    view7f0800a7 = null;
  }
}
