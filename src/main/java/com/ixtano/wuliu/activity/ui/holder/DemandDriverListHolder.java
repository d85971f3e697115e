/*
 * Row holder for the drivers on a cargo source. init() reads the unit price once from the row's
 * tag_first tag, which the adapter sets before init(). setData shows the avatar, name, plate and
 * weight, and prices the row from that unit price.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A driver who took part of a cargo source: avatar, name, plate, weight taken and what it earns
 * at the source's unit price (the R.id.tag_first tag).
 */
public class DemandDriverListHolder extends BaseHolder<BulletinOrderEntity> {
    @BindView(R.id.iv_driver_icon)
    SimpleDraweeView ivDriverIcon;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    private double unitPrice;

    public DemandDriverListHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void init() {
        super.init();
        // Without the tag, unitPrice stays 0 and every price shows as zero; a tag whose text is
        // not a number makes parseDouble throw.
        if (mView.getTag(R.id.tag_first) != null) {
            unitPrice = Double.parseDouble(mView.getTag(R.id.tag_first).toString());
        }
    }

    @Override
    public void setData(BulletinOrderEntity mData) {
        if (!StringUtil.isNullOrEmpty(mData.avatar)) FrescoUtil.loadUrl(mData.avatar, ivDriverIcon);
        else ivDriverIcon.setImageURI((Uri) null);
        tvDriverName.setText(mData.driverName);
        tvCarNo.setText(mData.driverCarNo);
        tvWeight.setText(StringUtil.getFormattedDouble(mData.weight, 2) + "吨");
        // For example, 12.5 tons at a unit price of 80 gives 1000.0 before formatting.
        tvPrice.setText(StringUtil.getPriceString(mData.weight * unitPrice));
    }
}
