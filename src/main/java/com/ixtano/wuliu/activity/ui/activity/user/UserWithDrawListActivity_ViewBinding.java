/*
 * Connects UserWithDrawListActivity to its layout. It looks up the list, the refresh layout and
 * the empty view, and gives the back button a debounced listener that calls the activity's click
 * method. unbind clears all of them, and it can run only once.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;

public class UserWithDrawListActivity_ViewBinding implements Unbinder {
  private UserWithDrawListActivity target;

  /**
   * Back button reference kept so that unbind can remove its listener.
   */
  private View view7f08002c;

  @UiThread
  public UserWithDrawListActivity_ViewBinding(UserWithDrawListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWithDrawListActivity_ViewBinding(final UserWithDrawListActivity target, View source) {
    this.target = target;

    View view;
    // If any of these ids is missing from the layout, binding throws with the field name in the
    // message.
    target.lvUserAccount = Utils.findRequiredViewAsType(source, R.id.user_account_listview, "field 'lvUserAccount'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f08002c = view;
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
    UserWithDrawListActivity target = this.target;
    // Unbinding twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvUserAccount = null;
    target.refreshLayout = null;
    target.llEmpty = null;

    view7f08002c.setOnClickListener(null);
    view7f08002c = null;
  }
}
