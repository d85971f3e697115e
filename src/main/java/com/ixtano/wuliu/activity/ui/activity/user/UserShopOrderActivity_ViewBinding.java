/*
 * Binds UserShopOrderActivity's shop list and empty-text fields to their views, and sends
 * back-button clicks, debounced against rapid repeats, to its click method. unbind nulls those
 * fields and removes the listener. A second call to unbind throws.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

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
 * ButterKnife binding for the shop list and its back button.
 */
public class UserShopOrderActivity_ViewBinding implements Unbinder {
  private UserShopOrderActivity target;

  private View viewBackBtn;

  @UiThread
  public UserShopOrderActivity_ViewBinding(UserShopOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserShopOrderActivity_ViewBinding(final UserShopOrderActivity target, View source) {
    this.target = target;

    View view;
    // The list is looked up under the user_account_listview id, which the activity's layout must
    // contain. A missing or mistyped view throws, naming the field.
    target.lvShop = Utils.findRequiredViewAsType(source, R.id.user_account_listview, "field 'lvShop'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    viewBackBtn = view;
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
    UserShopOrderActivity target = this.target;
    // target is nulled just below, so this check rejects any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvShop = null;
    target.tvEmpty = null;

    // The listener is removed before the reference is dropped, so the button stops calling into
    // the activity.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
