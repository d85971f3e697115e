/*
 * Binds the driverPriceText field of GoodsDetailDriverPriceDialog and sends taps on the cancel and
 * commit views to its click method through debouncing listeners; unbind undoes both.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class GoodsDetailDriverPriceDialog_ViewBinding implements Unbinder {
  private GoodsDetailDriverPriceDialog target;

  private View viewCancelBtn;
  private View viewCommitBtn;

  public GoodsDetailDriverPriceDialog_ViewBinding(GoodsDetailDriverPriceDialog target) {
    // Searches the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailDriverPriceDialog_ViewBinding(final GoodsDetailDriverPriceDialog target,
      View source) {
    this.target = target;

    // Throws if driver_price is missing or is not an EditText.
    target.driverPriceText = Utils.findRequiredViewAsType(source, R.id.driver_price, "field 'driverPriceText'", EditText.class);
    // These views need only a listener, so they are kept in this object rather than in dialog
    // fields.
    View view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
    viewCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    viewCommitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailDriverPriceDialog target = this.target;
    // A second unbind throws; otherwise the field and both listeners are cleared so the views no
    // longer reference the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.driverPriceText = null;

    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
    viewCommitBtn.setOnClickListener(null);
    viewCommitBtn = null;
  }
}
