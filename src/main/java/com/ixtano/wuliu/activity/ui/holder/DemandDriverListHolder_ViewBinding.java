/*
 * Assigns DemandDriverListHolder's avatar view and four TextViews from the row view given as
 * source, and nulls all five in unbind(). It runs from the ButterKnife.bind call in BaseHolder's
 * constructor, so the fields are set before init() and setData run.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Butter Knife binding for DemandDriverListHolder (the driver row of a cargo source).
 * Each lookup throws if its id is missing or of another type.
 */
public class DemandDriverListHolder_ViewBinding implements Unbinder {
    private DemandDriverListHolder target;

    public DemandDriverListHolder_ViewBinding(DemandDriverListHolder target, View source) {
        this.target = target;

        // The avatar must be a SimpleDraweeView, the Fresco view the holder loads images into.
        target.ivDriverIcon = Utils.findRequiredViewAsType(source, R.id.iv_driver_icon, "field 'ivDriverIcon'", SimpleDraweeView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
        target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        DemandDriverListHolder target = this.target;
        // unbind() clears target first, so a second call throws instead of touching the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDriverIcon = null;
        target.tvDriverName = null;
        target.tvCarNo = null;
        target.tvWeight = null;
        target.tvPrice = null;
    }
}
