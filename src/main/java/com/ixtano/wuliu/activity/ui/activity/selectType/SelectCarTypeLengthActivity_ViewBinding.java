/*
 * Connects SelectCarTypeLengthActivity to its layout: it looks up the two grids into the
 * activity's fields and sends back and commit clicks to click through debouncing listeners. unbind
 * clears the fields and both listeners, and calling it a second time throws.
 */
package com.ixtano.wuliu.activity.ui.activity.selectType;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class SelectCarTypeLengthActivity_ViewBinding implements Unbinder {
  private SelectCarTypeLengthActivity target;

  private View backBtnView;

  private View commitBtnView;

  public SelectCarTypeLengthActivity_ViewBinding(SelectCarTypeLengthActivity target) {
    // It looks views up under the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCarTypeLengthActivity_ViewBinding(final SelectCarTypeLengthActivity target,
      View source) {
    this.target = target;

    View view;
    target.lvCarType = Utils.findRequiredViewAsType(source, R.id.select_car_type_listview, "field 'lvCarType'", RecyclerView.class);
    target.lvCarLength = Utils.findRequiredViewAsType(source, R.id.select_car_length_listview, "field 'lvCarLength'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    // Both buttons share one handler, and click tells them apart by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCarTypeLengthActivity target = this.target;
    // The target is cleared before the views, so a repeated unbind fails fast instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCarType = null;
    target.lvCarLength = null;

    // Removing the listeners stops the buttons from keeping the finished activity reachable.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
