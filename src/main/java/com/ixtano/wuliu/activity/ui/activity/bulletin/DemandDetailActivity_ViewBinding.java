/*
 * Wires the demand-detail activity's layout to its fields and click handler. The constructor looks
 * up each view by id under a root view and stores it in the activity's package-visible fields. It
 * also attaches click listeners to three views, and all three forward to the activity's single
 * click method. The one-argument constructor uses the window's decor view as that root, so the
 * activity's content view must already be set. unbind reverses the work by nulling every field and
 * detaching the listeners it attached, and it may run only once per binding.
 */
package com.ixtano.wuliu.activity.ui.activity.bulletin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DemandDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields. It is set to null on unbind, which is how a
     * second unbind is detected.
     */
    private DemandDetailActivity target;

    /**
     * These three fields keep the clickable views so unbind can remove their listeners. This
     * binding stores no activity field for the back and call views, so these are its only handles
     * to them.
     */
    private View view2131230764;
    private View view2131230887;
    private View view2131230962;

    public DemandDetailActivity_ViewBinding(DemandDetailActivity target) {
        // Delegates with the decor view, so lookups search the whole window hierarchy rather than
        // one subtree.
        this(target, target.getWindow().getDecorView());
    }

    public DemandDetailActivity_ViewBinding(final DemandDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is absent from the layout or
        // the view has a different type. The layout ids and these field types must therefore stay
        // in step.
        target.tvStartingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_starting_point_area, "field 'tvStartingPointArea'", TextView.class);
        target.tvStartingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingPointCity'", TextView.class);
        target.tvDensity = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_density, "field 'tvDensity'", TextView.class);
        target.tvEndingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_ending_point_area, "field 'tvEndingPointArea'", TextView.class);
        target.tvEndingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingPointCity'", TextView.class);
        target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_create_date, "field 'tvCreateDate'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_type, "field 'tvCarType'", TextView.class);
        target.tvCarLength = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_length, "field 'tvCarLength'", TextView.class);
        target.tvCarWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_weight, "field 'tvCarWeight'", TextView.class);
        target.tvCarCube = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_cube, "field 'tvCarCube'", TextView.class);
        target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_goodtype, "field 'tvGoodType'", TextView.class);
        target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_cargo_load_time, "field 'tvLoadTime'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_remark, "field 'tvRemark'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_price, "field 'tvPrice'", TextView.class);
        target.linlayDriverList = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_driver_linlay, "field 'linlayDriverList'", LinearLayout.class);
        target.lvDriverList = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_driver_listview, "field 'lvDriverList'", RecyclerView.class);
        target.rellayOwnerDetail = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_detail_rellay, "field 'rellayOwnerDetail'", LinearLayout.class);
        target.ivOwnerIcon = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_icon, "field 'ivOwnerIcon'", SimpleDraweeView.class);
        target.ratingBarOwner = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_ratingbar, "field 'ratingBarOwner'", RatingBar.class);
        target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_name, "field 'tvOwnerName'", TextView.class);
        target.tvOwnerPhone = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_phone, "field 'tvOwnerPhone'", TextView.class);
        // The commit button is both a field and a click target. It is found once as a plain View,
        // cast for the field, and kept for later listener removal.
        view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
        target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
        view2131230887 = view;
        // The debouncing listener drops further clicks that arrive before the current one is
        // handled. Every handler passes the clicked view on, so click can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvReweight = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_reweight, "field 'tvReweight'", TextView.class);
        target.tvSettlement = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_settlement, "field 'tvSettlement'", TextView.class);
        target.tvOdd = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_odd, "field 'tvOdd'", TextView.class);
        target.tvLoseWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_loseWeight, "field 'tvLoseWeight'", TextView.class);
        target.tvFixedFee = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_fixedfee, "field 'tvFixedFee'", TextView.class);
        // The back and owner-call views are bound only for clicks, and no activity field receives
        // them.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
        view2131230764 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delivery_order_detail_owner_call, "method 'click'");
        view2131230962 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DemandDetailActivity target = this.target;
        // Guards against a double unbind: target is nulled just below, so a second call finds null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to views of a layout that is
        // going away.
        target.tvStartingPointArea = null;
        target.tvStartingPointCity = null;
        target.tvDensity = null;
        target.tvEndingPointArea = null;
        target.tvEndingPointCity = null;
        target.tvCreateDate = null;
        target.tvCarType = null;
        target.tvCarLength = null;
        target.tvCarWeight = null;
        target.tvCarCube = null;
        target.tvGoodType = null;
        target.tvLoadTime = null;
        target.tvRemark = null;
        target.tvPrice = null;
        target.linlayDriverList = null;
        target.lvDriverList = null;
        target.rellayOwnerDetail = null;
        target.ivOwnerIcon = null;
        target.ratingBarOwner = null;
        target.tvOwnerName = null;
        target.tvOwnerPhone = null;
        target.btnCommit = null;
        target.tvReweight = null;
        target.tvSettlement = null;
        target.tvOdd = null;
        target.tvLoseWeight = null;
        target.tvFixedFee = null;

        // Listeners are detached before the handles are dropped, because each anonymous listener
        // captures the activity and would keep it reachable for as long as the views live.
        view2131230887.setOnClickListener(null);
        view2131230887 = null;
        view2131230764.setOnClickListener(null);
        view2131230764 = null;
        view2131230962.setOnClickListener(null);
        view2131230962 = null;
    }
}
