/*
 * Connects CarItemHolder's nine bound fields to views in its item layout, casting each one to
 * TextView, RadioButton or ImageView, and releases them again in unbind.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class CarItemHolder_ViewBinding implements Unbinder {
  private CarItemHolder target;

  public CarItemHolder_ViewBinding(CarItemHolder target, View source) {
    this.target = target;

    // The field names in the messages only label errors. The lookup uses the id and class
    // arguments, so tvCarInvalidStr maps to car_invalid_str even though the names differ.
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'tvCarStatus'", TextView.class);
    target.tvRecieveAble = Utils.findRequiredViewAsType(source, R.id.tv_recieve_able, "field 'tvRecieveAble'", TextView.class);
    target.tvCreateDt = Utils.findRequiredViewAsType(source, R.id.tv_create_dt, "field 'tvCreateDt'", TextView.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioButton.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    target.tvCarInvalidStr = Utils.findRequiredViewAsType(source, R.id.car_invalid_str, "field 'tvCarInvalidStr'", TextView.class);
    target.btnViewInsurance = Utils.findRequiredViewAsType(source, R.id.btn_view_insurance, "field 'btnViewInsurance'", TextView.class);
  }

  @Override
  public void unbind() {
    CarItemHolder target = this.target;
    // Clearing target first makes a second unbind throw. Nulling the fields afterwards drops the
    // row's view references once the holder no longer needs its layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarNo = null;
    target.tvCarInfo = null;
    target.tvCarStatus = null;
    target.tvRecieveAble = null;
    target.tvCreateDt = null;
    target.radio = null;
    target.btnDelete = null;
    target.tvCarInvalidStr = null;
    target.btnViewInsurance = null;
  }
}
