package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

/**
 * Butter Knife binding that fills tvType from tv_complaint_type. The lookup throws if the view is missing
 * or is not a TextView.
 */
public class SelectComplaintHolder_ViewBinding implements Unbinder {
  private SelectComplaintHolder target;

  public SelectComplaintHolder_ViewBinding(SelectComplaintHolder target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_complaint_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectComplaintHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
  }
}
