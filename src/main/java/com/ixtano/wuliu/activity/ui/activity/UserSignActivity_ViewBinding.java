/*
 * Wires UserSignActivity to its layout. The constructor looks up each required view under the
 * given root and stores it in the activity's fields. It sends clicks from the three card buttons,
 * the add-card button, back, commit and the bank-card row to the activity's single click(View)
 * method. Views that receive a listener are also kept in this object's own fields so that unbind
 * can detach those listeners later. The constructor must run before the activity reads any bound
 * field, and unbind may run only once; afterwards every bound field of the activity is null.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.gcacace.signaturepad.views.SignaturePad;

public class UserSignActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null value marks the binding as
   * already cleared.
   */
  private UserSignActivity target;

  /**
   * Each view* field keeps a view that received a click listener. Back, commit and the bank-card
   * row are stored in no activity field, so without these fields they could not be reached at
   * unbind.
   */
  private View viewCard1Btn;

  private View viewCard2Btn;

  private View viewCard3Btn;

  private View viewAddCardBtn;

  private View viewBackBtn;

  private View viewCommitBtn;

  private View viewBankCard;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window. The window content must already be set, or the required lookups fail.
   */
  public UserSignActivity_ViewBinding(UserSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserSignActivity_ViewBinding(final UserSignActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired* call throws when the id is absent from source or the view has a different
    // class. A layout change that drops or retypes one of these views therefore fails here at bind
    // time rather than later as a null field.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.user_sign_agree_checkbox, "field 'cbAgree'", CheckBox.class);
    target.mSignaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'mSignaturePad'", SignaturePad.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.user_sign_review_driver_rating, "field 'ratingBar'", RatingBar.class);
    target.ivCard1 = Utils.findRequiredViewAsType(source, R.id.user_sign_card1_image, "field 'ivCard1'", SimpleDraweeView.class);
    // The description string names both the field and the method, so an error about a missing view
    // points to both uses. The view is found once, cast for the field, then given the listener.
    view = Utils.findRequiredView(source, R.id.user_sign_card1_btn, "field 'btnCard1' and method 'click'");
    target.btnCard1 = Utils.castView(view, R.id.user_sign_card1_btn, "field 'btnCard1'", ImageButton.class);
    viewCard1Btn = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a fast double tap calls click only once. Because every button shares click,
    // it must tell them apart by the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivCard2 = Utils.findRequiredViewAsType(source, R.id.user_sign_card2_image, "field 'ivCard2'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.user_sign_card2_btn, "field 'btnCard2' and method 'click'");
    target.btnCard2 = Utils.castView(view, R.id.user_sign_card2_btn, "field 'btnCard2'", ImageButton.class);
    viewCard2Btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivCard3 = Utils.findRequiredViewAsType(source, R.id.user_sign_card3_image, "field 'ivCard3'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.user_sign_card3_btn, "field 'btnCard3' and method 'click'");
    target.btnCard3 = Utils.castView(view, R.id.user_sign_card3_btn, "field 'btnCard3'", ImageButton.class);
    viewCard3Btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_user_sign_card_btn, "field 'btnAddCard' and method 'click'");
    target.btnAddCard = Utils.castView(view, R.id.add_user_sign_card_btn, "field 'btnAddCard'", TextView.class);
    viewAddCardBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rellayCard1 = Utils.findRequiredViewAsType(source, R.id.user_sign_card1_image_rellay, "field 'rellayCard1'", RelativeLayout.class);
    target.rellayCard2 = Utils.findRequiredViewAsType(source, R.id.user_sign_card2_image_rellay, "field 'rellayCard2'", RelativeLayout.class);
    target.rellayCard3 = Utils.findRequiredViewAsType(source, R.id.user_sign_card3_image_rellay, "field 'rellayCard3'", RelativeLayout.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.etComplaint = Utils.findRequiredViewAsType(source, R.id.feedback_edittext, "field 'etComplaint'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Back, commit and the bank-card row are bound for clicks only and have no activity field, so
    // the local view variable is the only reference kept.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    viewCommitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "method 'click'");
    viewBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserSignActivity target = this.target;
    // A second unbind call fails here instead of dereferencing listener fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the view tree; activity code that runs after unbind
    // sees null for every one of them.
    target.cbAgree = null;
    target.mSignaturePad = null;
    target.ratingBar = null;
    target.ivCard1 = null;
    target.btnCard1 = null;
    target.ivCard2 = null;
    target.btnCard2 = null;
    target.ivCard3 = null;
    target.btnCard3 = null;
    target.btnAddCard = null;
    target.rellayCard1 = null;
    target.rellayCard2 = null;
    target.rellayCard3 = null;
    target.tvCardNo = null;
    target.tvCardName = null;
    target.etComplaint = null;
    target.scrollView = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity. A view that outlives this binding would otherwise keep the activity
    // reachable.
    viewCard1Btn.setOnClickListener(null);
    viewCard1Btn = null;
    viewCard2Btn.setOnClickListener(null);
    viewCard2Btn = null;
    viewCard3Btn.setOnClickListener(null);
    viewCard3Btn = null;
    viewAddCardBtn.setOnClickListener(null);
    viewAddCardBtn = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewCommitBtn.setOnClickListener(null);
    viewCommitBtn = null;
    viewBankCard.setOnClickListener(null);
    viewBankCard = null;
  }
}
