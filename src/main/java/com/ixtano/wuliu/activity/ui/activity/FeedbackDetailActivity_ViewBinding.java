/*
 * Binds FeedbackDetailActivity by looking up the refresh layout and the reply RecyclerView into
 * the activity's fields. It also wires three buttons to the activity's single click method through
 * ButterKnife's debouncing listener, which drops taps that follow each other too closely. The
 * button views are kept here only so unbind can remove their listeners. unbind must run exactly
 * once, after which the activity's bound fields are null.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;

/**
 * Fills the refresh layout and the reply list, and sends back, continue and close to click.
 */
public class FeedbackDetailActivity_ViewBinding implements Unbinder {
    private FeedbackDetailActivity target;

    private View backBtnView;
    private View continueBtnView;
    private View closeBtnView;

    public FeedbackDetailActivity_ViewBinding(FeedbackDetailActivity target) {
        // The window's decor view is the root, so lookups reach any view in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackDetailActivity_ViewBinding(final FeedbackDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws at once if the id is missing from the layout or the view
        // has another type, so a layout mismatch fails at bind time.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.feedback_detail_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.feedback_detail_list_listview, "field 'lvOrderList'", RecyclerView.class);
        // The description string is used only in the exception message when the view is missing.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three buttons call the same click method, which tells them apart by view id.
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_detail_continue, "method 'click'");
        continueBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_detail_close, "method 'click'");
        closeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackDetailActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.lvOrderList = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        continueBtnView.setOnClickListener(null);
        continueBtnView = null;
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
    }
}
