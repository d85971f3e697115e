/*
 * Connects AbnoramListHolder's four text fields to the views of its item layout and later drops
 * those references. The constructor must run before unbind, and unbind may run only once.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class AbnoramListHolder_ViewBinding implements Unbinder {
  private AbnoramListHolder target;

  public AbnoramListHolder_ViewBinding(AbnoramListHolder target, View source) {
    this.target = target;

    // Each lookup finds the id in source and casts the view to TextView. A missing view or a view
    // of another type throws an exception that names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCreateDt = Utils.findRequiredViewAsType(source, R.id.tv_create_dt, "field 'tvCreateDt'", TextView.class);
    target.tvProcessTime = Utils.findRequiredViewAsType(source, R.id.tv_process_time, "field 'tvProcessTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AbnoramListHolder target = this.target;
    // A second unbind finds target already null and throws, instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvCreateDt = null;
    target.tvProcessTime = null;
  }
}
