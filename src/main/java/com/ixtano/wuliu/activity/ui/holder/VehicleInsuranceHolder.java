/*
 * Fills an insurance list row from one entity: type, company, validity range, and a status
 * rendered by LayoutUtil. It also wires delete and view-photo buttons. Neither button acts
 * directly. Each posts an InsuranceEvent carrying a numeric action code and the entity on the
 * default EventBus, and the subscriber chooses the action by that code.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.VehicleInsuranceEntity;
import com.ixtano.wuliu.activity.db.eventbus.InsuranceEvent;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;

import de.greenrobot.event.EventBus;

public class VehicleInsuranceHolder extends BaseHolder<VehicleInsuranceEntity> {

    @BindView(R.id.tv_insurance_type)
    TextView tvInsuranceType;

    @BindView(R.id.tv_insurance_company)
    TextView tvInsuranceCompany;

    @BindView(R.id.tv_validation)
    TextView tvValidation;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.btn_delete)
    ImageView btnDelete;

    @BindView(R.id.btn_view_photo)
    TextView btnViewPhoto;

    public VehicleInsuranceHolder(View view) {
        super(view);
    }

    @Override
    public void setData(final VehicleInsuranceEntity mData) {
        // Runs BaseHolder's setData first, then fills this row's own views.
        super.setData(mData);

        tvInsuranceType.setText(mData.insuranceType);
        tvInsuranceCompany.setText(mData.company);
        // Joins start and end with a tilde after the validity label; start A and end B give
        // 有效期：A~B. A null field prints as the text null.
        tvValidation.setText("有效期：" + mData.insuranceStart + "~" + mData.insuranceEnd);
        LayoutUtil.renderInsuranceStatus(tvStatus, mData.insuranceStatus);

        // Both listeners are set again on every bind, so a reused row posts the entity it
        // currently shows rather than an earlier one.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // event type 1: delete
                EventBus.getDefault().post(new InsuranceEvent(1, mData));
            }
        });
        btnViewPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // event type 2: view photo
                EventBus.getDefault().post(new InsuranceEvent(2, mData));
            }
        });
    }
}
