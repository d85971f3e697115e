/*
 * Connects a FindDeliveryOrderListHolder to the views of its row layout and later releases them.
 * The constructor looks up each of the sixteen ids in source, checks the view's class and stores
 * it in the matching holder field, so the holder's fields are usable only after it runs. unbind
 * sets those same fields to null and clears the stored holder, so it may be called only once.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FindDeliveryOrderListHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run, which is how a second unbind is detected.
   */
  private FindDeliveryOrderListHolder target;

  public FindDeliveryOrderListHolder_ViewBinding(FindDeliveryOrderListHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent from source or
    // the view is not of the given class, so a layout missing any of these ids cannot be bound.
    target.rellayNew = Utils.findRequiredViewAsType(source, R.id.find_delivery_order_new_rellay, "field 'rellayNew'", RelativeLayout.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.find_delivery_order_new_text, "field 'tvNew'", TextView.class);
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", LinearLayout.class);
    target.ivOwnerIcon = Utils.findRequiredViewAsType(source, R.id.delivery_order_icon, "field 'ivOwnerIcon'", SimpleDraweeView.class);
    target.tvStartingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_area, "field 'tvStartingArea'", TextView.class);
    target.tvStartingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingCity'", TextView.class);
    target.tvEndingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_area, "field 'tvEndingArea'", TextView.class);
    target.tvEndingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingCity'", TextView.class);
    target.tvCargoType = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_type, "field 'tvCargoType'", TextView.class);
    target.tvCargoWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_weight, "field 'tvCargoWeight'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvOrderCreateCount = Utils.findRequiredViewAsType(source, R.id.delivery_order_create_count, "field 'tvOrderCreateCount'", TextView.class);
    target.tvOrderSuccessedCount = Utils.findRequiredViewAsType(source, R.id.delivery_order_successed_count, "field 'tvOrderSuccessedCount'", TextView.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.delivery_order_call_btn, "field 'btnCall'", ImageView.class);
    target.tvDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.tv_delivery_status, "field 'tvDeliveryStatus'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_info, "field 'tvOrderStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and the field cleared before the views are nulled, so a
    // repeated call fails on the null check instead of touching the holder again.
    FindDeliveryOrderListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be collected even while the holder object
    // is still referenced.
    target.rellayNew = null;
    target.tvNew = null;
    target.rellayItem = null;
    target.ivOwnerIcon = null;
    target.tvStartingArea = null;
    target.tvStartingCity = null;
    target.tvEndingArea = null;
    target.tvEndingCity = null;
    target.tvCargoType = null;
    target.tvCargoWeight = null;
    target.tvCreateDate = null;
    target.tvOrderCreateCount = null;
    target.tvOrderSuccessedCount = null;
    target.btnCall = null;
    target.tvDeliveryStatus = null;
    target.tvOrderStatus = null;
  }
}
