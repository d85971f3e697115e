/*
 * Butter Knife binding that sets OrderSortDialog.list to the RecyclerView with id list and clears
 * it in unbind(); each is meant to run once.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

/**
 * Fills the dialog's list field from public_order_sort. The dialog has no click bindings.
 */
public class OrderSortDialog_ViewBinding implements Unbinder {
    private OrderSortDialog target;

    public OrderSortDialog_ViewBinding(OrderSortDialog target) {
        // This searches the decor view, so the dialog's content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public OrderSortDialog_ViewBinding(OrderSortDialog target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderSortDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
    }
}
