/*
 * Connects MainUserProfileFragment to its inflated layout: the constructor finds each view by id,
 * fills the fragment's view fields and attaches click listeners that all call the fragment's click
 * method. Views that get a listener are also kept in this object's own fields, so unbind can
 * detach every listener and null every field the constructor set. unbind may run only once per
 * instance; a second call throws.
 */
package com.ixtano.wuliu.activity.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements ButterKnife's Unbinder, so the fragment's base class can release the views through
 * unbind.
 */
public class MainUserProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind uses null here to detect a second call.
   */
  private MainUserProfileFragment target;

  /**
   * Each clickable view is kept here, even when the fragment has its own field for it, so unbind
   * can still remove its listener after clearing the fragment's fields.
   */
  private View iconView;
  private View authStatusView;
  private View driverInvalidStrView;
  private View signedView;
  private View knowledgeView;
  private View deliveryOrderView;
  private View shopView;
  private View notificationView;
  private View helpView;
  private View feedbackView;
  private View aboutView;
  private View userOrderView;
  private View userRouteView;
  private View userBalanceView;
  private View setPayPwdView;
  private View mycarView;
  private View yundanView;
  private View noteCenterView;
  private View complaintView;

  /**
   * The lookups must run after the layout is inflated into source; each required lookup throws if
   * its id is missing, with the quoted text naming the field or method that needed it.
   */
  public MainUserProfileFragment_ViewBinding(final MainUserProfileFragment target, View source) {
    this.target = target;

    View view;
    // The icon is both a fragment field and a click source, so one lookup serves both, and
    // castView checks it is a SimpleDraweeView.
    view = Utils.findRequiredView(source, R.id.profile_menu_user_icon, "field 'ivUserIcon' and method 'click'");
    target.ivUserIcon = Utils.castView(view, R.id.profile_menu_user_icon, "field 'ivUserIcon'", SimpleDraweeView.class);
    iconView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still pending, so
    // a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Display-only field: it is looked up and typed in one step and gets no listener.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.profile_menu_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile_menu_user_auth_status, "field 'tvVerifyStatus' and method 'click'");
    target.tvVerifyStatus = Utils.castView(view, R.id.profile_menu_user_auth_status, "field 'tvVerifyStatus'", TextView.class);
    authStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.profile_menu_user_balance, "field 'tvBalance'", TextView.class);
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.profile_menu_user_ordercount, "field 'orderCount'", TextView.class);
    target.routeLine = Utils.findRequiredViewAsType(source, R.id.profile_menu_user_line, "field 'routeLine'", TextView.class);
    target.tvCarInvalided = Utils.findRequiredViewAsType(source, R.id.car_invalided, "field 'tvCarInvalided'", TextView.class);
    view = Utils.findRequiredView(source, R.id.driver_invalid_str, "field 'tvDriverInvalidStr' and method 'click'");
    target.tvDriverInvalidStr = Utils.castView(view, R.id.driver_invalid_str, "field 'tvDriverInvalidStr'", TextView.class);
    driverInvalidStrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The sign button needs an ImageView because the fragment swaps its image after signing in.
    view = Utils.findRequiredView(source, R.id.profile_menu_user_signed_btn, "field 'btnSigned' and method 'click'");
    target.btnSigned = Utils.castView(view, R.id.profile_menu_user_signed_btn, "field 'btnSigned'", ImageView.class);
    signedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The knowledge entry is cast to LinearLayout, so changing its layout type to something else
    // makes this cast throw.
    view = Utils.findRequiredView(source, R.id.knowledge_btn, "field 'btnKnowledge' and method 'click'");
    target.btnKnowledge = Utils.castView(view, R.id.knowledge_btn, "field 'btnKnowledge'", LinearLayout.class);
    knowledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Version text is display-only and gets no listener.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // From here on the views are only click sources; the fragment has no field for them, so only
    // this object holds them.
    view = Utils.findRequiredView(source, R.id.profile_menu_delivery_order_btn, "method 'click'");
    deliveryOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_shop_btn, "method 'click'");
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_notification_btn, "method 'click'");
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_help_btn, "method 'click'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_feedback_btn, "method 'click'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_about_btn, "method 'click'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The order row and the yundan button both reach the same click case in the fragment.
    view = Utils.findRequiredView(source, R.id.profile_menu_user_order_rellay, "method 'click'");
    userOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_user_route_rellay, "method 'click'");
    userRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_user_balance_rellay, "method 'click'");
    userBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_pay_pwd, "method 'click'");
    setPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_mycar_btn, "method 'click'");
    mycarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Its taps go to the same click case as the order row.
    view = Utils.findRequiredView(source, R.id.profile_menu_yundan_btn, "method 'click'");
    yundanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.note_center, "method 'click'");
    noteCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Last listener; together with the five field-and-click views above it makes 19 click sources,
    // matching the ids listed in the fragment's @OnClick.
    view = Utils.findRequiredView(source, R.id.complaint_btn, "method 'click'");
    complaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set: the fragment's view fields first, then each listener
   * and stored view.
   */
  @Override
  public void unbind() {
    MainUserProfileFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a call made after this point is caught by the check above.
    this.target = null;

    // Nulling these lets the inflated views be collected while the fragment object lives on.
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvVerifyStatus = null;
    target.tvBalance = null;
    target.orderCount = null;
    target.routeLine = null;
    target.tvCarInvalided = null;
    target.tvDriverInvalidStr = null;
    target.btnSigned = null;
    target.btnKnowledge = null;
    target.tvVersion = null;

    // Removing each listener drops the listener's reference to the fragment, then the stored view
    // is released.
    iconView.setOnClickListener(null);
    iconView = null;
    authStatusView.setOnClickListener(null);
    authStatusView = null;
    driverInvalidStrView.setOnClickListener(null);
    driverInvalidStrView = null;
    signedView.setOnClickListener(null);
    signedView = null;
    knowledgeView.setOnClickListener(null);
    knowledgeView = null;
    deliveryOrderView.setOnClickListener(null);
    deliveryOrderView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    userOrderView.setOnClickListener(null);
    userOrderView = null;
    userRouteView.setOnClickListener(null);
    userRouteView = null;
    userBalanceView.setOnClickListener(null);
    userBalanceView = null;
    setPayPwdView.setOnClickListener(null);
    setPayPwdView = null;
    mycarView.setOnClickListener(null);
    mycarView = null;
    yundanView.setOnClickListener(null);
    yundanView = null;
    noteCenterView.setOnClickListener(null);
    noteCenterView = null;
    // After this no view refers to the fragment through this binding.
    complaintView.setOnClickListener(null);
    complaintView = null;
  }
}
