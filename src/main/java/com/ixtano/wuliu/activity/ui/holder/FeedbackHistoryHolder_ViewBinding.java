/*
 * Assigns FeedbackHistoryHolder's clickable row container and three TextViews from the row view,
 * and nulls them in unbind(). The lookups run from ButterKnife.bind in BaseHolder's constructor,
 * so a layout missing any id makes the adapter's holder creation fail.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

/**
 * Butter Knife binding for FeedbackHistoryHolder (one row of the feedback history).
 * Each lookup throws if its id is missing or of another type.
 */
public class FeedbackHistoryHolder_ViewBinding implements Unbinder {
    private FeedbackHistoryHolder target;

    public FeedbackHistoryHolder_ViewBinding(FeedbackHistoryHolder target, View source) {
        this.target = target;

        // rellay_item has to be a LinearLayout here, because the holder attaches its click
        // listener to it.
        target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", LinearLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvCreateDt = Utils.findRequiredViewAsType(source, R.id.tv_create_dt, "field 'tvCreateDt'", TextView.class);
        target.tvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'tvReplyCount'", TextView.class);
    }

    @Override
    public void unbind() {
        FeedbackHistoryHolder target = this.target;
        // A second unbind() throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rellayItem = null;
        target.tvContent = null;
        target.tvCreateDt = null;
        target.tvReplyCount = null;
    }
}
