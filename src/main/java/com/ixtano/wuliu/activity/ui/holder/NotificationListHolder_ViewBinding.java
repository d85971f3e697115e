/*
 * Wires a NotificationListHolder's fields to views found in a row layout, and clears them again.
 * The constructor looks up each required view by id and stores it straight into the holder's
 * fields. unbind nulls those same fields and may run only once: it clears target first, so a
 * second call finds null and throws IllegalStateException.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class NotificationListHolder_ViewBinding implements Unbinder {
    private NotificationListHolder target;

    public NotificationListHolder_ViewBinding(NotificationListHolder target, View source) {
        this.target = target;

        // The quoted string names the field in the error that ButterKnife raises when the id is
        // missing or the view has another type.
        target.tvNotificationDetail = Utils.findRequiredViewAsType(source, R.id.notification_list_text, "field 'tvNotificationDetail'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.notification_list_time, "field 'tvCreateTime'", TextView.class);
        target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NotificationListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNotificationDetail = null;
        target.tvCreateTime = null;
        target.rellayItem = null;
    }
}
