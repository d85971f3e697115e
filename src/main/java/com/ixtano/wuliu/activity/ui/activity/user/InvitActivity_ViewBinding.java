/*
 * Wires InvitActivity's code text view and its back and share buttons through ButterKnife. tvCode
 * is filled from the layout, and both buttons get debounced listeners that forward to the
 * activity's single click method, which switches on the view id.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

/**
 * Fills the invitation code line and sends back and share to click. unbind reverses both.
 */
public class InvitActivity_ViewBinding implements Unbinder {
    private InvitActivity target;

    private View backBtnView;
    private View invitShareBtnView;

    public InvitActivity_ViewBinding(InvitActivity target) {
        // Uses the window's decor view as the search root, so this must run after the activity's
        // layout is in place.
        this(target, target.getWindow().getDecorView());
    }

    public InvitActivity_ViewBinding(final InvitActivity target, View source) {
        this.target = target;

        View view;
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.invit_code, "field 'tvCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invit_share_btn, "method 'click'");
        invitShareBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InvitActivity target = this.target;
        // Only a second call finds target null, because the first one cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCode = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, which they
        // captured as the final target parameter.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        invitShareBtnView.setOnClickListener(null);
        invitShareBtnView = null;
    }
}
