/*
 * Connects ComplaintBulletinListHolder's twenty-eight bound fields to views in its item layout and
 * clears them in unbind. The holder's layout references therefore live only between construction
 * and the one allowed unbind call.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ComplaintBulletinListHolder_ViewBinding implements Unbinder {
  private ComplaintBulletinListHolder target;

  public ComplaintBulletinListHolder_ViewBinding(ComplaintBulletinListHolder target, View source) {
    this.target = target;

    // Each required lookup finds the id in source and casts the view to the declared class. A
    // missing view or a wrong type fails at once with an exception naming the field, for example a
    // layout where really_item is not a LinearLayout.
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.really_item, "field 'rellayItem'", LinearLayout.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.find_delivery_order_new_text, "field 'tvNew'", TextView.class);
    target.rellayNew = Utils.findRequiredViewAsType(source, R.id.find_delivery_order_new_rellay, "field 'rellayNew'", RelativeLayout.class);
    // ivOwnerIcon must be a Fresco SimpleDraweeView, because the holder passes it to FrescoUtil to
    // load the owner avatar.
    target.ivOwnerIcon = Utils.findRequiredViewAsType(source, R.id.ivOwnerIcon, "field 'ivOwnerIcon'", SimpleDraweeView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.delivery_owner_name, "field 'ownerName'", TextView.class);
    target.tvStartingArea = Utils.findRequiredViewAsType(source, R.id.start_p, "field 'tvStartingArea'", TextView.class);
    target.tvStartingCity = Utils.findRequiredViewAsType(source, R.id.start_c, "field 'tvStartingCity'", TextView.class);
    target.tvEndingArea = Utils.findRequiredViewAsType(source, R.id.end_p, "field 'tvEndingArea'", TextView.class);
    target.tvEndingCity = Utils.findRequiredViewAsType(source, R.id.end_c, "field 'tvEndingCity'", TextView.class);
    target.goodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
    target.distanceValue = Utils.findRequiredViewAsType(source, R.id.distance_value, "field 'distanceValue'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.pastTime = Utils.findRequiredViewAsType(source, R.id.past_time, "field 'pastTime'", TextView.class);
    target.goodsTypeCover = Utils.findRequiredViewAsType(source, R.id.goods_type_cover, "field 'goodsTypeCover'", LinearLayout.class);
    target.cellBottom = Utils.findRequiredViewAsType(source, R.id.cell_bottom, "field 'cellBottom'", LinearLayout.class);
    target.orderGoodsNameBar = Utils.findRequiredViewAsType(source, R.id.order_goods_name_bar, "field 'orderGoodsNameBar'", LinearLayout.class);
    target.orderGoodsName = Utils.findRequiredViewAsType(source, R.id.order_goods_name, "field 'orderGoodsName'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderTimeBar = Utils.findRequiredViewAsType(source, R.id.order_time_bar, "field 'orderTimeBar'", LinearLayout.class);
    // Fields declared after the holder's constructor, such as orderStatusBar, are bound here like
    // the earlier ones. The order of declaration in the holder makes no difference.
    target.orderStatusBar = Utils.findRequiredViewAsType(source, R.id.order_status_bar, "field 'orderStatusBar'", RelativeLayout.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.carTypeCover = Utils.findRequiredViewAsType(source, R.id.car_type_cover, "field 'carTypeCover'", LinearLayout.class);
    target.orderCar = Utils.findRequiredViewAsType(source, R.id.order_car, "field 'orderCar'", TextView.class);
    // orderStatusImage is looked up as a TextView, which matches the holder calling setText and
    // setting a background color on it.
    target.orderStatusImage = Utils.findRequiredViewAsType(source, R.id.order_status_image, "field 'orderStatusImage'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    // tousuBtn is a TextView in this layout, and it gets the click listener that opens the
    // complaint screen.
    target.tousuBtn = Utils.findRequiredViewAsType(source, R.id.tousu_btn, "field 'tousuBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplaintBulletinListHolder target = this.target;
    // target is copied to a local and the field is nulled before the views are cleared, so a
    // second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view reference set in the constructor is nulled here, one for one. A field added to
    // the holder needs both a lookup above and a line here.
    target.rellayItem = null;
    target.tvNew = null;
    target.rellayNew = null;
    target.ivOwnerIcon = null;
    target.ownerName = null;
    target.tvStartingArea = null;
    target.tvStartingCity = null;
    target.tvEndingArea = null;
    target.tvEndingCity = null;
    target.goodsType = null;
    target.goodsPrice = null;
    target.carType = null;
    target.distanceValue = null;
    target.distance = null;
    target.pastTime = null;
    target.goodsTypeCover = null;
    target.cellBottom = null;
    target.orderGoodsNameBar = null;
    target.orderGoodsName = null;
    target.orderTime = null;
    target.orderTimeBar = null;
    target.orderStatusBar = null;
    target.orderNo = null;
    target.carTypeCover = null;
    target.orderCar = null;
    target.orderStatusImage = null;
    target.orderPrice = null;
    target.tousuBtn = null;
  }
}
