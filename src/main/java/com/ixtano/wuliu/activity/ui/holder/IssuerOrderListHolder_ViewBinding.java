/*
 * Binds the five route views of IssuerOrderListHolder from a row view and releases them on unbind.
 * Both methods touch the same five fields, and unbind may run only once.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class IssuerOrderListHolder_ViewBinding implements Unbinder {
    private IssuerOrderListHolder target;

    public IssuerOrderListHolder_ViewBinding(IssuerOrderListHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field when the id is missing
        // or the view cannot be cast to the requested class, so the row layout must provide all
        // five.
        target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
        target.tvStartingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_area, "field 'tvStartingArea'", TextView.class);
        target.tvStartingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingCity'", TextView.class);
        target.tvEndingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_area, "field 'tvEndingArea'", TextView.class);
        target.tvEndingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingCity'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copy to a local, then clear the field, so a second unbind hits the exception instead of
        // clearing again.
        IssuerOrderListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rellayItem = null;
        target.tvStartingArea = null;
        target.tvStartingCity = null;
        target.tvEndingArea = null;
        target.tvEndingCity = null;
    }
}
