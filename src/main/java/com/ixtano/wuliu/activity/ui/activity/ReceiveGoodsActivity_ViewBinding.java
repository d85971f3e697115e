/*
 * Connects ReceiveGoodsActivity's annotated fields and its click method to the views of its
 * layout. The constructor finds each required view under the source view and assigns it to the
 * target's fields. It gives the five clickable views a debouncing listener that calls
 * target.click, and keeps each of those views in a field so that unbind can detach the listener.
 * unbind clears the target's view fields and the listeners, and may be called only once.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ReceiveGoodsActivity_ViewBinding implements Unbinder {
  private ReceiveGoodsActivity target;

  private View view7f0803f7;

  private View view7f0803c7;

  private View view7f08002c;

  private View view7f0800a7;

  private View view7f08029d;

  public ReceiveGoodsActivity_ViewBinding(ReceiveGoodsActivity target) {
    // For an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveGoodsActivity_ViewBinding(final ReceiveGoodsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted field name when the id is absent from the layout,
    // so binding never leaves a field null.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.user_sign_agree_checkbox, "field 'cbAgree'", CheckBox.class);
    target.ivCard1 = Utils.findRequiredViewAsType(source, R.id.user_sign_card1_image, "field 'ivCard1'", SimpleDraweeView.class);
    // The image buttons are both stored on the target and wired to click, so one lookup serves
    // both purposes.
    view = Utils.findRequiredView(source, R.id.user_sign_card1_btn, "field 'btnCard1' and method 'click'");
    target.btnCard1 = Utils.castView(view, R.id.user_sign_card1_btn, "field 'btnCard1'", ImageButton.class);
    view7f0803f7 = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a quick double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.liveImg = Utils.findRequiredViewAsType(source, R.id.user_live_card1_image, "field 'liveImg'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.user_live_card1_btn, "field 'btnLive' and method 'click'");
    target.btnLive = Utils.castView(view, R.id.user_live_card1_btn, "field 'btnLive'", ImageButton.class);
    view7f0803c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.weightLayout = Utils.findRequiredViewAsType(source, R.id.bulletin_cover, "field 'weightLayout'", RelativeLayout.class);
    target.tvLoadUnit = Utils.findRequiredViewAsType(source, R.id.tv_load_unit, "field 'tvLoadUnit'", TextView.class);
    target.etLoadWeight = Utils.findRequiredViewAsType(source, R.id.load_weight, "field 'etLoadWeight'", EditText.class);
    // The back, commit and bank-card views are only clicked, not stored on the target, so only the
    // local field keeps each one for unbind.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f08002c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    view7f0800a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "method 'click'");
    view7f08029d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveGoodsActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAgree = null;
    target.ivCard1 = null;
    target.btnCard1 = null;
    target.liveImg = null;
    target.btnLive = null;
    target.tvCardNo = null;
    target.tvCardName = null;
    target.weightLayout = null;
    target.tvLoadUnit = null;
    target.etLoadWeight = null;

    // Removing each listener drops its reference to the target, so the activity is no longer held
    // through these views after unbinding.
    view7f0803f7.setOnClickListener(null);
    view7f0803f7 = null;
    view7f0803c7.setOnClickListener(null);
    view7f0803c7 = null;
    view7f08002c.setOnClickListener(null);
    view7f08002c = null;
    view7f0800a7.setOnClickListener(null);
    view7f0800a7 = null;
    view7f08029d.setOnClickListener(null);
    view7f08029d = null;
  }
}
