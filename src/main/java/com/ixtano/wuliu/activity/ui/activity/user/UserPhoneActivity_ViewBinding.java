/*
 * Binds the phone screen's title, field, value and commit views to its fields. Clicks on the
 * commit and back buttons go to btnClicked through debouncing listeners. It keeps the two clicked
 * views so that unbind, which may run only once, can detach their listeners before clearing the
 * fields.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserPhoneActivity_ViewBinding implements Unbinder {
  private UserPhoneActivity target;

  /**
   * Held only so unbind can remove this view's listener.
   */
  private View view2131230764;

  private View view2131230887;

  public UserPhoneActivity_ViewBinding(UserPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserPhoneActivity_ViewBinding(final UserPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    // Throws if the layout lacks this id or the view found is not a TextView.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'btnClicked'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'btnClicked'");
    view2131230764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserPhoneActivity target = this.target;
    // Fails on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvField = null;
    target.tvValue = null;
    target.btnCommit = null;

    view2131230887.setOnClickListener(null);
    view2131230887 = null;
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
  }
}
