/*
 * Shows one of the driver's vehicles in a list row and turns taps into actions. setData maps the
 * numeric status to a review badge and an order-taking badge, shows warning texts for the vehicle
 * and its insurance, and marks the default vehicle. Taps on the radio, the delete icon and the
 * insurance button post a DriverCarEvent on the default EventBus with codes 0, 1 and 2, and its
 * subscribers do the work. A tap on the whole row opens VerifyDriverDetail2Activity for the
 * vehicle.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DriverCarEntity;
import com.ixtano.wuliu.activity.db.eventbus.DriverCarEvent;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetail2Activity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;

import de.greenrobot.event.EventBus;

public class CarItemHolder extends BaseHolder<DriverCarEntity> {
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.tv_car_status)
    TextView tvCarStatus;
    @BindView(R.id.tv_recieve_able)
    TextView tvRecieveAble;
    @BindView(R.id.tv_create_dt)
    TextView tvCreateDt;
    @BindView(R.id.radio)
    RadioButton radio;
    @BindView(R.id.btn_delete)
    ImageView btnDelete;
    @BindView(R.id.car_invalid_str)
    TextView tvCarInvalidStr;

    @BindView(R.id.btn_view_insurance)
    TextView btnViewInsurance;

    public CarItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final DriverCarEntity mData) {
        super.setData(mData);
        tvCarNo.setText(mData.carNo);
        // A missing shape or length becomes an empty string, so the info line is the two joined
        // together. With both missing the line is empty, not "null".
        String carShape = StringUtil.isNullOrEmpty(mData.carShapeStr) ? "" : mData.carShapeStr + "";
        String carLength = StringUtil.isNullOrEmpty(mData.carLengthStr) ? "" : mData.carLengthStr + "";
        tvCarInfo.setText(carShape + carLength);

        // Status 0 and 2 read as under review, 1 as certified and -1 as sent back. Any other value
        // leaves the badge with the text and style it already had.
        if (mData.status == 0 || mData.status == 2) {
            tvCarStatus.setText("审核中");
            tvCarStatus.setBackgroundResource(R.drawable.user_demand_list_status_bg2);
            tvCarStatus.setTextColor(LayoutUtil.getColor(R.color.white));
        } else if (mData.status == 1) {
            tvCarStatus.setText("已认证");
            tvCarStatus.setBackgroundResource(R.drawable.user_demand_list_status_bg1);
            tvCarStatus.setTextColor(LayoutUtil.getColor(R.color.white));
        } else if (mData.status == -1) {
            tvCarStatus.setText("已打回");
            tvCarStatus.setBackgroundResource(R.drawable.user_demand_list_status_bg3);
            tvCarStatus.setTextColor(LayoutUtil.getColor(R.color.white));
        }
        // Order-taking is allowed for status 1 and 2, so status 2 shows both the under-review
        // badge and the allowed badge. Every other status, including 0 and -1, gets the
        // not-allowed style.
        if (mData.status == 2 || mData.status == 1) {
            tvRecieveAble.setText("允许司机接单");
            tvRecieveAble.setTextColor(LayoutUtil.getColor(R.color.blue_19));
            tvRecieveAble.setBackgroundResource(R.drawable.user_demand_list_status_bg4);
        } else {
            tvRecieveAble.setText("不允许司机接单");
            tvRecieveAble.setTextColor(LayoutUtil.getColor(R.color.white));
            tvRecieveAble.setBackgroundResource(R.drawable.user_demand_list_status_bg3);
        }
        tvCreateDt.setText("添加时间：" + mData.createDt);
        tvCarInvalidStr.setText(mData.carInvalidStr);
        // The warning text is set before this check, so a hidden line is also emptied of an older
        // record's text when the new record has no warning.
        if(StringUtil.isNullOrEmpty(mData.carInvalidStr)) {
            tvCarInvalidStr.setVisibility(View.GONE);
        } else {
            tvCarInvalidStr.setVisibility(View.VISIBLE);
            tvCarInvalidStr.setTextColor(LayoutUtil.getColor(R.color.red_ff));
        }

        // With no insurance warning the button shows a view-insurance label. Otherwise the warning
        // itself becomes the button text.
        if (StringUtil.isNullOrEmpty(mData.insuranceInvalidStr)) {
            btnViewInsurance.setText("查看保险");
        } else {
            btnViewInsurance.setText(mData.insuranceInvalidStr);
        }

        // The listeners below are replaced on each bind, so every closure holds this row's current
        // mData and not the record a reused holder showed before.
        radio.setChecked(mData.isDefault == 1);
        // 设置为默认
        radio.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DriverCarEvent(0, mData));
            }
        });

        btnDelete.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DriverCarEvent(1, mData));
            }
        });

        btnViewInsurance.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DriverCarEvent(2, mData));
            }
        });

        // The record goes to the activity as a Serializable extra under the key "driverCar", so
        // the target activity must read it from that key.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, VerifyDriverDetail2Activity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("driverCar", mData);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
