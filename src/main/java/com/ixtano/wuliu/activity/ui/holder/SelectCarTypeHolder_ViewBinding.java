package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

/**
 * Butter Knife binding that fills tvType from tv_car_type. The lookup throws if the view is missing
 * or is not a TextView.
 */
public class SelectCarTypeHolder_ViewBinding implements Unbinder {
  private SelectCarTypeHolder target;

  public SelectCarTypeHolder_ViewBinding(SelectCarTypeHolder target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCarTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
  }
}
