/*
 * Binds the route-match list and its empty label from a root view onto the activity's fields, and
 * forwards back-button clicks to the activity's click method. unbind nulls those fields and
 * removes the listener. A required lookup fails if its id is missing, and unbind may run only
 * once.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class RouteMatchOrderActivity_ViewBinding implements Unbinder {
  private RouteMatchOrderActivity target;

  private View view7f08002c;

  public RouteMatchOrderActivity_ViewBinding(RouteMatchOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RouteMatchOrderActivity_ViewBinding(final RouteMatchOrderActivity target, View source) {
    this.target = target;

    View view;
    target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.user_route_listview, "field 'lvOrderList'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'empty'", TextView.class);
    // Only the back view is kept in a field, because it alone carries a listener that unbind must
    // detach.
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
  public void unbind() {
    RouteMatchOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvOrderList = null;
    target.empty = null;

    view7f08002c.setOnClickListener(null);
    view7f08002c = null;
  }
}
