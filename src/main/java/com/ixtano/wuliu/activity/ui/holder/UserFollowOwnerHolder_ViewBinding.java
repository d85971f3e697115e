/*
 * Attaches the five views of a followed-owner row to UserFollowOwnerHolder's fields in the
 * constructor, and clears the same five in unbind(). unbind() nulls target before clearing the
 * fields, so a later unbind() throws IllegalStateException.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Butter Knife binding for UserFollowOwnerHolder (one followed owner).
 * Each lookup throws if its id is missing or of another type.
 */
public class UserFollowOwnerHolder_ViewBinding implements Unbinder {
    private UserFollowOwnerHolder target;

    public UserFollowOwnerHolder_ViewBinding(UserFollowOwnerHolder target, View source) {
        this.target = target;

        // rellay_item is looked up as a LinearLayout for this holder, while the company row takes
        // the same id as a RelativeLayout.
        target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", LinearLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.user_follow_owner_icon, "field 'ivIcon'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.user_follow_owner_name, "field 'tvName'", TextView.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.user_follow_owner_contact, "field 'tvContact'", TextView.class);
        target.btnUnfollow = Utils.findRequiredViewAsType(source, R.id.btn_unfollow, "field 'btnUnfollow'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy so the fields can still be cleared after target is set to null.
        UserFollowOwnerHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rellayItem = null;
        target.ivIcon = null;
        target.tvName = null;
        target.tvContact = null;
        target.btnUnfollow = null;
    }
}
