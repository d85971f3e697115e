/*
 * Connects OwnerDetailActivity's annotated view fields to its layout and routes the follow, back
 * and call buttons to its click method, then reverses both on unbind. The constructor looks up
 * every field's view by id and type. Only the follow button is both a field and a click target, so
 * it is found once and then cast. The back and call buttons get listeners but no field. All three
 * listener views are kept so unbind can detach them after clearing the activity's fields.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OwnerDetailActivity_ViewBinding implements Unbinder {
  private OwnerDetailActivity target;

  private View followBtnView;
  private View backBtnView;
  private View callBtnView;

  public OwnerDetailActivity_ViewBinding(OwnerDetailActivity target) {
    // Binding against the window's decor view lets the lookups reach every view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public OwnerDetailActivity_ViewBinding(final OwnerDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field
    // from the quoted text.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_phone, "field 'tvPhone'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_ratingbar, "field 'ratingBar'", RatingBar.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvSuccessedCount = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_successed_count, "field 'tvSuccessedCount'", TextView.class);
    target.tvFeedBackRate = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_feedback_rate, "field 'tvFeedBackRate'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_company_name, "field 'tvCompanyName'", TextView.class);
    // Found once so the same view serves as btnFollow and as a click source.
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'btnFollow' and method 'click'");
    target.btnFollow = Utils.castView(view, R.id.follow_btn, "field 'btnFollow'", TextView.class);
    followBtnView = view;
    // Debouncing ignores rapid repeated taps, so a double tap does not send two follow requests
    // that would flip isFollow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The RecyclerView is only bound here; OwnerDetailActivity sets its layout manager and adapter
    // once the data arrives.
    target.lvOrders = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_delivery_listview, "field 'lvOrders'", RecyclerView.class);
    // Back and call have no fields, so only their listeners are installed and their views kept.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_btn, "method 'click'");
    callBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OwnerDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.ivIcon = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ratingBar = null;
    target.tvOrderCount = null;
    target.tvSuccessedCount = null;
    target.tvFeedBackRate = null;
    target.tvCompanyAddress = null;
    target.tvCompanyName = null;
    target.btnFollow = null;
    target.lvOrders = null;

    // Removing the listeners stops the buttons from holding the activity through the callbacks,
    // which capture target.
    followBtnView.setOnClickListener(null);
    followBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    callBtnView.setOnClickListener(null);
    callBtnView = null;
  }
}
