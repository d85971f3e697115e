/*
 * Looks up the row's three TextViews once, when the holder is bound, and nulls them in unbind(),
 * after which a second unbind() throws.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

/**
 * Butter Knife binding for ComplaintHistoryHolder (one row of the complaint history).
 */
public class ComplaintHistoryHolder_ViewBinding implements Unbinder {
    private ComplaintHistoryHolder target;

    public ComplaintHistoryHolder_ViewBinding(ComplaintHistoryHolder target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvCreateDt = Utils.findRequiredViewAsType(source, R.id.tv_create_dt, "field 'tvCreateDt'", TextView.class);
        // tvStatus comes from tv_reply_count, the same id FeedbackHistoryHolder uses for its reply
        // count; each lookup throws if the id is missing or the view is not a TextView.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'tvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        ComplaintHistoryHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.tvCreateDt = null;
        target.tvStatus = null;
    }
}
