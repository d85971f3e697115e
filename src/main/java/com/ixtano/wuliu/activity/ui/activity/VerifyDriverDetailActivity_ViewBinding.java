/*
 * Looks up the views of VerifyDriverDetailActivity's layout by resource id, stores each one in a
 * field of the activity, attaches click forwarding, and later undoes all of it. The constructor
 * walks the view tree under a root view. Each lookup checks the view's type before it is assigned
 * to the activity. For every view that should react to taps, it also keeps its own reference and
 * installs a DebouncingOnClickListener that calls target.click with the tapped view. unbind must
 * run at most once after construction: it nulls the activity's fields, then detaches each
 * installed listener through the references kept here.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VerifyDriverDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it stays non-null from construction until unbind, and
   * null afterwards marks the bindings as cleared.
   */
  private VerifyDriverDetailActivity target;

  /**
   * Each field of this kind holds a view that got a click listener, so unbind can detach it even
   * after the activity's own field is nulled. backBtnView and btnGeniusView have no matching
   * activity field, so these references are the only handle this class has on those two views.
   */
  private View ivUserIconView;
  private View tvDrivingTypeView;
  private View tvDrivingStartDtView;
  private View tvDrivingEndDtView;
  private View tvIdCardStartDtView;
  private View tvIdCardEndDtView;
  private View ivCard3View;
  private View btnCarNoTypeView;
  private View tvCarNoColorView;
  private View tvCarEngeryView;
  private View tvCarTypeView;
  private View tvCarCheckDateView;
  private View tvCarScrapDateView;
  private View tvTransportStartDtView;
  private View tvTransportEndDtView;
  private View ivCard1View;
  private View ivCard4View;
  private View ivCard5View;
  private View ivCard6View;
  private View ivCard7View;
  private View LengthTypeView;
  private View peopleCarIconView;
  private View btnCommitView;
  private View isGuaView;
  private View ivCard8View;
  private View ivCard9View;
  private View backBtnView;
  private View btnGeniusView;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's window can be
   * found. The layout must already be in the window when this runs, because any missing id makes
   * the lookup throw instead of leaving a field null.
   */
  public VerifyDriverDetailActivity_ViewBinding(VerifyDriverDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: an absent id or a view of the wrong class throws an
   * IllegalStateException naming the description string. A layout change therefore fails at bind
   * time instead of producing a null field later. The order of lookups follows the declared fields
   * and has no effect on the result.
   */
  public VerifyDriverDetailActivity_ViewBinding(final VerifyDriverDetailActivity target, View source) {
    this.target = target;

    // The same local is reused for each view that needs both a field and a listener, so it always
    // refers to the most recent lookup.
    View view;
    // The description names both the field and the click method, so the exception text points at
    // whichever binding lacks its view.
    view = Utils.findRequiredView(source, R.id.verify_driver_detail_icon, "field 'ivUserIcon' and method 'click'");
    // castView verifies that the found view is a Fresco SimpleDraweeView before assigning it. A
    // layout that uses a plain ImageView under this id would throw here.
    target.ivUserIcon = Utils.castView(view, R.id.verify_driver_detail_icon, "field 'ivUserIcon'", SimpleDraweeView.class);
    // The reference is kept because unbind nulls target.ivUserIcon before it removes listeners, so
    // that field can no longer be used to reach the view.
    ivUserIconView = view;
    // The anonymous listener captures target, so the view holds the activity until unbind clears
    // the listener. Butter Knife's debouncing drops a second click on any debounced view that
    // arrives before the first click's re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls this same method and passes the tapped view. Any
        // difference between buttons must therefore come from that View argument, for example its
        // id.
        target.click(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. It is used for views
    // that only need a field and get no listener here.
    target.tvIconFailed = Utils.findRequiredViewAsType(source, R.id.verify_driver_icon_failed_text, "field 'tvIconFailed'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_name, "field 'etUserName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_idcard, "field 'etIdCard'", EditText.class);
    target.etIdAddress = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_idAddress, "field 'etIdAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_driver_driving_type, "field 'tvDrivingType' and method 'click'");
    target.tvDrivingType = Utils.castView(view, R.id.verify_driver_driving_type, "field 'tvDrivingType'", TextView.class);
    tvDrivingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_driver_driving_startDt, "field 'tvDrivingStartDt' and method 'click'");
    target.tvDrivingStartDt = Utils.castView(view, R.id.verify_driver_driving_startDt, "field 'tvDrivingStartDt'", TextView.class);
    tvDrivingStartDtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_driver_driving_endDt, "field 'tvDrivingEndDt' and method 'click'");
    target.tvDrivingEndDt = Utils.castView(view, R.id.verify_driver_driving_endDt, "field 'tvDrivingEndDt'", TextView.class);
    tvDrivingEndDtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The checkbox gets no listener from this class, so its state is only seen when the activity
    // reads it or registers its own listener.
    target.cbNotInvalid = Utils.findRequiredViewAsType(source, R.id.cb_not_invalid, "field 'cbNotInvalid'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.verify_driver_idcard_startDt, "field 'tvIdCardStartDt' and method 'click'");
    target.tvIdCardStartDt = Utils.castView(view, R.id.verify_driver_idcard_startDt, "field 'tvIdCardStartDt'", TextView.class);
    tvIdCardStartDtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_driver_idcard_endDt, "field 'tvIdCardEndDt' and method 'click'");
    target.tvIdCardEndDt = Utils.castView(view, R.id.verify_driver_idcard_endDt, "field 'tvIdCardEndDt'", TextView.class);
    tvIdCardEndDtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This second checkbox has the same shape as cbNotInvalid: it is bound but not wired to click.
    target.cbNotInvalid1 = Utils.findRequiredViewAsType(source, R.id.cb_not_invalid1, "field 'cbNotInvalid1'", CheckBox.class);
    target.etQualificationsNo = Utils.findRequiredViewAsType(source, R.id.verify_driver_qualificationsNo, "field 'etQualificationsNo'", EditText.class);
    // Bound as a plain CheckBox with no click forwarding, so any copying between fields that
    // depends on it is left to the activity.
    target.cbCopyIdCardNo = Utils.findRequiredViewAsType(source, R.id.cb_copy_idCardNo, "field 'cbCopyIdCardNo'", CheckBox.class);
    // The card image views (ivCard1 and ivCard3 through ivCard9) are each bound together with a
    // matching failed-text TextView. Only the image view gets the click listener.
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card3_image, "field 'ivCard3' and method 'click'");
    target.ivCard3 = Utils.castView(view, R.id.verify_user_detail_card3_image, "field 'ivCard3'", SimpleDraweeView.class);
    ivCard3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound as a field only; whether this text is shown is left to the activity.
    target.tvCard3Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card3_failed_text, "field 'tvCard3Failed'", TextView.class);
    // Declared as TextView despite the btn prefix, so the layout element under this id may be any
    // TextView subclass, a Button included.
    view = Utils.findRequiredView(source, R.id.verify_driver_detail_carno_type, "field 'btnCarNoType' and method 'click'");
    target.btnCarNoType = Utils.castView(view, R.id.verify_driver_detail_carno_type, "field 'btnCarNoType'", TextView.class);
    btnCarNoTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Also a TextView, but unlike btnCarNoType it gets no click listener here, so taps on it do
    // not reach target.click.
    target.btnTrailerType = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_trailer_type, "field 'btnTrailerType'", TextView.class);
    // The EditText fields from here down are bound for reading and writing text only, with no
    // click forwarding.
    target.etCarNo = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_car_id, "field 'etCarNo'", EditText.class);
    target.etTrailerNo = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_trailer_no, "field 'etTrailerNo'", EditText.class);
    target.etCarVin = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_car_vin, "field 'etCarVin'", EditText.class);
    target.etCarTonnage = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_car_tonnage, "field 'etCarTonnage'", EditText.class);
    target.etCarLoadTonnage = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_car_loadtonnage, "field 'etCarLoadTonnage'", EditText.class);
    // These two ids use a different prefix from the surrounding verify_driver_detail ids, yet they
    // are bound in the same required way and must exist in the same layout.
    target.etTransportNo = Utils.findRequiredViewAsType(source, R.id.car_type_transport_no, "field 'etTransportNo'", EditText.class);
    target.etLicenseNo = Utils.findRequiredViewAsType(source, R.id.car_type_license_no, "field 'etLicenseNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_driver_detail_carno_color, "field 'tvCarNoColor' and method 'click'");
    target.tvCarNoColor = Utils.castView(view, R.id.verify_driver_detail_carno_color, "field 'tvCarNoColor'", TextView.class);
    tvCarNoColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The field keeps its spelling tvCarEngery while the id is verify_driver_detail_car_energy.
    // Renaming either one means changing this line and the matching nulling in unbind.
    view = Utils.findRequiredView(source, R.id.verify_driver_detail_car_energy, "field 'tvCarEngery' and method 'click'");
    target.tvCarEngery = Utils.castView(view, R.id.verify_driver_detail_car_energy, "field 'tvCarEngery'", TextView.class);
    tvCarEngeryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_driver_detail_car_type, "field 'tvCarType' and method 'click'");
    target.tvCarType = Utils.castView(view, R.id.verify_driver_detail_car_type, "field 'tvCarType'", TextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_driver_detail_car_check_date, "field 'tvCarCheckDate' and method 'click'");
    target.tvCarCheckDate = Utils.castView(view, R.id.verify_driver_detail_car_check_date, "field 'tvCarCheckDate'", TextView.class);
    tvCarCheckDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_driver_detail_car_scrap_date, "field 'tvCarScrapDate' and method 'click'");
    target.tvCarScrapDate = Utils.castView(view, R.id.verify_driver_detail_car_scrap_date, "field 'tvCarScrapDate'", TextView.class);
    tvCarScrapDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_driver_transport_startDt, "field 'tvTransportStartDt' and method 'click'");
    target.tvTransportStartDt = Utils.castView(view, R.id.verify_driver_transport_startDt, "field 'tvTransportStartDt'", TextView.class);
    tvTransportStartDtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_driver_transport_endDt, "field 'tvTransportEndDt' and method 'click'");
    target.tvTransportEndDt = Utils.castView(view, R.id.verify_driver_transport_endDt, "field 'tvTransportEndDt'", TextView.class);
    tvTransportEndDtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ivCard1 is bound after the transport dates but belongs to the same image-plus-failed-text
    // pattern as ivCard3.
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card1_image, "field 'ivCard1' and method 'click'");
    target.ivCard1 = Utils.castView(view, R.id.verify_user_detail_card1_image, "field 'ivCard1'", SimpleDraweeView.class);
    ivCard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCard1Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card1_failed_text, "field 'tvCard1Failed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card4_image, "field 'ivCard4' and method 'click'");
    target.ivCard4 = Utils.castView(view, R.id.verify_user_detail_card4_image, "field 'ivCard4'", SimpleDraweeView.class);
    ivCard4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCard4Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card4_failed_text, "field 'tvCard4Failed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card5_image, "field 'ivCard5' and method 'click'");
    target.ivCard5 = Utils.castView(view, R.id.verify_user_detail_card5_image, "field 'ivCard5'", SimpleDraweeView.class);
    ivCard5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCard5Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card5_failed_text, "field 'tvCard5Failed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card6_image, "field 'ivCard6' and method 'click'");
    target.ivCard6 = Utils.castView(view, R.id.verify_user_detail_card6_image, "field 'ivCard6'", SimpleDraweeView.class);
    ivCard6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCard6Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card6_failed_text, "field 'tvCard6Failed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card7_image, "field 'ivCard7' and method 'click'");
    target.ivCard7 = Utils.castView(view, R.id.verify_user_detail_card7_image, "field 'ivCard7'", SimpleDraweeView.class);
    ivCard7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCard7Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card7_failed_text, "field 'tvCard7Failed'", TextView.class);
    // The field name LengthType starts with a capital letter. Both the activity field and the
    // private LengthTypeView reference use it as written.
    view = Utils.findRequiredView(source, R.id.car_type_length_text, "field 'LengthType' and method 'click'");
    target.LengthType = Utils.castView(view, R.id.car_type_length_text, "field 'LengthType'", TextView.class);
    LengthTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // peopleCarIcon follows the image pattern, with peopleCarFailed bound right after it as its
    // failure label.
    view = Utils.findRequiredView(source, R.id.people_and_car_icon, "field 'peopleCarIcon' and method 'click'");
    target.peopleCarIcon = Utils.castView(view, R.id.people_and_car_icon, "field 'peopleCarIcon'", SimpleDraweeView.class);
    peopleCarIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.peopleCarFailed = Utils.findRequiredViewAsType(source, R.id.people_and_car_icon_failed_text, "field 'peopleCarFailed'", TextView.class);
    target.driverAddress = Utils.findRequiredViewAsType(source, R.id.driver_address_text, "field 'driverAddress'", EditText.class);
    // The two radio buttons and their RadioGroup are bound separately and get no listeners. The
    // checked option has to be read from either the buttons or the group.
    target.yesJoin = Utils.findRequiredViewAsType(source, R.id.is_join1, "field 'yesJoin'", RadioButton.class);
    target.noJoin = Utils.findRequiredViewAsType(source, R.id.is_join2, "field 'noJoin'", RadioButton.class);
    target.isJoin = Utils.findRequiredViewAsType(source, R.id.is_join, "field 'isJoin'", RadioGroup.class);
    target.relationShip = Utils.findRequiredViewAsType(source, R.id.relation_ship_text, "field 'relationShip'", EditText.class);
    // The ScrollView is bound so the activity can control scrolling of the form. No listener is
    // attached.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // Submitting goes through the same click method as every other tappable view. The commit
    // button is told apart only by the View passed in.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // For a CheckBox, Android's performClick toggles the checked state before the listener runs,
    // so click sees the new value of isGua.
    view = Utils.findRequiredView(source, R.id.is_gua, "field 'isGua' and method 'click'");
    target.isGua = Utils.castView(view, R.id.is_gua, "field 'isGua'", CheckBox.class);
    isGuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // guaCar and guaTitle are bound without listeners, so any change to their visibility or
    // contents is left to the activity.
    target.guaCar = Utils.findRequiredViewAsType(source, R.id.gua_car, "field 'guaCar'", LinearLayout.class);
    target.guaTitle = Utils.findRequiredViewAsType(source, R.id.gua_title, "field 'guaTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card8_image, "field 'ivCard8' and method 'click'");
    target.ivCard8 = Utils.castView(view, R.id.verify_user_detail_card8_image, "field 'ivCard8'", SimpleDraweeView.class);
    ivCard8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tvCard8Failed and tvCard9Failed follow the same pattern as the earlier card failure labels.
    target.tvCard8Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card8_failed_text, "field 'tvCard8Failed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card9_image, "field 'ivCard9' and method 'click'");
    target.ivCard9 = Utils.castView(view, R.id.verify_user_detail_card9_image, "field 'ivCard9'", SimpleDraweeView.class);
    ivCard9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCard9Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card9_failed_text, "field 'tvCard9Failed'", TextView.class);
    // The four section containers are bound as LinearLayout, so the layout must use that class (or
    // a subclass) for these ids.
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_idcard, "field 'llIdCard'", LinearLayout.class);
    target.llDriving = Utils.findRequiredViewAsType(source, R.id.ll_driving, "field 'llDriving'", LinearLayout.class);
    target.llVehicle = Utils.findRequiredViewAsType(source, R.id.ll_vehicle, "field 'llVehicle'", LinearLayout.class);
    target.llTrailer = Utils.findRequiredViewAsType(source, R.id.ll_trailer, "field 'llTrailer'", LinearLayout.class);
    // The description is only "method 'click'" because this view has no activity field. It is
    // reachable only through backBtnView.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Same as the back button: bound only for its listener, with the reference kept in
    // btnGeniusView.
    view = Utils.findRequiredView(source, R.id.btn_genius, "method 'click'");
    btnGeniusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Releases the activity's references to its views and removes every listener installed by the
   * constructor, so the views no longer hold the activity through those listeners.
   */
  @Override
  public void unbind() {
    // A local copy is taken so the activity's fields can still be cleared after this.target is set
    // to null.
    VerifyDriverDetailActivity target = this.target;
    // A second call, or a call after a failed clear, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets, so even an exception part-way through leaves
    // this binder marked as cleared.
    this.target = null;

    // Every activity field set in the constructor is reset to null, including those without
    // listeners. Code in the activity that runs after unbind will see null views.
    target.ivUserIcon = null;
    target.tvIconFailed = null;
    target.etUserName = null;
    target.etIdCard = null;
    target.etIdAddress = null;
    target.tvDrivingType = null;
    target.tvDrivingStartDt = null;
    target.tvDrivingEndDt = null;
    target.cbNotInvalid = null;
    target.tvIdCardStartDt = null;
    target.tvIdCardEndDt = null;
    target.cbNotInvalid1 = null;
    target.etQualificationsNo = null;
    target.cbCopyIdCardNo = null;
    target.ivCard3 = null;
    target.tvCard3Failed = null;
    target.btnCarNoType = null;
    target.btnTrailerType = null;
    target.etCarNo = null;
    target.etTrailerNo = null;
    target.etCarVin = null;
    target.etCarTonnage = null;
    target.etCarLoadTonnage = null;
    target.etTransportNo = null;
    target.etLicenseNo = null;
    target.tvCarNoColor = null;
    target.tvCarEngery = null;
    target.tvCarType = null;
    target.tvCarCheckDate = null;
    target.tvCarScrapDate = null;
    target.tvTransportStartDt = null;
    target.tvTransportEndDt = null;
    target.ivCard1 = null;
    target.tvCard1Failed = null;
    target.ivCard4 = null;
    target.tvCard4Failed = null;
    target.ivCard5 = null;
    target.tvCard5Failed = null;
    target.ivCard6 = null;
    target.tvCard6Failed = null;
    target.ivCard7 = null;
    target.tvCard7Failed = null;
    target.LengthType = null;
    target.peopleCarIcon = null;
    target.peopleCarFailed = null;
    target.driverAddress = null;
    target.yesJoin = null;
    target.noJoin = null;
    target.isJoin = null;
    target.relationShip = null;
    target.scrollView = null;
    target.tvRemark = null;
    target.btnCommit = null;
    target.isGua = null;
    target.guaCar = null;
    target.guaTitle = null;
    target.ivCard8 = null;
    target.tvCard8Failed = null;
    target.ivCard9 = null;
    target.tvCard9Failed = null;
    target.llIdCard = null;
    target.llDriving = null;
    target.llVehicle = null;
    target.llTrailer = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    // Nulling the stored reference then releases the view from this binder.
    ivUserIconView.setOnClickListener(null);
    ivUserIconView = null;
    tvDrivingTypeView.setOnClickListener(null);
    tvDrivingTypeView = null;
    tvDrivingStartDtView.setOnClickListener(null);
    tvDrivingStartDtView = null;
    tvDrivingEndDtView.setOnClickListener(null);
    tvDrivingEndDtView = null;
    tvIdCardStartDtView.setOnClickListener(null);
    tvIdCardStartDtView = null;
    tvIdCardEndDtView.setOnClickListener(null);
    tvIdCardEndDtView = null;
    ivCard3View.setOnClickListener(null);
    ivCard3View = null;
    btnCarNoTypeView.setOnClickListener(null);
    btnCarNoTypeView = null;
    tvCarNoColorView.setOnClickListener(null);
    tvCarNoColorView = null;
    tvCarEngeryView.setOnClickListener(null);
    tvCarEngeryView = null;
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    tvCarCheckDateView.setOnClickListener(null);
    tvCarCheckDateView = null;
    tvCarScrapDateView.setOnClickListener(null);
    tvCarScrapDateView = null;
    tvTransportStartDtView.setOnClickListener(null);
    tvTransportStartDtView = null;
    tvTransportEndDtView.setOnClickListener(null);
    tvTransportEndDtView = null;
    ivCard1View.setOnClickListener(null);
    ivCard1View = null;
    ivCard4View.setOnClickListener(null);
    ivCard4View = null;
    ivCard5View.setOnClickListener(null);
    ivCard5View = null;
    ivCard6View.setOnClickListener(null);
    ivCard6View = null;
    ivCard7View.setOnClickListener(null);
    ivCard7View = null;
    LengthTypeView.setOnClickListener(null);
    LengthTypeView = null;
    peopleCarIconView.setOnClickListener(null);
    peopleCarIconView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    isGuaView.setOnClickListener(null);
    isGuaView = null;
    ivCard8View.setOnClickListener(null);
    ivCard8View = null;
    ivCard9View.setOnClickListener(null);
    ivCard9View = null;
    // These two views are only reachable through their private references, so clearing them here
    // is the only way their listeners get removed.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    btnGeniusView.setOnClickListener(null);
    btnGeniusView = null;
  }
}
