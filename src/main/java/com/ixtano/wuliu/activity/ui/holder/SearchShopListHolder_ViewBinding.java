/*
 * Assigns SearchShopListHolder's shop icon, three TextViews and row container from the row view
 * given as source, and nulls all five in unbind(). The lookups happen when ButterKnife.bind is
 * called for the holder, and each throws if its id is missing or of another type.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Butter Knife binding for SearchShopListHolder (one shop of the shop list).
 * Each lookup throws if its id is missing or of another type.
 */
public class SearchShopListHolder_ViewBinding implements Unbinder {
    private SearchShopListHolder target;

    public SearchShopListHolder_ViewBinding(SearchShopListHolder target, View source) {
        this.target = target;

        // The icon is looked up as a SimpleDraweeView, so the layout must use that Fresco view at
        // search_shop_list_icon.
        target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.search_shop_list_icon, "field 'ivShopIcon'", SimpleDraweeView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.search_shop_list_name, "field 'tvShopName'", TextView.class);
        target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.search_shop_list_address, "field 'tvShopAddress'", TextView.class);
        target.tvShopDistance = Utils.findRequiredViewAsType(source, R.id.search_shop_list_distance, "field 'tvShopDistance'", TextView.class);
        // Here rellay_item must be a RelativeLayout, while FeedbackHistoryHolder's layout binds
        // the same id as a LinearLayout; each holder depends on its own layout.
        target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SearchShopListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivShopIcon = null;
        target.tvShopName = null;
        target.tvShopAddress = null;
        target.tvShopDistance = null;
        target.rellayItem = null;
    }
}
