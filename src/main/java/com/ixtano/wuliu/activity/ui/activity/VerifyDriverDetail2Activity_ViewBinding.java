/*
 * Connects a VerifyDriverDetail2Activity to the views of its layout. The constructor looks up each
 * required view by id, stores it in a field of the activity, and attaches a click listener to the
 * views that should react. Every one of those listeners forwards to the activity's single
 * click(View) method. The views that carry listeners are also kept in this object's own fields, so
 * that unbind can later detach those listeners. The expected order is to construct the binding
 * once the layout is in place, use the activity's fields while it lives, and call unbind exactly
 * once when tearing it down; a second unbind throws.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VerifyDriverDetail2Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set in the constructor and cleared by unbind,
   * which treats null here as the sign that unbinding has already happened.
   */
  private VerifyDriverDetail2Activity target;

  /**
   * Each of these view fields holds one view that received a click listener in the constructor,
   * kept only so unbind can remove that listener and drop the reference; views bound without a
   * listener get no such field.
   */
  private View view7f080423;

  private View view7f080422;

  private View view7f080413;

  private View view7f080418;

  private View view7f080412;

  private View view7f080416;

  private View view7f080432;

  private View view7f080431;

  private View view7f080435;

  private View view7f080436;

  private View view7f080437;

  private View view7f080438;

  private View view7f0800a7;

  private View view7f080051;

  private View view7f080066;

  private View view7f08008e;

  private View view7f08002c;

  private View view7f080052;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window; the
   * activity's content must already be set, otherwise the required-view lookups fail and the
   * constructor throws.
   */
  public VerifyDriverDetail2Activity_ViewBinding(VerifyDriverDetail2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs all lookups in one pass over source; if any required id is absent or its view has the
   * wrong class, the lookup throws and the constructor stops partway, leaving the fields of target
   * assigned before that point in place.
   */
  public VerifyDriverDetail2Activity_ViewBinding(final VerifyDriverDetail2Activity target, View source) {
    this.target = target;

    // Reused scratch variable: each view that needs both a field and a listener is found once,
    // then cast, stored on the activity, kept here and given its listener.
    View view;
    // The description string appears only in the error raised when the id is missing, naming both
    // the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.verify_driver_detail_carno_type, "field 'btnCarNoType' and method 'click'");
    // castView checks the found view against TextView and throws with the field description if it
    // is a different class, so a widget type change in the layout fails here, at bind time.
    target.btnCarNoType = Utils.castView(view, R.id.verify_driver_detail_carno_type, "field 'btnCarNoType'", TextView.class);
    view7f080423 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap on any of these views reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener routes to the same handler and passes the tapped view, so the activity
        // has to tell the buttons apart by v itself.
        target.click(v);
      }
    });
    // The fields from here through etLicenseNo are looked up and cast in one call and get no
    // listener, so unbind only nulls them and never touches their listeners.
    target.btnTrailerType = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_trailer_type, "field 'btnTrailerType'", TextView.class);
    target.etCarNo = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_car_id, "field 'etCarNo'", EditText.class);
    target.etTrailerNo = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_trailer_no, "field 'etTrailerNo'", EditText.class);
    target.etCarVin = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_car_vin, "field 'etCarVin'", EditText.class);
    target.etCarTonnage = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_car_tonnage, "field 'etCarTonnage'", EditText.class);
    target.etCarLoadTonnage = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_car_loadtonnage, "field 'etCarLoadTonnage'", EditText.class);
    target.etTransportNo = Utils.findRequiredViewAsType(source, R.id.car_type_transport_no, "field 'etTransportNo'", EditText.class);
    target.etLicenseNo = Utils.findRequiredViewAsType(source, R.id.car_type_license_no, "field 'etLicenseNo'", EditText.class);
    // Same pattern as the plate type view: the color, energy, vehicle type, check date, scrap date
    // and transport start and end date views are each both stored on the activity and wired to
    // click.
    view = Utils.findRequiredView(source, R.id.verify_driver_detail_carno_color, "field 'tvCarNoColor' and method 'click'");
    target.tvCarNoColor = Utils.castView(view, R.id.verify_driver_detail_carno_color, "field 'tvCarNoColor'", TextView.class);
    view7f080422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_driver_detail_car_energy, "field 'tvCarEngery' and method 'click'");
    target.tvCarEngery = Utils.castView(view, R.id.verify_driver_detail_car_energy, "field 'tvCarEngery'", TextView.class);
    view7f080413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_driver_detail_car_type, "field 'tvCarType' and method 'click'");
    target.tvCarType = Utils.castView(view, R.id.verify_driver_detail_car_type, "field 'tvCarType'", TextView.class);
    view7f080418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_driver_detail_car_check_date, "field 'tvCarCheckDate' and method 'click'");
    target.tvCarCheckDate = Utils.castView(view, R.id.verify_driver_detail_car_check_date, "field 'tvCarCheckDate'", TextView.class);
    view7f080412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_driver_detail_car_scrap_date, "field 'tvCarScrapDate' and method 'click'");
    target.tvCarScrapDate = Utils.castView(view, R.id.verify_driver_detail_car_scrap_date, "field 'tvCarScrapDate'", TextView.class);
    view7f080416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_driver_transport_startDt, "field 'tvTransportStartDt' and method 'click'");
    target.tvTransportStartDt = Utils.castView(view, R.id.verify_driver_transport_startDt, "field 'tvTransportStartDt'", TextView.class);
    view7f080432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_driver_transport_endDt, "field 'tvTransportEndDt' and method 'click'");
    target.tvTransportEndDt = Utils.castView(view, R.id.verify_driver_transport_endDt, "field 'tvTransportEndDt'", TextView.class);
    view7f080431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Both layouts are stored without listeners, so this binding makes no reaction to taps on
    // these containers themselves.
    target.llVehicle = Utils.findRequiredViewAsType(source, R.id.ll_vehicle, "field 'llVehicle'", LinearLayout.class);
    target.llTrailer = Utils.findRequiredViewAsType(source, R.id.ll_trailer, "field 'llTrailer'", LinearLayout.class);
    // The card images are cast to SimpleDraweeView and each is clickable, while its paired failure
    // text view is bound without a listener.
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card4_image, "field 'ivCard4' and method 'click'");
    target.ivCard4 = Utils.castView(view, R.id.verify_user_detail_card4_image, "field 'ivCard4'", SimpleDraweeView.class);
    view7f080435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvCard4Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card4_failed_text, "field 'tvCard4Failed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card5_image, "field 'ivCard5' and method 'click'");
    target.ivCard5 = Utils.castView(view, R.id.verify_user_detail_card5_image, "field 'ivCard5'", SimpleDraweeView.class);
    view7f080436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvCard5Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card5_failed_text, "field 'tvCard5Failed'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // isGua is bound as a plain CheckBox with no click binding, so any reaction to its checked
    // state is not set up by this binding.
    target.isGua = Utils.findRequiredViewAsType(source, R.id.is_gua, "field 'isGua'", CheckBox.class);
    target.guaCar = Utils.findRequiredViewAsType(source, R.id.gua_car, "field 'guaCar'", LinearLayout.class);
    target.guaTitle = Utils.findRequiredViewAsType(source, R.id.gua_title, "field 'guaTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card6_image, "field 'ivCard6' and method 'click'");
    target.ivCard6 = Utils.castView(view, R.id.verify_user_detail_card6_image, "field 'ivCard6'", SimpleDraweeView.class);
    view7f080437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvCard6Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card6_failed_text, "field 'tvCard6Failed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card7_image, "field 'ivCard7' and method 'click'");
    target.ivCard7 = Utils.castView(view, R.id.verify_user_detail_card7_image, "field 'ivCard7'", SimpleDraweeView.class);
    view7f080438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvCard7Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card7_failed_text, "field 'tvCard7Failed'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The commit, edit, vehicle insurance and length type views follow the same find, cast, store
    // and listen pattern as the ones above.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    view7f0800a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'click'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    view7f080051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vehicle_insurance, "field 'btnVehicleInsurance' and method 'click'");
    target.btnVehicleInsurance = Utils.castView(view, R.id.btn_vehicle_insurance, "field 'btnVehicleInsurance'", TextView.class);
    view7f080066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_type_length_text, "field 'LengthType' and method 'click'");
    target.LengthType = Utils.castView(view, R.id.car_type_length_text, "field 'LengthType'", TextView.class);
    view7f08008e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The back and btn_genius views are looked up only for their listeners: the description names
    // just the method, the activity gets no field for them, and unbind reaches them only through
    // this object's own fields.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f08002c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_genius, "method 'click'");
    view7f080052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Reverses the constructor: it nulls every view field it set on the activity, then removes each
   * listener it attached and drops its own references, so the views no longer hold listeners that
   * capture the activity.
   */
  @Override
  public void unbind() {
    VerifyDriverDetail2Activity target = this.target;
    // Null target marks a binding that was already unbound, so a second call fails with a clear
    // message instead of reaching the listener removal below, whose view fields are by then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that this object stops referring to the activity, while
    // the work below goes through the local copy.
    this.target = null;

    // After this point every bound field of the activity reads null, so any activity code that
    // runs after unbind must not assume these views are present.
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
    target.llVehicle = null;
    target.llTrailer = null;
    target.ivCard4 = null;
    target.tvCard4Failed = null;
    target.ivCard5 = null;
    target.tvCard5Failed = null;
    target.scrollView = null;
    target.isGua = null;
    target.guaCar = null;
    target.guaTitle = null;
    target.ivCard6 = null;
    target.tvCard6Failed = null;
    target.ivCard7 = null;
    target.tvCard7Failed = null;
    target.tvRemark = null;
    target.btnCommit = null;
    target.btnEdit = null;
    target.btnVehicleInsurance = null;
    target.LengthType = null;

    // Removing the listener matters because each anonymous listener captured target; left
    // attached, it would keep the activity reachable from any view that outlives it.
    view7f080423.setOnClickListener(null);
    view7f080423 = null;
    view7f080422.setOnClickListener(null);
    view7f080422 = null;
    view7f080413.setOnClickListener(null);
    view7f080413 = null;
    view7f080418.setOnClickListener(null);
    view7f080418 = null;
    view7f080412.setOnClickListener(null);
    view7f080412 = null;
    view7f080416.setOnClickListener(null);
    view7f080416 = null;
    view7f080432.setOnClickListener(null);
    view7f080432 = null;
    view7f080431.setOnClickListener(null);
    view7f080431 = null;
    view7f080435.setOnClickListener(null);
    view7f080435 = null;
    view7f080436.setOnClickListener(null);
    view7f080436 = null;
    view7f080437.setOnClickListener(null);
    view7f080437 = null;
    view7f080438.setOnClickListener(null);
    view7f080438 = null;
    view7f0800a7.setOnClickListener(null);
    view7f0800a7 = null;
    view7f080051.setOnClickListener(null);
    view7f080051 = null;
    view7f080066.setOnClickListener(null);
    view7f080066 = null;
    view7f08008e.setOnClickListener(null);
    view7f08008e = null;
    view7f08002c.setOnClickListener(null);
    view7f08002c = null;
    view7f080052.setOnClickListener(null);
    view7f080052 = null;
  }
}
