/*
 * Attaches the fragment's view fields to views found in the given root view, and routes clicks on
 * five of them to MainHomeFragment.click. Each of those clicks goes through a
 * DebouncingOnClickListener. The constructor does all the lookups. unbind reverses them exactly
 * once: it nulls the fields and detaches every listener, and a second call throws.
 */
package com.ixtano.wuliu.activity.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;

public class MainHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private MainHomeFragment target;

  /**
   * The five view fields hold the views that got click listeners, one each, so unbind can remove
   * those listeners later.
   */
  private View view7f080175;

  private View view7f080174;

  private View view7f0802b6;

  private View view7f08020d;

  private View view7f080120;

  public MainHomeFragment_ViewBinding(final MainHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the root or the view has another
    // type, so a layout that drops one of these ids fails here, at binding time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_listview, "field 'lvOrderList'", RecyclerView.class);
    // A view that is both a field and a click target is looked up once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.home_user_route_count, "field 'tvRouteCount' and method 'click'");
    target.tvRouteCount = Utils.castView(view, R.id.home_user_route_count, "field 'tvRouteCount'", TextView.class);
    view7f080175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_delivery_order_count, "field 'tvOrderCount' and method 'click'");
    target.tvOrderCount = Utils.castView(view, R.id.home_delivery_order_count, "field 'tvOrderCount'", TextView.class);
    view7f080174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.ivMessageRed = Utils.findRequiredViewAsType(source, R.id.main_message_red_icon, "field 'ivMessageRed'", ImageView.class);
    target.rellayVerify = Utils.findRequiredViewAsType(source, R.id.delivery_order_verify_rellay, "field 'rellayVerify'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.scan_btn, "field 'btnScan' and method 'click'");
    target.btnScan = Utils.castView(view, R.id.scan_btn, "field 'btnScan'", ImageView.class);
    view7f0802b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The notification and verification buttons have no field in the fragment; they are kept here
    // only for their listeners.
    view = Utils.findRequiredView(source, R.id.notification_btn, "method 'click'");
    view7f08020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_order_verify_btn, "method 'click'");
    view7f080120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainHomeFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lvOrderList = null;
    target.tvRouteCount = null;
    target.tvOrderCount = null;
    target.ivMessageRed = null;
    target.rellayVerify = null;
    target.btnScan = null;

    // Removing the listeners drops their references to the target fragment.
    view7f080175.setOnClickListener(null);
    view7f080175 = null;
    view7f080174.setOnClickListener(null);
    view7f080174 = null;
    view7f0802b6.setOnClickListener(null);
    view7f0802b6 = null;
    view7f08020d.setOnClickListener(null);
    view7f08020d = null;
    view7f080120.setOnClickListener(null);
    view7f080120 = null;
  }
}
