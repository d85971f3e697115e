/*
 * Connects VehicleInsuranceHolder's six view fields to an inflated insurance row and disconnects
 * them on unbind. The constructor needs the row view as source. The delete button is looked up as
 * an ImageView and the photo button as a TextView, matching the field types. A mismatch in the
 * layout makes the lookup throw.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class VehicleInsuranceHolder_ViewBinding implements Unbinder {
  private VehicleInsuranceHolder target;

  public VehicleInsuranceHolder_ViewBinding(VehicleInsuranceHolder target, View source) {
    this.target = target;

    target.tvInsuranceType = Utils.findRequiredViewAsType(source, R.id.tv_insurance_type, "field 'tvInsuranceType'", TextView.class);
    target.tvInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.tv_insurance_company, "field 'tvInsuranceCompany'", TextView.class);
    target.tvValidation = Utils.findRequiredViewAsType(source, R.id.tv_validation, "field 'tvValidation'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    target.btnViewPhoto = Utils.findRequiredViewAsType(source, R.id.btn_view_photo, "field 'btnViewPhoto'", TextView.class);
  }

  @Override
  public void unbind() {
    // Takes the target and clears it before nulling the fields, so any second unbind finds null
    // and throws IllegalStateException.
    VehicleInsuranceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInsuranceType = null;
    target.tvInsuranceCompany = null;
    target.tvValidation = null;
    target.tvStatus = null;
    target.btnDelete = null;
    target.btnViewPhoto = null;
  }
}
