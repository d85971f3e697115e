/*
 * Connects UserRouteListActivity's list and empty-text fields to the views in its layout, and
 * sends clicks on the back and add buttons to its click method. The one-argument constructor looks
 * views up under the window's decor view, while the two-argument one takes any root view. Each
 * click goes through ButterKnife's DebouncingOnClickListener, so rapid repeated taps don't each
 * reach click. unbind clears the fields and listeners and may run only once.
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
 * ButterKnife binding for the route list, its back and add buttons.
 */
public class UserRouteListActivity_ViewBinding implements Unbinder {
  private UserRouteListActivity target;

  private View viewBackBtn;

  private View viewBtnAdd;

  @UiThread
  public UserRouteListActivity_ViewBinding(UserRouteListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRouteListActivity_ViewBinding(final UserRouteListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the view is missing or of another type, and the message names
    // the field or method it was meant for.
    target.lvRoute = Utils.findRequiredViewAsType(source, R.id.user_route_listview, "field 'lvRoute'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'click'");
    viewBtnAdd = view;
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
    UserRouteListActivity target = this.target;
    // A second call throws, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRoute = null;
    target.tvEmpty = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
