/*
 * Assigns FeedbackDetailHolder's three TextViews and its FlowLayout from the row view, and nulls
 * them in unbind(). The lookups run when the holder is created, so a row layout lacking any of
 * these ids fails then, not when data is bound.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.widget.FlowLayout;

/**
 * Butter Knife binding for FeedbackDetailHolder (one message of a feedback thread).
 * Each lookup throws if its id is missing or of another type.
 */
public class FeedbackDetailHolder_ViewBinding implements Unbinder {
    private FeedbackDetailHolder target;

    public FeedbackDetailHolder_ViewBinding(FeedbackDetailHolder target, View source) {
        this.target = target;

        target.tvReplyPeople = Utils.findRequiredViewAsType(source, R.id.tv_reply_people, "field 'tvReplyPeople'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvCreateDt = Utils.findRequiredViewAsType(source, R.id.tv_create_dt, "field 'tvCreateDt'", TextView.class);
        // fl_pics must be the app's own FlowLayout, because the holder adds pictures to it with
        // FlowLayout.MarginLayoutParams.
        target.flPics = Utils.findRequiredViewAsType(source, R.id.fl_pics, "field 'flPics'", FlowLayout.class);
    }

    @Override
    public void unbind() {
        FeedbackDetailHolder target = this.target;
        // A second unbind() throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReplyPeople = null;
        target.tvContent = null;
        target.tvCreateDt = null;
        target.flPics = null;
    }
}
