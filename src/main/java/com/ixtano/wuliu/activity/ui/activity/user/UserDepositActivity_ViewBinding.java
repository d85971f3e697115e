/*
 * Connects UserDepositActivity's annotated fields and its click method to views in the inflated
 * layout, and undoes that connection on unbind. The constructor looks up the text view and the
 * recycler view by id, then attaches debouncing listeners to the back and recharge buttons. Both
 * listeners forward to target.click, which switches on the view id. Each button is kept in a field
 * so unbind can remove its listener later. unbind may run only once, and it clears both the
 * activity's fields and these references.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserDepositActivity_ViewBinding implements Unbinder {
  private UserDepositActivity target;

  /**
   * This is the back button, kept only so unbind can detach its listener.
   */
  private View view2131230764;

  private View view2131231684;

  public UserDepositActivity_ViewBinding(UserDepositActivity target) {
    // The window's decor view is used as the search root, so the layout must already be set when
    // binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public UserDepositActivity_ViewBinding(final UserDepositActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, so a layout change fails at bind time rather than later.
    target.tvUserDeposit = Utils.findRequiredViewAsType(source, R.id.user_deposit_point_text, "field 'tvUserDeposit'", TextView.class);
    target.lvUserAccount = Utils.findRequiredViewAsType(source, R.id.user_deposit_list_listview, "field 'lvUserAccount'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230764 = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so one fast double tap cannot
    // start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_deposit_recharge_btn, "method 'click'");
    view2131231684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserDepositActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserDeposit = null;
    target.lvUserAccount = null;

    // Clearing the listeners drops the anonymous classes' reference to the activity held by the
    // views.
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131231684.setOnClickListener(null);
    view2131231684 = null;
  }
}
