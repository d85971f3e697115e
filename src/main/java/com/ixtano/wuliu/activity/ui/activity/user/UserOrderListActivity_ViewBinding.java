/*
 * Connects the order list screen's views to its fields and routes clicks on the four tabs, the
 * month label and the back button to its click method. The constructor looks each view up in the
 * source view, stores it on the target and keeps a private reference to every clickable one.
 * unbind later uses those references to detach listeners and clears the target's fields, so it may
 * run only once.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;

public class UserOrderListActivity_ViewBinding implements Unbinder {
  private UserOrderListActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View view2131231678;

  private View view2131231679;

  private View view2131231680;

  private View view2131231681;

  private View view2131231292;

  private View view2131230764;

  public UserOrderListActivity_ViewBinding(UserOrderListActivity target) {
    // Uses the activity window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public UserOrderListActivity_ViewBinding(final UserOrderListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, with the quoted text naming the field. A layout change that drops a view therefore
    // fails at bind time.
    target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.user_order_listview, "field 'lvOrderList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.user_delivery_order_tab1, "field 'btnTab1' and method 'click'");
    target.btnTab1 = Utils.castView(view, R.id.user_delivery_order_tab1, "field 'btnTab1'", TextView.class);
    view2131231678 = view;
    // The debouncing listener ignores a click that follows too closely on an earlier one, so a
    // quick double tap on a tab triggers one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_delivery_order_tab2, "field 'btnTab2' and method 'click'");
    target.btnTab2 = Utils.castView(view, R.id.user_delivery_order_tab2, "field 'btnTab2'", TextView.class);
    view2131231679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_delivery_order_tab3, "field 'btnTab3' and method 'click'");
    target.btnTab3 = Utils.castView(view, R.id.user_delivery_order_tab3, "field 'btnTab3'", TextView.class);
    view2131231680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_delivery_order_tab4, "field 'btnTab4' and method 'click'");
    target.btnTab4 = Utils.castView(view, R.id.user_delivery_order_tab4, "field 'btnTab4'", TextView.class);
    view2131231681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCarryCount = Utils.findRequiredViewAsType(source, R.id.order_list_carry_count, "field 'tvCarryCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_list_carry_date, "field 'tvCarryDate' and method 'click'");
    target.tvCarryDate = Utils.castView(view, R.id.order_list_carry_date, "field 'tvCarryDate'", TextView.class);
    view2131231292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rellayCarryCount = Utils.findRequiredViewAsType(source, R.id.order_list_carry_count_rellay, "field 'rellayCarryCount'", RelativeLayout.class);
    // The back button has no field on the activity, so only its listener is set and its view kept.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserOrderListActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding. The listeners are
    // then removed so the views no longer reference the target.
    target.lvOrderList = null;
    target.refreshLayout = null;
    target.btnTab1 = null;
    target.btnTab2 = null;
    target.btnTab3 = null;
    target.btnTab4 = null;
    target.tvCarryCount = null;
    target.tvCarryDate = null;
    target.rellayCarryCount = null;

    view2131231678.setOnClickListener(null);
    view2131231678 = null;
    view2131231679.setOnClickListener(null);
    view2131231679 = null;
    view2131231680.setOnClickListener(null);
    view2131231680 = null;
    view2131231681.setOnClickListener(null);
    view2131231681 = null;
    view2131231292.setOnClickListener(null);
    view2131231292 = null;
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
  }
}
