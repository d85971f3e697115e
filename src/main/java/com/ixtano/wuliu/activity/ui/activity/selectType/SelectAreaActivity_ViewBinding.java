/*
 * Looks up the area list and the title by id into the activity's fields, and wires the back button
 * to click through a debouncing listener. unbind nulls those fields and removes that listener.
 * Every lookup is required, so a layout missing either id, or holding a view of another type,
 * fails in the constructor.
 */
package com.ixtano.wuliu.activity.ui.activity.selectType;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

/**
 * ButterKnife binding for the area list, the title and the back button.
 */
public class SelectAreaActivity_ViewBinding implements Unbinder {
  private SelectAreaActivity target;

  private View viewBackBtn;

  /**
   * Searches the window's decor view, so the activity's content must already be set.
   */
  @UiThread
  public SelectAreaActivity_ViewBinding(SelectAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAreaActivity_ViewBinding(final SelectAreaActivity target, View source) {
    this.target = target;

    View view;
    target.lvArea = Utils.findRequiredViewAsType(source, R.id.select_area_listview, "field 'lvArea'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    viewBackBtn = view;
    // The debouncing listener lets a fast double tap reach click only once.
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
    // this.target is cleared before the fields, so a second unbind throws instead of running
    // again.
    SelectAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvArea = null;
    target.tvTitle = null;

    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
