/*
 * Connects the complaint screen's layout to ComplainActivity. The constructor finds each bound
 * view by id under a root view and assigns it to the activity's fields. It also sets debouncing
 * click listeners on the image, back and submit views, and all three call the activity's click
 * method. unbind nulls every field, removes the three listeners, and throws if the binding was
 * already cleared.
 */
package com.ixtano.wuliu.activity.ui.activity.complain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ComplainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as cleared.
     */
    private ComplainActivity target;

    /**
     * Handles to the three clickable views, kept only so unbind can clear their listeners.
     */
    private View view2131230892;
    private View view2131230764;
    private View view2131230890;

    public ComplainActivity_ViewBinding(ComplainActivity target) {
        // The decor-view root means the activity's content layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.etComplaint = Utils.findRequiredViewAsType(source, R.id.feedback_edittext, "field 'etComplaint'", TextView.class);
        // Found once as a View and then cast to the image type for the field, so the same instance
        // gets both the field and the listener.
        view = Utils.findRequiredView(source, R.id.complaint_img, "field 'complaintImg' and method 'click'");
        target.complaintImg = Utils.castView(view, R.id.complaint_img, "field 'complaintImg'", SimpleDraweeView.class);
        view2131230892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvStartingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_starting_point_area, "field 'tvStartingPointArea'", TextView.class);
        target.tvStartingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingPointCity'", TextView.class);
        target.tvDensity = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_density, "field 'tvDensity'", TextView.class);
        target.tvEndingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_ending_point_area, "field 'tvEndingPointArea'", TextView.class);
        target.tvEndingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingPointCity'", TextView.class);
        // Each required lookup throws, naming the field, if its id is missing or the view has
        // another type. These ids must therefore exist in the activity's layout.
        target.complaintList = Utils.findRequiredViewAsType(source, R.id.select_complaint_listview, "field 'complaintList'", RecyclerView.class);
        target.combineOrder = Utils.findRequiredViewAsType(source, R.id.combine_order, "field 'combineOrder'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
        view2131230764 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The submit view is bound only for clicks. When click dispatches to addComplaint, the
        // activity reads its input from etComplaint.
        view = Utils.findRequiredView(source, R.id.complaint_commit, "method 'click'");
        view2131230890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ComplainActivity target = this.target;
        // target is nulled next, so a second unbind fails here instead of touching cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etComplaint = null;
        target.complaintImg = null;
        target.tvStartingPointArea = null;
        target.tvStartingPointCity = null;
        target.tvDensity = null;
        target.tvEndingPointArea = null;
        target.tvEndingPointCity = null;
        target.complaintList = null;
        target.combineOrder = null;

        // Removing the listeners releases the anonymous listeners, each of which holds the
        // activity.
        view2131230892.setOnClickListener(null);
        view2131230892 = null;
        view2131230764.setOnClickListener(null);
        view2131230764 = null;
        view2131230890.setOnClickListener(null);
        view2131230890 = null;
    }
}
