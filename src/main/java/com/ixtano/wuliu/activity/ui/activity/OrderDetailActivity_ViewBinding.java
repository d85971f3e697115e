/*
 * Connects an OrderDetailActivity to its order-detail layout. The constructor fills many activity
 * fields, mostly text views plus layouts, images, a rating bar and image views for icons, by
 * looking each id up under a source view. It installs one listener per clickable view, sixteen in
 * all, and every listener forwards to the activity's single click method. Each clickable view is
 * also kept in a private field so unbind can later remove its listener. Unbind nulls all the
 * activity fields and those sixteen references, and it may run only once.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set in the constructor and nulled in unbind, which is how a repeated
   * unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Each of these private View fields holds one clickable view found in the constructor; they
   * exist only so unbind can call setOnClickListener(null) on the same view later.
   */
  private View view7f08011a;

  private View view7f080219;

  private View view7f08021c;

  private View view7f080241;

  private View view7f080221;

  private View view7f08022f;

  private View view7f080235;

  private View view7f080226;

  private View view7f080450;

  private View view7f080078;

  private View view7f080202;

  private View view7f08002c;

  private View view7f08023e;

  private View view7f080218;

  private View view7f080224;

  private View view7f080233;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have set its
   * content layout or the first required lookup throws.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom; if any required view is missing, the exception stops the
   * constructor partway, leaving earlier fields set and earlier listeners attached, and no binding
   * is returned to unbind them.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts; a missing id or a view of the wrong class
    // raises an error whose message includes the quoted field description.
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", TextView.class);
    target.tvStartingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_starting_point_area, "field 'tvStartingArea'", TextView.class);
    target.tvStartingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingCity'", TextView.class);
    target.tvDensity = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_density, "field 'tvDensity'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvEndingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_ending_point_area, "field 'tvEndingArea'", TextView.class);
    target.tvEndingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingCity'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarLength = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_length, "field 'tvCarLength'", TextView.class);
    target.tvCarWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_weight, "field 'tvCarWeight'", TextView.class);
    target.tvCarCube = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_cube, "field 'tvCarCube'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_price, "field 'tvPrice'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tvCargoType = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_cargo_type, "field 'tvCargoType'", TextView.class);
    target.tvCargoLoadTime = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_cargo_load_time, "field 'tvCargoLoadTime'", TextView.class);
    target.tvCargoUnload = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_cargo_unload, "field 'tvCargoUnload'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_remark, "field 'tvRemark'", TextView.class);
    // For views that are both a field and a click source, the view is fetched once untyped, then
    // cast for the field, then reused for the listener, so field and listener refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.delivery_order_publish_issuer_rellay, "field 'rellayPublishIssuer' and method 'click'");
    // castView checks that the already-found view is a RelativeLayout before assigning it; a
    // mismatch fails here rather than later in the activity.
    target.rellayPublishIssuer = Utils.castView(view, R.id.delivery_order_publish_issuer_rellay, "field 'rellayPublishIssuer'", RelativeLayout.class);
    view7f08011a = view;
    // Every listener below forwards to the same target.click, so the activity must branch on p0's
    // id: a tap on this issuer row arrives as click with the row view as argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The issuer icon is bound as a SimpleDraweeView, so the activity can hand it an image URI
    // instead of a bitmap.
    target.ivIssuserIcon = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_publish_issuer_icon, "field 'ivIssuserIcon'", SimpleDraweeView.class);
    target.tvIssuerName = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_publish_issuer_name, "field 'tvIssuerName'", TextView.class);
    target.tvIssuerPhone = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_publish_issuer_phone, "field 'tvIssuerPhone'", TextView.class);
    target.ratingBarIssuer = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_publish_issuer_ratingbar, "field 'ratingBarIssuer'", RatingBar.class);
    target.linlayBottom = Utils.findRequiredViewAsType(source, R.id.bottom_rellay1, "field 'linlayBottom'", LinearLayout.class);
    // The assigned-order text is both a field and a click source, the same pattern used for the
    // other text-like buttons here.
    view = Utils.findRequiredView(source, R.id.order_assigned_text, "field 'tvOrderAssigned' and method 'click'");
    target.tvOrderAssigned = Utils.castView(view, R.id.order_assigned_text, "field 'tvOrderAssigned'", TextView.class);
    view7f080219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_confirm_btn, "field 'btnOrderConfirm' and method 'click'");
    target.btnOrderConfirm = Utils.castView(view, R.id.order_confirm_btn, "field 'btnOrderConfirm'", TextView.class);
    view7f08021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Plain display views like this one get no listener and no private reference; unbind only
    // nulls the activity field.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.delivery_order_tips_text, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_receipt_btn, "field 'btnOrderReceipt' and method 'click'");
    target.btnOrderReceipt = Utils.castView(view, R.id.order_receipt_btn, "field 'btnOrderReceipt'", TextView.class);
    view7f080241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound as LinearLayout, so the activity must use it as that type whatever its name suggests;
    // a layout change to another view class would fail this cast.
    target.rellayContactDetail = Utils.findRequiredViewAsType(source, R.id.order_detail_contact_detail_rellay, "field 'rellayContactDetail'", LinearLayout.class);
    target.rellayReceiverDetail = Utils.findRequiredViewAsType(source, R.id.order_detail_receiver_detail_rellay, "field 'rellayReceiverDetail'", LinearLayout.class);
    target.tvOwnerContactName = Utils.findRequiredViewAsType(source, R.id.order_detail_owner_name, "field 'tvOwnerContactName'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.order_detail_contact_phone, "field 'tvContactPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_detail_contact_address, "field 'tvContactAddress' and method 'click'");
    target.tvContactAddress = Utils.castView(view, R.id.order_detail_contact_address, "field 'tvContactAddress'", TextView.class);
    view7f080221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.order_detail_receiver_name, "field 'tvReceiverName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_detail_receiver_address, "field 'tvReceiverAddress' and method 'click'");
    target.tvReceiverAddress = Utils.castView(view, R.id.order_detail_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    view7f08022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rellayReceiptAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_receipt_address_rellay, "field 'rellayReceiptAddress'", LinearLayout.class);
    target.tvReceiptContactName = Utils.findRequiredViewAsType(source, R.id.order_detail_receipt_contact_name, "field 'tvReceiptContactName'", TextView.class);
    target.tvReceiptContactAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_receipt_contact_address, "field 'tvReceiptContactAddress'", TextView.class);
    target.orderDetailCarInfo = Utils.findRequiredViewAsType(source, R.id.order_detail_car_info, "field 'orderDetailCarInfo'", LinearLayout.class);
    target.carOwnerName = Utils.findRequiredViewAsType(source, R.id.order_detail_car_owner_name, "field 'carOwnerName'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.order_detail_car_no, "field 'carNumber'", TextView.class);
    // The start-info row is clickable and also kept as a field, alongside the load arrow image
    // bound just after it.
    view = Utils.findRequiredView(source, R.id.order_detail_start_info, "field 'orderStartInfo' and method 'click'");
    target.orderStartInfo = Utils.castView(view, R.id.order_detail_start_info, "field 'orderStartInfo'", RelativeLayout.class);
    view7f080235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.loadArrow = Utils.findRequiredViewAsType(source, R.id.load_arrow, "field 'loadArrow'", ImageView.class);
    target.unloadArrow = Utils.findRequiredViewAsType(source, R.id.unload_arrow, "field 'unloadArrow'", ImageView.class);
    // The end-info row follows the same pattern as the start-info row, paired with the unload
    // arrow image bound just before it.
    view = Utils.findRequiredView(source, R.id.order_detail_end_info, "field 'orderEndInfo' and method 'click'");
    target.orderEndInfo = Utils.castView(view, R.id.order_detail_end_info, "field 'orderEndInfo'", RelativeLayout.class);
    view7f080226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.signContainer = Utils.findRequiredViewAsType(source, R.id.ll_sign_container, "field 'signContainer'", LinearLayout.class);
    target.cancelRemarkView = Utils.findRequiredViewAsType(source, R.id.demand_detail_cancelremark, "field 'cancelRemarkView'", RelativeLayout.class);
    target.cancelRemarkText = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_cancelremark, "field 'cancelRemarkText'", TextView.class);
    target.rejectView = Utils.findRequiredViewAsType(source, R.id.demand_detail_rejectremark, "field 'rejectView'", RelativeLayout.class);
    target.rejectText = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_rejectremark, "field 'rejectText'", TextView.class);
    target.orderNoView = Utils.findRequiredViewAsType(source, R.id.order_no_view, "field 'orderNoView'", LinearLayout.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_no, "field 'orderNo'", TextView.class);
    target.weituoNoView = Utils.findRequiredViewAsType(source, R.id.weituo_no_view, "field 'weituoNoView'", LinearLayout.class);
    target.weituoNo = Utils.findRequiredViewAsType(source, R.id.weituo_no, "field 'weituoNo'", TextView.class);
    // This view is a TextView used as a button; the same id passes to both the lookup and the cast
    // so the error message can name it.
    view = Utils.findRequiredView(source, R.id.xieyi_btn, "field 'xieyiBtn' and method 'click'");
    target.xieyiBtn = Utils.castView(view, R.id.xieyi_btn, "field 'xieyiBtn'", TextView.class);
    view7f080450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cargoWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_cargo_weight, "field 'cargoWeight'", TextView.class);
    target.huidanPhone = Utils.findRequiredViewAsType(source, R.id.order_detail_receipt_contact_phone, "field 'huidanPhone'", TextView.class);
    target.ownerOrEconomic = Utils.findRequiredViewAsType(source, R.id.owner_or_economic, "field 'ownerOrEconomic'", TextView.class);
    // The phone icon is an ImageView that also triggers click, unlike most click sources here,
    // which are text views or row layouts.
    view = Utils.findRequiredView(source, R.id.call_broker_phone, "field 'callBrokerPhone' and method 'click'");
    target.callBrokerPhone = Utils.castView(view, R.id.call_broker_phone, "field 'callBrokerPhone'", ImageView.class);
    view7f080078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llBank = Utils.findRequiredViewAsType(source, R.id.bank_card_info, "field 'llBank'", LinearLayout.class);
    target.bankIcon = Utils.findRequiredViewAsType(source, R.id.select_bank_icon, "field 'bankIcon'", SimpleDraweeView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.select_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.select_card_name, "field 'tvCardName'", TextView.class);
    target.brokerDaishou = Utils.findRequiredViewAsType(source, R.id.tv_broker_shoukuan, "field 'brokerDaishou'", TextView.class);
    // The right-hand navigation text is both a field and a click source, handled through the same
    // shared click method.
    view = Utils.findRequiredView(source, R.id.nav_right, "field 'navRight' and method 'click'");
    target.navRight = Utils.castView(view, R.id.nav_right, "field 'navRight'", TextView.class);
    view7f080202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.isGo = Utils.findRequiredViewAsType(source, R.id.isGo, "field 'isGo'", ImageView.class);
    target.dazongCover = Utils.findRequiredViewAsType(source, R.id.order_detail_dz_cover, "field 'dazongCover'", LinearLayout.class);
    target.settleRuleText = Utils.findRequiredViewAsType(source, R.id.order_detail_settle_rule, "field 'settleRuleText'", TextView.class);
    target.loseRuleText = Utils.findRequiredViewAsType(source, R.id.order_detail_lose_rule, "field 'loseRuleText'", TextView.class);
    target.losePriceText = Utils.findRequiredViewAsType(source, R.id.order_detail_lose_price, "field 'losePriceText'", TextView.class);
    target.llAbnormal = Utils.findRequiredViewAsType(source, R.id.order_detail_abnormal_list, "field 'llAbnormal'", LinearLayout.class);
    target.llAbnormalContainer = Utils.findRequiredViewAsType(source, R.id.ll_abnormal_container, "field 'llAbnormalContainer'", LinearLayout.class);
    // From here on, the views are click sources only: the activity receives no field for them,
    // just the click callback, and the view is stored only for unbind.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f08002c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The unassigned and assigned buttons each get their own listener; both land in target.click,
    // so the id check in click decides which action runs.
    view = Utils.findRequiredView(source, R.id.order_no_assigned_btn, "method 'click'");
    view7f08023e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_assigned_btn, "method 'click'");
    view7f080218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Both phone-call buttons below are click-only; the phone numbers themselves come from the
    // separate text fields bound earlier.
    view = Utils.findRequiredView(source, R.id.order_detail_contact_phone_call, "method 'click'");
    view7f080224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_receiver_phone_call, "method 'click'");
    view7f080233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the check and the clearing below work on the same reference.
    OrderDetailActivity target = this.target;
    // A second unbind, or one after the constructor failed to finish, reaches this throw because
    // target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every activity field drops the activity's references into the view tree, so stale
    // views can't be touched after unbinding.
    target.navTitle = null;
    target.tvStartingArea = null;
    target.tvStartingCity = null;
    target.tvDensity = null;
    target.tvCreateDate = null;
    target.tvEndingArea = null;
    target.tvEndingCity = null;
    target.tvCarType = null;
    target.tvCarLength = null;
    target.tvCarWeight = null;
    target.tvCarCube = null;
    target.tvPrice = null;
    target.ll1 = null;
    target.tvCargoType = null;
    target.tvCargoLoadTime = null;
    target.tvCargoUnload = null;
    target.tvRemark = null;
    target.rellayPublishIssuer = null;
    target.ivIssuserIcon = null;
    target.tvIssuerName = null;
    target.tvIssuerPhone = null;
    target.ratingBarIssuer = null;
    target.linlayBottom = null;
    target.tvOrderAssigned = null;
    target.btnOrderConfirm = null;
    target.tvTips = null;
    target.btnOrderReceipt = null;
    target.rellayContactDetail = null;
    target.rellayReceiverDetail = null;
    target.tvOwnerContactName = null;
    target.tvContactPhone = null;
    target.tvContactAddress = null;
    target.tvReceiverName = null;
    target.tvReceiverAddress = null;
    target.rellayReceiptAddress = null;
    target.tvReceiptContactName = null;
    target.tvReceiptContactAddress = null;
    target.orderDetailCarInfo = null;
    target.carOwnerName = null;
    target.carNumber = null;
    target.orderStartInfo = null;
    target.loadArrow = null;
    target.unloadArrow = null;
    target.orderEndInfo = null;
    target.signContainer = null;
    target.cancelRemarkView = null;
    target.cancelRemarkText = null;
    target.rejectView = null;
    target.rejectText = null;
    target.orderNoView = null;
    target.orderNo = null;
    target.weituoNoView = null;
    target.weituoNo = null;
    target.xieyiBtn = null;
    target.cargoWeight = null;
    target.huidanPhone = null;
    target.ownerOrEconomic = null;
    target.callBrokerPhone = null;
    target.llBank = null;
    target.bankIcon = null;
    target.tvBankName = null;
    target.tvCardName = null;
    target.brokerDaishou = null;
    target.navRight = null;
    target.isGo = null;
    target.dazongCover = null;
    target.settleRuleText = null;
    target.loseRuleText = null;
    target.losePriceText = null;
    target.llAbnormal = null;
    target.llAbnormalContainer = null;

    // Each stored view drops its listener before its reference is cleared; otherwise the view
    // would keep the anonymous listener, and through it the activity, alive.
    view7f08011a.setOnClickListener(null);
    view7f08011a = null;
    view7f080219.setOnClickListener(null);
    view7f080219 = null;
    view7f08021c.setOnClickListener(null);
    view7f08021c = null;
    view7f080241.setOnClickListener(null);
    view7f080241 = null;
    view7f080221.setOnClickListener(null);
    view7f080221 = null;
    view7f08022f.setOnClickListener(null);
    view7f08022f = null;
    view7f080235.setOnClickListener(null);
    view7f080235 = null;
    view7f080226.setOnClickListener(null);
    view7f080226 = null;
    view7f080450.setOnClickListener(null);
    view7f080450 = null;
    view7f080078.setOnClickListener(null);
    view7f080078 = null;
    view7f080202.setOnClickListener(null);
    view7f080202 = null;
    // The back button is cleared like the others even though the activity never held it as a
    // field; only this private reference knew about it.
    view7f08002c.setOnClickListener(null);
    view7f08002c = null;
    view7f08023e.setOnClickListener(null);
    view7f08023e = null;
    view7f080218.setOnClickListener(null);
    view7f080218 = null;
    view7f080224.setOnClickListener(null);
    view7f080224 = null;
    view7f080233.setOnClickListener(null);
    view7f080233 = null;
  }
}
