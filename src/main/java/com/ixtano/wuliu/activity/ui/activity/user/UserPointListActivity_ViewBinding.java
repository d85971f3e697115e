/*
 * Connects UserPointListActivity to its layout with ButterKnife. lvUserAccount is filled with the
 * RecyclerView found by id, and back_btn gets a debounced listener calling the activity's click.
 * unbind, allowed once, undoes both.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

/**
 * Fills the points list and sends the back button to click. unbind reverses both.
 */
public class UserPointListActivity_ViewBinding implements Unbinder {
    private UserPointListActivity target;

    private View backBtnView;

    public UserPointListActivity_ViewBinding(UserPointListActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public UserPointListActivity_ViewBinding(final UserPointListActivity target, View source) {
        this.target = target;

        target.lvUserAccount = Utils.findRequiredViewAsType(source, R.id.user_account_listview, "field 'lvUserAccount'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserPointListActivity target = this.target;
        // target is null only after an earlier unbind, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvUserAccount = null;

        // Clearing the listener drops the anonymous class's captured reference to the activity.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
