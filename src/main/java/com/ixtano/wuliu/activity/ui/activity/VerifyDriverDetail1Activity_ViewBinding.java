/*
 * Binds the views of the activity's layout to the activity's fields and sends taps on fifteen of
 * those views to the activity's single click(View) method. The constructor finds each view by
 * resource id under a root view and casts it to the field's type. For views that take taps, it
 * attaches a debouncing listener and also keeps the view in a private field. unbind() later uses
 * those fields to detach the listeners, after clearing every view field it set on the activity.
 * Binding happens once in the constructor, and unbind() may run only once; a second call throws.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VerifyDriverDetail1Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind(), and that null is how a repeated
   * unbind() is detected.
   */
  private VerifyDriverDetail1Activity target;

  /**
   * Each viewNNN field holds a view that got a click listener, kept only so unbind() can remove
   * that listener; none are read anywhere else.
   */
  private View view1368;

  private View view1371;

  private View view1372;

  private View view1373;

  private View view1374;

  private View view1375;

  private View view355;

  private View view377;

  private View view1390;

  private View view1392;

  private View view1393;

  private View view1420;

  private View view1421;

  private View view1394;

  private View view1395;

  public VerifyDriverDetail1Activity_ViewBinding(VerifyDriverDetail1Activity target) {
    // Uses the window's decor view as the search root, so the whole window is searched; the layout
    // must already be set, or the first required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyDriverDetail1Activity_ViewBinding(final VerifyDriverDetail1Activity target,
      View source) {
    // Stored before any lookup so the anonymous listeners below and unbind() refer to the same
    // activity.
    this.target = target;

    View view;
    // A view that is both a field and a click source is found untyped first, then cast, so one
    // view object serves the field, the viewNNN slot and the listener. The description string only
    // feeds the exception message if the id is missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.verify_driver_detail_icon, "field 'ivUserIcon' and method 'click'");
    target.ivUserIcon = Utils.castView(view, R.id.verify_driver_detail_icon, "field 'ivUserIcon'", SimpleDraweeView.class);
    view1368 = view;
    // Every listener forwards to the same target.click, passing the tapped view, so that view is
    // all that tells the sources apart. The debouncing base class drops rapid repeat taps before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views with no click handling are found and cast in one call and get no listener or viewNNN
    // slot.
    target.tvIconFailed = Utils.findRequiredViewAsType(source, R.id.verify_driver_icon_failed_text, "field 'tvIconFailed'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_name, "field 'etUserName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_idcard, "field 'etIdCard'", EditText.class);
    target.etIdAddress = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_idAddress, "field 'etIdAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_driver_driving_type, "field 'tvDrivingType' and method 'click'");
    target.tvDrivingType = Utils.castView(view, R.id.verify_driver_driving_type, "field 'tvDrivingType'", TextView.class);
    view1371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_driver_driving_startDt, "field 'tvDrivingStartDt' and method 'click'");
    target.tvDrivingStartDt = Utils.castView(view, R.id.verify_driver_driving_startDt, "field 'tvDrivingStartDt'", TextView.class);
    view1372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_driver_driving_endDt, "field 'tvDrivingEndDt' and method 'click'");
    target.tvDrivingEndDt = Utils.castView(view, R.id.verify_driver_driving_endDt, "field 'tvDrivingEndDt'", TextView.class);
    view1373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Check boxes are bound without a listener here, so nothing in this class reacts to their
    // checked state.
    target.cbNotInvalid = Utils.findRequiredViewAsType(source, R.id.cb_not_invalid, "field 'cbNotInvalid'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.verify_driver_idcard_startDt, "field 'tvIdCardStartDt' and method 'click'");
    target.tvIdCardStartDt = Utils.castView(view, R.id.verify_driver_idcard_startDt, "field 'tvIdCardStartDt'", TextView.class);
    view1374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_driver_idcard_endDt, "field 'tvIdCardEndDt' and method 'click'");
    target.tvIdCardEndDt = Utils.castView(view, R.id.verify_driver_idcard_endDt, "field 'tvIdCardEndDt'", TextView.class);
    view1375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cbNotInvalid1 = Utils.findRequiredViewAsType(source, R.id.cb_not_invalid1, "field 'cbNotInvalid1'", CheckBox.class);
    target.cbCopyIdCardNo = Utils.findRequiredViewAsType(source, R.id.cb_copy_idCardNo, "field 'cbCopyIdCardNo'", CheckBox.class);
    target.etQualificationsNo = Utils.findRequiredViewAsType(source, R.id.verify_driver_qualificationsNo, "field 'etQualificationsNo'", EditText.class);
    // The image views are Fresco SimpleDraweeViews; a failed cast (for example, if the layout used
    // a plain ImageView) throws at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card3_image, "field 'ivCard3' and method 'click'");
    target.ivCard3 = Utils.castView(view, R.id.verify_user_detail_card3_image, "field 'ivCard3'", SimpleDraweeView.class);
    view355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCard3Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card3_failed_text, "field 'tvCard3Failed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card1_image, "field 'ivCard1' and method 'click'");
    target.ivCard1 = Utils.castView(view, R.id.verify_user_detail_card1_image, "field 'ivCard1'", SimpleDraweeView.class);
    view377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCard1Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card1_failed_text, "field 'tvCard1Failed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card6_image, "field 'ivCard6' and method 'click'");
    target.ivCard6 = Utils.castView(view, R.id.verify_user_detail_card6_image, "field 'ivCard6'", SimpleDraweeView.class);
    view1390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCard6Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card6_failed_text, "field 'tvCard6Failed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card7_image, "field 'ivCard7' and method 'click'");
    target.ivCard7 = Utils.castView(view, R.id.verify_user_detail_card7_image, "field 'ivCard7'", SimpleDraweeView.class);
    view1392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCard7Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card7_failed_text, "field 'tvCard7Failed'", TextView.class);
    // The scroll view and remark text are plain fields with no click wiring.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    view1393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.people_and_car_icon, "field 'peopleCarIcon' and method 'click'");
    target.peopleCarIcon = Utils.castView(view, R.id.people_and_car_icon, "field 'peopleCarIcon'", SimpleDraweeView.class);
    view1420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.peopleCarFailed = Utils.findRequiredViewAsType(source, R.id.people_and_car_icon_failed_text, "field 'peopleCarFailed'", TextView.class);
    target.driverAddress = Utils.findRequiredViewAsType(source, R.id.driver_address_text, "field 'driverAddress'", EditText.class);
    // Both radio buttons and their group are bound as separate fields; each lookup is independent,
    // so their order among these lines does not matter.
    target.yesJoin = Utils.findRequiredViewAsType(source, R.id.is_join1, "field 'yesJoin'", RadioButton.class);
    target.noJoin = Utils.findRequiredViewAsType(source, R.id.is_join2, "field 'noJoin'", RadioButton.class);
    target.relationShip = Utils.findRequiredViewAsType(source, R.id.relation_ship_text, "field 'relationShip'", EditText.class);
    target.isJoin = Utils.findRequiredViewAsType(source, R.id.is_join, "field 'isJoin'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'click'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    view1421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These two views take taps but are not stored on the activity, so the description names only
    // the method and unbind() clears just their listeners.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view1394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_genius, "method 'click'");
    view1395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is used so this.target can be nulled before the fields are cleared, marking the
    // binding as released.
    VerifyDriverDetail1Activity target = this.target;
    // A second unbind() finds target already null and throws instead of failing later on the null
    // viewNNN fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops it from holding the view tree once unbound; any
    // use of these fields after this returns null.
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
    target.cbCopyIdCardNo = null;
    target.etQualificationsNo = null;
    target.ivCard3 = null;
    target.tvCard3Failed = null;
    target.ivCard1 = null;
    target.tvCard1Failed = null;
    target.ivCard6 = null;
    target.tvCard6Failed = null;
    target.ivCard7 = null;
    target.tvCard7Failed = null;
    target.scrollView = null;
    target.tvRemark = null;
    target.btnCommit = null;
    target.peopleCarIcon = null;
    target.peopleCarFailed = null;
    target.driverAddress = null;
    target.yesJoin = null;
    target.noJoin = null;
    target.relationShip = null;
    target.isJoin = null;
    target.btnEdit = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable. Each slot is then nulled; the views themselves stay in the layout.
    view1368.setOnClickListener(null);
    view1368 = null;
    view1371.setOnClickListener(null);
    view1371 = null;
    view1372.setOnClickListener(null);
    view1372 = null;
    view1373.setOnClickListener(null);
    view1373 = null;
    view1374.setOnClickListener(null);
    view1374 = null;
    view1375.setOnClickListener(null);
    view1375 = null;
    view355.setOnClickListener(null);
    view355 = null;
    view377.setOnClickListener(null);
    view377 = null;
    view1390.setOnClickListener(null);
    view1390 = null;
    view1392.setOnClickListener(null);
    view1392 = null;
    view1393.setOnClickListener(null);
    view1393 = null;
    view1420.setOnClickListener(null);
    view1420 = null;
    view1421.setOnClickListener(null);
    view1421 = null;
    // The two listener-only views are released the same way as the others, even though no activity
    // field refers to them.
    view1394.setOnClickListener(null);
    view1394 = null;
    view1395.setOnClickListener(null);
    view1395 = null;
  }
}
