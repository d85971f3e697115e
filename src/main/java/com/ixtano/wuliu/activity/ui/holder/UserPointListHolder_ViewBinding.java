/*
 * Looks up the four views of a points row by id in the constructor and stores them in
 * UserPointListHolder's fields. unbind() clears target first and then nulls the same four fields.
 * Because target is cleared first, any second unbind() throws IllegalStateException.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

/**
 * Butter Knife binding for UserPointListHolder (one points entry).
 * Each lookup throws if its id is missing or of another type.
 */
public class UserPointListHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder from construction until unbind(); a null here marks the bindings as
     * cleared.
     */
    private UserPointListHolder target;

    public UserPointListHolder_ViewBinding(UserPointListHolder target, View source) {
        this.target = target;

        target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", LinearLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.user_point_list_type, "field 'tvType'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.user_point_list_count, "field 'tvCount'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.user_point_list_createtime, "field 'tvCreateTime'", TextView.class);
    }

    @Override
    public void unbind() {
        UserPointListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rellayItem = null;
        target.tvType = null;
        target.tvCount = null;
        target.tvCreateTime = null;
    }
}
