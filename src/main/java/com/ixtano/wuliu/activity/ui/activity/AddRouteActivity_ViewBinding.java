/*
 * Connects AddRouteActivity's two area TextView fields and its click method to views found under a
 * given root, and undoes this on unbind. Each of the four clickable views gets a
 * DebouncingOnClickListener that forwards to target.click, which then branches on the view id. The
 * views are kept in fields so that unbind can clear their listeners. Lookups use the required
 * variants, which throw when an id is missing from the layout.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class AddRouteActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks bindings as already released.
     */
    private AddRouteActivity target;

    private View view2131230764;
    private View view2131230887;
    private View view2131230753;
    private View view2131230755;

    public AddRouteActivity_ViewBinding(AddRouteActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public AddRouteActivity_ViewBinding(final AddRouteActivity target, View source) {
        this.target = target;

        View view;
        target.tvStartingArea = Utils.findRequiredViewAsType(source, R.id.add_route_starting_area, "field 'tvStartingArea'", TextView.class);
        target.tvEndingArea = Utils.findRequiredViewAsType(source, R.id.add_route_ending_area, "field 'tvEndingArea'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
        view2131230764 = view;
        // The debouncing listener filters repeated rapid taps before calling the shared click
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
        view2131230887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_route_ending_area_rellay, "method 'click'");
        view2131230753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_route_starting_area_rellay, "method 'click'");
        view2131230755 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddRouteActivity target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStartingArea = null;
        target.tvEndingArea = null;

        // Each stored view has its listener removed before its reference is dropped, so the
        // listeners no longer point at the activity.
        view2131230764.setOnClickListener(null);
        view2131230764 = null;
        view2131230887.setOnClickListener(null);
        view2131230887 = null;
        view2131230753.setOnClickListener(null);
        view2131230753 = null;
        view2131230755.setOnClickListener(null);
        view2131230755 = null;
    }
}
