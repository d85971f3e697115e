/*
 * Connects a SelectCarDialog to its layout. It finds the wheel and title views by ID and stores
 * them in the dialog's fields, then routes clicks on the cancel and commit buttons to the dialog's
 * click method through debouncing listeners. The two button views are kept so that unbind can
 * detach their listeners and clear every reference. unbind runs once, and the dialog's view fields
 * are null afterwards.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.library.wheelview.widget.WheelView;

public class SelectCarDialog_ViewBinding implements Unbinder {
  private SelectCarDialog target;

  private View view7f08007c;

  private View view7f0800a7;

  /**
   * Searches the window's decor view, so the dialog's content must already be set.
   */
  public SelectCarDialog_ViewBinding(SelectCarDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCarDialog_ViewBinding(final SelectCarDialog target, View source) {
    this.target = target;

    View view;
    // Both lookups are required, so a layout that lacks either ID fails here instead of leaving a
    // null field for init to use.
    target.childWheelView = Utils.findRequiredViewAsType(source, R.id.child_wheelview, "field 'childWheelView'", WheelView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
      view7f08007c = view;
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
    SelectCarDialog target = this.target;
    // Copies target to a local first, so the dialog's fields can still be cleared after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childWheelView = null;
    target.tvTitle = null;

    view7f08007c.setOnClickListener(null);
    view7f08007c = null;
    view7f0800a7.setOnClickListener(null);
    view7f0800a7 = null;
  }
}
