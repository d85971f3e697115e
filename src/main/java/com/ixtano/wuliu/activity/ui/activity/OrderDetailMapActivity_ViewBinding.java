/*
 * ButterKnife binding for OrderDetailMapActivity that finds the back and location buttons under
 * the given root and routes their clicks, through debouncing listeners, to the activity's click
 * method, which switches on the view id. Only listeners are bound; the activity looks up the map
 * view itself. unbind detaches both listeners and may run only once.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class OrderDetailMapActivity_ViewBinding implements Unbinder {
    private OrderDetailMapActivity target;

    private View backBtn;
    private View locationBtn;

    public OrderDetailMapActivity_ViewBinding(OrderDetailMapActivity target) {
        // The single-argument form uses the window's decor view as root, so the content layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailMapActivity_ViewBinding(final OrderDetailMapActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
        backBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.location_btn, "method 'click'");
        locationBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        backBtn.setOnClickListener(null);
        backBtn = null;
        locationBtn.setOnClickListener(null);
        locationBtn = null;
    }
}
