/*
 * Connects MainWalletFragment to its inflated layout. The constructor looks up each required view
 * in source by id and stores the typed ones in the fragment's fields. For every clickable id it
 * attaches a debounced click listener that forwards to target.btnClicked. Each clickable view is
 * also kept in one of this object's view fields so that unbind can detach its listener later.
 * unbind is meant to run once: it clears the fragment's view fields and every listener, and a
 * second call throws IllegalStateException.
 */
package com.ixtano.wuliu.activity.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MainWalletFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views. It is set in the constructor and cleared by unbind, which
   * uses null to detect a repeated call.
   */
  private MainWalletFragment target;

  /**
   * Each of these fields holds one clickable view. The constructor fills it and unbind uses it to
   * remove that view's listener.
   */
  private View view2131231389;

  private View view2131231391;

  private View view2131231407;

  private View view2131231035;

  private View view2131231314;

  private View view2131231409;

  private View view2131230799;

  private View view2131230792;

  private View view2131231517;

  private View view2131231238;

  private View view2131230816;

  /**
   * These three hold ll_recommand, ll_payed and ll_paying. Those views have click handling only
   * and no field in the fragment.
   */
  private View view2131231180;

  private View view2131231177;

  private View view2131231178;

  /**
   * This one holds rl_withdraw_list, the row that btnClicked opens for a result.
   */
  private View view2131231411;

  /**
   * source must already contain the inflated layout. findRequiredView throws if an id is missing,
   * and the quoted field or method text in the error names which binding needed it.
   */
  public MainWalletFragment_ViewBinding(final MainWalletFragment target, View source) {
    this.target = target;

    // A single local is reused for each clickable view, covering its lookup, its cast and its
    // listener setup.
    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvPayed = Utils.findRequiredViewAsType(source, R.id.tv_month_payed, "field 'tvPayed'", TextView.class);
    target.tvPaying = Utils.findRequiredViewAsType(source, R.id.tv_pending_pay, "field 'tvPaying'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvRecommand = Utils.findRequiredViewAsType(source, R.id.tv_recommand, "field 'tvRecommand'", TextView.class);
    // A view that is both a fragment field and clickable is found once, cast separately to its
    // field type, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_recommand_gift, "field 'ivRecommand' and method 'btnClicked'");
    target.ivRecommand = Utils.castView(view, R.id.btn_recommand_gift, "field 'ivRecommand'", SimpleDraweeView.class);
    view2131231035 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // btnClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and btnClicked switches on its id.
        target.btnClicked(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.tvWeek2 = Utils.findRequiredViewAsType(source, R.id.tv_week2, "field 'tvWeek2'", TextView.class);
    target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'ivArrow2'", ImageView.class);
    // llTab2 is bound as a field, but no click method is attached to it.
    target.llTab2 = Utils.findRequiredViewAsType(source, R.id.ll_tab2, "field 'llTab2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bill_detail, "field 'rlBillDetail' and method 'btnClicked'");
    target.rlBillDetail = Utils.castView(view, R.id.rl_bill_detail, "field 'rlBillDetail'", RelativeLayout.class);
    view2131231389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recommand_detail, "field 'rlRecommandDetail' and method 'btnClicked'");
    target.rlRecommandDetail = Utils.castView(view, R.id.rl_recommand_detail, "field 'rlRecommandDetail'", RelativeLayout.class);
    view2131231391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_list, "field 'rlOrderList' and method 'btnClicked'");
    target.rlOrderList = Utils.castView(view, R.id.rl_order_list, "field 'rlOrderList'", RelativeLayout.class);
    view2131231407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    // From here on, views wired only for clicks get no fragment field, and only this object keeps
    // a reference to them.
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "method 'btnClicked'");
    view2131231314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'btnClicked'");
    view2131231409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_call, "method 'btnClicked'");
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail, "method 'btnClicked'");
    view2131230792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    // The withdraw button uses the same shared btnClicked, which checks the stored balance before
    // opening anything.
    view = Utils.findRequiredView(source, R.id.btn_chargeout, "method 'btnClicked'");
    view2131231517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_complaint, "method 'btnClicked'");
    view2131231238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_center, "method 'btnClicked'");
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommand, "method 'btnClicked'");
    view2131231180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payed, "method 'btnClicked'");
    view2131231177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paying, "method 'btnClicked'");
    view2131231178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    // Last lookup. If any earlier required id is missing, construction stops before reaching this
    // line.
    view = Utils.findRequiredView(source, R.id.rl_withdraw_list, "method 'btnClicked'");
    view2131231411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local so the field can be nulled first. A second call then sees null
    // and throws.
    MainWalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment no longer holds on to the views after unbinding.
    target.tvBalance = null;
    target.tvPayed = null;
    target.tvPaying = null;
    target.tvWeek = null;
    target.ivArrow = null;
    target.tvRecommand = null;
    target.ivRecommand = null;
    target.tvWeek2 = null;
    target.ivArrow2 = null;
    target.llTab2 = null;
    target.rlBillDetail = null;
    target.rlRecommandDetail = null;
    target.rlOrderList = null;

    // Removing each listener drops the anonymous listener's reference to target, and then the view
    // field itself is cleared.
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
    view2131231389.setOnClickListener(null);
    view2131231389 = null;
    view2131231391.setOnClickListener(null);
    view2131231391 = null;
    view2131231407.setOnClickListener(null);
    view2131231407 = null;
    view2131231314.setOnClickListener(null);
    view2131231314 = null;
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
    view2131231517.setOnClickListener(null);
    view2131231517 = null;
    view2131231238.setOnClickListener(null);
    view2131231238 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131231180.setOnClickListener(null);
    view2131231180 = null;
    view2131231177.setOnClickListener(null);
    view2131231177 = null;
    view2131231178.setOnClickListener(null);
    view2131231178 = null;
    view2131231411.setOnClickListener(null);
    view2131231411 = null;
  }
}
