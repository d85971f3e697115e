/*
 * Looks up every view the bulletin order detail screen uses and stores it in the matching field of
 * BulletinOrderDetailActivity, then wires the back button, both call buttons, commit, cancel and
 * the two address views so that a tap on any of them reaches the activity's single click(View)
 * method. The two-argument constructor does all lookups in one pass from a root view, and the
 * one-argument form passes the activity window's decor view as that root. unbind reverses the
 * work: it nulls each injected field, detaches every listener it attached and drops its reference
 * to the activity, and it may run only once per instance.
 */
package com.ixtano.wuliu.activity.ui.activity.bulletin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

/**
 * Fills the bulletin order's address, goods, fee and remark views, and sends back, the two call
 * buttons, commit, cancel and both addresses to click.
 */
public class BulletinOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. The constructor sets it and unbind clears it, and
     * unbind treats a null here as a sign that it already ran.
     */
    private BulletinOrderDetailActivity target;

    /**
     * Views that were given a click listener are kept here only so that unbind can remove that
     * listener; views that are only read need no such field.
     */
    private View backBtnView;
    private View bulletinDetailCallBtn1View;
    private View bulletinDetailCallBtn2View;
    private View commitBtnView;
    private View cancelBtnView;
    private View bulletinDetailContactAddressView;
    private View bulletinDetailReceiverAddressView;

    /**
     * Binds against the whole window, so it only works after the activity's content view is set;
     * before that the required lookups find nothing and throw.
     */
    public BulletinOrderDetailActivity_ViewBinding(BulletinOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: if an id is missing under source, the call throws an
     * IllegalStateException that names the field. The layout must therefore contain all of these
     * ids, including those with the delivery_order and demand_detail prefixes.
     */
    public BulletinOrderDetailActivity_ViewBinding(final BulletinOrderDetailActivity target, View source) {
        this.target = target;

        // One local variable is reused for each view that is both a field and a click source, so
        // the same instance is cast into the field and also stored for unbind.
        View view;
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.bulletin_detail_contact_name, "field 'tvContactName'", TextView.class);
        // The contact address view is looked up once and used twice: it is cast to TextView for
        // tvStartAddress and kept as a click source. The description names both uses, so a
        // missing-id error says which binding failed.
        view = Utils.findRequiredView(source, R.id.bulletin_detail_contact_address, "field 'tvStartAddress' and method 'click'");
        target.tvStartAddress = Utils.castView(view, R.id.bulletin_detail_contact_address, "field 'tvStartAddress'", TextView.class);
        bulletinDetailContactAddressView = view;
        // Debounced listener: once a tap is handled, later taps on any debounced view are ignored
        // until the main thread runs the posted re-enable, so a quick double tap calls click only
        // once. The tapped view is passed on so that click can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.bulletin_detail_receiver_name, "field 'tvReceiveName'", TextView.class);
        target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_cargo_load_time, "field 'tvLoadTime'", TextView.class);
        // The receiver address follows the same pattern. Both addresses and all five buttons share
        // one click method, so click must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.bulletin_detail_receiver_address, "field 'tvEndAddress' and method 'click'");
        target.tvEndAddress = Utils.castView(view, R.id.bulletin_detail_receiver_address, "field 'tvEndAddress'", TextView.class);
        bulletinDetailReceiverAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_goodtype, "field 'tvGoodType'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_weight, "field 'tvWeight'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_price, "field 'tvPrice'", TextView.class);
        target.tvStartingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_starting_point_area, "field 'tvStartingPointArea'", TextView.class);
        target.tvEndingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_ending_point_area, "field 'tvEndingPointArea'", TextView.class);
        target.tvOdd = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_odd, "field 'tvOdd'", TextView.class);
        target.tvDensity = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_density, "field 'tvDensity'", TextView.class);
        target.tvSettlement = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_settlement, "field 'tvSettlement'", TextView.class);
        target.tvFixedFee = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_fixedfee, "field 'tvFixedFee'", TextView.class);
        target.tvLoseWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_loseWeight, "field 'tvLoseWeight'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_remark, "field 'tvRemark'", TextView.class);
        target.tvOrderTips = Utils.findRequiredViewAsType(source, R.id.delivery_order_tips_text, "field 'tvOrderTips'", TextView.class);
        // The real-weight row and the cancel and reject remark rows are bound as RelativeLayout
        // containers, and their inner TextViews are bound separately. If the view under an id has
        // a different type, castView throws.
        target.rellayRealWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_realweight_rellay, "field 'rellayRealWeight'", RelativeLayout.class);
        target.tvRealWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_realweight, "field 'tvRealWeight'", TextView.class);
        target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_create_date, "field 'tvCreateDate'", TextView.class);
        target.rellayCancelRemark = Utils.findRequiredViewAsType(source, R.id.demand_detail_cancelremark, "field 'rellayCancelRemark'", RelativeLayout.class);
        target.rellayRejectRemark = Utils.findRequiredViewAsType(source, R.id.demand_detail_rejectremark, "field 'rellayRejectRemark'", RelativeLayout.class);
        target.tvCancelRemark = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_cancelremark, "field 'tvCancelRemark'", TextView.class);
        target.tvRejectRemark = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_rejectremark, "field 'tvRejectRemark'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_orderno, "field 'tvOrderNo'", TextView.class);
        // Commit and cancel are bound as TextView, so any TextView subclass under these ids
        // satisfies the cast.
        view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
        target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
        commitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'btnCancel' and method 'click'");
        target.btnCancel = Utils.castView(view, R.id.cancel_btn, "field 'btnCancel'", TextView.class);
        cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Five amount and remark pairs sit inside llAmountContainer. All ten ids must exist in the
        // layout, however many amounts the activity later fills.
        target.llAmountContainer = Utils.findRequiredViewAsType(source, R.id.ll_amount_container, "field 'llAmountContainer'", LinearLayout.class);
        target.tvAmount1 = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_amount1, "field 'tvAmount1'", TextView.class);
        target.tvAmount1Remark = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_amount1_remark, "field 'tvAmount1Remark'", TextView.class);
        target.tvAmount2 = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_amount2, "field 'tvAmount2'", TextView.class);
        target.tvAmount2Remark = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_amount2_remark, "field 'tvAmount2Remark'", TextView.class);
        target.tvAmount3 = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_amount3, "field 'tvAmount3'", TextView.class);
        target.tvAmount3Remark = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_amount3_remark, "field 'tvAmount3Remark'", TextView.class);
        target.tvAmount4 = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_amount4, "field 'tvAmount4'", TextView.class);
        target.tvAmount4Remark = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_amount4_remark, "field 'tvAmount4Remark'", TextView.class);
        target.tvAmount5 = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_amount5, "field 'tvAmount5'", TextView.class);
        target.tvAmount5Remark = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_amount5_remark, "field 'tvAmount5Remark'", TextView.class);
        target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_realprice, "field 'tvRealPrice'", TextView.class);
        target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_sumprice, "field 'tvSumPrice'", TextView.class);
        target.tvStartingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingPointCity'", TextView.class);
        target.tvEndingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingPointCity'", TextView.class);
        // Back and the two call buttons have no field in the activity, so the view is kept only
        // here, for unbind.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bulletin_detail_call_btn1, "method 'click'");
        bulletinDetailCallBtn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bulletin_detail_call_btn2, "method 'click'");
        bulletinDetailCallBtn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Clears in two groups: the activity's fields first, then this object's listener views.
     * Without the null check and the early reset of this.target, a second call would reach
     * backBtnView after it was nulled and fail with a NullPointerException.
     */
    @Override
    public void unbind() {
        BulletinOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity must not touch any bound view field, because each one stays
        // null until a new binding is made.
        target.tvContactName = null;
        target.tvStartAddress = null;
        target.tvReceiveName = null;
        target.tvLoadTime = null;
        target.tvEndAddress = null;
        target.tvGoodType = null;
        target.tvWeight = null;
        target.tvPrice = null;
        target.tvStartingPointArea = null;
        target.tvEndingPointArea = null;
        target.tvOdd = null;
        target.tvDensity = null;
        target.tvSettlement = null;
        target.tvFixedFee = null;
        target.tvLoseWeight = null;
        target.tvRemark = null;
        target.tvOrderTips = null;
        target.rellayRealWeight = null;
        target.tvRealWeight = null;
        target.tvCreateDate = null;
        target.rellayCancelRemark = null;
        target.rellayRejectRemark = null;
        target.tvCancelRemark = null;
        target.tvRejectRemark = null;
        target.tvOrderNo = null;
        target.btnCommit = null;
        target.btnCancel = null;
        target.llAmountContainer = null;
        target.tvAmount1 = null;
        target.tvAmount1Remark = null;
        target.tvAmount2 = null;
        target.tvAmount2Remark = null;
        target.tvAmount3 = null;
        target.tvAmount3Remark = null;
        target.tvAmount4 = null;
        target.tvAmount4Remark = null;
        target.tvAmount5 = null;
        target.tvAmount5Remark = null;
        target.tvRealPrice = null;
        target.tvSumPrice = null;
        target.tvStartingPointCity = null;
        target.tvEndingPointCity = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // anonymous listeners that captured the activity.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        bulletinDetailCallBtn1View.setOnClickListener(null);
        bulletinDetailCallBtn1View = null;
        bulletinDetailCallBtn2View.setOnClickListener(null);
        bulletinDetailCallBtn2View = null;
        commitBtnView.setOnClickListener(null);
        commitBtnView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
        bulletinDetailContactAddressView.setOnClickListener(null);
        bulletinDetailContactAddressView = null;
        bulletinDetailReceiverAddressView.setOnClickListener(null);
        bulletinDetailReceiverAddressView = null;
    }
}
