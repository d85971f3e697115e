/*
 * ButterKnife binding for OrderDetailTipsActivity that assigns the two tip TextViews and the order
 * button to the activity's fields. Clicks on the order and back buttons go through debouncing
 * listeners to the activity's click method, which switches on the view id. Views are looked up
 * under the given root, and a missing id fails at lookup. unbind clears the fields and listeners
 * and may run only once.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class OrderDetailTipsActivity_ViewBinding implements Unbinder {
    private OrderDetailTipsActivity target;

    private View orderBtn;
    private View backBtn;

    public OrderDetailTipsActivity_ViewBinding(OrderDetailTipsActivity target) {
        // The single-argument form uses the window's decor view as root, so the content layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailTipsActivity_ViewBinding(final OrderDetailTipsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTipsText = Utils.findRequiredViewAsType(source, R.id.order_detail_tips_text, "field 'tvTipsText'", TextView.class);
        target.tvTipsTitle = Utils.findRequiredViewAsType(source, R.id.order_detail_tips_title, "field 'tvTipsTitle'", TextView.class);
        // The order button is both a field and a click source, so one lookup feeds both, cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.order_btn, "field 'btnOrder' and method 'click'");
        target.btnOrder = Utils.castView(view, R.id.order_btn, "field 'btnOrder'", TextView.class);
        orderBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
        backBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is kept so that the activity's fields can still be cleared after
        // this.target is nulled.
        OrderDetailTipsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTipsText = null;
        target.tvTipsTitle = null;
        target.btnOrder = null;

        orderBtn.setOnClickListener(null);
        orderBtn = null;
        backBtn.setOnClickListener(null);
        backBtn = null;
    }
}
