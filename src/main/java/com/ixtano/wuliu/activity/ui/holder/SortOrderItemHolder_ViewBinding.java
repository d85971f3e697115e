/*
 * Connects SortOrderItemHolder.tvValue to the tv_value_sort view of the row and releases it on
 * unbind. unbind clears target before the field, so a second call hits the null check and throws
 * IllegalStateException.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class SortOrderItemHolder_ViewBinding implements Unbinder {
  private SortOrderItemHolder target;

  public SortOrderItemHolder_ViewBinding(SortOrderItemHolder target, View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value_sort, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    SortOrderItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
  }
}
