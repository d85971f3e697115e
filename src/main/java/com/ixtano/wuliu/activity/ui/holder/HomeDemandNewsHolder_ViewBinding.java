/*
 * Fills the @BindView fields of HomeDemandNewsHolder from a row view and clears them again on
 * unbind. The constructor runs a required lookup per field, so every id here must exist in the row
 * layout with a compatible widget class. unbind nulls the same fourteen fields once and refuses a
 * second call.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeDemandNewsHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private HomeDemandNewsHolder target;

    public HomeDemandNewsHolder_ViewBinding(HomeDemandNewsHolder target, View source) {
        this.target = target;

        target.rellayNew = Utils.findRequiredViewAsType(source, R.id.find_delivery_order_new_rellay, "field 'rellayNew'", RelativeLayout.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.find_delivery_order_new_text, "field 'tvNew'", TextView.class);
        target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.delivery_order_status_icon, "field 'ivOrderStatus'", ImageView.class);
        // rellayItem is requested as LinearLayout to match the holder's field type, so the view at
        // rellay_item in this layout must be a LinearLayout.
        target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", LinearLayout.class);
        // The avatar view must be a Fresco SimpleDraweeView because setData loads it through
        // FrescoUtil and clears it with setImageURI.
        target.ivOwnerIcon = Utils.findRequiredViewAsType(source, R.id.delivery_order_icon, "field 'ivOwnerIcon'", SimpleDraweeView.class);
        target.tvStartingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_area, "field 'tvStartingArea'", TextView.class);
        target.tvStartingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingCity'", TextView.class);
        target.tvEndingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_area, "field 'tvEndingArea'", TextView.class);
        target.tvEndingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingCity'", TextView.class);
        target.tvCargoType = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_type, "field 'tvCargoType'", TextView.class);
        target.tvCargoWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_weight, "field 'tvCargoWeight'", TextView.class);
        target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_create_date, "field 'tvCreateDate'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_distance, "field 'tvDistance'", TextView.class);
        target.btnCall = Utils.findRequiredViewAsType(source, R.id.delivery_order_call_btn, "field 'btnCall'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the field be cleared before the views, so a second unbind throws
        // instead of running again.
        HomeDemandNewsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these references are cleared, any later setData call on this holder would throw
        // NullPointerException, so unbind belongs at the end of the holder's use.
        target.rellayNew = null;
        target.tvNew = null;
        target.ivOrderStatus = null;
        target.rellayItem = null;
        target.ivOwnerIcon = null;
        target.tvStartingArea = null;
        target.tvStartingCity = null;
        target.tvEndingArea = null;
        target.tvEndingCity = null;
        target.tvCargoType = null;
        target.tvCargoWeight = null;
        target.tvCreateDate = null;
        target.tvDistance = null;
        target.btnCall = null;
    }
}
