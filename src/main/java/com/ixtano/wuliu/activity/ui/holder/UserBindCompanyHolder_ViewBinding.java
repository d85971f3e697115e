/*
 * Connects a UserBindCompanyHolder to the views of one company row. The constructor looks up six
 * views by id under the given root and stores them in the holder's fields, and unbind() sets those
 * same six fields back to null. The binding keeps the holder in target between the two calls.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Butter Knife binding for UserBindCompanyHolder (one company row).
 * Each lookup throws if its id is missing or of another type.
 */
public class UserBindCompanyHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); its null is the only sign that the
     * bindings were cleared.
     */
    private UserBindCompanyHolder target;

    public UserBindCompanyHolder_ViewBinding(UserBindCompanyHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.user_bind_company_icon, "field 'ivIcon'", SimpleDraweeView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.user_bind_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvCompanyCarInfo = Utils.findRequiredViewAsType(source, R.id.user_bind_company_car_info, "field 'tvCompanyCarInfo'", TextView.class);
        target.tvCompanyOrderCount = Utils.findRequiredViewAsType(source, R.id.user_bind_company_order_count, "field 'tvCompanyOrderCount'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.user_bind_company_ratingbar, "field 'ratingBar'", RatingBar.class);
        // The row's container is looked up as a RelativeLayout here, so the layout behind
        // rellay_item must use that class for this holder.
        target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UserBindCompanyHolder target = this.target;
        // A second unbind() lands here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.ivIcon = null;
        target.tvCompanyName = null;
        target.tvCompanyCarInfo = null;
        target.tvCompanyOrderCount = null;
        target.ratingBar = null;
        target.rellayItem = null;
    }
}
